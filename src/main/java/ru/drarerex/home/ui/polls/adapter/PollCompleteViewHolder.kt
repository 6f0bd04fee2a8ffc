/*
 * Renders the final page of a poll: the constructor wires the Next and Close buttons, and bind
 * fills the page from a PollGeneralScreen and an experience amount. The screen's viewType list
 * decides which optional decorations are applied, here the main image and the background gradient.
 * The title and the experience label share one parsed text colour, while the Next button takes its
 * own tint and text colour from the screen's button data.
 */
package ru.drarerex.home.ui.polls.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.PollGeneralScreen
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomePollCompletePageBinding

class PollCompleteViewHolder(
    private val binding: ItemHomePollCompletePageBinding,
    private val position: Int,
    private val onClick: (Int) -> Unit,
    private val onClose: () -> Unit,
) {

    /**
     * Listeners are attached once per holder, and Next always reports the position captured at
     * construction, not the current pager position.
     */
    init {
        binding.next.setOnClickListener {
            onClick(position)
        }
        binding.close.setOnClickListener {
            onClose()
        }
    }

    fun bind(finalScreen: PollGeneralScreen, experience: Int) {
        // Entries are applied in list order and unrecognised strings are ignored, so if neither
        // key is present the image and the background keep their layout defaults.
        finalScreen.viewType.forEach { viewType ->
            when (viewType) {
                "main_image" -> {
                    Glide.with(binding.root.context)
                        .load(finalScreen.images?.main?.mobile)
                        .into(binding.image)
                }

                "background_gradient" -> {
                    binding.container.background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            finalScreen.gradient.from.parseColor(binding.root.context, R.color.black_000000),
                            finalScreen.gradient.to.parseColor(binding.root.context, R.color.black_000000),
                        )
                    )
                }
            }
        }

        // Parsed once and reused for the title and the experience label, so both always share a
        // colour.
        val color = finalScreen.textColor.parseColor(binding.root.context, R.color.white_ffffff)

        binding.title.setTextColor(color)
        binding.title.text = finalScreen.name

        // A null body leaves the label untouched, so it shows only when the screen supplies text.
        finalScreen.body?.let {
            binding.bodyLabelTextView.text = it
            binding.bodyLabelTextView.visible()
        }

        binding.experience.setTextColor(color)
        // For example, an experience of 15 shows "+15", while 0 or a negative value hides the
        // label with GONE.
        binding.experience.text = "+$experience"
        binding.experience.visibility = if (experience > 0) View.VISIBLE else View.GONE

        // Tints the button's existing background drawable rather than replacing it.
        ViewCompat.setBackgroundTintList(
            binding.next,
            ColorStateList.valueOf(
                finalScreen.button.backgroundColor.parseColor(binding.root.context, R.color.white_ffffff)
            )
        )
        binding.next.setTextColor(
            finalScreen.button.textColor.parseColor(binding.root.context, R.color.black_000000)
        )
        binding.next.text = finalScreen.button.label
    }

}
