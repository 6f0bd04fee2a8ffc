/*
 * Binds one place card. It loads an image from a fixed URL, center-crops it and rounds its
 * corners, then fills the distance, offer count, tag and name texts. bind takes no data, so every
 * card shows the same image, tag and name.
 */
package ru.drarerex.home.ui.home.adapter.places

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomePlaceBinding

class PlaceHolder private constructor(
    private val binding: ItemHomePlaceBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        val multiTransformation = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(itemView.resources.getDimension(R.dimen.size_8).toInt(), 0)
        )

        Glide.with(itemView)
            .load("https://bykvu.com/wp-content/uploads/2020/07/01/1128483.580xp.jpg")
            .apply(RequestOptions.bitmapTransform(multiTransformation))
            .into(binding.imageView)

        // Each bind draws new numbers from 1..99 inclusive, so a recycled card that is rebound
        // shows different distance and offer values.
        binding.distanceTextView.text = "~" + (1..99).random() + "км"
        binding.offersTextView.text = (1..99).random().toString() + " предложений"
        binding.tagTextView.text = "Новинка"
        binding.nameTextView.text = "Атриум"
    }

    companion object {

        fun create(parent: ViewGroup): PlaceHolder {
            val binding = ItemHomePlaceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

            return PlaceHolder(binding)
        }
    }
}
