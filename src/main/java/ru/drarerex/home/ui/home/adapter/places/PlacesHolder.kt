/*
 * Holds the places block: a title, a "more" label and a horizontal list of place cards. The inner
 * adapter and layout manager are attached once in init, so a recycled holder keeps them. bind only
 * sets the two header texts and decides their visibility.
 */
package ru.drarerex.home.ui.home.adapter.places

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.home.databinding.ItemHomePlacesBlockBinding

class PlacesHolder private constructor(
    private val binding: ItemHomePlacesBlockBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each holder gets its own adapter, and because its item count is fixed, bind never pushes
     * data into it.
     */
    private val adapter = PlacesAdapter()

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            itemView.context, LinearLayoutManager.HORIZONTAL, false,
        )
    }

    fun bind() {
        binding.blockTitleTextView.text = "Места в Городе"
        binding.blockTitleTextView.visibility = if (binding.blockTitleTextView.text.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.moreTextView.text = "Все"
        binding.moreTextView.visibility =
            if (binding.blockTitleTextView.text.isNullOrBlank() || binding.moreTextView.text.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    companion object {

        fun create(parent: ViewGroup): PlacesHolder {
            val binding = ItemHomePlacesBlockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

            return PlacesHolder(binding)
        }
    }
}
