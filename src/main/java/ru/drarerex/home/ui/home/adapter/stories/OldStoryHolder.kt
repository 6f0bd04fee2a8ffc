/*
 * Binds one story entry: a circle-cropped image loaded with Glide, a name, and a background ring
 * that depends on whether the story is completed.
 */
package ru.drarerex.home.ui.home.adapter.stories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.drarerex.core.model.network.HomeDashboardStory
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomeOldStoryBinding

class OldStoryHolder private constructor(
    private val binding: ItemHomeOldStoryBinding,
    onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read at tap time, so it follows the holder after rebinding.
        itemView.setOnClickListener { onClick.invoke(bindingAdapterPosition) }
    }

    fun bind(story: HomeDashboardStory) {
        Glide
            .with(itemView.context)
            .load(story.image)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.imageView)

        binding.imageView.setBackgroundResource(
            if (story.completed == true) {
                0
            } else {
                R.drawable.oval_yellow
            }
        )

        binding.textView.text = story.name
    }

    companion object {
        fun create(group: ViewGroup, onClick: (position: Int) -> Unit): OldStoryHolder {
            val binding = ItemHomeOldStoryBinding.inflate(LayoutInflater.from(group.context), group, false)
            return OldStoryHolder(binding, onClick)
        }
    }
}
