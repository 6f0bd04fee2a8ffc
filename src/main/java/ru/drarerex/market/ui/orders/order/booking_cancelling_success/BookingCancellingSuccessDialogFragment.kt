/*
 * Shows a bottom sheet that reports a cancelled booking, built from a parcelable modal passed in
 * the fragment arguments. newInstance stores the modal, onCreate hands it to the presenter, and
 * the presenter calls showData when the view first attaches. showData fills the title, an HTML
 * body and one button per modal entry. A button click sends its index back to the presenter, which
 * may ask the view to navigate; the view forwards that to main navigation and closes the dialog.
 */
package ru.drarerex.market.ui.orders.order.booking_cancelling_success

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingCancelModal
import ru.drarerex.core.model.network.LeClickButton
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.market.databinding.DialogMarketBookingCancellingSuccessBinding
import ru.drarerex.market.databinding.ViewMarketPrimaryButtonBinding
import ru.drarerex.market.databinding.ViewMarketSecondaryButtonBinding
import ru.drarerex.core_ui.ui.main.mainNavigation

internal class BookingCancellingSuccessDialogFragment :
    BaseMvpBottomSheetDialogFragment(),
    IBookingCancellingSuccessDialogFragment,
    IMainSubscreen {

    companion object {

        /**
         * The "modal_data" key must match the one read in onCreate.
         */
        fun newInstance(modal: LeClickBookingCancelModal): BookingCancellingSuccessDialogFragment {
            val fragment = BookingCancellingSuccessDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("modal_data", modal)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: DialogMarketBookingCancellingSuccessBinding? = null
    private val binding get() = _binding!!

    /**
     * The presenter comes from Koin, and Moxy keeps it across configuration changes.
     */
    private val presenter by moxyPresenter {
        get<BookingCancellingSuccessPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so the presenter always has a modal before
        // showData. Missing arguments or a missing modal throw.
        presenter.modal =
            arguments?.let { arguments ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later use the typed overload; older versions use the untyped one.
                    arguments.getParcelable("modal_data", LeClickBookingCancelModal::class.java)
                } else {
                    arguments.getParcelable<LeClickBookingCancelModal>("modal_data")
                }
            } ?: throw IllegalArgumentException("Modal argument required")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMarketBookingCancellingSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not kept alive.
        _binding = null
        super.onDestroyView()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation host is found, the action is dropped but the dialog still closes.
        mainNavigation?.onNavigationAction(action)
        // This close does not throw if the state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun showData(modal: LeClickBookingCancelModal) {
        binding.titleTextView.text = modal.title
        // The body is rendered as HTML, not plain text.
        binding.subtitleTextView.text = fromHtml(requireContext(), modal.body)
        binding.buttonsLayout.visibility =
            if (modal.buttons.isNullOrEmpty()) View.GONE else View.VISIBLE

        // showData can be replayed after the view is recreated, so old buttons are removed first
        // to avoid duplicates.
        binding.buttonsLayout.removeAllViews()
        // The index is what the presenter uses to find the link. For buttons [A primary, B], A
        // gets primary style at index 0 and B secondary at index 1.
        modal.buttons?.forEachIndexed { position, button ->
            if (button.primary == true) {
                addBoundPrimaryButtonView(binding.buttonsLayout, position, button)
            } else {
                addBoundSecondaryButtonView(binding.buttonsLayout, position, button)
            }
        }
    }

    private fun addBoundPrimaryButtonView(
        buttonsLayout: LinearLayout,
        position: Int,
        button: LeClickButton
    ) {
        val innerBinding =
            ViewMarketPrimaryButtonBinding.inflate(layoutInflater, buttonsLayout, false)

        // Passes the index rather than the button, so the presenter reads the link from its own
        // modal.
        innerBinding.root.setOnClickListener { presenter.processButtonClick(position) }
        innerBinding.root.text = button.label
        buttonsLayout.addView(innerBinding.root)
    }

    private fun addBoundSecondaryButtonView(
        buttonsLayout: LinearLayout,
        position: Int,
        button: LeClickButton
    ) {
        val innerBinding =
            ViewMarketSecondaryButtonBinding.inflate(layoutInflater, buttonsLayout, false)

        innerBinding.root.setOnClickListener { presenter.processButtonClick(position) }
        innerBinding.root.text = button.label
        buttonsLayout.addView(innerBinding.root)
    }

}
