/*
 * Binds one purchase order card: image, title, optional HTML body, item and footer rows, and a
 * countdown block. An active countdown ticks through a CountDownTimer started in bind. The holder
 * keeps the end time in timerEndAt so the attach listener can restart the timer after the card is
 * detached and reattached. An inactive countdown is shown once, without ticking. unbind, called
 * from the adapter on recycle, cancels the timer and clears the end time so a recycled card never
 * restarts a stale countdown.
 */
package ru.drarerex.market.ui.purchase_history.adapter

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import java.util.concurrent.TimeUnit

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.math.max

import ru.drarerex.core.model.network.ShopOrder
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core.model.network.ShopOrderFooter
import ru.drarerex.core.model.network.ShopOrderItem
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketPurchaseHistoryBinding
import ru.drarerex.market.databinding.ItemMarketPurchaseHistoryElementBinding
import ru.drarerex.market.databinding.ItemMarketPurchaseHistoryFooterElementBinding

class PurchaseHistoryViewHolder(
    private val binding: ItemMarketPurchaseHistoryBinding,
    onOrderClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup, onOrderClick: (Int) -> Unit): PurchaseHistoryViewHolder {
            val binding = ItemMarketPurchaseHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PurchaseHistoryViewHolder(binding, onOrderClick)
        }
    }

    /**
     * The running timer; non-null means a timer is ticking and writing into timerTextView.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * End time of the active countdown; null when there is none, so a reattach starts nothing.
     */
    private var timerEndAt: String? = null

    init {
        // The timer runs only while the card is attached, and starts again on reattach.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The null check keeps two timers from writing into the same text view when a card
                // is reattached while its timer is still running.
                if (countDownTimer == null) timerEndAt?.let { startTimer(it) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
        })
        itemView.setOnClickListener {
            // The position is read at click time, so it can be RecyclerView.NO_POSITION (-1) while
            // the item is being removed; the callback receives it as is.
            onOrderClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(shopOrder: ShopOrder) {
        // The image is center-cropped before its corners are rounded with radius size_16, so the
        // rounding fits the final cropped bounds.
        Glide
            .with(itemView)
            .load(shopOrder.image)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransformation(
                            itemView.resources.getDimension(R.dimen.size_16).toInt(),
                            0
                        )
                    )
                )
            )
            .into(binding.logoImageView)

        binding.titleTextView.text = shopOrder.name
        if (shopOrder.body.isNullOrBlank()) {
            binding.bodyTextView.gone()
        } else {
            // The blank check above already rules out null; the elvis only satisfies the type.
            binding.bodyTextView.text = HtmlCompat.fromHtml(shopOrder.body ?: "", FROM_HTML_MODE_LEGACY)
            binding.bodyTextView.visible()
        }

        // Holders are reused, so rows from the previously bound order must be removed before this
        // order's rows are added.
        binding.itemsContainer.removeAllViews()
        if (shopOrder.items.isNullOrEmpty()) {
            binding.itemsContainer.gone()
        } else {
            shopOrder.items?.forEach {
                addBoundItem(binding.itemsContainer, it)
            }
            binding.itemsContainer.visible()
        }

        binding.footerContainer.removeAllViews()
        if (shopOrder.footer.isNullOrEmpty()) {
            binding.footerContainer.gone()
        } else {
            shopOrder.footer?.forEach { addBoundFooterItem(binding.footerContainer, it) }
            binding.footerContainer.visible()
        }

        if (shopOrder.hasDetails == true) {
            binding.detailsImageView.visible()
        } else {
            binding.detailsImageView.gone()
        }

        // The footer is hidden only when it has no entries and hasDetails is explicitly false; a
        // null hasDetails keeps it visible.
        if (shopOrder.footer.isNullOrEmpty() && shopOrder.hasDetails == false) {
            binding.footer.gone()
        } else {
            binding.footer.visible()
        }

        shopOrder.countdown?.also {
            binding.countDownTimerLabel.text = it.title

            if (it.active == true) {
                binding.timerTextView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.rect_yellow_4)
                binding.timerTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_000000))
                val endAt = it.endAt
                timerEndAt = endAt
                // With no end time there is nothing to count down, so bind stops here after
                // applying the active styling.
                if (endAt == null) return
                binding.timerBlock.visible()
                startTimer(endAt)
            } else {
                binding.timerTextView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.rect_grey_4)
                binding.timerTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_6d718b))
                timerEndAt = null
                // Inactive countdown: show the remaining time once, without ticking
                val endAt = it.endAt ?: return
                val endDate = endAt.parseDate(DatePattern.PATTERN_DEFAULT)?.time ?: return
                // Past end times clamp to 0. Example: 90,061,000 ms left gives 1 day, then
                // 3,661,000 ms remain for 1 hour, then 61,000 ms remain for 1 minute.
                val diff = max(0L, endDate - System.currentTimeMillis())
                val days = (diff / TimeUnit.DAYS.toMillis(1)).toInt()
                val hours =
                    (diff % TimeUnit.DAYS.toMillis(1) / TimeUnit.HOURS.toMillis(1)).toInt()
                val min =
                    (diff % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1)).toInt()

                bindTimer(days, hours, min)
                // This stops a running timer so it cannot overwrite the fixed value just shown.
                countDownTimer?.cancel()
                binding.timerBlock.visible()
            }
        } ?: run {
            // Without a countdown, clearing the end time keeps the attach listener from starting a
            // timer.
            timerEndAt = null
            binding.timerBlock.gone()
        }
    }

    private fun startTimer(endAt: String) {
        // If the end time does not parse, no timer is started.
        val endDate = endAt.parseDate(DatePattern.PATTERN_DEFAULT)?.time ?: return
        // The difference is negative once the end time has passed; Android's CountDownTimer then
        // calls onFinish at once, which hides the block.
        val diff = endDate - System.currentTimeMillis()

        // It ticks every second, but the text has minute precision, so it visibly changes about
        // once a minute.
        countDownTimer = object : CountDownTimer(diff, TimeUnit.SECONDS.toMillis(1)) {
            override fun onTick(milliseconds: Long) {
                val diff = max(0L, milliseconds)
                val days = (diff / TimeUnit.DAYS.toMillis(1)).toInt()
                val hours =
                    (diff % TimeUnit.DAYS.toMillis(1) / TimeUnit.HOURS.toMillis(1)).toInt()
                val min =
                    (diff % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1)).toInt()

                bindTimer(days, hours, min)
            }

            override fun onFinish() {
                binding.timerBlock.gone()
            }
        }.start()
    }

    /**
     * The largest nonzero unit picks the format: 0 days, 3 hours and 5 minutes uses the second
     * string with 3 and 5. If all three are 0, the text is left unchanged.
     */
    private fun bindTimer(days: Int, hours: Int, min: Int) {
        if (days > 0) {
            binding.timerTextView.text = itemView.resources.getString(
                R.string.market_timer_alert_1,
                days,
                hours,
                min
            )
        } else {
            if (hours > 0) {
                binding.timerTextView.text = itemView.resources.getString(
                    R.string.market_timer_alert_2,
                    hours,
                    min
                )
            } else {
                if (min > 0) binding.timerTextView.text =
                    itemView.resources.getString(R.string.market_timer_alert_3, min)
            }
        }
    }

    private fun addBoundItem(container: ViewGroup, item: ShopOrderItem) {
        // The row is inflated against the container for its layout params but not attached,
        // because addView below attaches it.
        val itemBinding = ItemMarketPurchaseHistoryElementBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        itemBinding.nameTextView.text = item.name
        itemBinding.valueTextView.text = item.value

        container.addView(itemBinding.root)
    }

    private fun addBoundFooterItem(container: ViewGroup, item: ShopOrderFooter) {
        // The footer row is inflated the same way as an item row: measured against the container,
        // then added by addView.
        val itemBinding = ItemMarketPurchaseHistoryFooterElementBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        itemBinding.nameTextView.text = item.name
        itemBinding.valueTextView.text = item.value

        container.addView(itemBinding.root)
    }

    fun unbind() {
        // Clearing timerEndAt as well as the timer keeps a later attach of this recycled holder
        // from restarting the old order's countdown.
        countDownTimer?.cancel()
        countDownTimer = null
        timerEndAt = null
    }
}
