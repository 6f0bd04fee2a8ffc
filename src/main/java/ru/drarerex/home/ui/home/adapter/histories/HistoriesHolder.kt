/*
 * Shows a titled block with a horizontal strip of history cards filled by its own
 * HistoriesAdapter. The inner list is wired once in init when the holder is created, so bind only
 * updates the header texts.
 */
package ru.drarerex.home.ui.home.adapter.histories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.home.databinding.ItemHomeHistoriesBlockBinding

class HistoriesHolder private constructor(
    private val binding: ItemHomeHistoriesBlockBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = HistoriesAdapter()

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun bind() {
        val title = "Вы недавно смотрели"

        binding.blockTitleTextView.text = title
        binding.blockTitleTextView.visibility = if (title.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        val more = "Еще"

        binding.moreTextView.text = more
        // The more label also checks the title, so it disappears whenever the title is hidden,
        // even if its own text is set.
        binding.moreTextView.visibility = if (title.isBlank() || more.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    companion object {

        fun create(parent: ViewGroup): HistoriesHolder {
            val binding = ItemHomeHistoriesBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HistoriesHolder(binding)
        }
    }
}
