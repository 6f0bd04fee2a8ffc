/*
 * Renders one cheque row in a RecyclerView: logo, purchase date, a status title coloured by the
 * cashback and verification flags, and a container filled with one inflated child view per cheque
 * item. The private constructor routes creation through create, which inflates the row binding
 * against the parent. Each bind clears the container before adding children, because a recycled
 * holder still carries the views of its previous cheque. Clicks report the holder's adapter
 * position to the supplied callback.
 */
package ru.drarerex.goods.ui.cheques.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GoodsScannerCheque
import ru.drarerex.core.model.network.GoodsScannerChequeItem
import ru.drarerex.core.model.network.GoodsScannerChequeItemType
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ItemGoodsChequesBinding
import ru.drarerex.goods.databinding.ItemGoodsProductsChequeElementBinding
import ru.drarerex.goods.databinding.ItemGoodsProductsChequeElementStringBinding

class ChequeHolder private constructor(
    private val binding: ItemGoodsChequesBinding,
    onItemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the click happens, not captured at bind, so it follows later
        // moves of the row.
        itemView.setOnClickListener {
            onItemClick(bindingAdapterPosition)
        }
    }

    /**
     * Builds a name/value row. It is inflated with the container as parent for layout params but
     * not attached, so bind adds it itself.
     */
    private fun getElementView(data: GoodsScannerChequeItem): View {
        val layoutInflater = LayoutInflater.from(itemView.context)
        val elementBinding = ItemGoodsProductsChequeElementBinding.inflate(
            layoutInflater,
            binding.checkInfoContainer,
            false,
        )

        elementBinding.nameTextView.text = data.name

        if (data.valueType == GoodsScannerChequeItemType.BONUS) {
            // A trailing space is appended so the icon span has its own character. For example,
            // "150" becomes "150 " (length 4): the whole text is bold over 0..4, and the icon
            // covers index 3..4.
            with(SpannableStringBuilder(data.value + " ")) {
                val imageSpan = CenteredImageSpan(
                    itemView.context,
                    R.drawable.pict_bonus_fill_black_12,
                    itemView.resources.getDimension(R.dimen.size_3),
                    -itemView.resources.getDimension(R.dimen.size_1),
                )
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(imageSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                elementBinding.valueTextView.text = this
            }
        } else {
            elementBinding.valueTextView.text = data.value
        }

        return elementBinding.root
    }

    /**
     * Used for items without a name; it shows only the value as a single text line.
     */
    private fun getStringView(data: GoodsScannerChequeItem): View {
        val layoutInflater = LayoutInflater.from(itemView.context)
        val elementBinding = ItemGoodsProductsChequeElementStringBinding.inflate(
            layoutInflater,
            binding.checkInfoContainer,
            false
        )
        elementBinding.descriptionTextView.text = data.value

        return elementBinding.root
    }

    fun bind(item: GoodsScannerCheque) {
        Glide.with(itemView).load(item.logo).into(binding.image)
        // The safe-call chain clears the date text when purchasedAt is null or fails to parse with
        // the default pattern.
        binding.dateTextView.text = item.purchasedAt?.parseDate(DatePattern.PATTERN_DEFAULT)
            ?.format(DatePattern.PATTERN_17)
        binding.checkStatusTextView.text = item.title

        // Cashback takes priority over verification. The "== true" checks treat null flags as
        // false, so they fall through to the grey 9ba3b9 colour.
        if (item.hasCashback == true) {
            binding.checkStatusTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.green_34C759
                )
            )
        } else {
            if (item.verified == true) {
                binding.checkStatusTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.grey_1d1d1b
                    )
                )
            } else {
                binding.checkStatusTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.grey_9ba3b9
                    )
                )
            }
        }

        // Removing the old child views before adding new ones keeps recycled holders from showing
        // items of a previous cheque.
        binding.checkInfoContainer.removeAllViews()
        item.items?.let { items ->
            items.forEach {
                // A non-null name selects the two-column element view. Otherwise the value is
                // shown as a plain string row.
                if (it.name != null) {
                    val element = getElementView(it)
                    binding.checkInfoContainer.addView(element)
                } else {
                    val element = getStringView(it)
                    binding.checkInfoContainer.addView(element)
                }
            }
        }
    }

    companion object {
        /**
         * Inflates without attaching, because RecyclerView attaches holder views itself.
         */
        fun create(
            parent: ViewGroup,
            onItemClick: (Int) -> Unit,
        ): ChequeHolder {
            val binding = ItemGoodsChequesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return ChequeHolder(binding, onItemClick)
        }
    }

}
