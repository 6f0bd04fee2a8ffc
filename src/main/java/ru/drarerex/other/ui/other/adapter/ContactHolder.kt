/*
 * Shows one call-center contact as a list row. create inflates the row layout and wraps it in a
 * holder. bind sets the row's tint, name and icon, and a click passes the row's adapter position
 * to the callback.
 */
package ru.drarerex.other.ui.other.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.CallCenterContact
import ru.drarerex.other.R
import ru.drarerex.other.databinding.ItemContactBinding

class ContactHolder private constructor(
    private val binding: ItemContactBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the click happens, so it follows later moves in the list. It
        // can be NO_POSITION while the row is being removed.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): ContactHolder {
            val binding = ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ContactHolder(binding, onClick)
        }
    }

    fun bind(contact: CallCenterContact) {
        // Only important == true gives yellow, while false and null both give white. Each bind
        // resets the tint, so reused rows lose the old color.
        itemView.backgroundTintList = ColorStateList.valueOf(
            if (contact.important == true) ContextCompat.getColor(
                itemView.context,
                R.color.yellow_ffe249
            ) else Color.WHITE
        )
        binding.textView.text = contact.name
        Glide
            .with(itemView)
            .load(contact.icon)
            .into(binding.imageView)
    }

}
