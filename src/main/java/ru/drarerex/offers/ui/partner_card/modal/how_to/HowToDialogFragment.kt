/*
 * A bottom sheet that lists a partner's steps for getting bonuses and offers one action button.
 * onCreate reads the Partner from the arguments and gives it to the presenter. On first attach the
 * presenter sends it back through showInfo, which rebuilds the step rows, the footnote with inline
 * bonus icons, the title and the button. A button click goes to presenter.processActionClick. The
 * presenter answers with exactly one of makeNavigationAction, openLinkInBrowser or exit, and each
 * of them dismisses the dialog. The binding is only valid between onCreateView and onDestroyView.
 */
package ru.drarerex.offers.ui.partner_card.modal.how_to

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.HowToIcon
import ru.drarerex.core.model.network.HowToItem
import ru.drarerex.core.model.network.HowToType
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.DialogOffersHowToBinding
import ru.drarerex.offers.databinding.ItemOffersInstructionPartnerBinding
import ru.drarerex.offers.ui.partner_card.applyPartnerActionButtonStyle
import ru.drarerex.core_ui.ui.main.mainNavigation

class HowToDialogFragment : BaseMvpBottomSheetDialogFragment(), IHowToDialogFragment, IMainSubscreen {

    companion object {
        /**
         * The symbol is a single UTF-16 char, and withBonusIcon relies on that when it spans just
         * one char per match.
         */
        private const val BONUS_SYMBOL = "Ⓑ"

        /**
         * The partner is stored under the key "partner", the same key that onCreate reads back.
         */
        fun newInstance(partner: Partner): HowToDialogFragment {
            val f = HowToDialogFragment()

            f.arguments = Bundle().apply {
                putParcelable("partner", partner)
            }

            return f
        }
    }

    private val presenter by moxyPresenter {
        get<HowToPresenter>()
    }

