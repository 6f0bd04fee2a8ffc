/*
 * Renders a partner's bonus footer as a ConstraintLayout that inflates its own layout from
 * whichever constructor runs. initView fills the bonus badge, picks the online or offline colour
 * scheme and sets the title and bottom-button labels. initContent rebuilds the list of how-to
 * rows, passing each row through bindHowToBlock, which sets its icon, colours and connector lines.
 * onSlide is meant to be called repeatedly with the panel's slide offset: it cross-fades the
 * collapsed label against the expanded content and moves the two buttons down. onFooterClick is
 * lateinit, so it has to be assigned before the footer label can be tapped without an exception.
 */
package ru.drarerex.offers.ui.partner_details.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import java.math.BigDecimal
import ru.drarerex.core.model.network.HowTo
import ru.drarerex.core.model.network.HowToIcon
import ru.drarerex.core.model.network.HowToItem
import ru.drarerex.core.model.network.HowToType
import ru.drarerex.core.model.network.IncreasedPercent
import ru.drarerex.core.model.network.PartnerCardValueType
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.startFleeting
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersInstructionPartnerBinding
import ru.drarerex.offers.databinding.ViewOffersPartnerFooterBinding

class PartnerFooterView : ConstraintLayout {

    /**
     * Set once by init() and used by every other method, so it is valid right after construction.
     */
    private lateinit var binding: ViewOffersPartnerFooterBinding
    /**
     * Invoked when footerTextView is tapped; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onFooterClick: () -> Unit

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * All three constructors end here, so the layout is inflated and attached to this view
     * (attachToRoot true) no matter how the view is created.
     */
    private fun init() {
        binding = ViewOffersPartnerFooterBinding.inflate(LayoutInflater.from(context), this, true)

        binding.footerTextView.setOnClickListener {
            onFooterClick.invoke()
        }
    }

    /**
     * Alphas scale by 4, so the cross-fade finishes within the first quarter of the slide. At
     * offset 0.1 the expanded views reach alpha 0.4 and the collapsed label and background 0.6.
     * From offset 0.25 on, the expanded side stays fully visible and the collapsed side stays
     * hidden.
     */
    fun onSlide(slideOffset: Float) {
        with(binding) {
            footerTitleTextView.animate().alpha(slideOffset * 4).startFleeting()
            bonusBackgroundImageView.animate().alpha(slideOffset * 4).startFleeting()
            nestedScrollView.animate().alpha(slideOffset * 4).startFleeting()
            bonusTextView.animate().alpha(slideOffset * 4).startFleeting()

            footerTextView.animate().alpha(1 - slideOffset * 4).startFleeting()
            bgImageView.animate().alpha(1 - slideOffset * 4).startFleeting()
            footerBottomTextView.animate().alpha(slideOffset * 4).startFleeting()

            // Moves the label down in proportion to the offset. With a view height of 600 and a
            // label height of 80, offset 0.5 gives a shift of 260 px, and offset 1 puts the
            // label's top 80 px above this view's bottom edge.
            footerTextView.animate()
                .translationY((height - footerTextView.height) * slideOffset)
                .startFleeting()

            // The extra size_20 dimension keeps the bottom button that far above the view's bottom
            // edge when fully slid, instead of sitting flush against it.
            footerBottomTextView.animate()
                .translationY((height - footerBottomTextView.height - resources.getDimension(R.dimen.size_20)) * slideOffset)
                .startFleeting()
        }
    }

