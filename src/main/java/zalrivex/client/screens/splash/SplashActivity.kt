/*
 * Runs the launch screen that decides where the user goes next. onCreate builds an
 * AccountPresenter with this activity as its view. With a stored access token, it loads profile,
 * cars and addresses together, combines them through UserCombiner, and hands the result to
 * StatusRouter or any error to ErrorConsumer. Without a token, it waits 1500 ms and then shows
 * terms or sign-in, depending on whether terms were accepted. Each show* method starts its target
 * activity and finishes this one, and onDestroy disposes whatever subscriptions are still pending.
 */
package zalrivex.client.screens.splash

import android.content.Intent
import android.os.Bundle
import androidx.navigation.ActivityNavigator
import app.api.ZalrivexApi
import app.rx.consumers.subscribeDefault
import app.rx.consumers.applySchedulers
import app.panic.storage.AppPreferences
import app.account.AccountInteractor
import app.account.AccountPresenter
import app.account.AccountView
import app.account.AddressResponseHandler
import app.account.CarResponseHandler
import app.account.ErrorConsumer
import app.account.GeneratedSplashActivity
import app.account.ProfileResponseHandler
import app.account.ShowTermsOnTick
import app.account.ShowSignInOnTick
import app.account.StatusRouter
import app.account.UserCombiner
import app.zalrivex.client.R
import zalrivex.client.screens.authorization.AuthorizationActivity
import zalrivex.client.screens.main.MainActivity
import zalrivex.client.screens.onboarding.OnboardingActivity
import zalrivex.client.screens.terms.TermsActivity
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashActivity : GeneratedSplashActivity(), AccountView {

    @Inject
    lateinit var authorizedApi: ZalrivexApi

    @Inject
    lateinit var persistable: AppPreferences

    /**
     * This is assigned in onCreate, and onDestroy depends on that having happened.
     */
    lateinit var presenter: AccountPresenter

    override fun showOnboarding() {
        val activityNavigator = ActivityNavigator(this)
        val destination = activityNavigator.createDestination()
            .setIntent(Intent(this, OnboardingActivity::class.java))
        activityNavigator.navigate(destination, null, null, null)
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    override fun showMain() {
        val activityNavigator = ActivityNavigator(this)
        val destination = activityNavigator.createDestination()
            .setIntent(Intent(this, MainActivity::class.java))
        // Only this route forwards the launch intent's extras, so data the app was opened with
        // reaches MainActivity.
        activityNavigator.navigate(destination, intent.extras, null, null)
        finish()
    }

    override fun showSignIn() {
        val activityNavigator = ActivityNavigator(this)
        val destination = activityNavigator.createDestination()
            .setIntent(Intent(this, AuthorizationActivity::class.java))
        activityNavigator.navigate(destination, null, null, null)
        finish()
    }

    override fun showTerms() {
        val activityNavigator = ActivityNavigator(this)
        val destination = activityNavigator.createDestination()
            .setIntent(Intent(this, TermsActivity::class.java))
        activityNavigator.navigate(destination, null, null, null)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        presenter = AccountPresenter(AccountInteractor(authorizedApi, persistable))
        // The view is set before any subscription starts, so the tick and response handlers can
        // call back into this activity.
        presenter.view = this
        // The network path is taken only for a non-null, non-empty token. A null or empty token
        // goes to the timer branches.
        if (presenter.interactor.persistable.getAccessToken().isNullOrEmpty().not()) {
            // zip emits only after each of the three calls has produced a value, and an error from
            // any one of them ends the chain through ErrorConsumer.
            presenter.disposables.add(
                Observable.zip(
                    presenter.interactor.authorizedApi.getProfile()
                        .map(ProfileResponseHandler(presenter.interactor)),
                    presenter.interactor.authorizedApi.getCars()
                        .map(CarResponseHandler(presenter.interactor)),
                    presenter.interactor.authorizedApi.getAddresses()
                        .map(AddressResponseHandler(presenter.interactor)),
                    UserCombiner
                ).applySchedulers().doOnNext(StatusRouter(presenter)).doOnError(ErrorConsumer(presenter))
                    .subscribeDefault()
            )
        } else {
            // Terms acceptance is checked only when no token is stored. A signed-in user skips
            // this check here.
            if (presenter.interactor.persistable.isTermsAccepted().not()) {
                presenter.disposables.add(
                    Observable.timer(1500, TimeUnit.MILLISECONDS).doOnNext(ShowTermsOnTick(presenter))
                        .subscribeDefault()
                )
            } else {
                presenter.disposables.add(
                    Observable.timer(1500, TimeUnit.MILLISECONDS).doOnNext(ShowSignInOnTick(presenter))
                        .subscribeDefault()
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the pending timer or network chain, so no show* method runs after the
        // activity is destroyed.
        presenter.disposables.clear()
    }
}
