/*
 * Shows a bottom sheet with a server-provided modal: a title, an HTML body and an optional action
 * button. newInstance stores the ResultModal as a parcelable argument, and onCreate hands it to
 * the presenter. On first attach the presenter calls showData. A button click asks the presenter
 * for a link navigation, which the fragment forwards to mainNavigation before dismissing.
 */
package ru.drarerex.market.ui.payment_error

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.applyNavigationBarBottomInsetForApi36Plus
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.databinding.DialogMarketPaymentSuccessBinding
import ru.drarerex.core_ui.ui.main.mainNavigation

class PaymentErrorDialogFragment : BaseMvpBottomSheetDialogFragment(), IPaymentErrorDialogFragment, IMainSubscreen {

    companion object {
        fun newInstance(modalData: ResultModal): PaymentErrorDialogFragment {
            return PaymentErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    // putParcelable requires ResultModal to be Parcelable; onCreate reads it back
                    // under the same key.
                    putParcelable("modal_data", modalData)
                }
            }
        }
    }

    private var _binding: DialogMarketPaymentSuccessBinding? = null
    /**
     * Throws outside the view's lifetime, so showData must only run while the view exists.
     */
    private val binding: DialogMarketPaymentSuccessBinding get() = _binding!!
    private val presenter: PaymentErrorPresenter by moxyPresenter { get<PaymentErrorPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.modalData = arguments?.let {
            // API 33 and later use the typed getParcelable overload; older versions fall back to
            // the untyped one. A missing argument leaves modalData null, and nothing is shown.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("modal_data", ResultModal::class.java)
            } else {
                it.getParcelable<ResultModal>("modal_data")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMarketPaymentSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyNavigationBarBottomInsetForApi36Plus()

        // Clicks only take effect when the modal's button also has a link; otherwise the presenter
        // ignores them.
        binding.actionButton.setOnClickListener {
            presenter.onActionClick()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showData(modalData: ResultModal) {
        binding.titleTextView.text = modalData.title
        // The body is parsed as HTML, so markup from the modal is rendered instead of being shown
        // as raw tags.
        binding.subtitleTextView.text = fromHtml(requireContext(), modalData.body)
        // The button is shown only when the modal defines one, so the action button cannot be
        // clicked in a modal without one.
        if (modalData.button != null) {
            binding.actionButton.text = modalData.button?.label
            binding.actionButton.visible()
        } else {
            binding.actionButton.gone()
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // A missing navigation host drops the action, but the dialog still closes.
        mainNavigation?.onNavigationAction(action)
        dismissAllowingStateLoss()
    }

}