    /**
     * A null response sets no bonus text, uses the online colours and the default title, and hides
     * the bottom button, because every howTo field then reads as null.
     */
    fun initView(partnerResponse: PartnerResponse?) {
        bindBonuses(partnerResponse)
        // Offline partners get the blue and purple palette; everything else, including a null
        // response, gets the yellow one.
        if (partnerResponse?.isOffline() == true) initOfflineView(partnerResponse.howTo)
        else initOnlineView(partnerResponse?.howTo)

        val howTo = partnerResponse?.howTo
        if (howTo?.title != null) binding.footerTitleTextView.text = howTo.title
        else binding.footerTitleTextView.text =
            context.resources.getString(R.string.offers_how_to_get_bonuses)

        // If there is no go-to label, the bottom button is hidden and the layout is tightened to
        // make up for the empty space.
        if (howTo?.gotoBtnLabel != null) binding.footerBottomTextView.text = howTo.gotoBtnLabel
        else {
            // Each layout tweak below only takes effect when the child's layout params really are
            // RelativeLayout.LayoutParams; otherwise the safe cast yields null and that step is
            // skipped.
            binding.footerBottomTextView.gone()
            (binding.bonusTextView.layoutParams as? RelativeLayout.LayoutParams)?.setMargins(0, 0, 0, 0)
            (binding.bonusBackgroundImageView.layoutParams as? RelativeLayout.LayoutParams)?.height =
                context.resources.getDimension(R.dimen.size_64).toInt()
            binding.nestedScrollView.setPadding(
                0,
                0,
                0,
                context.resources.getDimension(R.dimen.size_76).toInt()
            )
        }
    }

