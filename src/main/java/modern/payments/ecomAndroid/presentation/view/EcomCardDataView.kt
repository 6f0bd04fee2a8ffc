/*
 * Builds the card form box from an inflated binding and drives it in steps: setupViewTextWatchers
 * wires each field to its formatter or callback once, then setInputMode is called for each step to
 * choose which fields show and where the focus goes. An error swaps the box's background and puts
 * the message in its content description, and applyUIPreferences styles every text field from one
 * UiStyleProvider.
 */
package modern.payments.ecomAndroid.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import app.ecom.ext.applyFont
import app.factories.CardField
import app.factories.CardValidationError
import app.format.CardNumberFormatter
import app.format.ExpiryDateFormatter
import app.payment.api.UiStyleProvider
import modern.payments.ecomandroid.R
import ui.binding.CardViewDataBinding

/**
 * The card form's fields in one box: the number first; once it is complete it shrinks to its last
 * four digits (a tap on them returns to it) and the expiry (MM/YY), then the CVC, follow.
 */
class EcomCardDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CardViewDataBinding.inflate(LayoutInflater.from(context), this)

    fun setupViewTextWatchers(
        onCardNumberChanged: (String) -> Unit,
        onShortCardNumberClicked: () -> Unit,
        onExpDateChanged: (String, String) -> Unit,
        onCvvChanged: (String) -> Unit,
    ) = with(binding) {
        numberEditText.addTextChangedListener(
            CardNumberFormatter(numberEditText, onCardNumberChanged).apply { setMaxLength(CARD_NUMBER_LENGTH) }
        )
        numberShortText.setOnClickListener { onShortCardNumberClicked() }
        dateEditText.addTextChangedListener(ExpiryDateFormatter(onExpDateChanged))
        // A null Editable reaches the callback as an empty string, so the callback never sees
        // null.
        cvcEditText.doAfterTextChanged { onCvvChanged(it?.toString().orEmpty()) }
    }

    /** Shows the fields of the step and moves the focus to the step's field. */
    fun setInputMode(step: CardField) = with(binding) {
        val onNumber = step == CardField.CARD_NUMBER
        numberLayout.visibility = if (onNumber) View.VISIBLE else View.GONE
        numberHint.visibility = numberLayout.visibility
        numberShortText.visibility = if (onNumber) View.GONE else View.VISIBLE
        // Refreshed on every step change from the number field's current text; for example,
        // 4111111111111111 passes 1111 to the string resource, and text shorter than four
        // characters passes whole.
        numberShortText.text = context.getString(R.string.ecom_card_number_short, numberEditText.text?.takeLast(4) ?: "")
        // The expiry follows the short number: it is hidden on the number step and shown on both
        // later steps, while the CVC field shows only on its own step.
        dateLayout.visibility = numberShortText.visibility
        cvvLayout.visibility = if (step == CardField.CVV) View.VISIBLE else View.GONE
        // The when is used as a value, so it must cover every CardField; a new step fails to
        // compile until it gets a focus target.
        when (step) {
            CardField.CARD_NUMBER -> numberEditText
            CardField.EXPIRED_DATE -> dateEditText
            CardField.CVV -> cvcEditText
        }.requestFocus()
    }

    fun showError(error: CardValidationError) {
        // The error shows only through the background; its message reaches the user only through
        // accessibility.
        binding.motionLayout.setBackgroundResource(R.drawable.ecom_card_view_background_error)
        binding.motionLayout.contentDescription = error.message
    }

    fun hideError() {
        binding.motionLayout.setBackgroundResource(R.drawable.ecom_card_view_background)
        binding.motionLayout.contentDescription = null
    }

    fun setCardIcon(name: String) {
        binding.cardIconImage.contentDescription = name
    }

    fun showIcon() {
        binding.cardIconImage.visibility = View.VISIBLE
    }

    fun hideIcon() {
        binding.cardIconImage.visibility = View.GONE
    }

    fun applyUIPreferences(config: UiStyleProvider) = with(binding) {
        val colors = config.getColorPreferences()
        val font = config.resolveFontParams(UiStyleProvider.TextStyle.BODY)
        listOf(numberEditText, dateEditText, cvcEditText, numberShortText).forEach { it.applyFont(font, colors?.textPrimary) }
        numberHint.applyFont(config.resolveFontParams(UiStyleProvider.TextStyle.FOOTNOTE), colors?.textSecondary)
    }

    private companion object {
        const val CARD_NUMBER_LENGTH = 16
    }
}
