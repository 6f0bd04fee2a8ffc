/*
 * Builds one review row for the comments list: loads the author's avatar, name, purchase note,
 * rating and date, then fills separate containers with the review's pluses and minuses and shows
 * the comment text. Each advantage line and the comment get a read-more span styled the same way.
 * Because holders are recycled, bind resets every field and clears the advantage containers before
 * adding rows. A tap on the report icon passes the review id to the callback given at creation.
 */
package ru.drarerex.goods.ui.card.comments.adapter

import android.text.Spannable
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlin.math.roundToInt
import ru.drarerex.core.model.network.GoodsProductReview
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.widgets.spans.RoundedBackgroundSpan
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ItemGoodsCardCommentAdvantageBinding
import ru.drarerex.goods.databinding.ItemGoodsCardCommentBinding

/**
 * Built only through create, so every holder gets a freshly inflated, unattached binding.
 */
class CommentHolder private constructor(
    private val binding: ItemGoodsCardCommentBinding,
    private val onItemClick: (Long) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup,
            onItemClick: (Long) -> Unit,
        ): CommentHolder {
            val binding = ItemGoodsCardCommentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CommentHolder(binding, onItemClick)
        }
    }

    /**
     * Inflates one advantage row without attaching it; minusesLayout only supplies layout
     * parameters, and the same rows are also added to plusesLayout.
     */
    private fun getBoundAdvantage(text: String): View {
        val binding = ItemGoodsCardCommentAdvantageBinding.inflate(
            LayoutInflater.from(itemView.context),
            this.binding.minusesLayout,
            false
        )
        binding.textView.text = text
        binding.textView.setOnCustomizeSpannable { ssb, trimText ->
            setCustomReadMoreSpan(ssb, trimText)
        }
        return binding.root
    }

    /**
     * Styles only the trailing trimText range: for a 120-character ssb with a 10-character
     * trimText, both spans cover 110 to 120.
     */
    private fun setCustomReadMoreSpan(
        ssb: Spannable,
        trimText: CharSequence,
    ) {
        ssb.setSpan(
            RelativeSizeSpan(0.715f),
            ssb.length - trimText.length,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            RoundedBackgroundSpan(
                ContextCompat.getColor(itemView.context, R.color.blue_f7f9ff),
                ContextCompat.getColor(itemView.context, R.color.grey_707c9b),
                itemView.context.resources.getDimension(R.dimen.size_6).roundToInt(),
                itemView.context.resources.getDimension(R.dimen.size_4)
            ),
            ssb.length - trimText.length,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun bind(item: GoodsProductReview) {
        Glide.with(itemView)
            .load(item.user?.image)
            .circleCrop()
            .into(binding.avatarImageView)

        binding.nameTextView.text = item.user?.name

        binding.purchaseInfoTextView.text = item.subtitle?.message
        // The purple colour is used only when important is exactly true; null or false gives grey.
        binding.purchaseInfoTextView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (item.subtitle?.important == true) R.color.purple_892cf2 else R.color.grey_707c9b
            )
        )

        // A missing rating shows as zero stars.
        binding.ratingBar.rating = item.rating ?: 0.0f

        // If createdAt is null or parsing yields null, the date text is set to null and shows
        // empty.
        binding.dateTextView.text =
            item.createdAt?.parseDate(DatePattern.PATTERN_3)?.format(DatePattern.PATTERN_5)

        // Blank strings are dropped first, so a list holding only blanks hides the icon and
        // container like an empty or null list.
        val plusesList = item.advantages?.filterNot(String::isBlank)
        binding.plusesImageView.visibility = if (plusesList.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.plusesLayout.visibility = if (plusesList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Clearing is needed because a recycled holder still holds the previous review's rows.
        binding.plusesLayout.removeAllViews()
        plusesList?.forEach {
            val view = getBoundAdvantage(it)
            binding.plusesLayout.addView(view)
        }

        val minusesList = item.disadvantages?.filterNot(String::isBlank)
        binding.minusesImageView.visibility = if (minusesList.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.minusesLayout.visibility = if (minusesList.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.minusesLayout.removeAllViews()
        minusesList?.forEach {
            val view = getBoundAdvantage(it)
            binding.minusesLayout.addView(view)
        }

        binding.commentTextView.text = item.comment
        // Visible only for a non-null comment with some non-blank text; null or blank hides it.
        binding.commentTextView.visibility = if (item.comment?.isBlank() == false) View.VISIBLE else View.GONE
        binding.commentTextView.setOnCustomizeSpannable { ssb, trimText ->
            setCustomReadMoreSpan(ssb, trimText)
        }

        // Rebinding replaces the listener, so the click always reports the id of the review
        // currently bound.
        binding.reportImageView.setOnClickListener { onItemClick(item.id) }
    }
}