    /**
     * Only AMOUNT and PERCENT card types write the badge; any other type, or a null response,
     * leaves bonusTextView as it was.
     */
    private fun bindBonuses(partnerResponse: PartnerResponse?) {
        partnerResponse?.let { partner ->
            when (partner.cardValueType) {
                PartnerCardValueType.AMOUNT -> {
                    bindBonusByPrefix(
                        partnerResponse.bonusPrefix ?: "",
                        partnerResponse.bonusAmount,
                        true,
                        partnerResponse.increasedPercent
                    )
                }
                PartnerCardValueType.PERCENT -> {
                    bindBonusByPrefix(
                        partnerResponse.bonusPrefix ?: "",
                        partnerResponse.bonusPercent,
                        false,
                        partnerResponse.increasedPercent
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * isBonus chooses between an amount display with a bonus icon and a percent display. In
     * percent mode an increased percent, when present, replaces the base value and adds the hot
     * icon.
     */
    private fun bindBonusByPrefix(
        bonusPrefix: String?,
        value: BigDecimal?,
        isBonus: Boolean,
        increasedPercent: IncreasedPercent?
    ) {
        if (isBonus) {
            binding.bonusTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.pict_bonus_black,
                0
            )

            // Prefix and value go into the offers_params_1 format; with no prefix the bare value
            // string is shown.
            if (!bonusPrefix.isNullOrEmpty()) binding.bonusTextView.text = String.format(
                context.getString(R.string.offers_params_1),
                bonusPrefix,
                value.toString()
            )
            else binding.bonusTextView.text = (value).toString()
        } else {
            // The trailing hot icon appears only for an increased percent; passing 0 clears any
            // drawable a previous call may have set.
            binding.bonusTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (increasedPercent != null) R.drawable.ic_hot_3 else 0,
                0
            )

            if (!bonusPrefix.isNullOrEmpty()) {
                val text = if (increasedPercent != null) String.format(
                    context.getString(R.string.offers_params_1),
                    bonusPrefix,
                    increasedPercent.percent?.formatToPercent()
                )
                else String.format(
                    context.getString(R.string.offers_params_1),
                    bonusPrefix,
                    value?.formatToPercent()
                )

                // The two spans style the first bonusPrefix.length characters. These are the
                // prefix only if the offers_params_1 format starts with it. For the prefix "up to"
                // (length 5), characters 0–4 become normal weight at 70% of the text size.
                val spannable = SpannableString(text)
                spannable.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0,
                    bonusPrefix.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannable.setSpan(
                    RelativeSizeSpan(0.7F),
                    0,
                    bonusPrefix.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.bonusTextView.text = spannable
            } else {
                // Without a prefix the percent is shown with no spans, taken from the increased
                // percent when one exists.
                binding.bonusTextView.text =
                    if (increasedPercent != null) increasedPercent.percent?.formatToPercent()
                    else value?.formatToPercent()
            }
        }
    }

    /**
     * Mirrors initOfflineView resource for resource, differing only in the yellow backgrounds and
     * dark text colour. A change to one usually needs the same change in the other.
     */
    private fun initOnlineView(howTo: HowTo?) {
        binding.bonusBackgroundImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.rect_yellow_t32
            )
        )
        binding.bgImageView.setBackgroundResource(R.drawable.rect_yellow2_t32)
        binding.footerBottomTextView.setBackgroundResource(R.drawable.rect_yellow_64)
        binding.footerBottomTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.grey_de000000
            )
        )
        binding.footerTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.grey_de000000
            )
        )

        // Falls back to the built-in "get bonuses" string when the response gives no opener label.
        binding.footerTextView.text =
            howTo?.openerBtnLabel ?: context.resources.getString(R.string.offers_get_bonuses)
    }

    /**
     * Offline scheme: blue badge background, purple panel and button, white text.
     */
    private fun initOfflineView(howTo: HowTo?) {
        binding.bonusBackgroundImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.rect_blue_t32
            )
        )
        binding.bgImageView.setBackgroundResource(R.drawable.rect_purple_t32)
        binding.footerBottomTextView.setBackgroundResource(R.drawable.rect_purple_64)
        binding.footerBottomTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.white_ffffff
            )
        )
        binding.footerTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.white_ffffff
            )
        )

        binding.footerTextView.text =
            howTo?.openerBtnLabel ?: context.resources.getString(R.string.offers_get_bonuses)
    }

    /**
     * Clearing the container first makes repeated calls replace the rows instead of appending to
     * them. A null howTo or a null item list leaves the container empty.
     */
    fun initContent(howTo: HowTo?) {
        binding.layoutContainer.removeAllViews()

        howTo?.items?.forEachIndexed { index, item ->
            val inflater = LayoutInflater.from(context)

            // Inflated with attachToRoot false so that addView below attaches each row once, in
            // list order.
            val itemBinding = ItemOffersInstructionPartnerBinding.inflate(
                inflater,
                binding.layoutContainer,
                false
            )

            // For a three-item list, index 2 gives afterIndex 3, which equals the size, so
            // nextItem is null for the last row and get(index + 1) is never called out of range.
            val afterIndex = index + 1

            bindHowToBlock(
                itemBinding = itemBinding,
                currentItem = item,
                index = index,
                size = howTo.items?.size ?: 0,
                previousItem = if (index > 0) howTo.items?.get(index - 1) else null,
                nextItem = if (afterIndex != howTo.items?.size) howTo.items?.get(index + 1) else null
            )

            binding.layoutContainer.addView(itemBinding.root)
        }
    }

    /**
     * Fills one inflated row from its item, using the neighbouring items only to decide which
     * connector lines to hide.
     */
    private fun bindHowToBlock(
        itemBinding: ItemOffersInstructionPartnerBinding,
        currentItem: HowToItem,
        index: Int,
        size: Int,
        previousItem: HowToItem?,
        nextItem: HowToItem?
    ) {
        itemBinding.nameTextView.text = currentItem.name

        bindIcon(currentItem, itemBinding)
        bindType(currentItem, itemBinding)
        bindLineVisibility(itemBinding, index, currentItem, size, previousItem, nextItem)
    }

    /**
     * Only hides lines, never shows them. This works because initContent inflates fresh rows each
     * time, so the layout's default visibility is the starting point. Lines are hidden with
     * invisible() rather than gone(), so the row keeps its spacing.
     */
    private fun bindLineVisibility(
        itemBinding: ItemOffersInstructionPartnerBinding,
        index: Int,
        howToItem: HowToItem,
        size: Int,
        previousItem: HowToItem?,
        nextItem: HowToItem?
    ) {
        // A DANGER item breaks the connector chain. For types DEFAULT, DANGER, INFO: row 0 loses
        // its top line (first) and its bottom line (next is danger), row 1 loses both, and row 2
        // loses its top line (previous is danger) and its bottom line (last).
        if (index == 0 || (previousItem?.type == HowToType.DANGER)) itemBinding.lineTop.invisible()
        if (index == size - 1 || (nextItem?.type == HowToType.DANGER)) itemBinding.lineBottom.invisible()
        if (howToItem.type == HowToType.DANGER) {
            itemBinding.lineTop.invisible()
            itemBinding.lineBottom.invisible()
        }
    }

    /**
     * Sets the text colour and the icon tint to the same colour for each type. Only DANGER swaps
     * the grey oval icon background for a red one. Types not listed keep the layout's defaults.
     */
    private fun bindType(
        howToItem: HowToItem,
        itemBinding: ItemOffersInstructionPartnerBinding
    ) {
        when (howToItem.type) {
            HowToType.DEFAULT -> {
                itemBinding.nameTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey_de000000
                    )
                )
                // The tint is applied to the ImageView itself, so it colours whatever image
                // bindIcon loads into it.
                ImageViewCompat.setImageTintList(
                    itemBinding.iconImageView,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_de000000
                        )
                    )
                )

                itemBinding.iconImageView.background =
                    ContextCompat.getDrawable(context, R.drawable.oval_grey2)
            }
            HowToType.INFO -> {
                itemBinding.nameTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_2a83ff
                    )
                )
                ImageViewCompat.setImageTintList(
                    itemBinding.iconImageView,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.blue_2a83ff
                        )
                    )
                )
                itemBinding.iconImageView.background =
                    ContextCompat.getDrawable(context, R.drawable.oval_grey2)
            }
            HowToType.DANGER -> {
                itemBinding.nameTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red_fb0164
                    )
                )
                ImageViewCompat.setImageTintList(
                    itemBinding.iconImageView,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.red_fb0164
                        )
                    )
                )
                itemBinding.iconImageView.background =
                    ContextCompat.getDrawable(context, R.drawable.oval_red)
            }
            HowToType.IMPORTANT -> {
                itemBinding.nameTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.purple_7927eb
                    )
                )
                ImageViewCompat.setImageTintList(
                    itemBinding.iconImageView,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.purple_7927eb
                        )
                    )
                )
                itemBinding.iconImageView.background =
                    ContextCompat.getDrawable(context, R.drawable.oval_grey2)
            }
            else -> {}
        }
    }

    /**
     * Loads a bundled drawable through Glide for each known icon. An unknown or null icon leaves
     * the image view as the layout defines it.
     */
    private fun bindIcon(
        howToItem: HowToItem,
        itemBinding: ItemOffersInstructionPartnerBinding
    ) {
        when (howToItem.icon) {
            HowToIcon.ARROW -> {
                Glide.with(context).load(R.drawable.pict_arrow).into(itemBinding.iconImageView)
            }
            HowToIcon.BASKET -> {
                Glide.with(context).load(R.drawable.pict_basket).into(itemBinding.iconImageView)
            }
            HowToIcon.CIRCLE -> {
                Glide.with(context).load(R.drawable.pict_circle).into(itemBinding.iconImageView)
            }
            HowToIcon.CLOCK -> {
                Glide.with(context).load(R.drawable.pict_clock).into(itemBinding.iconImageView)
            }
            HowToIcon.CARD -> {
                Glide.with(context).load(R.drawable.pict_card).into(itemBinding.iconImageView)
            }
            HowToIcon.COMMENT -> {
                Glide.with(context).load(R.drawable.pict_comment).into(itemBinding.iconImageView)
            }
            HowToIcon.MARKER -> {
                Glide.with(context).load(R.drawable.pict_marker).into(itemBinding.iconImageView)
            }
            HowToIcon.ALERT -> {
                Glide.with(context).load(R.drawable.pict_alert).into(itemBinding.iconImageView)
            }
            HowToIcon.QR -> {
                Glide.with(context).load(R.drawable.pict_qr_purple).into(itemBinding.iconImageView)
            }
            else -> {}
        }
    }
}
