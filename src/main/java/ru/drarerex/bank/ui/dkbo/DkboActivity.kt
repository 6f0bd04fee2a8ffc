/*
 * Screen for signing the DKBO agreement. It sends each tap on a button or link to DkboPresenter
 * and shows whatever state the presenter pushes back. onCreate inflates the binding, wires the
 * listeners, then logs the screen opening. Signing or retrying starts a request, and
 * showSigningState then reflects its progress. The screen ends through showSuccess, which sets
 * RESULT_OK, or through showCancelled or showSessionEnd, which finish without setting a result.
 */
package ru.drarerex.bank.ui.dkbo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.View
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankDkboBinding
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SystemContacts
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView

internal class DkboActivity : MvpAppCompatActivity(), IDkboActivity {

    companion object {

        /**
         * Builds an explicit intent with no extras, because the screen needs no input.
         */
        fun makeIntent(context: Context): Intent {
            return Intent(context, DkboActivity::class.java)
        }
    }

    /**
     * Set in onCreate; every access uses safe calls, so a view callback that arrives while it is
     * null does nothing.
     */
    private var binding: ActivityBankDkboBinding? = null

    /**
     * The moxyPresenter delegate keeps the presenter across configuration changes, and Koin
     * supplies the instance.
     */
    private val presenter by moxyPresenter { get<DkboPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBankDkboBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.subtitleTextView?.text = fromHtml(this, getString(R.string.bank_sign_dkbo))
        // Without LinkMovementMethod the link spans in the HTML text would not react to taps.
        // setUrlHandler then sends any link tap to the presenter, which opens its own fixed
        // address rather than the span's target.
        binding?.subtitleTextView?.movementMethod = LinkMovementMethod.getInstance()
        (binding?.subtitleTextView?.text as? Spannable)?.setUrlHandler {
            presenter.processLinkClick()
        }
        binding?.signButton?.setOnClickListener {
            presenter.processSignClick()
        }
        binding?.cancelButton?.setOnClickListener {
            presenter.processCloseClick()
        }
        binding?.errorView?.setOnActionClick {
            presenter.processErrorActionClick()
        }
        // The close button is visible only in the error state, as set in showSigningState. Close
        // and cancel both log the same event and finish.
        binding?.closeButton?.setOnClickListener {
            presenter.processCloseClick()
        }

        // Runs on every onCreate, so a recreated activity logs the open event again.
        presenter.log()
    }

    override fun openBrowser(url: String) {
        startBrowserActivity(url)
    }

    override fun showCancelled() {
        finish()
    }

    override fun showContacts(contacts: SystemContacts) {
        // The phone may be null when the contacts have no bank entry, and it is passed on
        // unchanged.
        binding?.errorView?.setSupportPhoneText(contacts.bank?.phone)
    }

    override fun showSessionEnd() {
        finish()
    }

    override fun showSigningState(state: LoadingState) {
        // For example, ERROR turns the error view on, shows close and sets NOT_LOADING. LOADING
        // hides both and shows loading. NONE leaves everything hidden.
        binding?.errorView?.setActive(state == LoadingState.ERROR)
        binding?.closeButton?.visibility = if (state == LoadingState.ERROR) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.stateView?.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    override fun showSuccess() {
        // The result is set before finish so the caller can tell a signed agreement from a close,
        // which keeps the default result.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
