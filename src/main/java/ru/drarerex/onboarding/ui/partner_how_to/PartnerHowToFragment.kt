/*
 * A bottom sheet that shows a how-to guide as rows built by hand inside layoutContainer. The
 * presenter loads the guide and calls showHowto through the view state. For each item the fragment
 * inflates a row, and bindHowToBlock sets its text, icon, type colours and connector lines, which
 * depend on the neighbouring items. A footer tap closes the sheet and asks the presenter for the
 * next screen. That screen comes back as showFragment and is pushed through the main navigation.
 * Errors arrive as showError and end in a toast.
 */
package ru.drarerex.onboarding.ui.partner_how_to

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.HowTo
import ru.drarerex.core.model.network.HowToIcon
import ru.drarerex.core.model.network.HowToItem
import ru.drarerex.core.model.network.HowToType
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.onboarding.R
import ru.drarerex.onboarding.databinding.DialogOnboardingPartnerHowToBinding
import ru.drarerex.onboarding.databinding.ItemOnboardingPartnerHowToBinding

internal class PartnerHowToFragment : BaseMvpBottomSheetDialogFragment(), IPartnerHowToFragment, IMainSubscreen {

    private var _binding: DialogOnboardingPartnerHowToBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Reading it while _binding is null
     * throws a NullPointerException.
     */
    private val binding: DialogOnboardingPartnerHowToBinding get() = _binding!!

    /**
     * The presenter instance comes from Koin and is held by Moxy's delegate, which attaches this
     * fragment as its view.
     */
    private val presenter by moxyPresenter { get<PartnerHowToPresenter>() }

