/*
 * Holds the interactor, subscriptions and a view that must be set before the routing consumers
 * call it, or lateinit throws.
 */
package app.account

import io.reactivex.disposables.CompositeDisposable

class AccountPresenter(val interactor: AccountInteractor) {

    lateinit var view: AccountView

    val disposables = CompositeDisposable()
}
