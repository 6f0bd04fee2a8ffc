/*
 * Shows a booking order's details in a bottom sheet and is the view that the presenter drives. The
 * order id comes from the fragment arguments and is handed to the presenter in onCreate, so it is
 * set before the presenter loads anything. The presenter then calls showData, showCanceledData,
 * showError, showCancelAlert or makeNavigationAction. Detail rows and buttons are inflated into
 * two containers that are emptied before each refill. Button taps send the button's link back to
 * the presenter. After a cancellation, a fragment result is posted so the screen that opened the
 * sheet can refresh.
 */
package ru.drarerex.market.ui.purchase_history.modal.booking_order

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingCancelModal
import ru.drarerex.core.model.network.LeClickBookingOrder
import ru.drarerex.core.model.network.LeClickBookingOrderItems
import ru.drarerex.core.model.network.LeClickButton
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.DialogMarketBookingOrderBinding
import ru.drarerex.market.databinding.ItemMarketBookingOrderBinding
import ru.drarerex.market.databinding.ItemMarketBookingOrderButtonBinding

class BookingOrderDialogFragment : BaseMvpBottomSheetDialogFragment(), IBookingOrderDialogFragment, IMainSubscreen {

    /**
     * Koin builds the presenter, and moxy keeps that one instance for this fragment.
     */
    private val presenter by moxyPresenter { get<BookingOrderPresenter>() }
    private var _binding: DialogMarketBookingOrderBinding? = null
    /**
     * Asserts non-null, so any view method called before onCreateView throws.
     */
    private val binding: DialogMarketBookingOrderBinding
        get() = _binding!!

    fun getStateMode(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 marks a missing order id
        presenter.orderId = arguments?.getLong(ARG_ORDER_ID, -1)?.takeIf { it != -1L }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMarketBookingOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showData(data: LeClickBookingOrder) {
        with(binding) {
            titleTextView.text = data.name
            subTitleTextView.text = data.subtitle

            // Null and empty item lists both hide the rows. Otherwise the old rows are removed
            // first, so a repeated showData call does not duplicate them.
            if (data.items.isNullOrEmpty()) {
                layoutContainer.gone()
            } else {
                layoutContainer.removeAllViews()
                data.items?.forEach { layoutContainer.addBoundItem(it) }
                layoutContainer.visible()
            }

            // Only an empty list hides the buttons. A null list takes the else branch, which
            // clears the container and leaves it visible with no buttons.
            if (data.buttons?.isEmpty() == true) {
                buttonContainer.gone()
            } else {
                buttonContainer.removeAllViews()
                data.buttons?.forEach { buttonContainer.addBoundButtonItem(it) }
                buttonContainer.visible()
            }
        }
    }

    override fun showCanceledData(data: LeClickBookingCancelModal?) {
        // The bundle is empty because the key alone signals that the booking changed. It is posted
        // before the view is updated.
        setFragmentResult(LE_CLICK_BOOKING_UPDATE_KEY, bundleOf())
        with(binding) {
            layoutContainer.gone()
            titleTextView.text = data?.title
            // The body is parsed as HTML. A null modal or body gives an empty subtitle.
            subTitleTextView.text = HtmlCompat.fromHtml(data?.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

            // A null modal or a null button list makes the check false, so the container is
            // cleared and shown without buttons.
            if (data?.buttons?.isEmpty() == true) {
                buttonContainer.gone()
            } else {
                buttonContainer.removeAllViews()
                data?.buttons?.forEach { buttonContainer.addBoundButtonItem(it) }
                buttonContainer.visible()
            }
        }
    }

    override fun showError(message: String?) {
        // The presenter passes a message only for a ClientException, so every other error shows
        // the generic connection text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    /**
     * Only the positive button calls the cancel request. The negative button just closes the
     * dialog.
     */
    override fun showCancelAlert(objectId: Long) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.market_purchase_history_booking_booking_cancel)
            .setPositiveButton(R.string.market_purchase_history_booking_yes) { dialog, which ->
                presenter.processBookingCancel(objectId)
            }
            .setNegativeButton(R.string.market_purchase_history_booking_no) { dialog, which ->
            }
            .show()
    }

    private fun ViewGroup.addBoundItem(model: LeClickBookingOrderItems) {
        // The row is inflated without attaching it, then added with addView, so its layout params
        // come from this container.
        val binding = ItemMarketBookingOrderBinding.inflate(layoutInflater, this, false)

        with(binding) {
            titleTextView.text = model.name
            subtitleTextView.text = model.value
        }

        addView(binding.root)
    }

    private fun ViewGroup.addBoundButtonItem(model: LeClickButton) {
        val binding = ItemMarketBookingOrderButtonBinding.inflate(layoutInflater, this, false)

        with(binding.root) {
            text = model.label

            // A null primary flag is styled the same as false.
            if (model.primary == true) {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
            } else {
                background = null
                setTextColor(ContextCompat.getColor(requireContext(), R.color.purple_5725BF))
            }

            // The link may be null; the presenter ignores it then.
            setOnClickListener { presenter.onButtonClick(model.link) }
        }

        addView(binding.root)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this)?.onNavigationAction(action)
        // The sheet is dismissed even when getMainNavigation returns null and the action goes
        // nowhere.
        dismiss()
    }

    companion object {
        private const val ARG_ORDER_ID = "order_id"
        /**
         * Public so the opening screen can register a listener under this key.
         */
        const val LE_CLICK_BOOKING_UPDATE_KEY = "le_click_booking_update"

        fun newInstance(orderId: Long): BookingOrderDialogFragment {
            return BookingOrderDialogFragment().apply {
                arguments = bundleOf(ARG_ORDER_ID to orderId)
            }
        }
    }
}
