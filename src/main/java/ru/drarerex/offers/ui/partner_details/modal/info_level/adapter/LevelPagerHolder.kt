/*
 * Styles one level page of a horizontal progress track. bind first picks a look from the level's
 * flags: the current level gets a large active dot, blue connectors and a blue card, previous
 * levels a small blue dot and blue connectors, other levels a grey dot and grey connectors. It
 * then trims connectors at the first and last positions, shows the bonus as a percent or as an
 * amount with an icon, and labels the level. Views are only hidden here, never shown again, which
 * relies on each page getting a fresh binding.
 */
package ru.drarerex.offers.ui.partner_details.modal.info_level.adapter

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import ru.drarerex.core.model.network.PartnerBonusValueType
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersPartnerLevelBinding
import ru.drarerex.offers.model.ConditionLevel

class LevelPagerHolder(
    private val binding: ItemOffersPartnerLevelBinding
) {

    /**
     * position and lastPosition are zero-based indexes into the adapter list; only their equality
     * with 0 and with each other is used.
     */
    fun bind(conditionLevel: ConditionLevel, position: Int, lastPosition: Int) {
        // The flags are nullable, so only an explicit true selects this branch.
        if (conditionLevel.isCurrentLevel == true) {
            // Glide resizes the dot to the size_20 dimension on both axes, truncated to whole
            // pixels.
            Glide.with(binding.root.context)
                .load(R.drawable.ic_dot_active)
                .override(
                    binding.root.resources.getDimension(R.dimen.size_20).toInt(),
                    binding.root.resources.getDimension(R.dimen.size_20).toInt()
                )
                .into(binding.dotImageView)

            binding.leftLineImageView.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blue_2a83ff
                )
            )
            binding.rightLineImageView.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blue_2a83ff
                )
            )
            binding.leftArrow.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blue_2a83ff
                )
            )
            // The right arrow alone gets grey here, the colour used for other levels, while the
            // other three connectors are blue.
            binding.rightArrow.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_e9eef3
                )
            )
            binding.constraintLayout.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.rect_blue_16)

            // Both slime views are hidden on the current level regardless of position.
            binding.leftSLime.gone()
            binding.rightSlime.gone()

            // For the last page, the edge block below then sets the same view to invisible, and
            // that later call decides its final state.
            if (position == lastPosition) {
                binding.rightLineImageView.gone()
            }

        } else if (conditionLevel.isPreviousLevel == true) {
            // Reached only when isCurrentLevel is not true; previous levels get blue on all four
            // connectors and a transparent card.
            Glide.with(binding.root.context)
                .load(R.drawable.oval_blue)
                .override(
                    binding.root.resources.getDimension(R.dimen.size_6).toInt(),
                    binding.root.resources.getDimension(R.dimen.size_6).toInt()
                )
                .into(binding.dotImageView)

            binding.leftLineImageView.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blue_2a83ff
                )
            )
            binding.rightLineImageView.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blue_2a83ff
                )
            )
            binding.leftArrow.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blue_2a83ff
                )
            )
            binding.rightArrow.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blue_2a83ff
                )
            )
            binding.constraintLayout.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.rect_trans_16)
        } else if(conditionLevel.isCurrentLevel == false && conditionLevel.isPreviousLevel == false) {
            // Needs both flags to be exactly false; if either is null and neither is true, no
            // branch runs and the layout's own styling stays.
            Glide.with(binding.root.context)
                .load(R.drawable.ic_dot_inactive)
                .override(
                    binding.root.resources.getDimension(R.dimen.size_8).toInt(),
                    binding.root.resources.getDimension(R.dimen.size_8).toInt()
                )
                .into(binding.dotImageView)

            binding.leftLineImageView.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_e9eef3
                )
            )
            binding.rightLineImageView.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_e9eef3
                )
            )
            binding.leftArrow.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_e9eef3
                )
            )
            binding.rightArrow.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_e9eef3
                )
            )
            binding.constraintLayout.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.rect_trans_16)
        }

        // The first page has nothing on its left, so the left slime and arrow are removed and the
        // line is made invisible, keeping its space.
        if (position == 0) {
            binding.leftSLime.gone()
            binding.leftArrow.gone()
            binding.leftLineImageView.invisible()
        }
        // With a single level, position 0 equals lastPosition and both edges are trimmed.
        if (position == lastPosition) {
            binding.rightSlime.gone()
            binding.rightArrow.gone()
            binding.rightLineImageView.invisible()
        }

        // A null value clears the text through the safe call; a type that is neither PERCENT nor
        // AMOUNT leaves the text and icon as inflated.
        if (conditionLevel.bonusValueType == PartnerBonusValueType.PERCENT) {
            binding.levelBonusTextView.text = conditionLevel.value?.formatToPercent()
            binding.levelBonusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else if (conditionLevel.bonusValueType == PartnerBonusValueType.AMOUNT) {
            // The amount is printed as is, with the bonus picture at the end of the text.
            binding.levelBonusTextView.text = "${conditionLevel.value}"
            binding.levelBonusTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.pict_bonus_black,
                0
            )
        }

        if (conditionLevel.isCurrentLevel == true) {
            binding.currentLevelNumberTextView.text =
                binding.root.resources.getString(R.string.offers_current_level)
            binding.currentLevelNumberTextView.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blue_2a83ff
                )
            )
        } else{
            // Other levels show their number through the offers_level_param format string,
            // formatted with the default locale.
            binding.currentLevelNumberTextView.text =
                String.format(binding.root.resources.getString(R.string.offers_level_param), conditionLevel.number)
            binding.currentLevelNumberTextView.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_de000000
                )
            )
        }

        binding.currentLevelDescriptionTextView.text = conditionLevel.name
    }
}
