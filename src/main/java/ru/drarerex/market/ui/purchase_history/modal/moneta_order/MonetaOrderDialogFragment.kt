/*
 * Bottom sheet dialog that shows one shop order's details: its image, names, phone, two amounts,
 * invoice number, note, status and purchase date. newInstance stores the order id in the arguments
 * under the same key the presenter reads. The injected presenter loads the order, and showOrder
 * fills the inflated views. The view binding exists only between onCreateView and onDestroyView,
 * so showOrder must run inside that window.
 */
package ru.drarerex.market.ui.purchase_history.modal.moneta_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.ShopOrderDetails
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.formatToSeparated
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.market.R
import ru.drarerex.market.databinding.DialogMarketMonetaOrderBinding

class MonetaOrderDialogFragment : BaseBottomSheetDialogFragment<IMonetaOrderDialogFragment>(), IMonetaOrderDialogFragment {

    private val presenter: MonetaOrderDialogPresenter by inject()

    /**
     * Holds the view binding only while the view exists, and is nulled on destroy so the fragment
     * keeps no views after they are gone.
     */
    private var _binding: DialogMarketMonetaOrderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Asks the base sheet to open fully expanded.
     */
    override fun getStateMode(): Int? {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getMvpPresenter(): MonetaOrderDialogPresenter {
        return presenter
    }

    override fun getMvpView(): MonetaOrderDialogFragment {
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMarketMonetaOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showOrder(order: ShopOrderDetails) {
        // The corner radius is truncated to whole pixels. CenterCrop runs before rounding, so the
        // corners are cut on the cropped image, with zero margin.
        val cornerSize = resources.getDimension(R.dimen.size_18).toInt()
        val transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(cornerSize, 0))
        Glide.with(requireActivity())
                .load(order.images?.small)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(binding.titleImageView)

        binding.titleTextView.text = order.name
        binding.subtitleTextView.text = order.subtitle
        binding.phoneTextView.text = order.phone
        // A missing amount shows the literal "0" rather than a formatted value.
        binding.payInTextView.text = order.roubles?.formatToSeparated() ?: "0"
        binding.payOutTextView.text = order.price?.formatToSeparated() ?: "0"
        binding.invoiceTextView.text = order.orderNumber
        binding.warningTextView.text = order.note
        binding.statusNameTextView.text = order.statusName
        // A purchase date that is null or fails to parse with the default pattern leaves this
        // field empty; otherwise it is reformatted with pattern 14.
        binding.purchasedAtTextView.text = order.purchasedAt?.let { dateString -> dateString.parseDate(DatePattern.PATTERN_DEFAULT)?.let { it.format(DatePattern.PATTERN_14) } }
    }

    companion object {
        fun newInstance(orderId: Long): MonetaOrderDialogFragment {
            return MonetaOrderDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("order_id", orderId)
                }
            }
        }
    }

}
