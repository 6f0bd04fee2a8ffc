/*
 * Fills one story page from a TrainingSlide and reports taps on its button with the page index
 * given at construction. bind reads the slide's viewType tags to pick an optional top-to-bottom
 * gradient background, loads the main image with Glide, and then styles the title and description
 * depending on whether body text is present. The button then shows the link label or the next
 * label, or is hidden when neither exists. Every slide color goes through parseColor with a
 * bundled default color resource.
 */
package ru.drarerex.home.ui.stories

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.TrainingSlide
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomeStoryPageBinding

/**
 * position is only captured by the click listener, so it must be the page index the caller expects
 * back in onNextClick.
 */
class StoryViewHolder(
    private val binding: ItemHomeStoryPageBinding,
    position: Int,
    onNextClick: (Int) -> Unit
) {

    init {
        // The tap always reports the constructor position, whichever label bind put on the button.
        binding.next.setOnClickListener {
            onNextClick(position)
        }
    }

    fun bind(slide: TrainingSlide) {
        // Tags are handled one by one and unknown tags change nothing; a slide without the
        // gradient tag keeps whatever background the container already had.
        slide.viewType.forEach {
            when (it) {
                "main_image" -> {

                }
                "background_gradient" -> {
                    val gradient = slide.gradient
                    if (gradient != null) {
                        // Each end of the gradient gets its own black default resource, so the two
                        // colors are resolved independently.
                        binding.container.background = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(
                                parseColor(gradient.from, binding.root.context, R.color.black_000000),
                                parseColor(gradient.to, binding.root.context, R.color.black_000000)
                            )
                        )
                    }
                }
            }
        }
        // The image is loaded only when a main image exists, and its mobile address is used.
        slide.images.main?.also {
            Glide.with(binding.root.context)
                .load(it.mobile)
                .into(binding.image)
        }
        binding.title.setTextColor(parseColor(slide.nameColor, binding.root.context, R.color.white_ffffff))
        binding.title.text = slide.name
        // The title gets 32sp when there is no body to share the page, otherwise 24sp; for
        // example, a body of "" or null gives 32sp.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (!slide.body.isNullOrEmpty()) 24f else 32f)
        binding.description.setTextColor(parseColor(slide.bodyColor, binding.root.context, R.color.white_ffffff))
        slide.body?.also {
            if (it.isNotEmpty()) {
                // The body goes through fromHtml, so any markup in the slide text is rendered
                // rather than shown raw.
                binding.description.text = fromHtml(binding.root.context, slide.body)
            }
        }

        binding.description.visibility =
            if (slide.body.isNullOrEmpty()) View.GONE else View.VISIBLE


        // Long descriptions scroll inside the text view instead of growing the layout.
        binding.description.movementMethod = ScrollingMovementMethod()

        // This is the same empty-body case as above. The title also gets a top margin from size_40
        // and the image a height from size_240, both converted to pixels by getDimension and
        // truncated by toInt.
        if (slide.body?.isEmpty() == true || slide.body == null) {
            binding.title.setTextSize(32f)
            (binding.title.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                binding.root.context?.resources?.getDimension(R.dimen.size_40)?.toInt() ?: 40
            (binding.image.layoutParams as ConstraintLayout.LayoutParams).height =
                binding.root.context?.resources?.getDimension(R.dimen.size_240)?.toInt() ?: 0
        }

        when {
            // The link label takes priority. For example, label "Open" with nextBtnLabel "Next"
            // shows Open, and when both are blank the button is hidden.
            !slide.linkBtn?.label.isNullOrBlank() -> {
                binding.next.visible()
                binding.next.text = slide.linkBtn?.label
                // Without a link color, bind returns here and the button keeps its current tint.
                slide.linkBtn?.color ?: return
                binding.next.backgroundTintList = ColorStateList.valueOf(
                    parseColor(
                        slide.linkBtn?.color,
                        binding.next.context,
                        R.color.yellow_ffe249
                    )
                )
            }
            slide.nextBtnLabel.isNullOrBlank() -> {
                binding.next.gone()
            }
            else -> {
                binding.next.visible()
                binding.next.text = slide.nextBtnLabel
                // Without a next color, bind returns here and the tint is left as it was.
                slide.nextBtnColor ?: return
                binding.next.backgroundTintList = ColorStateList.valueOf(
                    parseColor(
                        slide.nextBtnColor,
                        binding.next.context,
                        R.color.yellow_ffe249
                    )
                )
            }
        }
    }
}
