/*
 * Runs the screen where the user enters a card number and returns it to the caller. Each text
 * change is passed to the presenter as the unmasked raw text. The presenter answers through the
 * view callbacks: loading and error states, a dialog to open, session end, or success. On success
 * the number goes back with RESULT_OK under the "card_number" extra. The follow-up dialog's result
 * arrives under the "already_have_troika" key and is handed back to the presenter.
 */
package ru.drarerex.bank.ui.troika_bind

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import androidx.fragment.app.DialogFragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankTroikaBindBinding
import ru.drarerex.bank.ui.result.ResultDialogFragment
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher

class TroikaBindActivity : MvpAppCompatActivity(), ITroikaBindActivity {
    companion object {
        fun makeIntent(context: Context) = Intent(context, TroikaBindActivity::class.java)
    }

    private val presenter by moxyPresenter { get<TroikaBindPresenter>() }

    private lateinit var binding: ActivityBankTroikaBindBinding
    private var troikaTextWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankTroikaBindBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The "already_have_troika" key must match the one the presenter checks in
        // processDialogResult. Any other key is dropped there.
        supportFragmentManager.setFragmentResultListener(
            "already_have_troika",
            this
        ) { requestKey: String, result: Bundle ->
            presenter.processDialogResult(
                requestKey,
                result
            )
        }
        setSupportActionBarToActivity(binding.toolbar)
        presenter.log()
    }

    override fun onPause() {
        // The watcher exists only between onResume and onPause, so typing is not forwarded while
        // the screen is paused. Clearing the field makes onResume build a fresh watcher each time.
        binding.inputEditText.removeTextChangedListener(troikaTextWatcher)
        troikaTextWatcher = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // rawText is the text without its mask, so the presenter's length check counts only the
        // entered characters.
        troikaTextWatcher = SimpleSourceTextWatcher({ source, maskedEditText ->
            presenter.processInput(maskedEditText.rawText)
        }, binding.inputEditText)

        binding.inputEditText.addTextChangedListener(troikaTextWatcher)
    }

    override fun openDialog(dialogFragment: DialogFragment) = showDialogFragment(dialogFragment)

    override fun showActionProcessingState(
        state: LoadingState,
        modal: ResultModal?,
        message: String?
    ) {
        // The keyboard is hidden on every state change, including the start of loading.
        binding.root.hideKeyboard()

        // Only LOADING shows the progress state; NONE and ERROR both map to NOT_LOADING.
        binding.actionStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        // An error is shown only when presenter.isInRestoreState returns false. A modal takes
        // priority over a message, and the generic connection-error toast is used when both are
        // null.
        if (state == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            if (modal != null) showDialogFragment(ResultDialogFragment.newInstance(modal))
            else if (message != null) toast(message)
            else toast(R.string.toast_connection_error)
        }
    }

    override fun showSessionEnd() = finish()

    override fun showSuccess(troikaCardNumber: String) {
        // The caller reads the bound number from the "card_number" extra.
        setResult(RESULT_OK, Intent().also { it.putExtra("card_number", troikaCardNumber) })
        finish()
    }
}
