/*
 * Draws one page of a level progress track: a dot, connector lines and arrows on both sides, a
 * bonus value and a level caption. The level's state picks the look. The current level gets a
 * large active dot, blue lines, a blue card and a grey right arrow. Previous levels get a small
 * blue dot and all-blue connectors, and later levels are all grey. Position then trims the outer
 * connectors of the first and last pages, after which the bonus and caption are filled.
 */
package ru.drarerex.offers.ui.partner_card.modal.earn_info.adapter

import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import java.math.RoundingMode
import ru.drarerex.core.model.network.PartnerBonusValueType
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersPartnerLevelBinding
import ru.drarerex.offers.model.ConditionLevel

class LevelPagerHolder(
    private val binding: ItemOffersPartnerLevelBinding,
) {

    /**
     * position and lastPosition are page indices; with one level both are 0, so both sides are
     * trimmed.
     */
    fun bind(item: ConditionLevel, position: Int, lastPosition: Int) {
        with(binding) {
            // isCurrentLevel is checked before isPreviousLevel, so a level flagged as both is
            // drawn as current.
            if (item.isCurrentLevel) {
                // Glide sizes the drawable to the size_20 dimension on both axes, with the pixel
                // value truncated to Int.
                Glide.with(root.context)
                    .load(R.drawable.pict_partner_dot_active)
                    .override(
                        root.resources.getDimension(R.dimen.size_20).toInt(),
                        root.resources.getDimension(R.dimen.size_20).toInt(),
                    )
                    .into(dotImageView)
                // The lines and left arrow are blue, so the track reads as filled up to this
                // level.
                leftLineImageView.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.blue_2a83ff
                    )
                )
                rightLineImageView.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.blue_2a83ff
                    )
                )
                leftArrow.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.blue_2a83ff
                    )
                )
                // A grey right arrow matches the grey connectors drawn for the levels that follow.
                rightArrow.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.grey_e9eef3
                    )
                )
                constraintLayout.background = ContextCompat.getDrawable(
                    root.context,
                    R.drawable.rect_blue_16
                )
                // Both slime views are removed on the current card, whatever its position.
                leftSLime.gone()
                rightSlime.gone()
                if (position == lastPosition) {
                    rightLineImageView.gone()
                }
            } else if (item.isPreviousLevel) {
                // Previous levels get a small blue oval and a transparent card, with no highlight.
                Glide.with(root.context).load(R.drawable.oval_blue)
                    .override(
                        root.resources.getDimension(R.dimen.size_6).toInt(),
                        root.resources.getDimension(R.dimen.size_6).toInt(),
                    )
                    .into(dotImageView)
                leftLineImageView.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.blue_2a83ff
                    )
                )
                rightLineImageView.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.blue_2a83ff
                    )
                )
                leftArrow.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.blue_2a83ff
                    )
                )
                rightArrow.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.blue_2a83ff
                    )
                )
                constraintLayout.background = ContextCompat.getDrawable(
                    root.context,
                    R.drawable.rect_trans_16
                )
            } else {
                // Levels not yet reached use the inactive dot and grey for every connector.
                Glide.with(root.context).load(R.drawable.pict_partner_dot_unactive)
                    .override(
                        root.resources.getDimension(R.dimen.size_8).toInt(),
                        root.resources.getDimension(R.dimen.size_8).toInt(),
                    ).into(dotImageView)
                leftLineImageView.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.grey_e9eef3
                    )
                )
                rightLineImageView.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.grey_e9eef3
                    )
                )
                leftArrow.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.grey_e9eef3
                    )
                )
                rightArrow.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.grey_e9eef3
                    )
                )
                constraintLayout.background = ContextCompat.getDrawable(
                    root.context,
                    R.drawable.rect_trans_16
                )
            }
            // This runs after the state branch, so edge trimming overrides any colours set above.
            // The line becomes invisible and keeps its layout space, while the arrow and slime are
            // gone.
            if (position == 0) {
                leftSLime.gone()
                leftArrow.gone()
                leftLineImageView.invisible()
            }
            if (position == lastPosition) {
                rightSlime.gone()
                rightArrow.gone()
                rightLineImageView.invisible()
            }

            // Only PERCENT and AMOUNT are handled; any other type leaves the text and icon as
            // inflated.
            if (item.bonusValueType == PartnerBonusValueType.PERCENT) {
                levelBonusTextView.text = item.bonusByLevel.percent?.formatToPercent()
                levelBonusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else if (item.bonusValueType == PartnerBonusValueType.AMOUNT) {
                // The amount is rounded half-up to a whole number, so 12.5 shows as 13 and 12.4 as
                // 12. A null amount sets the text to null.
                levelBonusTextView.text =
                    item.bonusByLevel.amount?.setScale(0, RoundingMode.HALF_UP)?.toString()
                levelBonusTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.pict_bonus_fill_black_20,
                    0,
                )
            }
            // The current level shows a fixed label in blue instead of its number.
            if (item.isCurrentLevel) {
                currentLevelNumberTextView.text =
                    binding.root.resources.getString(R.string.offers_current_level)
                currentLevelNumberTextView.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.blue_2a83ff
                    )
                )
            } else {
                // Other levels format their number into offers_level_param; a missing level passes
                // null to the format.
                currentLevelNumberTextView.text = binding.root.resources.getString(
                    R.string.offers_level_param,
                    item.bonusByLevel.level?.number,
                )
                currentLevelNumberTextView.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.grey_de000000
                    )
                )
            }
            // The level name is set in every state, or null when the level is missing.
            currentLevelDescriptionTextView.text = item.bonusByLevel.level?.name
        }
    }

}
