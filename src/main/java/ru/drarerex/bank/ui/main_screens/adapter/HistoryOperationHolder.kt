/*
 * Binds one operation row: a logo loaded through Glide with SVG support, the name, the category, a
 * signed and coloured amount, a hold marker and an optional bonus badge. The click handler is
 * attached once per holder and reports the adapter position, so it follows whichever item the
 * reused holder currently shows.
 */
package ru.drarerex.bank.ui.main_screens.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.math.BigDecimal
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ItemBankHistoryOperationBinding
import ru.drarerex.bank.model.HistoryItem
import ru.drarerex.bank.utils.StringExtKt.currencyFromISO
import ru.drarerex.core_ui.utils.formatToShort
import ru.drarerex.core_ui.utils.loadSvgSupport
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class HistoryOperationHolder(
    private val binding: ItemBankHistoryOperationBinding,
    onOperationClick: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup,
            onOperationClick: (Int) -> Unit
        ): HistoryOperationHolder {
            val binding = ItemBankHistoryOperationBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            return HistoryOperationHolder(binding, onOperationClick)
        }

    }

    init {
        // bindingAdapterPosition is read at click time, not at bind time. It is
        // RecyclerView.NO_POSITION when the holder is no longer tied to an adapter item, and the
        // callback receives that value as is.
        itemView.setOnClickListener { onOperationClick(bindingAdapterPosition) }
    }

    fun bind(item: HistoryItem.OperationItem) {
        // The same placeholder drawable is shown while the logo loads and when the load fails.
        Glide.with(itemView)
            .loadSvgSupport(item.imageUrl)
            .apply(RequestOptions
                .placeholderOf(R.drawable.pict_bank_operation_detail_placeholder_40)
                .error(R.drawable.pict_bank_operation_detail_placeholder_40))
            .into(binding.logoImageView)
        binding.nameTextView.setText(item.name)
        binding.descriptionTextView.setText(item.category)
        binding.coastTextView.run {
            // Only a strictly positive sum gets the positive string and green colour; zero and
            // negative sums both use the negative string and grey. The currency text prefers
            // postfixCurrency and falls back to converting the ISO code.
            if (item.sum > BigDecimal.ZERO) {

                setText(itemView.resources.getString(R.string.bank_history_sum_positive,
                    item.sum.formatToShort(),
                    item.postfixCurrency ?: currencyFromISO(item.currency)))
                setTextColor(ContextCompat.getColor(itemView.context, R.color.green_69C272))
            } else {

                setText(itemView.resources.getString(R.string.bank_history_sum_negative,
                    item.sum.formatToShort(),
                    item.postfixCurrency ?: currencyFromISO(item.currency)))
                setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_1d1d1b))
            }
        }
        if (item.hold) {
            binding.holdImageView.visible()
        } else {
            binding.holdImageView.gone()
        }

        val bonus = item.bonus?.value?.toDoubleOrNull()
        // The bonus badge needs an operation that is not on hold and whose bonus value parses as a
        // number above zero. For example, "12.5" shows the badge, while "0" or a non-numeric value
        // hides it. The raw string, not the parsed number, is what gets displayed.
        if (!item.hold && item.bonus != null && bonus != null && bonus > 0) {
            binding.percentImageView.visible()
            binding.bonusTextView.text = item.bonus?.value
            binding.bonusTextView.visible()
        } else {
            binding.percentImageView.gone()
            binding.bonusTextView.gone()
        }
    }

}
