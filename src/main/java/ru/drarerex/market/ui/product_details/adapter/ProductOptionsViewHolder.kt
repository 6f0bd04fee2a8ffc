/*
 * Shows one product option with its title, subtitle, optional label, discount and strike line.
 * When the option has an end time, a countdown refreshed every second overwrites the title. The
 * only state is the running CountDownTimer. bind cancels it first through unbind, and the adapter
 * calls unbind on recycle, so a reused holder never keeps ticking for its previous item.
 */
package ru.drarerex.market.ui.product_details.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import ru.drarerex.core.model.network.ProductOptions
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketKupiKuponSliderBinding

class ProductOptionsViewHolder private constructor(
    private val binding: ItemMarketKupiKuponSliderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only while a countdown runs. It is null after unbind or when the item had no end time.
     */
    private var countDownTimer: CountDownTimer? = null

    @SuppressLint("SetTextI18n")
    fun bind(data: ProductOptions) {
        // Cancelling first stops an earlier item's timer from writing into this item's title after
        // the holder is reused.
        unbind()
        binding.subTitleTextView.text = data.subtitle
        binding.titleTextView.text = data.title

        if (data.endAt != null) {
            startTimer(data.endAt)
        }

        if (data.label != null) {
            binding.levelTextView.text = data.label
            binding.levelTextView.visible()
        } else {
            binding.levelTextView.gone()
        }

        if (data.discount != null) {
            binding.discountTextView.text = data.discount
            binding.discountTextView.visible()
        } else {
            binding.discountTextView.gone()
        }

        if (data.strike == true) {
            binding.lineImageVIew.visible()
        } else {
            binding.lineImageVIew.gone()
        }
    }

    private fun startTimer(endAt: String?) {
        // The parsed end time is in epoch milliseconds, so the timer length below is that value
        // minus now. An end that has already passed gives a length of zero or less, and
        // CountDownTimer then calls onFinish at once.
        val duration = endAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.time ?: return
        val timerInterval = TimeUnit.SECONDS.toMillis(1)

        countDownTimer = object : CountDownTimer(duration - System.currentTimeMillis(), timerInterval) {
            override fun onTick(milliseconds: Long) {
                val millisecondsUpdated = Math.max(0, milliseconds)
                // Example: 90,061,000 ms left gives 1 day. The remainder of 3,661,000 ms gives 1
                // hour, and the remaining 61,000 ms gives 1 minute. Seconds are dropped.
                val days = (millisecondsUpdated / TimeUnit.DAYS.toMillis(1)).toInt()
                val hours = (millisecondsUpdated % TimeUnit.DAYS.toMillis(1) / TimeUnit.HOURS.toMillis(1)).toInt()
                val minutes = (millisecondsUpdated % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1)).toInt()

                bindTimer(days, hours, minutes)
            }

            override fun onFinish() {
                unbind()
            }
        }.start()
    }

    private fun bindTimer(days: Int, hours: Int, minutes: Int) {
        // The largest nonzero unit picks the format. Under one minute no branch matches, and the
        // title keeps its last text.
        when {
            days > 0 -> {
                binding.titleTextView.text = itemView.resources.getString(
                    R.string.market_product_alert_timer_1,
                    days,
                    hours,
                    minutes
                )
            }
            hours > 0 -> {
                binding.titleTextView.text = itemView.resources.getString(
                    R.string.market_product_alert_timer_2,
                    hours,
                    minutes
                )
            }
            minutes > 0 -> {
                binding.titleTextView.text = itemView.resources.getString(
                    R.string.market_product_alert_timer_3,
                    minutes
                )
            }
        }
    }

    fun unbind() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        fun create(parent: ViewGroup): ProductOptionsViewHolder {
            return ProductOptionsViewHolder(
                ItemMarketKupiKuponSliderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
