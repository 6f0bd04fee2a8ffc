/*
 * Bottom-sheet dialog that shows one insurance order. The order id goes from the fragment
 * arguments into the presenter in onCreate. The presenter loads the details and answers through
 * showDetails or showError. Those calls fill a binding that exists only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.market.ui.purchase_history.modal.insurance_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.OrderField
import ru.drarerex.core.model.network.ShopOrderDetails
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.market.R
import ru.drarerex.market.databinding.DialogMarketInsuranceOrderBinding
import ru.drarerex.market.databinding.ItemMarketInsuranceOrderFieldBinding

class InsuranceOrderDialogFragment : BaseMvpBottomSheetDialogFragment(), IInsuranceOrderDialogFragment {

    companion object {
        private const val ARG_ORDER_ID = "order_id"

        /**
         * The id is the only argument and is read back in onCreate.
         */
        fun newInstance(orderId: Long): InsuranceOrderDialogFragment {
            return InsuranceOrderDialogFragment().apply {
                arguments = bundleOf(
                    ARG_ORDER_ID to orderId,
                )
            }
        }
    }

    private var _binding: DialogMarketInsuranceOrderBinding? = null
    /**
     * Throws if used outside the view lifecycle. View calls arrive only while a view is attached.
     */
    private val binding get() = _binding!!

    /**
     * Moxy holds the presenter and Koin supplies the instance. The same presenter serves a
     * recreated fragment.
     */
    private val presenter: InsuranceOrderPresenter by moxyPresenter { get<InsuranceOrderPresenter>() }

    fun getStateMode(): Int? {
        // Always asks for a fully expanded sheet.
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the presenter's first view attach, which starts loading with
        // orderId. A missing key gives -1, the same as the presenter's default.
        arguments?.let { presenter.orderId = it.getLong(ARG_ORDER_ID, -1) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogMarketInsuranceOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showDetails(order: ShopOrderDetails) {
        Glide
            .with(requireActivity())
            .load(order.images?.small)
            .into(binding.titleImageView)

        binding.titleTextView.text = order.name
        binding.subtitleTextView.text = order.subtitle

        // Clears old rows so a repeated or replayed call does not duplicate the field list.
        binding.fieldsLayout.removeAllViews()

        order.fields?.forEach { field ->
            binding.fieldsLayout.addBoundField(field)
        }

        binding.warningTextView.text = order.note

        binding.statusNameTextView.text = order.statusName
        // Shows nothing when the date is missing or does not parse with the default pattern.
        binding.purchasedAtTextView.text = order.purchasedAt?.let { date ->
            date.parseDate(DatePattern.PATTERN_DEFAULT)?.let { it.format(DatePattern.PATTERN_14) }
        }
    }

    override fun showError(message: String?) {
        // Skips the toast while queued commands are replayed to a restored view, so an old error
        // does not pop up again.
        if (presenter.isInRestoreState(this@InsuranceOrderDialogFragment)) {
            return
        }

        // A null message, such as from a non-client failure, falls back to the generic connection
        // error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    private fun ViewGroup.addBoundField(field: OrderField) {
        // The row is inflated with the container as parent for layout params but is not attached.
        // It is added explicitly below.
        val fieldBinding = ItemMarketInsuranceOrderFieldBinding.inflate(layoutInflater, this, false)
        fieldBinding.hintTextView.text = field.label
        fieldBinding.valueTextView.text = field.value

        addView(fieldBinding.root)
    }
}
