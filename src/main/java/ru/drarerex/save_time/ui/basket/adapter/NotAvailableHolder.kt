/*
 * Shows the goods name of a cart item that is not available, with a delete button. The listener is
 * set once in init and reads bindingAdapterPosition at click time, so it reports the right
 * position after the holder is reused for another row. create inflates the layout without
 * attaching it to the parent and passes in the adapter's delete callback.
 */
package ru.drarerex.save_time.ui.basket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.SaveTimeCartItem
import ru.drarerex.save_time.databinding.ItemSaveTimeBasketNotAvailableBinding

internal class NotAvailableHolder private constructor(
    private val binding: ItemSaveTimeBasketNotAvailableBinding,
    onDeleteClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.deleteButton.setOnClickListener { onDeleteClick(bindingAdapterPosition) }
    }

    /**
     * Only the name is shown. A null goods or a null name leaves the text view empty.
     */
    fun bind(saveTimeCartItem: SaveTimeCartItem) {
        binding.apply {
            nameTextView.text = saveTimeCartItem.goods?.name
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onDeleteClick: (Int) -> Unit,
        ): NotAvailableHolder {
            return NotAvailableHolder(
                ItemSaveTimeBasketNotAvailableBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onDeleteClick
            )
        }
    }
}
