/*
 * Declares a view contract with a single argument-free callback, onEvent.
 */
package app.mvp

interface MvpView {
    fun onEvent()
}
