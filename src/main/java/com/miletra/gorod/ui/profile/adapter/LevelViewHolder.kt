/*
 * Fills one level page from a `GameLevel`. It covers the name, icon, bonus percent, experience
 * price, level number and an action button. A single text colour, black or grey depending on
 * `disabled`, is shared by all the text fields. The button's look and whether it can be pressed
 * come only from `buyLevelBtn.status`. The click listener is always set and always passes the
 * whole level.
 */
package com.miletra.gorod.ui.profile.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemProfileLevelPageBinding
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GameLevel
import ru.drarerex.core.model.network.GameLevelButtonStatus
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class LevelViewHolder(
    private val binding: ItemProfileLevelPageBinding,
    private val onActionClick: (GameLevel) -> Unit
) {

    fun bind(gameLevel: GameLevel) {
        // Only an explicit `false` gives black. Any other value falls to the grey resource.
        val textColor = when (gameLevel.disabled) {
            false -> Color.BLACK
            else -> ContextCompat.getColor(
                binding.levelNameTextView.context,
                R.color.grey_a4b1c2
            )
        }

        binding.levelNameTextView.text = gameLevel.name
        binding.levelNameTextView.setTextColor(textColor)

        Glide.with(binding.levelIconImageView)
            .load(gameLevel.progressImages?.logo)
            .into(binding.levelIconImageView)

        // percent

        if (gameLevel.percent > 0) {
            // Only positive values are shown, with a leading plus; for example 5 might appear as
            // "+5%", depending on `formatToPercent`. Zero or negative values show the "none"
            // string instead.
            binding.percentValueTextView.text = "+" + gameLevel.percent.formatToPercent()
        } else {
            binding.percentValueTextView.setText(R.string.profile_text_none)
        }
        binding.percentValueTextView.setTextColor(textColor)

        // price

        if (gameLevel.experience > 0) {
            // A positive price shows the number with a start-side jetton icon. Disabled levels get
            // the second icon variant.
            binding.priceValueTextView.text = gameLevel.experience.toString()
            binding.priceValueTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                when (gameLevel.disabled) {
                    false -> R.drawable.pict_jetton_header
                    else -> R.drawable.pict_jetton_header_2
                }, 0, 0, 0
            )
        } else {
            binding.priceValueTextView.setText(R.string.profile_text_none)
            // Zero or negative prices show the "none" string and remove every compound drawable,
            // so no icon sits next to it.
            binding.priceValueTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        binding.priceValueTextView.setTextColor(textColor)

        // level

        binding.levelTextView.text = String.format(
            binding.root.resources.getString(R.string.profile_level_holder),
            gameLevel.number.toString()
        )
        binding.levelTextView.setTextColor(textColor)

        // button and indicator

        binding.actionTextView.text = gameLevel.buyLevelBtn?.label
        // The listener is attached in every state. Because the button is disabled for every status
        // except ENABLED, taps only reach `onActionClick` when the status is ENABLED.
        binding.actionTextView.setOnClickListener { onActionClick.invoke(gameLevel) }

        // A null button, a null status, or any status other than ENABLED or INFO goes to the grey,
        // disabled `else` branch.
        when (gameLevel.buyLevelBtn?.status) {
            GameLevelButtonStatus.ENABLED -> {
                binding.availabilityIndicatorView.visible()
                binding.actionTextView.isEnabled = true
                binding.actionTextView.setTextColor(Color.BLACK)
                binding.actionTextView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.yellow_ffe249
                    )
                )
            }
            // INFO is disabled like the `else` branch but drawn in purple, with no availability
            // indicator.
            GameLevelButtonStatus.INFO -> {
                binding.availabilityIndicatorView.gone()
                binding.actionTextView.isEnabled = false
                binding.actionTextView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.purple_7927eb
                    )
                )
                binding.actionTextView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.purple_7927eb_10
                    )
                )
            }
            else -> {
                binding.availabilityIndicatorView.gone()
                binding.actionTextView.isEnabled = false
                binding.actionTextView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_a4b1c2
                    )
                )
                binding.actionTextView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_f4f6fa
                    )
                )
            }
        }
    }
}
