/*
 * Runs the first step of changing a card PIN. A hidden edit text captures what the user types and
 * forwards each change to the presenter. The presenter answers through the view methods here: it
 * draws the input, enables the action button, shows card metadata and asks for navigation. The
 * binding exists only between onCreateView and onDestroyView. The text watcher is attached in
 * onResume and detached in onDestroyView.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_enter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankChangePinCodeEnterBinding
import ru.drarerex.bank.model.ChangePinNavigationAction
import ru.drarerex.bank.model.PaymentSystem
import ru.drarerex.bank.ui.main_screens.settings.change_pin.IChangePinSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showKeyboard as showKeyboardView
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher

class PinCodeEnterFragment : MvpAppCompatFragment(), IPinCodeEnterFragment, IChangePinSubscreen {

    private var _binding: FragmentBankChangePinCodeEnterBinding? = null
    /**
     * Non-null accessor. It throws if used before onCreateView or after onDestroyView has cleared
     * the field.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<PinCodeEnterPresenter>() }

    /**
     * A single watcher instance is kept so that the same object can later be removed. Each text
     * change hands a String to the presenter, which decides whether to accept it.
     */
    private val pinCodeWatcher = SimpleTextWatcher {
        presenter.processPinCodeInput(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankChangePinCodeEnterBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Detached while the binding is still set, because the binding is the only way to reach
        // the edit text.
        binding.keyboardWatcherEditText.removeTextChangedListener(pinCodeWatcher)
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.bank_change_pin_code_title)
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        binding.inputLayout.setOnClickListener { presenter.processInputClick() }
        // Focus and the keyboard are requested on each view creation, so typing can start without
        // tapping the field.
        showKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Removed first, so pause and resume within one view do not add the same watcher again.
        binding.keyboardWatcherEditText.removeTextChangedListener(pinCodeWatcher)
        binding.keyboardWatcherEditText.addTextChangedListener(pinCodeWatcher)
    }

    override fun showInput(input: String) {
        // Only the character count reaches the visible field, never the digits; for example, input
        // "12" passes 2 to check.
        binding.inputEditText.check(input.count())
    }

    override fun setButtonEnable(enable: Boolean) {
        binding.actionButton.isEnabled = enable
    }

    override fun showCardData(creditCardData: CreditCardData) {
        // Shows at most the last six characters of the number. A null number sets the text to
        // null.
        binding.cardNumberTextView.text = creditCardData.number?.takeLast(6)
        // An unmapped payment system hides the icon. Systems other than MIR and MASTER_CARD fall
        // into else and leave the icon as it was.
        when(PaymentSystem.map(creditCardData.paymentSystem)) {
            null -> binding.paymentSystemImageView.gone()
            PaymentSystem.MIR -> {
                binding.paymentSystemImageView.setImageResource(R.drawable.pict_payment_system_mir)
                binding.paymentSystemImageView.visible()
            }
            PaymentSystem.MASTER_CARD -> {
                binding.paymentSystemImageView.setImageResource(R.drawable.pict_payment_system_master_card)
                binding.paymentSystemImageView.visible()
            }
            else -> {}
        }
    }

    override fun showKeyboard() {
        binding.keyboardWatcherEditText.requestFocus()
        binding.keyboardWatcherEditText.showKeyboardView()
    }

    override fun showMetadataLoadingState(loadingState: LoadingState) {
        // Maps each LoadingState one to one onto a StateView state, so a new LoadingState value
        // would make this when fail to compile.
        binding.metadataStateView.state = (
            when(loadingState) {
                LoadingState.NONE -> {
                    StateView.Companion.State.NOT_LOADING
                }
                LoadingState.LOADING -> {
                    StateView.Companion.State.LOADING
                }
                LoadingState.ERROR -> {
                    StateView.Companion.State.ERROR
                }
            }
        )
    }

    override fun showSessionEnd() {

    }

    override fun makeNavigationAction(action: ChangePinNavigationAction) {
        // If no change-PIN navigation is found, the safe call drops the action silently.
        getChangePinNavigation(this)?.onMakeNavigationAction(action)
    }

    override fun onBackPressed(): Boolean {
        // Uses the interface's default back handling, reached through DefaultImpls.
        return IChangePinSubscreen.DefaultImpls.onBackPressed(this)
    }

    companion object{

        /**
         * The arguments bundle is empty; this screen takes no input from its caller.
         */
        fun newInstance(): PinCodeEnterFragment {

            val args = Bundle()

            val fragment = PinCodeEnterFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
