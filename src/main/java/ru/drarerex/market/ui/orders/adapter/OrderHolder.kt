/*
 * Renders one order card: the name, an optional rounded logo, the status text with an optional
 * tinted status icon, and a row of amount chips separated by slash icons. bind rebuilds every part
 * from the OrdersItem.OrderCard on each call. It hides the logo, the status icon and the amounts
 * row when their data is blank or empty, so a recycled holder keeps nothing from the previous
 * order. Clicks are passed to the callback given to create, as the holder's adapter position.
 */
package ru.drarerex.market.ui.orders.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import ru.drarerex.core.model.network.CurrenciesType
import ru.drarerex.core.model.network.OrderAmount
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketOrderAmountBinding
import ru.drarerex.market.databinding.ItemMarketOrderBinding
import ru.drarerex.market.model.OrdersItem

class OrderHolder(private val binding: ItemMarketOrderBinding, onOrderClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once from the row's context and reused for every amount chip that addBoundAmountView
     * inflates.
     */
    private val layoutInflater = LayoutInflater.from(itemView.context)

    init {
        itemView.setOnClickListener {
            // Reads the position when the click happens rather than at bind, so later moves are
            // reflected. It is RecyclerView.NO_POSITION when the holder is not bound to an adapter
            // item.
            onOrderClick(bindingAdapterPosition)
        }
    }

    private fun addBoundAmountDividerView(container: ViewGroup) {
        val dividerView = ImageView(container.context).apply {
            setImageResource(R.drawable.pict_slash_black_18)
        }
        container.addView(dividerView)
    }

    /**
     * Inflates the chip without attaching it and adds it only after the currency maps to an icon.
     * A currency other than BONUS, ROUBLE or COIN returns early and adds no chip. The icon goes in
     * the end (right) compound-drawable slot.
     */
    private fun addBoundAmountView(container: ViewGroup, item: OrderAmount) {
        val boundAmountBinding = ItemMarketOrderAmountBinding.inflate(layoutInflater, container, false)
        val boundAmountIcon = when(item.currency) {
            CurrenciesType.BONUS -> R.drawable.pict_bonus_fill_black_14
            CurrenciesType.ROUBLE -> R.drawable.pict_rouble_fill_black_14
            CurrenciesType.COIN -> R.drawable.pict_jetton_fill_black_14
            else -> return
        }
        with(boundAmountBinding.root) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, boundAmountIcon, 0)
            text = item.value
        }
        container.addView(boundAmountBinding.root)
    }

    fun bind(item: OrdersItem.OrderCard) {
        with(binding.nameTextView) {
            text = item.item.name
        }
        if (item.item.logo.isNullOrBlank().not()) {
            binding.logoImageView.visible()
            // Center-crops first, then rounds the corners of the cropped bitmap with radius
            // R.dimen.size_12, truncated to whole pixels, and a margin of 0.
            val transformation = MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(itemView.resources.getDimension(R.dimen.size_12).toInt(), 0)
            )
            Glide.with(itemView).load(item.item.logo).apply(RequestOptions.bitmapTransform(transformation)).into(binding.logoImageView)
        } else {
            binding.logoImageView.gone()
        }
        with(binding.statusTextView) {
            text = item.item.status?.name
        }
        if (item.item.status?.color.isNullOrBlank().not()) {
            binding.statusImageView.visible()
            val statusColor = item.item.status?.color.parseColor(itemView.context, R.color.black_000000)
            with(binding.statusImageView) {
                imageTintList = ColorStateList.valueOf(statusColor)
            }
        } else {
            binding.statusImageView.gone()
        }

        val amounts = item.item.amounts.orEmpty()
        with(binding.amountsLayout) {
            visibility = if (amounts.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Removes the chips of the previously bound order. Without this, a recycled holder
            // would append new chips after the old ones.
            removeAllViews()

            amounts.forEachIndexed { index, amount ->
                addBoundAmountView(this, amount)

                // Dividers go only between chips. For three amounts, indices 0 and 1 each add a
                // slash and index 2 does not, giving A / B / C.
                if (index < amounts.size - 1) {
                    addBoundAmountDividerView(this)
                }
            }
        }
    }

    companion object {

        fun create(parent: ViewGroup, onOrderClick: (Int) -> Unit): OrderHolder {
            val binding = ItemMarketOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OrderHolder(binding, onOrderClick)
        }
    }
}
