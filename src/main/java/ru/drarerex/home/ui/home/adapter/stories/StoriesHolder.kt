/*
 * Builds the row that holds the horizontal strip of stories. The holder inflates its block layout,
 * then puts its own StoriesAdapter and a horizontal LinearLayoutManager on the inner RecyclerView.
 */
package ru.drarerex.home.ui.home.adapter.stories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.home.databinding.ItemHomeStoriesBlockBinding

class StoriesHolder private constructor(
    binding: ItemHomeStoriesBlockBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each block holder keeps one adapter for its whole life, so rebinding the holder does not
     * replace the inner list.
     */
    private val adapter = StoriesAdapter()

    init {
        binding.recyclerView.adapter = adapter
        // The false argument means the list is not reversed, so the first story shows at the start
        // edge.
        binding.recyclerView.layoutManager = LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
    }

    fun bind() {
    }

    companion object {
        /**
         * The attach flag is false because RecyclerView adds the item view to the parent itself.
         */
        fun create(parent: ViewGroup): StoriesHolder {
            return StoriesHolder(
                ItemHomeStoriesBlockBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
