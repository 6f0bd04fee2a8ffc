/*
 * Shows one purchase entry in the operations history list and lets a tap expand or collapse its
 * detail footer. bind fills the image, title, date, amount, bonus and jetton values, picks status
 * icons and backgrounds, then rebuilds the footer rows from item.data.footer. The expanded state
 * is kept outside the holder: isExpand reads it for a position and onExpand is called to report
 * each toggle. A tap first calls onItemClick and then changeFooterVisibility; on collapse onExpand
 * is delayed until a 500 ms timer ends, so the slide-up animation can play first.
 */
package ru.drarerex.profile.ui.events.history.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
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
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.Currency
import ru.drarerex.core.model.network.FooterType
import ru.drarerex.core.model.network.HistoryItemPurchaseStatus
import ru.drarerex.core.model.network.HistoryItemType
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.formatToShort
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.ItemProfileOperationPurchaseBinding
import ru.drarerex.profile.model.OperationItem

class HistoryTypePurchaseViewHolder private constructor(
    private val binding: ItemProfileOperationPurchaseBinding,
    private val isExpand: ((Int) -> Boolean),
    private val onExpand: ((Int) -> Unit),
    onItemClick: ((Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root), IHistoryTypeViewHolder {

    /**
     * The order matters: onItemClick runs before the toggle, so the footer state is read through
     * isExpand only after the click callback has run.
     */
    init {
        itemView.setOnClickListener {
            onItemClick(bindingAdapterPosition)
            changeFooterVisibility()
        }
    }

    /**
     * Expanded rows play slide_up and are hidden and reported once the timer ends; collapsed rows
     * become visible at once, play slide_down and are reported immediately. The position is copied
     * into adapterPos so the delayed callback refers to the row that was tapped.
     */
    private fun changeFooterVisibility() {
        val adapterPos = bindingAdapterPosition
        if (isExpand(adapterPos)) {
            binding.contentFooter.startAnimation(
                AnimationUtils.loadAnimation(
                    itemView.context,
                    R.anim.slide_up
                )
            )
            // Hide the footer once the slide-up animation has finished
            object : CountDownTimer(500, 16) {
                // Only the end of the countdown is used, so the 16 ms ticks do nothing.
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    // The holder may be rebound to another row during the 500 ms, so the footer is
                    // hidden only if it still shows the same position. onExpand is reported for
                    // the tapped position either way, so the outside state still flips.
                    if (bindingAdapterPosition == adapterPos)
                        binding.contentFooter.visibility = View.GONE
                    onExpand(adapterPos)
                }

            }.start()
        } else {
            binding.contentFooter.visibility = View.VISIBLE
            binding.contentFooter.startAnimation(
                AnimationUtils.loadAnimation(
                    itemView.context,
                    R.anim.slide_down
                )
            )
            onExpand(adapterPos)
        }
    }

    /**
     * footerIsExpand restores the footer for reused holders. The empty-footer branch further down
     * can still force it to GONE whatever this flag says.
     */
    fun bind(item: OperationItem.Operation, footerIsExpand: Boolean) {
        if (footerIsExpand) binding.contentFooter.visible() else binding.contentFooter.gone()

        // Gorod shop entries get their own picture; every other type gets the generic purchase
        // image.
        Glide.with(itemView.context).load(
            if (item.data.type == HistoryItemType.TYPE_GOROD_SHOP) R.drawable.img_operation_gorod
            else R.drawable.img_purchase
        ).into(binding.img)
        binding.title.text = item.data.name
        // If createdAt is null, or parsing gives null, the safe calls leave the time text null.
        binding.time.text =
            item.data.createdAt
                ?.parseDate(DatePattern.PATTERN_DEFAULT)
                ?.format(DatePattern.PATTERN_4)

        // RUB and USD have their own format strings; any other currency, null included, falls
        // through to the EUR format.
        binding.purchaseAmount.text = when (item.data.currency) {
            Currency.RUB -> String.format(
                itemView.resources.getString(R.string.profile_history_operations_format_amount_rub),
                item.data.amount?.formatToShort()
            )
            Currency.USD -> String.format(
                itemView.resources.getString(R.string.profile_history_operations_format_amount_usd),
                item.data.amount?.formatToShort()
            )
            else -> String.format(
                itemView.resources.getString(R.string.profile_history_operations_format_amount_eur),
                item.data.amount?.formatToShort()
            )
        }

        // The same item and placeholder go to both calls: the flag is true for the bonus view and
        // false for the jetton view.
        binding.bonusValue.text = checkPositiveNumber(
            item.data,
            true,
            itemView.resources.getString(R.string.profile_history_operations_plus_place_holder)
        )
        binding.jettonValue.text = checkPositiveNumber(
            item.data,
            false,
            itemView.resources.getString(R.string.profile_history_operations_plus_place_holder)
        )

        // Made visible on every bind because the empty-footer branch below hides it, and a reused
        // holder could still be hidden.
        binding.statusImage.visible()
        // Approved gets green check icons and backgrounds, pending gets orange delay icons and
        // yellow backgrounds, and any other status, null included, gets the red error set.
        when (item.data.status) {
            HistoryItemPurchaseStatus.STATUS_APPROVED -> {
                Glide.with(itemView.context).load(R.drawable.pict_check_mark_green_16)
                    .into(binding.statusImageMini)
                Glide.with(itemView.context).load(R.drawable.ic_purchase_status_success)
                    .into(binding.statusImage)
                Glide.with(itemView.context).load(R.drawable.pict_check_mark_green_16)
                    .into(binding.statusBigImage)
                binding.mainContainer.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_operations_purchase_success
                )
                binding.contentFooter.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.rect_green_b8)
            }
            HistoryItemPurchaseStatus.STATUS_PENDING -> {
                Glide.with(itemView.context).load(R.drawable.pict_delay_orange_16)
                    .into(binding.statusImageMini)
                Glide.with(itemView.context).load(R.drawable.ic_purchase_status_confirmation)
                    .into(binding.statusImage)
                Glide.with(itemView.context).load(R.drawable.pict_delay_orange_16)
                    .into(binding.statusBigImage)
                binding.mainContainer.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_operations_purchase_confirmation
                )
                binding.contentFooter.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.rect_yellow_b8)
            }
            else -> {
                Glide.with(itemView.context).load(R.drawable.pict_close_red_16)
                    .into(binding.statusImageMini)
                Glide.with(itemView.context).load(R.drawable.ic_purchase_status_error)
                    .into(binding.statusImage)
                Glide.with(itemView.context).load(R.drawable.img_error_big_white)
                    .into(binding.statusBigImage)
                binding.mainContainer.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_operations_purchase_error
                )
                binding.contentFooter.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.rect_red_b8)
            }
        }

        // Holders are reused, so rows added in an earlier bind are cleared before new ones are
        // added.
        binding.infoContainer.removeAllViews()
        // With no footer entries the status styling is undone: the status icon is hidden, the
        // white background replaces the status background, and the footer is forced to GONE.
        if (item.data.footer.isNullOrEmpty()) {
            binding.statusImage.gone()
            binding.mainContainer.setBackgroundResource(R.drawable.rect_white_8)
            binding.contentFooter.visibility = View.GONE
        } else {
            item.data.footer?.forEach {
                val table =
                    when (it.type) {
                        FooterType.FOOTER_TABLE -> {
                            (LayoutInflater.from(itemView.context)
                                .inflate(R.layout.item_profile_info_table, null, false) as RelativeLayout)
                                .apply {
                                    findViewById<TextView>(R.id.text).text = it.text
                                    findViewById<TextView>(R.id.value).text = it.value
                                }
                        }
                        FooterType.FOOTER_STRING -> {
                            val tv =
                                LayoutInflater.from(itemView.context)
                                    .inflate(R.layout.item_profile_info_text, null, false)
                                        as TextView

                            val _tv = it.text

                            // The label comes first and the value is appended after it. For
                            // example, text "Order " and value "42" give "Order 42", start = 8 - 2
                            // = 6, and bold covers 6..8.
                            val text = SpannableStringBuilder(_tv)
                            val value = it.value
                            if (value != null) {
                                text.append(value)
                                // The span starts where the appended value begins, even if the
                                // label already contains the value.
                                val start = text.length - value.length
                                text.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    start + value.length,
                                    SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }

                            // Pending rows use grey text with the value spanned black over the
                            // same range as the bold; other statuses use white text.
                            if (item.data.status == HistoryItemPurchaseStatus.STATUS_PENDING) {
                                tv.setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.grey_757575
                                    )
                                )
                                // Here it is the value string, not the footer entry, so the range
                                // matches the bold span above.
                                it.value?.let {
                                    val start = text.length - it.length
                                    text.setSpan(
                                        ForegroundColorSpan(Color.BLACK),
                                        start,
                                        start + it.length,
                                        SPAN_INCLUSIVE_INCLUSIVE
                                    )
                                }
                            } else {
                                tv.setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.white_ffffff
                                    )
                                )
                            }

                            tv.text = text
                            tv
                        }
                        else -> {
                            LayoutInflater.from(itemView.context)
                                .inflate(R.layout.item_profile_info_space, null, false) as FrameLayout
                        }
                    }
                binding.infoContainer.addView(table)
            }
        }
    }

    companion object {

        /**
         * The constructor is private, so holders are made only here. The binding is inflated with
         * the parent so its layout params resolve, but it is not attached, because the
         * RecyclerView adds the view itself.
         */
        fun create(
            parent: ViewGroup,
            isExpand: ((Int) -> Boolean),
            onExpand: ((Int) -> Unit),
            onItemClick: ((Int) -> Unit)
        ): HistoryTypePurchaseViewHolder {
            return HistoryTypePurchaseViewHolder(
                ItemProfileOperationPurchaseBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ),
                isExpand, onExpand, onItemClick
            )

        }
    }

}
