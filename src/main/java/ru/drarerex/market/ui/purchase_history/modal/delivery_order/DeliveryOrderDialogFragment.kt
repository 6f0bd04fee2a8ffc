/*
 * Shows a delivery order's details in a bottom sheet. newInstance stores the order id in the
 * arguments, and onCreate copies it into the presenter before the presenter's first view attach
 * starts loading. The presenter later calls bindData, which fills the header and totals and adds
 * one inflated row per item. The binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.market.ui.purchase_history.modal.delivery_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.ShopOrderDetails
import ru.drarerex.core.model.network.ShopOrderDetailsItem
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.DialogMarketDeliveryOrderBinding
import ru.drarerex.market.databinding.ItemMarketOrderChequeInfoBinding

class DeliveryOrderDialogFragment :
    BaseMvpBottomSheetDialogFragment(),
    IDeliveryOrderDialogFragment {

    private var _binding: DialogMarketDeliveryOrderBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    fun getStateMode(): Int? = STATE_EXPANDED

    /**
     * Created through moxyPresenter, with the instance resolved by Koin's get().
     */
    private val presenter: DeliveryOrderPresenter by moxyPresenter { get() }

    companion object {
        fun newInstance(orderId: Long): DeliveryOrderDialogFragment {
            val fragment = DeliveryOrderDialogFragment()
            fragment.arguments = Bundle().apply {
                putLong("order_id", orderId)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the presenter loads, because loadOrderData returns early on a null
        // id. A missing arguments bundle throws IllegalArgumentException, while getLong on a
        // bundle without the key gives 0.
        presenter.orderId = arguments?.getLong("order_id")
            ?: throw IllegalArgumentException()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMarketDeliveryOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be freed while the fragment object lives
        // on.
        _binding = null
        super.onDestroyView()
    }

    override fun bindData(data: ShopOrderDetails) {
        Glide.with(requireActivity())
            .load(data.images?.small)
            .into(binding.titleImageView)

        binding.titleTextView.text = data.name

        binding.statusNameTextView.text = data.statusName

        // Left empty when purchasedAt is null or parsing yields null, since the safe calls carry
        // null through to the text.
        binding.timerTextView.text = data.purchasedAt
            ?.parseDate(DatePattern.PATTERN_DEFAULT)
            ?.format(DatePattern.PATTERN_14)

        // Each optional block shows its label and value together or hides both, so a repeated
        // bindData never leaves a stale pair visible.
        if (data.bonuses != null) {
            binding.bonusesAccruedTextView.text = data.bonuses
            binding.bonusesAccruedLabel.visible()
            binding.bonusesAccruedTextView.visible()
        } else {
            binding.bonusesAccruedLabel.gone()
            binding.bonusesAccruedTextView.gone()
        }

        if (data.total?.bonuses != null) {
            binding.bonusTextView.text = data.total?.bonuses
            binding.bonusTextView.visible()
            binding.bonusLabelTextView.visible()
        } else {
            binding.bonusTextView.gone()
            binding.bonusLabelTextView.gone()
        }

        if (data.total?.roubles != null) {
            binding.roublesTextView.text = getString(
                R.string.market_order_delivery_roubles,
                data.total?.roubles
            )
            binding.roublesLabelTextView.visible()
            binding.roublesTextView.visible()
        } else {
            binding.roublesLabelTextView.gone()
            binding.roublesTextView.gone()
        }

        // Cleared first so that a second bindData call replaces the rows instead of appending to
        // them.
        binding.orderContainer.removeAllViews()
        data.items?.forEach {
            addBoundCheque(binding.orderContainer, it)
        }
    }

    private fun addBoundCheque(parent: ViewGroup, item: ShopOrderDetailsItem) {
        // Inflated with attachToRoot false and added explicitly below.
        val binding = ItemMarketOrderChequeInfoBinding.inflate(layoutInflater, parent, false)

        binding.nameTextView.text = item.name
        binding.priceTextView.text = item.price
        // The per-item bonus column is always hidden here, and the total view shows the quantity.
        binding.bonusTextView.gone()
        binding.totalTextView.text = item.quantity

        parent.addView(binding.root)
    }
}
