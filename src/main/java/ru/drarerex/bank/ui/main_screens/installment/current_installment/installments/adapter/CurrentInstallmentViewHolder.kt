/*
 * Renders one current-installment row in a RecyclerView list. create inflates the item layout and
 * makes the whole row report its adapter position to the supplied click callback. bind fills the
 * title, sum and next-payment texts from a CurrentInstallment, passing amounts through one shared
 * two-decimal formatter and converting the payment date from the default pattern into PATTERN_10.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment.installments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.text.DecimalFormat
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ItemBankInstallmentBinding
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.formatSafe
import installment.CurrentInstallment

class CurrentInstallmentViewHolder(
    private val binding: ItemBankInstallmentBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup, onClick: (Int) -> Unit): CurrentInstallmentViewHolder {
            val binding = ItemBankInstallmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return CurrentInstallmentViewHolder(
                binding,
                onClick
            )
        }
    }

    /**
     * One formatter per holder, reused on every bind; for example, 1234.5678 shows at most two
     * fraction digits, rounded with DecimalFormat's default HALF_EVEN mode.
     */
    private val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
    }

    init {
        binding.root.setOnClickListener {
            // The position is read when the click happens rather than at bind time, so it follows
            // later moves of the row within the adapter.
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(item: CurrentInstallment) {
        binding.nameTextView.text =
            itemView.resources.getString(
                R.string.bank_current_installment_title,
                itemView.resources.getQuantityString(R.plurals.term, item.term, item.term)
            )
        binding.sumTextView.text =
            itemView.resources.getString(
                R.string.bank_current_installment_sum,
                decimalFormat.formatSafe(BigDecimal(item.amount))
            )
        binding.paymentDateTextView.text =
            itemView.resources.getString(
                R.string.bank_current_installment_date_payment,
                item.nextPaymentDate.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_10),
                decimalFormat.formatSafe(BigDecimal(item.nextPaymentAmount))
            )
    }
}
