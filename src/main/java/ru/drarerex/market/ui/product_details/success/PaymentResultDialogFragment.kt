/*
 * Shows a payment result modal as a bottom sheet. newInstance stores the modal data in the
 * arguments, onCreate hands it to the presenter, and the presenter calls back into showData. A tap
 * on the action button goes to the presenter, which may call openShopOrdersSection. That method
 * pushes the given fragment through the main navigation and closes the sheet.
 */
package ru.drarerex.market.ui.product_details.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.databinding.DialogMarketPaymentSuccessBinding
import ru.drarerex.core_ui.ui.main.mainNavigation

class PaymentResultDialogFragment : BaseMvpBottomSheetDialogFragment(),
    IPaymentResultDialogFragment, IMainSubscreen {

    private var _binding: DialogMarketPaymentSuccessBinding? = null
    /**
     * Non-null only after onCreateView has run; reading it earlier throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The presenter instance comes from Koin through get().
     */
    private val presenter: PaymentResultPresenter by moxyPresenter {
        get()
    }

    companion object {

        fun newInstance(
            modalData: ErrorModal,
        ): PaymentResultDialogFragment {
            val fragment = PaymentResultDialogFragment()
            val bundle = Bundle()
            // The key must match the one read in onCreate.
            bundle.putParcelable("modal_data", modalData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the presenter first attaches a view, because onFirstViewAttach reads
        // it only once; missing arguments leave it null and nothing is shown.
        presenter.modalData = arguments?.getParcelable("modal_data")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogMarketPaymentSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener { presenter.onActionClick() }
    }

    override fun showData(modalData: ErrorModal) {
        binding.titleTextView.text = modalData.title
        // A null body becomes an empty string, and flag 0 parses the HTML in legacy mode.
        binding.subtitleTextView.text = HtmlCompat.fromHtml(modalData.body.orEmpty(), 0)
        // Without a button the action button is hidden, so onActionClick cannot be triggered.
        if (modalData.button != null) {
            binding.actionButton.text = modalData.button?.label
            binding.actionButton.visible()
        } else {
            binding.actionButton.gone()
        }
    }

    override fun openShopOrdersSection(fragment: Fragment) {
        // If mainNavigation is null nothing is pushed, but the sheet is still dismissed.
        mainNavigation?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
        dismiss()
    }

}
