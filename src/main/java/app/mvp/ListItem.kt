/*
 * Abstract list entry that requires each subclass to supply a numeric id.
 */
package app.mvp

abstract class ListItem{
    abstract fun getItemId(): Long
}
