package app.account

/**
 * States the account consumers switch between: active, pending, error, or refresh.
 */
interface AccountView {

    fun showActiveUser()

    fun refreshProfile()

    fun showPendingUser()

    fun showError()
}
