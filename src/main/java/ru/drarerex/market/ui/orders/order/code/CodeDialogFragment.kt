/*
 * Shows a bottom sheet with a coupon code image, a title chosen by the coupon view type, and a
 * support entry. newInstance packs the image string and type into the arguments, and onCreate
 * copies them into the presenter. On first attach the presenter calls back into showCodeImage. A
 * support click goes to the presenter, which returns a navigation action; the fragment forwards
 * that action to mainNavigation and then dismisses itself. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package ru.drarerex.market.ui.orders.order.code

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.OrderCouponViewType
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.market.R
import ru.drarerex.market.databinding.DialogMarketCodeBinding
import ru.drarerex.core_ui.ui.main.mainNavigation

class CodeDialogFragment : BaseMvpBottomSheetDialogFragment(), ICodeDialogFragment, IMainSubscreen {

    companion object {
        /**
         * The arguments carry the data across recreation; onCreate reads them back with the same
         * "image" and "type" keys.
         */
        fun newInstance(image: String, type: OrderCouponViewType): CodeDialogFragment {
            return CodeDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("image", image)
                    putSerializable("type", type)
                }
            }
        }
    }

    private var _binding: DialogMarketCodeBinding? = null
    /**
     * Throws if touched before onCreateView or after onDestroyView, so view callbacks must only
     * run while the view exists.
     */
    private val binding: DialogMarketCodeBinding get() = _binding!!
    private val presenter: CodePresenter by moxyPresenter { get<CodePresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing image argument becomes an empty string rather than null; the presenter still
        // shows it as long as a type is present.
        presenter.image = arguments?.getString("image") ?: ""
        presenter.type = arguments?.let {
            // API 33 and later use the typed getSerializable overload; older versions use the
            // untyped call with a safe cast, so a value of another type yields null and nothing is
            // shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("type", OrderCouponViewType::class.java)
            } else {
                it.getSerializable("type") as? OrderCouponViewType
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMarketCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.supportLayout.setOnClickListener {
            presenter.processSupportClick()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showCodeImage(image: String, type: OrderCouponViewType) {
        when (type) {
            OrderCouponViewType.QR -> binding.titleTextView.text = getString(R.string.market_coupon_qr_code)
            OrderCouponViewType.BARCODE -> binding.titleTextView.text = getString(R.string.market_coupon_bar_code)
            // TEXT clears the title, but the image is still loaded below.
            OrderCouponViewType.TEXT -> binding.titleTextView.text = ""
        }

        // Glide is bound to the fragment's context, so the load is tied to this fragment's
        // lifecycle.
        Glide.with(requireContext())
            .load(image)
            .into(binding.codeImageView)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation host is found, the action is dropped but the dialog still closes.
        mainNavigation?.onNavigationAction(action)
        // Allowing state loss lets the dismiss go through even when the host state has already
        // been saved.
        dismissAllowingStateLoss()
    }
}
