package app.account

/**
 * Screens the account consumers route to: onboarding, main, sign-in, or terms.
 */
interface AccountView {

    fun showOnboarding()

    fun showTerms()

    fun showMain()

    fun showSignIn()
}
