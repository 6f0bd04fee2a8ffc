/*
 * Shows one story thumbnail. Glide loads a remote image into the holder's image view,
 * center-cropped with rounded corners. The border around it is shown or hidden at random each time
 * the holder is bound.
 */
package ru.drarerex.home.ui.home.adapter.stories

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.random.Random

import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomeStoryBinding

class StoryHolder private constructor(
    private val binding: ItemHomeStoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // The order matters: the image is cropped to fill the view first, so the corners are
        // rounded on the final shape. The radius is the size_8 dimension cut to whole pixels, with
        // a zero margin.
        val multiTransformation = MultiTransformation<Bitmap>(
            CenterCrop(),
            RoundedCornersTransformation(
                itemView.resources.getDimension(R.dimen.size_8).toInt(),
                0
            ),
        )
        // Because the request is tied to itemView, a recycled holder's new load takes the place of
        // its old one in the same image view.
        Glide
            .with(itemView)
            .load("https://naked-science.ru/wp-content/uploads/2018/04/field_image_istock-516189065.jpg")
            .apply(
                RequestOptions
                    .bitmapTransform(
                        multiTransformation
                    )
            )
            .into(binding.imageView)
        // A new random value is drawn on every bind, so the border can appear or vanish when a
        // cell scrolls back into view.
        binding.borderImageView.visibility = if (Random.nextBoolean()) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(parent: ViewGroup): StoryHolder {
            return StoryHolder(
                ItemHomeStoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
