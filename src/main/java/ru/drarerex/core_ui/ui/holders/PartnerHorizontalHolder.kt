/*
 * Binds a Partner into a horizontal card row: logo, name, subtitle, like icon, and either a stub
 * text or a row of value elements built per item. Click and like callbacks are set once per holder
 * and report the adapter position at click time, so rebinding never stacks listeners. Each bind
 * rebuilds the value row from scratch, inflating one element per PartnerItem with its icon and
 * either an equal share of the width or a centered position.
 */
package ru.drarerex.core_ui.ui.holders

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerIconType
import ru.drarerex.core.model.network.PartnerItem
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ItemPartnerHorizontalBinding
import ru.drarerex.core_ui.databinding.ItemPartnerHorizontalElementBinding
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class PartnerHorizontalHolder private constructor(
    private val binding: ItemPartnerHorizontalBinding,
    onClick: (Int) -> Unit,
    onLikeClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // bindingAdapterPosition is read at click time, so moves after binding are reflected;
            // it is RecyclerView.NO_POSITION (-1) when the holder is not bound.
            onClick(bindingAdapterPosition)
        }
        binding.likeImageView.setOnClickListener {
            onLikeClick(bindingAdapterPosition)
        }
    }

    fun bind(item: Partner) {
        val context = itemView.context
        Glide.with(context)
            .load(item.logo)
            .into(binding.logoImageView)

        binding.root.setBackgroundResource(R.drawable.rect_grey8_16)
        binding.nameTextView.text = item.name
        binding.subtitleTextView.text = item.subtitle

        // A null favourited counts as not liked.
        val likeDrawableRes = if (item.favourited == true) R.drawable.pict_heart_black_fill_24
        else R.drawable.pict_heart_black_24
        binding.likeImageView.setImageResource(likeDrawableRes)

        // The stub takes precedence over items; when both are null neither branch runs and the row
        // keeps the visibility and children from its previous bind.
        if (item.itemsStub != null) {
            binding.stubTextView.text = item.itemsStub
            binding.valuesContainer.gone()
            binding.stubTextView.visible()

        } else if (item.items != null) {
            val items = item.items ?: emptyList()
            val isSingleItem = items.size == 1
            // Holders are recycled, so elements from the previous partner are removed first;
            // otherwise they would pile up.
            binding.valuesContainer.removeAllViews()
            binding.valuesContainer.gravity =
                if (isSingleItem) Gravity.CENTER else Gravity.START or Gravity.CENTER_VERTICAL
            items.forEach {
                addBoundItem(binding.valuesContainer, it, isSingleItem)
            }

            binding.stubTextView.gone()
            binding.valuesContainer.visible()
        }
    }

    private fun addBoundItem(container: ViewGroup, item: PartnerItem, isSingleItem: Boolean) {
        val context = itemView.context
        val itemBinding = ItemPartnerHorizontalElementBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        itemBinding.nameTextView.text = item.name
        itemBinding.valueTextView.text = item.value

        // Icons go at the end of the value text; any other icon value adds none to the freshly
        // inflated element.
        when (item.icon) {
            PartnerIconType.BONUSES -> {
                itemBinding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.pict_bonus_circle_black_14, 0
                )
            }

            PartnerIconType.COINS -> {
                itemBinding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.pict_jetton_circle_black_14, 0
                )
            }

            PartnerIconType.COUPONS -> {
                itemBinding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.pict_coupon_black_16, 0
                )
            }

            PartnerIconType.DEALS -> {
                itemBinding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.pict_hot_black_16, 0
                )
            }

            else -> {}
        }

        // With several items each gets width 0 and weight 1, so three items take a third of the
        // row each; a single item wraps its content and the container's CENTER gravity places it
        // mid-row.
        itemBinding.root.layoutParams = LinearLayout.LayoutParams(
            if (isSingleItem) ViewGroup.LayoutParams.WRAP_CONTENT else 0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            if (isSingleItem) 0f else 1f
        )
        if (isSingleItem) {
            itemBinding.nameTextView.centerHorizontally()
            itemBinding.valueTextView.centerHorizontally()
        }

        container.addView(itemBinding.root)
    }

    /**
     * Pins a view to both parent edges with 0.5 bias; it does nothing unless the view sits in a
     * ConstraintLayout, and reassigning layoutParams makes the change take effect.
     */
    private fun View.centerHorizontally() {
        (layoutParams as? ConstraintLayout.LayoutParams)?.also {
            it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            it.horizontalBias = 0.5f
            layoutParams = it
        }
    }

    companion object {

        /**
         * Inflates the card unattached, as RecyclerView attaches holder views itself.
         */
        fun create(
            parent: ViewGroup,
            onClick: (Int) -> Unit,
            onLikeClick: (Int) -> Unit,
        ): PartnerHorizontalHolder {
            return PartnerHorizontalHolder(
                ItemPartnerHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick,
                onLikeClick
            )
        }
    }
}
