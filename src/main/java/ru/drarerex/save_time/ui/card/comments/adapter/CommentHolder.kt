/*
 * Renders one product review as a RecyclerView row with avatar, name, subtitle, rating, date,
 * advantage and disadvantage lists and comment text. The adapter gets holders from create and
 * calls bind for each position. bind rebuilds the advantage rows through getBoundAdvantage and
 * hands setCustomReadMoreSpan to every text view that trims long text.
 */
package ru.drarerex.save_time.ui.card.comments.adapter

import android.text.Spannable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GoodsProductReview
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.widgets.spans.RoundedBackgroundSpan
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.ItemSaveTimeCardCommentAdvantageBinding
import ru.drarerex.save_time.databinding.ItemSaveTimeCardCommentBinding
import kotlin.math.roundToInt

class CommentHolder private constructor(
    private val binding: ItemSaveTimeCardCommentBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflates with the parent for layout params but without attaching, since RecyclerView
         * adds the row itself.
         */
        fun create(parent: ViewGroup): CommentHolder {
            return CommentHolder(
                ItemSaveTimeCardCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Every view is set on each call, including empty and hidden states, because a recycled holder
     * still shows the previous review.
     */
    fun bind(item: GoodsProductReview) {
        Glide.with(itemView)
            .load(item.user?.image)
            .circleCrop()
            .into(binding.avatarImageView)

        binding.nameTextView.text = item.user?.name

        with(binding) {
            purchaseInfoTextView.text = item.subtitle?.message
            purchaseInfoTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    when (item.subtitle?.important == true) {
                        // Only an important flag of exactly true picks purple; false or a missing
                        // subtitle falls back to grey.
                        true -> R.color.purple_892cf2
                        false -> R.color.grey_707c9b
                    }
                )
            )
            ratingBar.rating = item.rating ?: 0f
            dateTextView.text =
                item.createdAt?.parseDate(DatePattern.PATTERN_3)?.format(DatePattern.PATTERN_5)

            // Blank entries are dropped before the check, so ["Fast", " "] gives one row and [" "]
            // hides the icon and layout like a null list.
            val pluses = item.advantages?.filterNot { it.isBlank() }
            plusesImageView.isVisible = !pluses.isNullOrEmpty()
            plusesLayout.isVisible = !pluses.isNullOrEmpty()
            // Clearing first keeps rows from a previously bound review from piling up in a reused
            // layout.
            plusesLayout.removeAllViews()
            pluses?.forEach {
                plusesLayout.addView(it.getBoundAdvantage())
            }

            val minuses = item.disadvantages?.filterNot { it.isBlank() }
            minusesImageView.isVisible = !minuses.isNullOrEmpty()
            minusesLayout.isVisible = !minuses.isNullOrEmpty()
            minusesLayout.removeAllViews()
            minuses?.forEach {
                minusesLayout.addView(it.getBoundAdvantage())
            }

            commentTextView.text = item.comment
            commentTextView.isVisible = !item.comment.isNullOrBlank()
            commentTextView.setOnCustomizeSpannable(::setCustomReadMoreSpan)
        }
    }

    /**
     * Styles only the last trimText.length characters: for a 120-character text with a
     * 10-character tail, both spans cover 110 to 120, shrunk to 0.715 size over a rounded
     * background.
     */
    private fun setCustomReadMoreSpan(ssb: Spannable, trimText: CharSequence) {
        ssb.setSpan(
            RelativeSizeSpan(0.715f),
            ssb.length - trimText.length,
            ssb.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        ssb.setSpan(
            RoundedBackgroundSpan(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.blue_f7f9ff
                ),
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_707c9b
                ),
                itemView.context.resources.getDimension(R.dimen.size_6)
                    .roundToInt(),
                itemView.context.resources.getDimension(R.dimen.size_4)
            ),
            ssb.length - trimText.length,
            ssb.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Inflates one text row against minusesLayout only for layout params, without attaching, so
     * the caller can add it to either list layout.
     */
    private fun String.getBoundAdvantage(): View {
        return ItemSaveTimeCardCommentAdvantageBinding.inflate(
            LayoutInflater.from(itemView.context),
            binding.minusesLayout,
            false
        ).apply {
            textView.text = this@getBoundAdvantage
            textView.setOnCustomizeSpannable(::setCustomReadMoreSpan)
        }.root
    }
}
