package zalrivex.client.screens.terms

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatCheckBox
import app.di.terms.GeneratedTermsActivity
import app.di.terms.TermsCheckedListener
import app.panic.storage.AppPreferences
import app.zalrivex.client.R
import unnamed.TermsLoadingFunction
import javax.inject.Inject

/**
 * Shows the terms of use; the licence box becomes active once the text has loaded, and ticking it
 * moves on to the sign-in screen.
 */
class TermsActivity : GeneratedTermsActivity() {

    @Inject
    lateinit var store: AppPreferences

    fun setLicenseEnabled(enabled: Boolean) {
        findViewById<AppCompatCheckBox>(R.id.cbLicense).isEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)
        setLicenseEnabled(false)
        findViewById<AppCompatCheckBox>(R.id.cbLicense).setOnCheckedChangeListener(TermsCheckedListener(this))
        val terms = findViewById<WebView>(R.id.wvTerms)
        terms.webViewClient = TermsClient(TermsLoadingFunction(0, this), TermsLoadingFunction(1, this))
        terms.loadDataWithBaseURL(null, getString(R.string.terms_text), "text/html", "utf-8", null)
    }

    /** Calls onLoaded when the terms page has finished loading, onFailed when it could not load. */
    class TermsClient(private val onLoaded: () -> Unit, private val onFailed: () -> Unit) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) = onLoaded()

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) = onFailed()
    }
}