    private var _binding: DialogOffersHowToBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate so the lateinit partner is set before the presenter's
        // onFirstViewAttach reads it. It throws if the arguments or the "partner" entry are
        // missing. API 33 and up use the typed getParcelable; older versions use the deprecated
        // form.
        presenter.partner = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("partner", Partner::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Partner>("partner")
            }
        } ?: throw IllegalArgumentException("Partner argument required")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOffersHowToBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionTextView.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun showInfo(partner: Partner) {
        // Clears old rows so a repeated showInfo call does not append duplicates.
        binding.itemsLayout.removeAllViews()

        // Each row is given its neighbours so it can decide its connector lines. With three items,
        // the first has no previous item and the last has no next one. A single item has neither.
        partner.howTo?.items?.forEachIndexed { index, item ->
            val prevItem = partner.howTo?.items?.getOrNull(index - 1)
            val nextItem = partner.howTo?.items?.getOrNull(index + 1)

            addBoundItem(binding.itemsLayout, item, prevItem, nextItem)
        }

        // A null or blank footnote hides the text view. Otherwise the compound drawables are
        // cleared and the text is shown with bonus icons.
        partner.howTo?.footnote?.takeIf { it.isNotBlank() }?.let {
            binding.bonusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.bonusTextView.text = withBonusIcon(it)
            binding.bonusTextView.visibility = View.VISIBLE
        } ?: run { binding.bonusTextView.visibility = View.GONE }

        // Falls back to the string resource when the title is null or blank.
        binding.titleTextView.text = partner.howTo?.title?.takeIf {
            it.isNotBlank()
        } ?: getString(R.string.offers_how_to_get_bonuses)

        binding.actionTextView.applyPartnerActionButtonStyle()
        binding.actionTextView.text = partner.howTo?.gotoBtnLabel
        // Only a null label hides the button; an empty label still shows it.
        binding.actionTextView.visibility =
            if (partner.howTo?.gotoBtnLabel != null) View.VISIBLE else View.GONE
    }

    // Replaces every bonus symbol in the text with an inline bonus icon
    private fun withBonusIcon(text: String): CharSequence {
        // Text without the symbol is returned unchanged, and no spannable is built.
        if (!text.contains(BONUS_SYMBOL)) {
            return text
        }

        val spannable = SpannableStringBuilder(text)
        // Every occurrence gets its own span, and the search resumes at start + 1. For "Get 5Ⓑ per
        // Ⓑ", spans land at indices 5 and 11, then indexOf returns -1 and the loop ends.
        var start = spannable.indexOf(BONUS_SYMBOL)

        while (start >= 0) {
            // The span covers exactly [start, start + 1), so the text itself is unchanged and only
            // that one char is decorated.
            spannable.setSpan(
                CenteredImageSpan(
                    requireContext(),
                    R.drawable.pict_bonus_circle_black_20,
                    resources.getDimension(R.dimen.size_3),
                    -resources.getDimension(R.dimen.size_1)
                ),
                start, start + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = spannable.indexOf(BONUS_SYMBOL, start + 1)
        }

        return spannable
    }

    private fun addBoundItem(
        layout: LinearLayout,
        item: HowToItem,
        prevItem: HowToItem?,
        nextItem: HowToItem?
    ) {
        // Inflated without attaching, so the row is added to the layout only once it is fully set
        // up.
        val binding =
            ItemOffersInstructionPartnerBinding.inflate(layoutInflater, layout, false).apply {
                this.nameTextView.text = item.name

                // Any other value, including null, maps to 0.
                val icon = when (item.icon) {
                    HowToIcon.QR -> R.drawable.pict_qr_purple_24
                    HowToIcon.CARD -> R.drawable.pict_card_black_24
                    HowToIcon.ARROW -> R.drawable.pict_arrow_curved_black_24
                    HowToIcon.CLOCK -> R.drawable.pict_clock_black_24
                    HowToIcon.BASKET -> R.drawable.pict_cart_black_24
                    HowToIcon.MARKER -> R.drawable.pict_marker_black_24
                    HowToIcon.COMMENT -> R.drawable.pict_comment_black_24
                    HowToIcon.CIRCLE -> R.drawable.pict_bonus_circle_black_12
                    HowToIcon.ALERT -> R.drawable.pict_alert_red_24
                    else -> 0
                }

                Glide.with(layout)
                    .load(icon)
                    .into(iconImageView)

                val textColorId: Int
                val backgroundId: Int

                // Only DANGER and INFO differ; DEFAULT, IMPORTANT and null all get grey text on a
                // grey oval.
                when (item.type) {
                    HowToType.DANGER -> {
                        textColorId = R.color.red_ED1D24
                        backgroundId = R.drawable.oval_red
                    }

                    HowToType.INFO -> {
                        textColorId = R.color.blue_0033A0
                        backgroundId = R.drawable.oval_grey2
                    }

                    HowToType.DEFAULT -> {
                        textColorId = R.color.grey_de000000
                        backgroundId = R.drawable.oval_grey2
                    }

                    HowToType.IMPORTANT -> {
                        textColorId = R.color.grey_de000000
                        backgroundId = R.drawable.oval_grey2
                    }

                    null -> {
                        textColorId = R.color.grey_de000000
                        backgroundId = R.drawable.oval_grey2
                    }
                }

                // The same color is used for the text and the icon tint, so the two always match.
                val color = ContextCompat.getColor(requireContext(), textColorId)
                nameTextView.setTextColor(color)
                ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(color))

                iconImageView.background = ContextCompat.getDrawable(requireContext(), backgroundId)

                // INVISIBLE rather than GONE keeps the line's space, so first and last rows stay
                // aligned with the others.
                lineTop.visibility = if (prevItem == null) View.INVISIBLE else View.VISIBLE
                lineBottom.visibility = if (nextItem == null) View.INVISIBLE else View.VISIBLE
            }
        layout.addView(binding.root)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If mainNavigation is null the action is dropped, but the dialog is still dismissed.
        mainNavigation?.also {
            it.onNavigationAction(action)
        }
        // Unlike dismiss, this does not throw when the fragment's state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun openLinkInBrowser(link: String) {
        startBrowserActivity(link)
        dismissAllowingStateLoss()
    }

    override fun exit() {
        dismissAllowingStateLoss()
    }

}
