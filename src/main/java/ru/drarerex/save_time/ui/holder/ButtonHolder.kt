/*
 * Shows a dashboard block as a single clickable button with a title and an icon. A click reports
 * the holder's current adapter position, and bind fills the text and starts a Glide load for the
 * icon.
 */
package ru.drarerex.save_time.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.drarerex.core.model.network.SaveTimeDashboardBlock
import ru.drarerex.save_time.databinding.ItemSaveTimeButtonBinding

class ButtonHolder private constructor(
    private val binding: ItemSaveTimeButtonBinding,
    onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (position: Int) -> Unit,
        ): ButtonHolder {
            val binding = ItemSaveTimeButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ButtonHolder(
                binding = binding,
                onClick = onClick,
            )
        }

    }

    init {
        itemView.setOnClickListener {
            // The position is taken when the click happens, so it follows moves in the adapter and
            // can be RecyclerView.NO_POSITION after removal.
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(item: SaveTimeDashboardBlock) {
        binding.textView.text = item.title

        Glide.with(itemView)
            .load(item.icon)
            .into(binding.imageView)
    }

}
