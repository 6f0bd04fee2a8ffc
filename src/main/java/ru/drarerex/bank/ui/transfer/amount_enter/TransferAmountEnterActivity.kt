/*
 * Collects a transfer amount from the user and returns it to the caller as an activity result. The
 * launch intent carries an optional prefill amount, a required minimum, an optional maximum and
 * the transfer operation, all handed to the presenter in onCreate before it attaches its view.
 * While the screen is resumed, a text watcher parses each edit into a BigDecimal and feeds it to
 * the presenter, which enables or disables the action button. On click, the presenter calls
 * showSuccess, which sets RESULT_OK with the amount and closes the screen.
 */
package ru.drarerex.bank.ui.transfer.amount_enter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankTransferAmountEnterBinding
import ru.drarerex.bank.model.TransferOperation
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.widgets.CurrencyInputFilter

internal class TransferAmountEnterActivity : MvpAppCompatActivity(), ITransferAmountEnterActivity {

    /**
     * Parses each edit for the presenter and swaps a decimal separator that does not match the
     * locale's for the locale's one.
     */
    private val amountTextWatcher = object : TextWatcher {

        // Captured once from the default locale when the watcher is created.
        private val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // With isParseBigDecimal set, a successful parse gives a BigDecimal; an empty or
            // unparseable field throws, so the presenter gets null and disables the button.
            presenter.processAmountInput(try {
                amountFormat.parse(s.toString()) as? BigDecimal
            } catch (ex: Exception) {
                null
            })
        }

        override fun afterTextChanged(s: Editable?) {
            // Replace the separator that does not match the locale with the locale's one
            val wrongDecimalSeparator = when (decimalSeparator) {
                '.' -> ','
                ',' -> '.'
                else -> return
            }
            // s.replace notifies the watchers again, so onTextChanged re-parses the corrected
            // text; on that pass no wrong separator remains, which stops the recursion.
            if (s != null) {
                if (s.contains(wrongDecimalSeparator)) {
                    val text = s.toString().replace(wrongDecimalSeparator, decimalSeparator)
                    s.replace(0, s.length, text)
                }
            }
        }
    }

    /**
     * Moxy creates the presenter once through Koin and keeps it for this screen.
     */
    private val presenter by moxyPresenter { get<TransferAmountEnterPresenter>() }

    /**
     * Both parses input and formats the prefill; the limit of 16 integer digits and 2 fraction
     * digits matches the input filter below, and grouping is off so the text holds only digits and
     * one separator.
     */
    private val amountFormat = DecimalFormat().apply {
        maximumIntegerDigits = 16
        maximumFractionDigits = 2
        isGroupingUsed = false
        isParseBigDecimal = true
    }

    /**
     * Always shows exactly two fraction digits, so a limit of 1 appears as 1.00 in the locale's
     * format.
     */
    private val limitAmountFormat = DecimalFormat().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    private lateinit var binding: ActivityBankTransferAmountEnterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBankTransferAmountEnterBinding
            .inflate(layoutInflater).also {
                this.binding = it
            }

        setContentView(binding.root)

        // These presenter fields must be set here, before the presenter's first view attach reads
        // them; minAmount and operation are mandatory, and a missing one throws and aborts
        // onCreate.
        presenter.amountPrefill = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_AMOUNT, BigDecimal::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_AMOUNT) as? BigDecimal
        }
        presenter.minAmount = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_MIN_AMOUNT, BigDecimal::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_MIN_AMOUNT) as? BigDecimal
        }) ?: throw IllegalArgumentException("MinAmount argument required")

        presenter.maxAmount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_MAX_AMOUNT, BigDecimal::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_MAX_AMOUNT) as? BigDecimal
        }

        presenter.operation = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(EXTRA_TRANSFER_DETAILS, TransferOperation::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<TransferOperation>(EXTRA_TRANSFER_DETAILS)
            }
        } ?: throw IllegalArgumentException("OperationType argument required")

        setSupportActionBarToActivity(binding.toolbar, R.string.bank_transfer_amount)

        // Its arguments mirror the 16 integer digit and 2 fraction digit limits of amountFormat.
        binding.amountEditText.filters = arrayOf<InputFilter>(
            CurrencyInputFilter(16, 2)
        )
        binding.actionButton.setOnClickListener { presenter.processActionClick() }

        // Runs on every onCreate, so a recreated activity logs the screen-open event again.
        presenter.log()
    }

    /**
     * The watcher is attached only while the screen is resumed, so the prefill text set during the
     * first view attach, before onResume, does not reach processAmountInput; the presenter stores
     * the prefill itself.
     */
    override fun onPause() {
        binding.amountEditText.removeTextChangedListener(amountTextWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.amountEditText.addTextChangedListener(amountTextWatcher)
    }

    override fun showActionAvailability(available: Boolean) {
        binding.actionButton.isEnabled = available
    }

    override fun showAmountLimits(minAmount: BigDecimal?, maxAmount: BigDecimal?) {
        val minAmountFormatted = limitAmountFormat.formatSafe(minAmount)
        // With no maximum, or one below the minimum, only the minimum is shown; for example, min 1
        // and max 500 use the two-limit string with 1.00 and 500.00.
        binding.helperTextView.text = if (maxAmount == null || maxAmount < minAmount) {
            getString(R.string.bank_amount_helper_2, minAmountFormatted)
        } else {
            val maxAmountFormatted = limitAmountFormat.formatSafe(maxAmount)
            getString(R.string.bank_amount_helper_1, minAmountFormatted, maxAmountFormatted)
        }
    }

    override fun showAmountPrefill(amount: BigDecimal?) {
        // Nothing is written when formatSafe gives null; otherwise the cursor is moved to the end
        // of the text.
        amountFormat.formatSafe(amount)?.let {
            binding.amountEditText.setText(it)
            binding.amountEditText.setSelection(it.length)
        }
    }

    override fun showSessionEnd() = finish()

    override fun showSuccess(amount: BigDecimal?) {
        // The result uses the same "amount" key as the launch extra.
        val data = Intent().apply { putExtra(EXTRA_AMOUNT, amount) }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        private const val EXTRA_AMOUNT = "amount"
        private const val EXTRA_MIN_AMOUNT = "min_amount"
        private const val EXTRA_MAX_AMOUNT = "max_amount"
        private const val EXTRA_TRANSFER_DETAILS = "transfer_details"

        /**
         * minAmount defaults to one and maxAmount to no upper bound; passing null for minAmount
         * makes onCreate throw.
         */
        fun makeIntent(context: Context, amount: BigDecimal?, minAmount: BigDecimal? = BigDecimal.ONE, maxAmount: BigDecimal? = null, operationType: TransferOperationType) =
            Intent(context, TransferAmountEnterActivity::class.java)
                .putExtra(EXTRA_AMOUNT, amount)
                .putExtra(EXTRA_MIN_AMOUNT, minAmount)
                .putExtra(EXTRA_MAX_AMOUNT, maxAmount)
                .putExtra(EXTRA_TRANSFER_DETAILS, TransferOperation(operationType))
    }
}
