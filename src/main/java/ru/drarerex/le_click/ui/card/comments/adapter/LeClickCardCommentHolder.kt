/*
 * Binds one restaurant review to a list row: avatar, name, rating, date, pluses and minuses,
 * comment, and a report button. Pluses and minuses each become one inflated row per non-blank
 * entry. Those rows and the comment all use setCustomReadMoreSpan to style the trailing trim text
 * that their text view supplies. The report button passes the review id, which may be null, to the
 * callback given to create.
 */
package ru.drarerex.le_click.ui.card.comments.adapter

import android.text.Spannable
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlin.math.roundToInt
import ru.drarerex.core.model.network.LeClickRestaurantReview
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.widgets.spans.RoundedBackgroundSpan
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.ItemLeClickCardCommentAdvantageBinding
import ru.drarerex.le_click.databinding.ItemLeClickCardCommentBinding

class LeClickCardCommentHolder private constructor(
    private val binding: ItemLeClickCardCommentBinding,
    private val onItemClick: (id: Long?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches holder views
         * itself.
         */
        fun create(parent: ViewGroup, onItemClick: (id: Long?) -> Unit): LeClickCardCommentHolder {
            val binding = ItemLeClickCardCommentBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return LeClickCardCommentHolder(binding, onItemClick)
        }
    }

    /**
     * Builds one detached advantage row. minusesLayout serves only as the parent for layout
     * parameters, and the caller adds the row to its own container.
     */
    private fun getBoundAdvantage(text: String): View {
        val binding = ItemLeClickCardCommentAdvantageBinding
            .inflate(
                LayoutInflater.from(itemView.context),
                this@LeClickCardCommentHolder.binding.minusesLayout,
                false
            )
        binding.textView.text = text
        binding.textView.setOnCustomizeSpannable { ssb, trimText -> setCustomReadMoreSpan(ssb, trimText) }
        return binding.root
    }

    /**
     * Styles the last trimText.length characters of ssb, which hold the trim text: they are shrunk
     * to 0.715 of the text size and drawn on a rounded background. For a 120-character spannable
     * with a 9-character trim text, both spans cover 111 to 120. trimText must not be null.
     */
    private fun setCustomReadMoreSpan(ssb: Spannable, trimText: CharSequence?) {
        ssb.setSpan(RelativeSizeSpan(0.715f), ssb.length - trimText!!.length, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            RoundedBackgroundSpan(
                ContextCompat.getColor(itemView.context, R.color.blue_f7f9ff),
                ContextCompat.getColor(itemView.context, R.color.grey_707c9b),
                itemView.context.resources.getDimension(R.dimen.size_6).roundToInt(),
                itemView.context.resources.getDimension(R.dimen.size_4),
            ),
            ssb.length - trimText.length,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun bind(item: LeClickRestaurantReview) {
        Glide.with(itemView)
            .load(item.user?.image)
            .circleCrop()
            .into(binding.avatarImageView)

        binding.nameTextView.text = item.user?.name

        // A missing rating shows as 0.
        binding.ratingBar.setRating(item.rating ?: 0f)

        // The text is null when createdAt is null or when parsing yields null.
        binding.dateTextView.text = item.createdAt
            ?.parseDate(DatePattern.PATTERN_3)
            ?.format(DatePattern.PATTERN_5)

        // Blank entries are dropped, and the icon and container are shown only when at least one
        // entry remains.
        val pluses = item.advantages
            ?.filterNot { it.isBlank() }

        binding.plusesImageView.isVisible = pluses?.isNotEmpty() == true
        binding.plusesLayout.isVisible = pluses?.isNotEmpty() == true

        // Holders are reused, so rows from the previously bound review are removed before this
        // review's rows are added.
        binding.plusesLayout.removeAllViews()
        pluses?.forEach { plus ->
            binding.plusesLayout.addView(getBoundAdvantage(plus))
        }

        val minuses = item.disadvantages
            ?.filterNot { it.isBlank() }

        binding.minusesImageView.isVisible = minuses?.isNotEmpty() == true
        binding.minusesLayout.isVisible = minuses?.isNotEmpty() == true

        binding.minusesLayout.removeAllViews()
        minuses?.forEach { minus ->
            binding.minusesLayout.addView(getBoundAdvantage(minus))
        }

        binding.commentTextView.text = item.comment
        // Hidden when the comment is null or blank.
        binding.commentTextView.isVisible = item.comment?.isNotBlank() == true
        binding.commentTextView.setOnCustomizeSpannable { spannable, trimText -> setCustomReadMoreSpan(spannable, trimText) }

        // The listener is replaced on every bind, so it reports the current review's id.
        binding.reportImageView.setOnClickListener { onItemClick(item.id) }
    }
}
