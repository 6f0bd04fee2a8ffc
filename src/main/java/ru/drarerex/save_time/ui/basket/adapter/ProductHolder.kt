/*
 * Shows an available cart item with its image, prices, name, unit price, optional stock label and
 * quantity, plus delete, decrement and increment buttons. The listeners are set once in init and
 * read bindingAdapterPosition at click time, so one holder serves whichever position it is bound
 * to. bind then resets every view for the current item. create inflates the layout and wires in
 * the callbacks the adapter supplies.
 */
package ru.drarerex.save_time.ui.basket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.drarerex.core.model.network.SaveTimeCartItem
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.ItemSaveTimeBasketProductBinding

internal class ProductHolder private constructor(
    private val binding: ItemSaveTimeBasketProductBinding,
    onDeleteClick: (Int) -> Unit,
    onDecrementClick: (Int) -> Unit,
    onIncrementClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.apply {
            deleteButton.setOnClickListener { onDeleteClick(bindingAdapterPosition) }
            decrementButton.setOnClickListener { onDecrementClick(bindingAdapterPosition) }
            incrementButton.setOnClickListener { onIncrementClick(bindingAdapterPosition) }
        }
    }

    fun bind(item: SaveTimeCartItem) {
        // The corner radius comes from a dimension resource and is truncated from float pixels to
        // an int. A margin of 0 rounds the image's own edges.
        val cornerRadius = itemView.resources.getDimension(R.dimen.size_10).toInt()
        val roundedCornersTransformation = RoundedCornersTransformation(cornerRadius, 0)

        // Glide ties the load to this view and replaces any earlier request on the same ImageView
        // when the holder is reused. The placeholder shows while the image loads.
        Glide.with(itemView)
            .load(item.goods?.image)
            .placeholder(R.drawable.placeholder_product)
            .apply(RequestOptions.bitmapTransform(roundedCornersTransformation))
            .into(binding.imageView)
        binding.apply {
            newPriceTextView.text = item.amount
            // A null old amount becomes an empty string rather than null.
            oldPriceTextView.text = item.oldAmount?.trim().orEmpty()
            nameTextView.text = item.goods?.name
            // With price 120 and packageName kg the text is 120/kg. Without a package name only
            // the price is shown, and a null goods leaves the text empty.
            pricePerWeightTextView.text = item.goods?.let {
                if (it.packageName == null) {
                    it.price
                } else {
                    "${it.price}/${it.packageName}"
                }
            }
            // Both branches set the visibility because holders are reused. Otherwise a label from
            // an earlier item could stay visible.
            if (item.availabilityLabel != null) {
                stackTextView.text = item.availabilityLabel
                stackTextView.visible()
            } else {
                stackTextView.gone()
            }
            counterTextView.text = item.quantityLabel
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onDeleteClick: (Int) -> Unit,
            onDecrementClick: (Int) -> Unit,
            onIncrementClick: (Int) -> Unit,
        ): ProductHolder {
            return ProductHolder(
                ItemSaveTimeBasketProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onDeleteClick,
                onDecrementClick,
                onIncrementClick
            )
        }
    }
}
