/*
 * Renders one purchase operation with an expandable footer. bind fills the title, time, amount in
 * the operation's currency and the bonus and jetton values, picks icons and backgrounds by status,
 * and rebuilds the footer rows from the operation's footer entries. A click on the row toggles the
 * footer by animating it and reporting the position through onExpand, while the current state
 * comes from isExpand; both callbacks are supplied at creation. On bind, visibility follows the
 * flag passed in, so the caller's expand state decides what a re-bound row shows.
 */
package com.miletra.gorod.ui.events.history.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemOperationPurchaseBinding
import com.bumptech.glide.Glide
import ru.drarerex.core.model.FooterType
import ru.drarerex.core.model.HistoryItemPurchaseStatus
import ru.drarerex.core.model.network.Currency
import ru.drarerex.core.model.network.OperationResponse
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.formatToShort
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.visible

class HistoryTypePurchaseViewHolder private constructor(
    private val binding: ItemOperationPurchaseBinding,
    private val isExpand: (Int) -> Boolean,
    private val onExpand: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), IHistoryTypeViewHolder {

    /**
     * The listener is set once per holder, not per bind, and works on whatever position the holder
     * is bound to when clicked.
     */
    init {
        itemView.setOnClickListener {
            changeFooterVisibility()
        }
    }

    fun bind(operation: OperationResponse, footerIsExpand: Boolean) {
        // Visibility is set first; an operation with no footer entries is hidden again below
        // regardless of this flag.
        if (footerIsExpand)
            binding.contentFooter.visible()
        else
            binding.contentFooter.gone()

        binding.title.text = operation.name
        // Time text is null, shown as empty, when createdAt is missing or doesn't match
        // PATTERN_DEFAULT.
        binding.time.text = operation.createdAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_4)
        // Any currency other than RUB and USD falls through to the EUR format string.
        binding.purchaseAmount.text = when(operation.currency) {
            Currency.RUB -> itemView.resources.getString(R.string.history_operations_format_amount_rub)
                .format(operation.amount?.formatToShort())
            Currency.USD -> itemView.resources.getString(R.string.history_operations_format_amount_usd)
                .format(operation.amount?.formatToShort())
            else -> itemView.resources.getString(R.string.history_operations_format_amount_eur)
                .format(operation.amount?.formatToShort())
        }
        binding.bonusValue.text = operation.checkPositiveNumber(
            true,
            itemView.resources.getString(R.string.history_operations_plus_place_holder)
        )
        binding.jettonValue.text = operation.checkPositiveNumber(
            false,
            itemView.resources.getString(R.string.history_operations_plus_place_holder)
        )

        // Each status sets all three icons and both backgrounds together; a status outside these
        // three leaves the images and backgrounds from the holder's previous bind.
        when (operation.status) {
            HistoryItemPurchaseStatus.STATUS_APPROVED.type -> {
                Glide.with(itemView.context).load(R.drawable.ic_accepted).into(binding.statusImageMini)
                Glide.with(itemView.context).load(R.drawable.ic_purchase_status_success).into(binding.statusImage)
                Glide.with(itemView.context).load(R.drawable.ic_accept_big).into(binding.statusBigImage)
                binding.mainContainer.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_operations_purchase_success)
                binding.contentFooter.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.rect_green_b8)
            }

            HistoryItemPurchaseStatus.STATUS_PENDING.type -> {
                Glide.with(itemView.context).load(R.drawable.ic_confirm_mini).into(binding.statusImageMini)
                Glide.with(itemView.context).load(R.drawable.ic_purchase_status_confirmation).into(binding.statusImage)
                Glide.with(itemView.context).load(R.drawable.ic_confirm_big).into(binding.statusBigImage)
                binding.mainContainer.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_operations_purchase_confirmation)
                binding.contentFooter.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.rect_yellow_b8)
            }

            HistoryItemPurchaseStatus.STATUS_DECLINED.type -> {
                Glide.with(itemView.context).load(R.drawable.ic_cancel_mini).into(binding.statusImageMini)
                Glide.with(itemView.context).load(R.drawable.ic_purchase_status_error).into(binding.statusImage)
                Glide.with(itemView.context).load(R.drawable.ic_error_big_white).into(binding.statusBigImage)
                binding.mainContainer.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_operations_purchase_error)
                binding.contentFooter.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.rect_red_b8)
            }
        }

        // Cleared on every bind because holders are recycled and would otherwise pile up rows from
        // earlier operations.
        binding.infoContainer.removeAllViews()

        if (operation.footer.isNotEmpty()) {
            // Footer entries of any other type are skipped, because view is only assigned in the
            // three handled branches and is added after the when.
            lateinit var view: View
            for (footer in operation.footer) {
                when (footer.type) {
                    FooterType.FOOTER_STRING.type -> {
                        // Inflated without a parent, so layout attributes on the root of
                        // item_info_text are not applied, and infoContainer gives the row default
                        // layout params on addView.
                        view =
                            LayoutInflater.from(itemView.context).inflate(R.layout.item_info_text, null, false) as TextView
                        // The value is appended after the text, and the bold range starts where
                        // the appended value begins. With text "Total 5" and value "5", the result
                        // is "Total 55", and index 7 bolds the appended "5".
                        val spannable = SpannableStringBuilder(footer.text)
                        footer.value?.let {
                            spannable.append(it)
                            val index = spannable.length - it.length
                            spannable.setSpan(StyleSpan(Typeface.BOLD), index, index + it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        }

                        // Text colour follows status; for pending, the text is grey and the bold
                        // value gets a black colour span over the same range as the bold span.
                        when (operation.status) {
                            HistoryItemPurchaseStatus.STATUS_APPROVED.type -> {
                                view.setTextColor(ContextCompat.getColor(itemView.context, R.color.white_ffffff))
                            }
                            HistoryItemPurchaseStatus.STATUS_PENDING.type -> {
                                view.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_757575))
                                footer.value?.let {
                                    val index = spannable.length - it.length
                                    spannable.setSpan(ForegroundColorSpan(Color.BLACK), index, index + it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                                }
                            }
                            HistoryItemPurchaseStatus.STATUS_DECLINED.type -> {
                                view.setTextColor(ContextCompat.getColor(itemView.context, R.color.white_ffffff))
                            }
                        }

                        // Set after the status branch so the pending colour span is included; a
                        // status outside the three keeps the layout's own text colour.
                        view.text = spannable
                    }
                    FooterType.FOOTER_TABLE.type -> {
                        view =
                            LayoutInflater.from(itemView.context).inflate(R.layout.item_info_table, null, false) as RelativeLayout
                        // Table rows show text and value in two separate views instead of one
                        // spanned string.
                        view.findViewById<TextView>(R.id.text).text = footer.text
                        view.findViewById<TextView>(R.id.value).text = footer.value
                    }
                    FooterType.FOOTER_SPACE.type -> {
                        view = LayoutInflater.from(itemView.context).inflate(R.layout.item_info_space, null, false) as FrameLayout
                    }
                    else -> continue
                }

                binding.infoContainer.addView(view)
            }
        } else {
            // Hidden even when the passed flag says expanded, since there are no rows to show.
            binding.contentFooter.visibility = View.GONE
        }
    }

    private fun changeFooterVisibility() {
        // Captured before the timer starts so the callback can tell whether the holder has been
        // rebound to another row during the animation.
        val pos = bindingAdapterPosition
        if (isExpand(pos)) {
            binding.contentFooter.startAnimation(AnimationUtils.loadAnimation(itemView.context, R.anim.slide_up))
            // Hide the footer once the collapse animation has played
            object : CountDownTimer(500, 16) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    if (bindingAdapterPosition == pos)
                        binding.contentFooter.visibility = View.GONE
                    onExpand.invoke(pos)
                }
            }.start()
        } else {
            // Expanding shows the footer before the slide_down animation and calls onExpand at
            // once, without the delay used on collapse.
            binding.contentFooter.visibility = View.VISIBLE
            binding.contentFooter.startAnimation(AnimationUtils.loadAnimation(itemView.context, R.anim.slide_down))
            onExpand.invoke(pos)
        }
    }

    companion object {
        /**
         * Both callbacks are kept for the holder's lifetime and used on every click.
         */
        fun create(
            parent: ViewGroup,
            isExpand: (Int) -> Boolean,
            onExpand: (Int) -> Unit
        ): HistoryTypePurchaseViewHolder {
            val binding =
                ItemOperationPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HistoryTypePurchaseViewHolder(binding, isExpand, onExpand)
        }
    }
}
