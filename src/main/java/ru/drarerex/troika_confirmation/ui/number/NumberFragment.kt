/*
 * First of two Troika confirmation steps. The user types a number into a masked field, and the raw
 * text goes to the presenter from the Koin scope. The presenter answers with the button state,
 * error text, loading state or a result dialog. The dialog's answer comes back through a fragment
 * result listener and returns to the presenter. The text watcher exists only between onResume and
 * onPause, so typing is reported only while the fragment is resumed. Navigation actions are passed
 * on to the parent confirmation navigation.
 */
package ru.drarerex.troika_confirmation.ui.number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import br.com.sapereaude.maskedEditText.MaskedEditText
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoinScope
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingResultModal
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher
import ru.drarerex.troika_confirmation.R
import ru.drarerex.troika_confirmation.databinding.FragmentTroikaConfirmationNumberBinding
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction
import ru.drarerex.troika_confirmation.ui.result.ResultDialogFragment
import ru.drarerex.troika_confirmation.ui.troika_confirmation.ITroikaConfirmationSubscreen

internal class NumberFragment : MvpAppCompatFragment(), INumberFragment, ITroikaConfirmationSubscreen {

    private val presenter by moxyPresenter {
        getKoinScope().get<NumberPresenter>()
    }
    /**
     * Non-null only between onResume and onPause.
     */
    private var inputTextWatcher: SimpleSourceTextWatcher<MaskedEditText>? = null

    private var _binding: FragmentTroikaConfirmationNumberBinding? = null
    private val binding get() = requireNotNull(_binding)

    override fun makeNavigationAction(action: TroikaConfirmationNavigationAction) {
        // When no confirmation navigation is found, the action is silently dropped.
        getConfirmationNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the answer from ResultDialogFragment still arrives after the
        // fragment is recreated. The key must match the one the dialog uses for its result.
        setFragmentResultListener("troika_confirmation_result") { _, bundle ->
            presenter.processResultDialogResult(bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTroikaConfirmationNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // The listener is removed before the reference is cleared, since it can only be removed by
        // this same instance.
        binding.inputEditText.removeTextChangedListener(inputTextWatcher)
        inputTextWatcher = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // rawText passes the typed characters without the mask's fixed symbols to the presenter.
        inputTextWatcher = SimpleSourceTextWatcher(
            { _, userData ->
                presenter.processInput(userData.rawText)
            },
            binding.inputEditText
        )
        binding.inputEditText.addTextChangedListener(inputTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar title marks this as step one of two.
        setSupportActionBarToActivity(
            this,
            binding.toolbar,
            R.string.troika_confirmation_1_of_2
        )

        binding.apply {
            actionButton.setOnClickListener {
                presenter.processActionClick()
            }
        }

        // Runs on every view creation, so returning from the back stack logs again.
        presenter.log()
    }

    override fun showActionProcessingState(state: LoadingState, showError: Boolean, errorMessage: String?) {
        binding.apply {
            // Only LOADING shows the spinner; ERROR and every other state show the not-loading
            // look.
            stateView.state = (
                when (state) {
                    LoadingState.LOADING -> StateView.Companion.State.LOADING
                    else -> StateView.Companion.State.NOT_LOADING
                }
            )

            // Input is locked while a request is running, so the number cannot change mid-request.
            inputEditText.isEnabled = !(state == LoadingState.LOADING)

            // The toast is shown only for ERROR with showError set, and not while the presenter is
            // restoring this view, so replayed state does not toast again. A null message falls
            // back to the connection error text.
            if (state == LoadingState.ERROR && showError && !presenter.isInRestoreState(this@NumberFragment)) {
                toast(this@NumberFragment, errorMessage ?: getString(R.string.toast_connection_error))
            }
        }
    }

    override fun showInputCorrectness(correct: Boolean, message: String?) {
        binding.actionButton.isEnabled = correct

        // A null message hides the error even for bad input: correct=false with message=null
        // disables the button but keeps the dark text and no error label.
        if (correct || message == null) {
            binding.errorTextView.gone()
            binding.inputEditText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b)
            )
        } else {
            binding.errorTextView.visible()
            binding.errorTextView.text = message
            binding.inputEditText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.red_FE6B74)
            )
        }
    }

    override fun openResult(modal: TroikaBindingResultModal) {
        // Shown through the parent; its answer arrives via the listener registered in onCreate.
        showParentDialogFragment(this, ResultDialogFragment.newInstance(modal))
    }

    companion object {
        fun newInstance() = NumberFragment().apply {
            // Starts with an empty arguments bundle, since the fragment needs no input.
            arguments = Bundle()
        }
    }
}
