/*
 * Shows a raffle prize in an expanded bottom sheet and passes navigation requests on to the main
 * screen's navigation. Koin supplies the presenter. The dialog carries the prize in its arguments
 * under "info", the key that PrizePresenter.onExtras reads, and the presenter then calls showInfo
 * to fill in the texts, the numbered description rows and the image. Tapping the action button
 * asks the presenter which screen to open. The presenter calls back showFragment or
 * switchToOffers, and each of these closes the dialog after navigating. The binding exists only
 * between onCreateView and onDestroyView.
 */
package ru.drarerex.raffles.ui.prize

import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.RafflePrizeFull
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.raffles.R
import ru.drarerex.raffles.databinding.DialogRafflesPrizeBinding

class PrizeDialogFragment : BaseBottomSheetDialogFragment<IPrizeDialogFragment>(),
    IPrizeDialogFragment, IMainSubscreen {
    private var _binding: DialogRafflesPrizeBinding? = null
    /**
     * Non-null accessor that throws if it is used outside the view's lifetime, because
     * onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    private val presenter: PrizePresenter by inject()

    override fun getMvpPresenter(): PrizePresenter {
        return presenter
    }

    override fun getMvpView(): PrizeDialogFragment {
        return this
    }

    /**
     * Asks for the fully expanded bottom sheet state.
     */
    override fun getStateMode(): Int? {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogRafflesPrizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeImageButton.setOnClickListener {
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            presenter.showActionScreen()
        }

        // The outline reaches below the view by the radius, so only the top corners are rounded
        binding.mainImageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // Worked example: with a 16 px dimension and a 200 px tall view, the rect spans 0
                // to 216 px, so its lower rounded corners fall outside the view.
                val bottomRadius = resources.getDimension(R.dimen.size_16)
                outline?.setRoundRect(
                    0,
                    0,
                    view?.width ?: 0,
                    (view?.height ?: 0) + bottomRadius.toInt(),
                    bottomRadius
                )
            }
        }
        // Without clipping, the outline would only shape the shadow, and the image itself would
        // keep square corners.
        binding.mainImageView.clipToOutline = true
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment stops holding references to the
        // destroyed views.
        _binding = null
        super.onDestroyView()
    }

    override fun showInfo(info: RafflePrizeFull) {
        binding.footerTextView.text = info.frontsideFooter
        binding.descriptionTextView.text = info.backsideTitle
        binding.actionButton.text = info.backsideBtnLabel

        // Each description string becomes one row, numbered from 1, with its text parsed as HTML.
        // A null list adds no rows. Rows are appended to whatever descriptionLayout already holds.
        info.backsideDescription?.forEachIndexed { index, s ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_raffles_prize_description, null)
            view.findViewById<TextView>(R.id.digitTextView).text = "${index + 1}."
            view.findViewById<TextView>(R.id.descriptionTextView).text = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.descriptionLayout.addView(view)
        }

        // Takes the first non-null mobile image in the order col3, col2, col1, col4. If all of
        // them are null, Glide is given null.
        val photo = if (info.images?.col3Images?.mobile != null) {
            info.images?.col3Images?.mobile
        } else if (info.images?.col2Images?.mobile != null) {
            info.images?.col2Images?.mobile
        } else if (info.images?.col1Images?.mobile != null) {
            info.images?.col1Images?.mobile
        } else {
            info.images?.col4Images?.mobile
        }

        Glide.with(requireContext())
            .load(photo)
            .into(binding.mainImageView)
    }

    override fun showFragment(fragment: Fragment) {
        // Navigation happens only if getMainNavigation returns a handler, but the dialog is
        // dismissed either way. Allowing state loss lets the dismissal run even after the state
        // has been saved.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
        dismissAllowingStateLoss()
    }

    override fun switchToOffers() {
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.OpenOffers())
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * The key "info" must match the one PrizePresenter.onExtras reads, or the presenter gets
         * no prize.
         */
        fun newInstance(info: RafflePrizeFull): PrizeDialogFragment {
            return PrizeDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("info", info)
                }
            }
        }
    }
}
