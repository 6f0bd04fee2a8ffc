/*
 * Gives a RecyclerView thirty story cells. Each cell is made by StoryHolder.create and bound with
 * no item data, so every position looks alike.
 */
package ru.drarerex.home.ui.home.adapter.stories

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class StoriesAdapter :
    RecyclerView.Adapter<StoryHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryHolder {
        return StoryHolder.create(parent)
    }

    override fun onBindViewHolder(holder: StoryHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // The count is fixed, so the list always has thirty items.
        return 30
    }
}