    companion object {

        fun newInstance(): PartnerHowToFragment {
            return PartnerHowToFragment().apply {
                // An empty Bundle is set, so arguments is non-null from creation.
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogOnboardingPartnerHowToBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy after its view is
        // gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onStackCleared(isStackCleared: Boolean) {
        super.onStackCleared(isStackCleared)
    }

    override fun showError(message: String?) {
        // The presenter passes null for any failure that is not a ClientException, so those
        // failures show the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showFragment(fragment: Fragment) {
        // If no main navigation is found, the call does nothing and the screen stays as it is.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    override fun showHowto(data: HowTo?) {
        binding.footerTitleTextView.text = data?.title
        // Rows are removed first, so a repeated showHowto, such as a replay when the view attaches
        // again, rebuilds the list instead of appending duplicates.
        binding.layoutContainer.removeAllViews()
        // A null guide or a null item list leaves the container empty and the footer title null.
        data?.items?.forEachIndexed { index, howToItem ->
            val instructionItem = ItemOnboardingPartnerHowToBinding.inflate(layoutInflater, binding.layoutContainer, false)
            val itemCount = data.items?.size ?: 0
            val previousItem = if (index > 0) data.items?.get(index - 1) else null
            // Neighbours are looked up by index for the connector lines. With three items, index 0
            // gets previousItem null, and index 2 gets nextItem null because 2 + 1 equals the
            // size.
            val nextItem = if (index + 1 != data.items?.size) data.items?.get(index + 1) else null
            bindHowToBlock(instructionItem, howToItem, index, itemCount, previousItem, nextItem)
            binding.layoutContainer.addView(instructionItem.root)
        }

        // The listener is set even when data is null, so the footer still works on an empty guide.
        // It dismisses the sheet before asking the presenter for navigation.
        binding.footerBottomTextView.setOnClickListener {
            dismissAllowingStateLoss()
            presenter.processActionClick()
        }
    }

    /**
     * bindType runs after bindIcon, and its tint on the ImageView applies to whatever image Glide
     * places there. Each row is freshly inflated, so anything a helper leaves untouched keeps its
     * layout default.
     */
    private fun bindHowToBlock(
        instructionBinding: ItemOnboardingPartnerHowToBinding,
        currentItem: HowToItem,
        index: Int,
        size: Int,
        previousItem: HowToItem?,
        nextItem: HowToItem?,
    ) {
        instructionBinding.nameTextView.text = currentItem.name
        bindIcon(currentItem, instructionBinding)
        bindType(currentItem, instructionBinding)
        bindLineVisibility(instructionBinding, index, currentItem, size, previousItem, nextItem)
    }

    private fun bindIcon(howToItem: HowToItem, instructionBinding: ItemOnboardingPartnerHowToBinding) {
        // Each listed icon loads a drawable resource through Glide. Any other value, including
        // null, leaves the icon view without an image.
        when (howToItem.icon) {
            HowToIcon.ARROW -> {
                Glide.with(requireContext()).load(R.drawable.pict_arrow_curved_black_24)
                    .into(instructionBinding.iconImageView)
            }

            HowToIcon.BASKET -> {
                Glide.with(requireContext()).load(R.drawable.pict_cart_black_24)
                    .into(instructionBinding.iconImageView)
            }

            HowToIcon.CIRCLE -> {
                Glide.with(requireContext()).load(R.drawable.pict_bonus_fill_black_16)
                    .into(instructionBinding.iconImageView)
            }

            HowToIcon.CLOCK -> {
                Glide.with(requireContext()).load(R.drawable.pict_clock_black_24)
                    .into(instructionBinding.iconImageView)
            }

            HowToIcon.CARD -> {
                Glide.with(requireContext()).load(R.drawable.pict_card_black_24)
                    .into(instructionBinding.iconImageView)
            }

            HowToIcon.COMMENT -> {
                Glide.with(requireContext()).load(R.drawable.pict_comment_black_24)
                    .into(instructionBinding.iconImageView)
            }

            HowToIcon.MARKER -> {
                Glide.with(requireContext()).load(R.drawable.pict_marker_black_24)
                    .into(instructionBinding.iconImageView)
            }

            HowToIcon.ALERT -> {
                Glide.with(requireContext()).load(R.drawable.pict_alert_red_24)
                    .into(instructionBinding.iconImageView)
            }

            HowToIcon.QR -> {
                Glide.with(requireContext()).load(R.drawable.pict_qr_purple_24)
                    .into(instructionBinding.iconImageView)
            }

            else -> {}
        }
    }

    private fun bindLineVisibility(
        instructionBinding: ItemOnboardingPartnerHowToBinding,
        index: Int,
        howToItem: HowToItem,
        size: Int,
        previousItem: HowToItem?,
        nextItem: HowToItem?,
    ) {
        // Lines are only hidden here, which works because every row starts from a fresh inflation.
        // For example, with types DEFAULT, DANGER, DEFAULT, row 0 hides its top as the first row
        // and its bottom because the next item is DANGER. Row 1 hides both lines as DANGER. Row 2
        // hides its top after DANGER and its bottom as the last row, so no connector lines remain.
        if (index == 0 || previousItem?.type == HowToType.DANGER) {
            instructionBinding.lineTop.invisible()
        }
        if (index == size - 1 || nextItem?.type == HowToType.DANGER) {
            instructionBinding.lineBottom.invisible()
        }
        // A danger item never connects to either neighbour, whatever its position.
        if (howToItem.type == HowToType.DANGER) {
            instructionBinding.lineTop.invisible()
            instructionBinding.lineBottom.invisible()
        }
    }

    private fun bindType(howToItem: HowToItem, instructionBinding: ItemOnboardingPartnerHowToBinding) {
        // The type picks one colour for both the name text and the icon tint. Only DANGER gets the
        // red oval, and the other listed types share the grey oval. An unlisted or null type keeps
        // the layout defaults.
        when (howToItem.type) {
            HowToType.DANGER -> {
                instructionBinding.nameTextView.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.red_fb0164))
                ImageViewCompat.setImageTintList(
                    instructionBinding.iconImageView,
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red_fb0164))
                )
                instructionBinding.iconImageView.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.oval_red)
            }
            HowToType.INFO -> {
                instructionBinding.nameTextView.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.blue_2a83ff))
                ImageViewCompat.setImageTintList(
                    instructionBinding.iconImageView,
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blue_2a83ff))
                )
                instructionBinding.iconImageView.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.oval_grey2)
            }
            HowToType.DEFAULT -> {
                instructionBinding.nameTextView.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.grey_de000000))
                ImageViewCompat.setImageTintList(
                    instructionBinding.iconImageView,
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.grey_de000000))
                )
                instructionBinding.iconImageView.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.oval_grey2)
            }
            HowToType.IMPORTANT -> {
                instructionBinding.nameTextView.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.purple_7927eb))
                ImageViewCompat.setImageTintList(
                    instructionBinding.iconImageView,
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.purple_7927eb))
                )
                instructionBinding.iconImageView.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.oval_grey2)
            }
            else -> {}
        }
    }
}
