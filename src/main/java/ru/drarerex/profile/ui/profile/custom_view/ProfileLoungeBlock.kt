/*
 * Shows the profile's lounge block, switching between active and inactive layouts by the lounge's
 * enabled flag, with null treated as disabled. The active layout fills optional sections for
 * access, trip progress and card binding only when the matching field of the lounge is present.
 * Taps that explain lounge features or show the QR open a LoungeModalFragment of a chosen type,
 * which is handed to onShowDialogFragment for the host to display. The card-binding button calls
 * onOpenCardBinding instead.
 */
package ru.drarerex.profile.ui.profile.custom_view

import android.annotation.SuppressLint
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
import ru.drarerex.core.model.network.Lounge
import ru.drarerex.core.model.network.LoungeAccess
import ru.drarerex.core.model.network.LoungeProgress
import ru.drarerex.core.model.network.LoungeTroika
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.ViewProfileLoungeBlockBinding
import ru.drarerex.profile.model.LoungeModalType
import ru.drarerex.profile.ui.profile.modal.LoungeModalFragment

class ProfileLoungeBlock : LinearLayout {

    private lateinit var binding: ViewProfileLoungeBlockBinding

    /**
     * Both callbacks are read when a tap happens; while one is null its tap does nothing.
     */
    var onShowDialogFragment: ((DialogFragment) -> Unit)? = null
    var onOpenCardBinding: (() -> Unit)? = null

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

    private fun init() {
        binding = ViewProfileLoungeBlockBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Can be called again with a new lounge, since the active and inactive layouts are swapped on
     * each call.
     */
    fun bind(lounge: Lounge) {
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

    private fun bindActiveLayout(lounge: Lounge) = with(binding) {
        titleLoungeTextView.text = lounge.title
        subtitleLoungeTextView.text = lounge.subtitle
        // Each button label is underlined across its full length by wrapping it in a
        // SpannableString with one UnderlineSpan.
        val spannableWhatIs = SpannableString(lounge.whatIsItBtnLabel)
        spannableWhatIs.setSpan(UnderlineSpan(), 0, spannableWhatIs.length, 0)
        whatIsTextView.text = spannableWhatIs
        val spannableHowTo = SpannableString(lounge.howToGetBtnLabel)
        spannableHowTo.setSpan(UnderlineSpan(), 0, spannableHowTo.length, 0)
        howToTextView.text = spannableHowTo
        whatIsTextView.setOnClickListener {
            onShowDialogFragment?.invoke(LoungeModalFragment.newInstance(LoungeModalType.WHAT_IS))
        }
        howToTextView.setOnClickListener {
            onShowDialogFragment?.invoke(LoungeModalFragment.newInstance(LoungeModalType.HOW_TO))
        }
        // Each optional section is bound and revealed only when its data is non-null; the access
        // and the stat sections both reveal accessLayout.
        lounge.access?.let { loungeQr ->
            bindLoungeQrLayout(loungeQr)
            accessLayout.visible()
        }
        lounge.stat?.let { loungeStat ->
            bindLoungeStatLayout(loungeStat)
            accessLayout.visible()
        }
        lounge.troika?.let { loungeTroik ->
            bindLoungeTroikaLayout(loungeTroik)
            cardBindingLounge.visible()
        }
    }

    private fun bindLoungeQrLayout(loungeQr: LoungeAccess) = with(binding) {
        // Alpha levels for the two QR states: when access is allowed the title is fully opaque and
        // the code button and arrow sit at 0.6; when it is not, the title drops to 0.6 and the
        // others to 0.5.
        val alphaEnabled = 1f
        val alphaDisabled = .6f
        val alphaToken = .5f

        val iconColorEnabled = ContextCompat.getColor(context, R.color.grey_de000000)
        val iconColorDisabled = ContextCompat.getColor(context, R.color.grey_a4b1c2)

        // A null allowed flag falls into the disabled branch.
        if (loungeQr.allowed == true) {

            qrLayout.setBackgroundResource(R.drawable.rect_yellow_9)
            qrLayout.setOnClickListener {
                onShowDialogFragment?.invoke(LoungeModalFragment.newInstance(LoungeModalType.QR))
            }

            qrTextView.alpha = alphaEnabled
            codeBtnTextView.alpha = alphaDisabled
            codeBtnTextView.setTextColor(iconColorEnabled)
            ImageViewCompat.setImageTintList(arrowImageView, ColorStateList.valueOf(iconColorEnabled))

            arrowImageView.alpha = alphaDisabled

        } else {

            qrLayout.setBackgroundResource(R.drawable.rect_grey_9)
            // Clearing the listener matters on rebind, because a listener set while access was
            // allowed would otherwise still open the QR modal.
            qrLayout.setOnClickListener(null)

            qrTextView.alpha = alphaDisabled
            codeBtnTextView.alpha = alphaToken
            codeBtnTextView.setTextColor(iconColorDisabled)
            ImageViewCompat.setImageTintList(arrowImageView, ColorStateList.valueOf(iconColorDisabled))

            arrowImageView.alpha = alphaToken
        }

        qrTextView.text = loungeQr.title
        statusNameTextView.text = loungeQr.statusName
        codeBtnTextView.text = loungeQr.getCodeBntLabel
    }

    @SuppressLint("SetTextI18n")
    private fun bindLoungeStatLayout(loungeStat: LoungeProgress) = with(binding) {
        tripsTitleTextView.text = loungeStat.title
        // Missing counts become 0 for the bar; for example, 3 of 5 required trips fills the bar to
        // 60 percent.
        progress.max = loungeStat.requiredCount ?: 0
        progress.progress = loungeStat.currentCount ?: 0
        // The counter text formats the current count and then the required count with the
        // profile_lounge_counter_params string resource.
        statTextView.text = String.format(
            context.resources.getString(R.string.profile_lounge_counter_params),
            loungeStat.currentCount, loungeStat.requiredCount
        )
        // Tapping the progress section opens the same HOW_TO modal as the how-to label.
        statLayout.setOnClickListener {
            onShowDialogFragment?.invoke(LoungeModalFragment.newInstance(LoungeModalType.HOW_TO))
        }
    }

    private fun bindLoungeTroikaLayout(loungeTroik: LoungeTroika) = with(binding) {
        troikaDescriptionTextView.text = loungeTroik.description
        // A null label hides the button; the click listener is attached either way.
        if (loungeTroik.btnLabel == null) {
            bindCardButton.gone()
        } else {
            bindCardButton.text = loungeTroik.btnLabel
            bindCardButton.visible()
        }
        bindCardButton.setOnClickListener {
            onOpenCardBinding?.invoke()
        }
    }

    private fun bindInActiveLayout(lounge: Lounge) = with(binding) {
        inactiveLoungeTitleTextView.text = lounge.title
        inactiveLoungeSubtitleTextView.text = lounge.subtitle
    }
}
