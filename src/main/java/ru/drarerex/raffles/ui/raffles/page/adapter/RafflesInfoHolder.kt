/*
 * Draws the header row of a raffle page from a RaffleType, showing intro text, a winners button, a
 * rules button and an optional countdown. The two click callbacks are attached once at
 * construction. Each bind resets every view it touches, so a recycled header keeps no state from
 * an earlier type. The timer is stopped at the start of each bind and again in unbind, which the
 * adapter calls when the row is recycled.
 */
package ru.drarerex.raffles.ui.raffles.page.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.RaffleType
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.raffles.R
import ru.drarerex.raffles.databinding.ItemRafflesInfoBinding

class RafflesInfoHolder private constructor(
    private val binding: ItemRafflesInfoBinding,
    onWinnersClick: () -> Unit,
    onRulesClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.winnersLayout.setOnClickListener {
            onWinnersClick()
        }
        binding.howToRaffleLayout.setOnClickListener {
            onRulesClick()
        }
    }

    fun bind(type: RaffleType) {
        binding.title.text = type.intro
        binding.winnersIconMain.setImageResource(
            if (type.winnersSelected == true) {
                R.drawable.ic_winners
            } else {
                R.drawable.ic_winners_grey
            }
        )

        // A null or empty winnersFile disables the winners button and dims its title and icon to
        // half opacity. Otherwise both are set back to full opacity and the button is enabled.
        if (TextUtils.isEmpty(type.winnersFile)) {
            binding.winnersLayout.isEnabled = false
            binding.winnersTitle.alpha = .5f
            binding.winnersIcon.alpha = .5f
        } else {
            binding.winnersLayout.isEnabled = true
            binding.winnersTitle.alpha = 1f
            binding.winnersIcon.alpha = 1f
        }
        binding.winnersTitle.text = type.winnersBtnLabel

        // Stopping first means a reused holder never carries its previous countdown into the new
        // state, whether the timer is then hidden or restarted.
        binding.timerView.stop()
        // The countdown appears only with a non-empty endAt and showCountdown exactly true. When
        // it is hidden, the buttons sit side by side; when it is shown, they stack vertically.
        if (type.endAt.isNullOrEmpty() || type.showCountdown != true) {
            binding.flTimerBack.gone()
            binding.buttonsLayout.orientation = LinearLayout.HORIZONTAL
        } else {
            binding.flTimerBack.visible()
            binding.buttonsLayout.orientation = LinearLayout.VERTICAL

            // If parseDate returns null for endAt, endDate is null and is passed to the timer as
            // it is.
            val endDate = type.endAt?.let { it.parseDate(DatePattern.PATTERN_3)?.time }
            // Uses the raffles_end_at string as the end label when the type has no endAtLabel.
            binding.timerView.start(startAt = null, endAt = endDate, endTitle = type.endAtLabel ?: itemView.context.getString(R.string.raffles_end_at))
        }

        binding.winnersTitle.text = type.winnersTitle
    }

    fun unbind() {
        binding.timerView.stop()
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onWinnersClick: () -> Unit,
            onRulesClick: () -> Unit,
        ): RafflesInfoHolder {
            val binding = ItemRafflesInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RafflesInfoHolder(binding, onWinnersClick, onRulesClick)
        }

    }

}
