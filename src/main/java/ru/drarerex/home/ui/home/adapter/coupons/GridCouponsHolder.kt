/*
 * Shows a titled coupon block whose coupons scroll horizontally in a two-row grid inside a row of
 * an outer list. The inner adapter and span lookup are created once per holder and wired in init,
 * so bind only sets the title.
 */
package ru.drarerex.home.ui.home.adapter.coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.home.databinding.ItemHomeGridCouponsBlockBinding

class GridCouponsHolder private constructor(
    private val binding: ItemHomeGridCouponsBlockBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = GridCouponsAdapter()
    /**
     * In a horizontal grid each span is a row, so a LARGE coupon fills both rows and any other
     * coupon takes one.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (adapter.getItemViewType(position) == GridCouponsAdapter.Companion.ItemType.LARGE.ordinal) {
                2
            } else {
                1
            }
        }
    }

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.HORIZONTAL, false)
            .apply { this.spanSizeLookup = this@GridCouponsHolder.spanSizeLookup }
    }

    fun bind() {
        val title = "Купоны со скидками до 70%"

        binding.blockTitleTextView.text = title
        // A blank title is hidden instead of leaving an empty header.
        binding.blockTitleTextView.visibility = if (title.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    companion object {

        fun create(parent: ViewGroup): GridCouponsHolder {
            val binding = ItemHomeGridCouponsBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GridCouponsHolder(binding)
        }
    }
}
