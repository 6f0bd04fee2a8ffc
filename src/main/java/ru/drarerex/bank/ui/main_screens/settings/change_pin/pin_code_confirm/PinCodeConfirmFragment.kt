/*
 * Runs the step of the change-PIN flow where the user re-enters a PIN handed in through the
 * fragment's arguments, using Moxy MVP. Keystrokes go from a hidden watcher field to
 * PinCodeConfirmPresenter, which answers through the view methods: the typed length, a mismatch
 * error, button state, two loading indicators and card details. The PIN moves from newInstance
 * through the arguments Bundle into presenter.pinCode in onCreate, before any view exists.
 * Navigation is passed up to the enclosing flow through getChangePinNavigation. The view binding
 * exists only between onCreateView and onDestroyView, so view callbacks must arrive inside that
 * window.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankChangePinCodeConfirmBinding
import ru.drarerex.bank.model.ChangePinNavigationAction
import ru.drarerex.bank.model.PaymentSystem
import ru.drarerex.bank.ui.main_screens.settings.change_pin.IChangePinSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showKeyboard
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.dorlevan.mbdg.android.credit.card.CreditCardData

class PinCodeConfirmFragment :
    MvpAppCompatFragment(),
    IPinCodeConfirmFragment,
    IChangePinSubscreen {

    companion object {

        private const val ARG_PIN_CODE = "pin_code"

        /**
         * Keeping the PIN in the arguments Bundle rather than a field lets it survive fragment
         * recreation by the system.
         */
        fun newInstance(pinCode: String): PinCodeConfirmFragment {
            return PinCodeConfirmFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PIN_CODE, pinCode)
                }
            }
        }
    }

    /**
     * Force-unwraps _binding, so reading it before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    private val binding: FragmentBankChangePinCodeConfirmBinding
        get() = _binding!!

    private var _binding: FragmentBankChangePinCodeConfirmBinding? = null

    /**
     * The presenter is resolved from Koin, and Moxy keeps the same instance across configuration
     * changes.
     */
    private val presenter: PinCodeConfirmPresenter by moxyPresenter {
        getKoin().get(PinCodeConfirmPresenter::class)
    }

    /**
     * Created once per fragment and reattached to each new view, so every text change is forwarded
     * whole to the presenter.
     */
    private val pinCodeWatcher = SimpleTextWatcher {
        presenter.processPinCodeInput(it)
    }

    override fun showCardData(cardData: CreditCardData) {
        binding.apply {
            // Shows only the last six characters, so a 16-digit number shows its final 6, and a
            // null number leaves the text null.
            cardNumberTextView.text = cardData.number?.takeLast(6)
            // A null mapping hides the icon, while any other system besides MIR and MASTER_CARD
            // leaves the image view as it was.
            when (PaymentSystem.map(cardData.paymentSystem)) {
                null -> {
                    paymentSystemImageView.gone()
                }

                PaymentSystem.MIR -> {
                    paymentSystemImageView.setImageResource(R.drawable.pict_payment_system_mir)
                    paymentSystemImageView.visible()
                }

                PaymentSystem.MASTER_CARD -> {
                    paymentSystemImageView.setImageResource(R.drawable.pict_payment_system_master_card)
                    paymentSystemImageView.visible()
                }

                else -> Unit
            }
        }
    }

    override fun makeNavigationAction(changePinNavigationAction: ChangePinNavigationAction) {
        // If no navigation handler is found, the action is silently dropped.
        getChangePinNavigation(this)?.onMakeNavigationAction(changePinNavigationAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, so the presenter never receives null.
        presenter.pinCode = (arguments?.getString(ARG_PIN_CODE).orEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankChangePinCodeConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before clearing the binding stops the old EditText from calling the presenter
        // after its view is gone.
        binding.keyboardWatcherEditText.removeTextChangedListener(pinCodeWatcher)

        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Removing first prevents a second registration when onResume runs again on the same view,
        // which would send each keystroke twice.
        binding.keyboardWatcherEditText.removeTextChangedListener(pinCodeWatcher)
        binding.keyboardWatcherEditText.addTextChangedListener(pinCodeWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(
            toolbar = binding.toolbar,
            titleRes = R.string.bank_change_pin_code_title
        )

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        binding.inputLayout.setOnClickListener {
            presenter.processInputClick()
        }

        showKeyboard()
    }

    override fun setButtonEnable(isEnable: Boolean) {
        binding.actionButton.isEnabled = isEnable
    }

    override fun showActionLoadingState(loadingState: LoadingState) {
        // Only LOADING shows progress; NONE and ERROR both map to NOT_LOADING, unlike the metadata
        // indicator.
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    override fun showInput(input: String) {
        // Only the length reaches the visible field, so input "12" passes 2 and the digits
        // themselves are never shown; any earlier error is hidden.
        binding.inputEditText.check(input.length)
        binding.errorTextView.invisible()
    }

    override fun showInputError() {
        binding.errorTextView.text = getString(R.string.bank_pin_code_repeat_error)
        binding.errorTextView.visible()
    }

    override fun showKeyboard() {
        binding.keyboardWatcherEditText.requestFocus()
        binding.keyboardWatcherEditText.showKeyboard()
    }

    /**
     * Exhaustive over LoadingState, so a new enum value would fail compilation here instead of
     * falling through.
     */
    override fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showSessionEnd() {
    }

    override fun onBackPressed(): Boolean = IChangePinSubscreen.DefaultImpls.onBackPressed(this)
}
