/*
 * Fills a level-bonus slide from a SliderPage using one of three looks: a spendable bonus (green),
 * an amount bonus (red), or a percent bonus (blue, turned red when an increased value exists). It
 * is a plain wrapper around an already inflated binding, not a RecyclerView holder, so the caller
 * owns inflation and reuse. The amount and percent branches hand the bonus text to
 * inflateBonusTextView. That method chooses between a single value and a crossed-out original
 * beside an increased value, and it can override the background and mini image that bind has
 * already set.
 */
package ru.drarerex.offers.ui.partner_details.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import ru.drarerex.core.model.SliderType
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ViewOffersPartnerCurrentLevelBinding
import ru.drarerex.offers.model.SliderPage

class BonusSlideHolder(private val binding: ViewOffersPartnerCurrentLevelBinding) {

    fun bind(bonusPage: SliderPage) {
        when {
            // isSpendable is checked first, so a spendable page uses this look whatever its
            // cardType is. Its level number is shown raw, not through the current-level format
            // string.
            bonusPage.isSpendable -> {
                binding.apply {
                    miniImageView.gone()
                    imgTopLeft.gone()
                    background.setBackgroundResource(R.drawable.rect_green_lt8_rt64_b8)
                    levelNameTextView.setText(bonusPage.description)
                    currentLevelNumberTextView.text = bonusPage.levelNumber
                    bonusTextView.text = bonusPage.title.toString()
                    bonusTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(root.context, R.drawable.ic_bonus_new),
                        null
                    )
                    // Spendable pages never show a crossed-out original value.
                    crossedLayout.gone()
                }
            }

            bonusPage.cardType == SliderType.AMOUNT -> {
                binding.apply {
                    background.setBackgroundResource(R.drawable.rect_red_lt8_rt64_b8)
                    imgTopLeft.visible()
                    miniImageView.visible()
                    levelNameTextView.setText(bonusPage.description)
                    // This call runs before the Glide load below. When an increased value exists,
                    // the later pict_bonus_red request replaces the pict_hot request that
                    // inflateBonusTextView started for the same image view.
                    inflateBonusTextView(bonusPage, false)
                    currentLevelNumberTextView.text =
                        root.context.getString(R.string.offers_current_level_param)
                            .format(bonusPage.levelNumber)

                    Glide.with(root.context)
                        .load(R.drawable.pict_bonus_red)
                        .into(miniImageView)
                }
            }

            else -> {
                binding.apply {
                    // Blue is only the starting background. When an increased value exists,
                    // inflateBonusTextView then sets the red one, so this line must stay before
                    // that call.
                    background.setBackgroundResource(R.drawable.rect_blue_lt8_rt64_b8)
                    imgTopLeft.gone()
                    miniImageView.gone()
                    // The down-arrow icon appears only when there is no increased value. Otherwise
                    // the drawables are cleared, which also removes any icon left from an earlier
                    // bind.
                    if (bonusPage.increasedPercent == null) {
                        bonusTextView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(root.context, R.drawable.pict_arrow_down),
                            null
                        )
                    } else {
                        bonusTextView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                    }

                    levelNameTextView.setText(bonusPage.description)
                    inflateBonusTextView(bonusPage, true)
                    currentLevelNumberTextView.text =
                        root.context.getString(R.string.offers_current_level_param)
                            .format(bonusPage.levelNumber)
                }
            }
        }
    }

    /**
     * isPercent chooses between formatToPercent and plain toString for both the original title and
     * the increased value. A null value passed through toString appears as the text "null".
     */
    private fun inflateBonusTextView(bonusPage: SliderPage, isPercent: Boolean) {
        if (bonusPage.increasedPercent != null) {
            binding.apply {
                // With an increased value, the original title goes to the crossed-out view and the
                // main bonus view shows the new percent or amount.
                crossedOutTextView.text = if (isPercent) {
                    bonusPage.title?.formatToPercent()
                } else {
                    bonusPage.title.toString()
                }

                if (bonusPage.bonusPrefix != null) {
                    val string: String = binding.root.resources.getString(R.string.offers_params_1)
                        .format(
                            bonusPage.bonusPrefix, if (isPercent) {
                                bonusPage.increasedPercent?.percent?.formatToPercent()
                            } else {
                                bonusPage.increasedPercent?.amount.toString()
                            }
                        )
                    // The span shrinks the first prefix-length characters to 60% size, which
                    // assumes the formatted string starts with the prefix. For a 5-character
                    // prefix, characters 0 to 4 are reduced, because the end index 5 is exclusive.
                    val wordtoSpan: Spannable = SpannableString(string)
                    wordtoSpan.setSpan(
                        RelativeSizeSpan(0.6f),
                        0,
                        if (bonusPage.bonusPrefix == null) 0 else bonusPage.bonusPrefix!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    bonusTextView.text = wordtoSpan
                } else {
                    bonusTextView.text = if (isPercent) {
                        bonusPage.increasedPercent?.percent?.formatToPercent()
                    } else {
                        bonusPage.increasedPercent?.amount.toString()
                    }
                }

                // These views are shown again after the percent branch of bind hid them, so the
                // hot marker appears whenever an increased value exists.
                crossedLayout.visible()
                imgTopLeft.visible()
                miniImageView.visible()

                Glide.with(root.context)
                    .load(R.drawable.pict_hot)
                    .into(miniImageView)

                // Red replaces the blue background the percent branch set just before this call.
                background.setBackgroundResource(R.drawable.rect_red_lt8_rt64_b8)
            }
        } else {
            binding.apply {
                // Without an increased value, the crossed-out original is hidden and the bonus
                // view shows only the title, with an optional prefix.
                crossedLayout.gone()

                if (bonusPage.bonusPrefix != null) {
                    val string: String = binding.root.resources.getString(R.string.offers_params_1)
                        .format(
                            bonusPage.bonusPrefix, if (isPercent) {
                                bonusPage.title?.formatToPercent()
                            } else {
                                bonusPage.title.toString()
                            }
                        )
                    val wordtoSpan: Spannable = SpannableString(string)
                    wordtoSpan.setSpan(
                        RelativeSizeSpan(0.6f),
                        0,
                        if (bonusPage.bonusPrefix == null) 0 else bonusPage.bonusPrefix!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    bonusTextView.text = wordtoSpan
                } else {
                    bonusTextView.text = if (isPercent) {
                        bonusPage.title?.formatToPercent()
                    } else {
                        bonusPage.title.toString()
                    }
                }
            }
        }
    }

}
