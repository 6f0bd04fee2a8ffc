/*
 * Binds the poll's welcome screen. The constructor wires next to report the page position to
 * onNext and close to call onClose, and bind() applies each listed view type and then the title
 * and next-button styling. Only "main_image" and "background_gradient" are acted on, so a screen
 * listing neither leaves the image and the background untouched.
 */
package ru.drarerex.home.ui.polls.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.PollGeneralScreen
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomePollWelcomePageBinding

class PollWelcomeViewHolder(
    private val binding: ItemHomePollWelcomePageBinding,
    position: Int,
    onNext: (Int) -> Unit,
    onClose: () -> Unit,
) {

    init {
        binding.next.setOnClickListener {
            onNext.invoke(position)
        }
        binding.close.setOnClickListener {
            onClose.invoke()
        }
    }

    fun bind(item: PollGeneralScreen) {
        item.viewType.forEach { viewType ->
            when (viewType) {
                "main_image" -> {
                    // A null images, main or mobile value is passed to Glide as a null model
                    // rather than being skipped.
                    Glide
                        .with(binding.root.context)
                        .load(item.images?.main?.mobile)
                        .into(binding.image)
                }
                "background_gradient" -> {
                    // Each end of the gradient gets its own blue_2a83ff fallback argument, so the
                    // two colours are resolved independently.
                    val from = item.gradient
                        .from
                        .parseColor(
                            binding.container.context,
                            R.color.blue_2a83ff
                        )
                    val to = item.gradient
                        .to
                        .parseColor(
                            binding.container.context,
                            R.color.blue_2a83ff
                        )
                    binding.container.background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            from,
                            to,
                        ),
                    )
                }
            }
        }
        binding.title.setTextColor(item.textColor.parseColor(binding.root.context, R.color.white_ffffff))
        binding.title.text = item.name
        // Unlike the question page, this is a single-colour tint list, so the button looks the
        // same whether it is enabled or not.
        ViewCompat.setBackgroundTintList(
            binding.next,
            ColorStateList.valueOf(item.button.backgroundColor.parseColor(binding.root.context, R.color.white_ffffff))
        )
        binding.next.setTextColor(
            item.button.textColor.parseColor(
                binding.root.context,
                R.color.black_000000
            )
        )
        binding.next.text = item.button.label
    }
}
