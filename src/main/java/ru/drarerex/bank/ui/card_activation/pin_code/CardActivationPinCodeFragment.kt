/*
 * Collects a four-digit PIN during card activation, either choosing it (no earlier PIN) or
 * re-entering it to confirm (earlier PIN passed in). In onCreate the arguments are copied into the
 * presenter. While resumed, every text change of the keyboard watcher edit text is forwarded to
 * presenter.processCodeInput. The fragment then draws what the presenter sends back through
 * showData and showInput, and hands navigation requests to the card activation navigation. The
 * presenter pushes this same class a second time with the first entry as pinCode.
 */
package ru.drarerex.bank.ui.card_activation.pin_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankCardActivationPinCodeBinding
import ru.drarerex.bank.model.CardActivationNavigationAction
import ru.drarerex.bank.model.PaymentSystem
import ru.drarerex.bank.ui.card_activation.ICardActivationSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showKeyboard
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher

class CardActivationPinCodeFragment : MvpAppCompatFragment(), ICardActivationPinCodeFragment,
    ICardActivationSubscreen {

    private var _binding: FragmentBankCardActivationPinCodeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Moxy owns the presenter instance and Koin supplies it when Moxy first needs one.
     */
    private val presenter: CardActivationPinCodePresenter by moxyPresenter { get<CardActivationPinCodePresenter>() }

    companion object {
        private const val CARD_ID_KEY = "card_id"
        private const val CARD_NUMBER_KEY = "card_number"
        private const val PAYMENT_SYSTEM_KEY = "payment_system"
        private const val PIN_CODE_KEY = "pin_code"

        /**
         * A null pinCode opens the choose step and a non-null pinCode opens the confirm step.
         * cardId and paymentSystem are nullable here, but onCreate rejects them if absent.
         */
        fun newInstance(
            cardId: String?,
            cardNumber: String,
            paymentSystem: String?,
            pinCode: String?
        ) = CardActivationPinCodeFragment().apply {
            arguments = Bundle().apply {
                putString(CARD_ID_KEY, cardId)
                putString(CARD_NUMBER_KEY, cardNumber)
                putString(PAYMENT_SYSTEM_KEY, paymentSystem)
                putString(PIN_CODE_KEY, pinCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These must be set before the presenter's first view attach, which reads cardNumber,
        // paymentSystem and pinCode. A missing card id, number or payment system throws
        // IllegalArgumentException, while the PIN may be absent.
        presenter.cardId = arguments?.getString(CARD_ID_KEY)
            ?: throw IllegalArgumentException("CardId argument required")
        presenter.cardNumber = arguments?.getString(CARD_NUMBER_KEY)
            ?: throw IllegalArgumentException("CardNumber argument required")
        presenter.paymentSystem = arguments?.getString(PAYMENT_SYSTEM_KEY)
            ?: throw IllegalArgumentException("PaymentSystem argument required")
        presenter.pinCode = arguments?.getString(PIN_CODE_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBankCardActivationPinCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the view binding so the destroyed view hierarchy is not kept referenced while the
        // fragment itself lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with the add in onResume, so input reaches the presenter only while the fragment
        // is resumed and the watcher is never registered twice.
        binding.keyboardWatcherEditText.removeTextChangedListener(codeTextWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.keyboardWatcherEditText.addTextChangedListener(codeTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.bank_card_activation_title)
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        // Tapping the dots area refocuses the edit text and reopens the keyboard.
        binding.inputLayout.setOnClickListener { showKeyboard() }
        showKeyboard()
        // Runs on each view creation, so the screen-open event is logged again after the view is
        // recreated.
        presenter.log()
    }

    private fun showKeyboard() {
        binding.keyboardWatcherEditText.requestFocus()
        binding.keyboardWatcherEditText.showKeyboard()
    }

    override fun showData(cardNumber: String, paymentSystem: String?, isRetry: Boolean) {
        // Only the first six characters of the card number are shown.
        binding.cardNumberTextView.text = cardNumber.take(6)
        // A payment system that PaymentSystem.map cannot resolve hides the icon.
        when (PaymentSystem.map(paymentSystem)) {
            null -> binding.paymentSystemImageView.gone()
            PaymentSystem.MIR -> binding.paymentSystemImageView.run {
                setImageResource(R.drawable.pict_payment_system_mir)
                visible()
            }
            PaymentSystem.MASTER_CARD -> binding.paymentSystemImageView.run {
                setImageResource(R.drawable.pict_payment_system_master_card)
                visible()
            }
            else -> {}
        }
        // isRetry is true on the confirm step and selects the re-enter title.
        binding.enterTitleTextView.setText(
            if (isRetry) R.string.bank_retry_pin_code else R.string.bank_choose_pin_code
        )
    }

    override fun showInput(code: String, isConfirmationError: Boolean, isActionAvailable: Boolean) {
        // Fills as many dots as characters typed, e.g. "12" fills two.
        binding.dotInputView.check(code.length)
        binding.confirmationErrorTextView.isVisible = isConfirmationError
        binding.actionButton.isEnabled = isActionAvailable
    }

    override fun showSessionEnd() {}

    override fun makeNavigationAction(navigationAction: CardActivationNavigationAction) {
        // If no card activation navigation is found, the action is silently dropped.
        getCardActivationNavigation(this)?.onNavigationAction(navigationAction)
    }

    /**
     * Must stay declared above codeTextWatcher: property initializers run top to bottom, and the
     * watcher captures this lambda when it is built.
     */
    private val onCodeChanged: (code: String) -> Unit = { code -> presenter.processCodeInput(code) }
    private val codeTextWatcher = SimpleTextWatcher(onCodeChanged)

}
