/*
 * Renders a lounge block as either an active layout (title, underlined help links, access QR, trip
 * progress and card-binding prompt) or an inactive one with only title and subtitle. Callers set
 * onShowDialogFragment and onOpenCardBinding, then call bind. The view never shows dialogs or
 * starts card binding itself; it passes LoungeModalFragment instances or the card event to those
 * callbacks. Each optional section of Lounge is bound only when it is non-null.
 */
package com.miletra.gorod.ui.profile.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment

import com.miletra.gorod.R
import com.miletra.gorod.databinding.ViewLoungeBlockBinding
import com.miletra.gorod.ui.profile.modal.LoungeModalFragment

import ru.drarerex.core.model.LoungeModalType
import ru.drarerex.core.model.network.Lounge
import ru.drarerex.core.model.network.LoungeAccess
import ru.drarerex.core.model.network.LoungeProgress
import ru.drarerex.core.model.network.LoungeTroika
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class ProfileLoungeBlock : LinearLayout {
    /**
     * Assigned in init, which every constructor calls, so bind can run on any constructed
     * instance.
     */
    private lateinit var binding: ViewLoungeBlockBinding
    /**
     * Read when the click happens, not when bind runs, so a callback set after bind still works;
     * if it is null, the tap does nothing.
     */
    var onOpenCardBinding: (() -> Unit)? = null
    var onShowDialogFragment: ((dialog: DialogFragment) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        // attachToParent is true, so the inflated views become children of this LinearLayout.
        binding = ViewLoungeBlockBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(lounge: Lounge) {
        // enabled is a nullable Boolean; null is treated the same as false and shows the inactive
        // layout.
        if (lounge.enabled == true) {
            binding.loungeActiveLayout.visible()
            binding.loungeInactiveLayout.gone()
            bindActiveLayout(lounge)
        } else {
            binding.loungeActiveLayout.gone()
            binding.loungeInactiveLayout.visible()
            bindInActiveLayout(lounge)
        }
    }

    private fun bindActiveLayout(lounge: Lounge) {
        binding.titleLoungeTextView.text = lounge.title
        binding.subtitleLoungeTextView.text = lounge.subtitle
        val whatIsText = SpannableString(lounge.whatIsItBtnLabel)
        // The underline covers the whole label, from 0 to its length, so the label reads as a
        // link.
        whatIsText.setSpan(UnderlineSpan(), 0, whatIsText.length, 0)
        binding.whatIsTextView.text = whatIsText
        val howToText = SpannableString(lounge.howToGetBtnLabel)
        howToText.setSpan(UnderlineSpan(), 0, howToText.length, 0)
        binding.howToTextView.text = howToText
        binding.whatIsTextView.setOnClickListener {
            onShowDialogFragment?.invoke(
                LoungeModalFragment.newInstance(LoungeModalType.WHAT_IS)
            )
        }
        binding.howToTextView.setOnClickListener {
            onShowDialogFragment?.invoke(
                LoungeModalFragment.newInstance(LoungeModalType.HOW_TO)
            )
        }
        // Access and stat both reveal accessLayout, so it is made visible when either one is
        // present.
        lounge.access?.let { loungeQR ->
            bindLoungeQrLayout(loungeQR)
            binding.accessLayout.visible()
        }
        lounge.stat?.let { loungeStat ->
            bindLoungeStatLayout(loungeStat)
            binding.accessLayout.visible()
        }
        lounge.troika?.let { loungeTroika ->
            bindLoungeTroikaLayout(loungeTroika)
            binding.cardBindingLounge.visible()
        }
    }

    private fun bindInActiveLayout(lounge: Lounge) {
        binding.inactiveLoungeTitleTextView.text = lounge.title
        binding.inactiveLoungeSubtitleTextView.text = lounge.subtitle
    }

    private fun bindLoungeTroikaLayout(loungeTroika: LoungeTroika) {
        binding.troikaDescriptionTextView.text = loungeTroika.description
        // Only null hides the button; an empty label still shows an empty button.
        if (loungeTroika.btnLabel == null) {
            binding.bindCardButton.gone()
        } else {
            binding.bindCardButton.text = loungeTroika.btnLabel
            binding.bindCardButton.visible()
        }
        // The listener is set even when the button is hidden, but a gone view receives no clicks.
        binding.bindCardButton.setOnClickListener {
            onOpenCardBinding?.invoke()
        }
    }

    private fun bindLoungeStatLayout(loungeStat: LoungeProgress) {
        binding.tripsTitleTextView.text = loungeStat.title
        // Max is set before progress so that the progress is clamped against the new max; with
        // required null and current 3, max becomes 0 and the bar shows empty.
        loungeStat.requiredCount?.let { requiredCount ->
            binding.progress.max = requiredCount
        } ?: run {
            binding.progress.max = 0
        }
        loungeStat.currentCount?.let { currentCount ->
            binding.progress.progress = currentCount
        } ?: run {
            binding.progress.progress = 0
        }
        // Formats the raw nullable counts rather than the 0 fallbacks used for the bar, so the
        // text can differ from what the bar shows.
        binding.statTextView.text = resources.getString(R.string.profile_lounge_holder_stat).format(
            loungeStat.currentCount, loungeStat.requiredCount
        )
        // Tapping the stats opens the same HOW_TO modal as the how-to link.
        binding.statLayout.setOnClickListener {
            onShowDialogFragment?.invoke(
                LoungeModalFragment.newInstance(LoungeModalType.HOW_TO)
            )
        }
    }

    private fun bindLoungeQrLayout(loungeQR: LoungeAccess) {
        // Access is treated as denied unless explicitly allowed
        if (loungeQR.allowed == true) {
            // Allowed state: yellow background, full-opacity title, and a click that opens the QR
            // modal.
            binding.qrLayout.setBackgroundResource(R.drawable.rect_yellow_9)
            binding.qrLayout.setOnClickListener {
                onShowDialogFragment?.invoke(
                    LoungeModalFragment.newInstance(
                        LoungeModalType.QR
                    )
                )
            }
            binding.qrTextView.alpha = 1f
            binding.codeBtnTextView.alpha = 0.6f
            binding.codeBtnTextView.setTextColor(
                ContextCompat.getColor(
                    context, R.color.grey_de000000
                )
            )
            ImageViewCompat.setImageTintList(
                binding.arrowImageView,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context, R.color.grey_de000000
                    )
                )
            )
            binding.arrowImageView.alpha = 0.6f
        } else {
            // Clearing the listener keeps a view rebound from allowed to denied from still opening
            // the QR modal.
            binding.qrLayout.setBackgroundResource(R.drawable.rect_grey_9)
            binding.qrLayout.setOnClickListener(null)
            binding.qrTextView.alpha = 0.6f
            binding.codeBtnTextView.alpha = 0.5f
            binding.codeBtnTextView.setTextColor(
                ContextCompat.getColor(
                    context, R.color.grey_a4b1c2
                )
            )
            ImageViewCompat.setImageTintList(
                binding.arrowImageView, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context, R.color.grey_a4b1c2
                    )
                )
            )
            binding.arrowImageView.alpha = 0.5f
        }
        // These texts are set in both states; only styling and clickability depend on allowed.
        binding.qrTextView.text = loungeQR.title
        binding.statusNameTextView.text = loungeQR.statusName
        binding.codeBtnTextView.text = loungeQR.getCodeBntLabel
    }
}
