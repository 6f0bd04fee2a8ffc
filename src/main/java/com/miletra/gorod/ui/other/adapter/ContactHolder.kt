/*
 * Draws one call-center contact row: the name, an icon loaded by Glide from item.icon, and a
 * yellow tint when important is true, white otherwise. Each click reports the holder's adapter
 * position to the callback given to create.
 */
package com.miletra.gorod.ui.other.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.R
import ru.drarerex.other.databinding.ItemContactBinding
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.CallCenterContact

class ContactHolder private constructor(
    private val binding: ItemContactBinding,
    onClick: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read at click time, so it follows moves, but it can be -1 while the row
        // is not bound.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(item: CallCenterContact) {
        val backgroundResColor = if (item.important == true) {
            ContextCompat.getColor(itemView.context, R.color.yellow_ffe249)
        } else {
            Color.WHITE
        }
        // The tint is set on every bind because holders are reused; otherwise a reused row would
        // keep the previous row's colour.
        itemView.backgroundTintList = ColorStateList.valueOf(backgroundResColor)
        binding.textView.text = item.name
        Glide.with(itemView).load(item.icon).into(binding.imageView)
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): ContactHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Passing false stops the inflater from attaching the view, since RecyclerView
            // attaches it itself.
            val binding = ItemContactBinding.inflate(layoutInflater, parent, false)
            return ContactHolder(binding, onClick)
        }
    }
}
