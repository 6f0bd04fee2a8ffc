/*
 * Binds one game level page: name, icon, percent bonus, experience price, level number and an
 * action button. The colour of the texts follows the disabled flag. The button's colours, its
 * enabled state and the availability dot follow the button status. LevelAdapter creates one per
 * page inside instantiateItem and keeps no reference to it.
 */
package ru.drarerex.profile.ui.profile.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GameLevel
import ru.drarerex.core.model.network.GameLevelButtonStatus
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.ItemProfileLevelPageBinding

class LevelViewHolder(
    private val binding: ItemProfileLevelPageBinding,
    private val onActionClick: (GameLevel) -> Unit,
) {

    fun bind(gameLevel: GameLevel) {
        // Only an explicit false counts as enabled; a null or true disabled flag greys the texts.
        val textColor = if (gameLevel.disabled == false) {
            Color.BLACK
        } else {
            ContextCompat.getColor(binding.levelNameTextView.context, R.color.grey_a4b1c2)
        }

        binding.levelNameTextView.text = gameLevel.name
        binding.levelNameTextView.setTextColor(textColor)

        Glide
            .with(binding.levelIconImageView)
            .load(gameLevel.progressImages?.logo)
            .into(binding.levelIconImageView)

        with(binding.percentValueTextView) {
            // A percent of 0 or below shows the profile_none string instead of a signed value;
            // otherwise the formatted percent gets a leading plus.
            if (gameLevel.percent > 0) {
                text = "+${gameLevel.percent.formatToPercent()}"
            } else {
                setText(R.string.profile_none)
            }
        }
        binding.percentValueTextView.setTextColor(textColor)

        // Example: experience 150 on an enabled level shows "150" with the black jetton icon at
        // the start; a disabled level gets the grey icon.
        if (gameLevel.experience > 0) {
            binding.priceValueTextView.text = gameLevel.experience.toString()

            val jettonDrawableRes = if (gameLevel.disabled == false) {
                R.drawable.pict_jetton_fill_black_14
            } else {
                R.drawable.pict_jetton_fill_grey_disabled_14
            }

            binding.priceValueTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                jettonDrawableRes,
                0,
                0,
                0
            )
        } else {
            binding.priceValueTextView.setText(R.string.profile_none)
            // Zero resource ids leave no icon beside the none text.
            binding.priceValueTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
        binding.priceValueTextView.setTextColor(textColor)

        with(binding.levelTextView) {
            // The level number is inserted as a string into the profile_level_param format
            // resource.
            text = String.format(
                binding.root.resources.getString(R.string.profile_level_param),
                gameLevel.number.toString()
            )
        }
        binding.levelTextView.setTextColor(textColor)

        with(binding.actionTextView) {
            text = gameLevel.buyLevelBtn?.label
        }
        // The listener is set for every status; in the INFO and fallback branches actionTextView
        // is disabled and does not fire clicks.
        binding.actionTextView.setOnClickListener { onActionClick(gameLevel) }

        // Each branch sets the dot visibility and enabled state as side effects and yields a pair
        // of text colour and background tint, destructured here.
        val (actionTextColor, actionBackgroundColor) = when (gameLevel.buyLevelBtn?.status) {
            GameLevelButtonStatus.ENABLED -> {
                binding.availabilityIndicatorView.visible()
                binding.actionTextView.isEnabled = true
                Color.BLACK to ContextCompat.getColor(
                    binding.root.context,
                    R.color.yellow_ffe249
                )
            }

            GameLevelButtonStatus.INFO -> {
                binding.availabilityIndicatorView.gone()

                binding.actionTextView.isEnabled = false
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.purple_7927eb
                ) to ContextCompat.getColor(
                    binding.root.context,
                    R.color.purple_7927eb_10
                )
            }

            else -> {
                // A null button or any other status falls back to greys, with the dot hidden and
                // the action disabled.
                binding.availabilityIndicatorView.gone()

                binding.actionTextView.isEnabled = false
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_a4b1c2
                ) to ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_f4f6fa
                )
            }
        }

        binding.actionTextView.setTextColor(actionTextColor)
        // The tint recolours the view's existing background rather than replacing it.
        binding.actionTextView.backgroundTintList =
            ColorStateList.valueOf(actionBackgroundColor)
    }
}
