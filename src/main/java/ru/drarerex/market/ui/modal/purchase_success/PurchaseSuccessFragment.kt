/*
 * Bottom sheet shown after a purchase, filled from a ProductPurchaseSuccess passed in its
 * arguments and driven by PurchaseSuccessPresenter. Tapping the action button makes the presenter
 * record success and dismiss the sheet. A dismissal reaches onDismiss, which hands the dialog to
 * the presenter, and the presenter calls back setResult. setResult opens purchase history only on
 * success, posts the outcome to the parent as a fragment result and then completes the dismissal.
 * A dismissal by swipe or outside tap therefore reports success as false.
 */
package ru.drarerex.market.ui.modal.purchase_success

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ProductPurchaseSuccess
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.market.databinding.DialogMarketPurchaseSuccessBinding
import ru.drarerex.market.ui.purchase_history.PurchaseHistoryFragment

class PurchaseSuccessFragment : BaseBottomSheetDialogFragment<IPurchaseSuccessFragment>(),
    IPurchaseSuccessFragment, IMainSubscreen {

    companion object {

        fun newInstance(modalData: ProductPurchaseSuccess?) = PurchaseSuccessFragment().apply {
            arguments = Bundle().apply {
                // The presenter reads this same "modal_data" key in onExtras; a null value leaves
                // the title and button text empty.
                putParcelable("modal_data", modalData)
            }
        }
    }

    private var _binding: DialogMarketPurchaseSuccessBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    private val presenter: PurchaseSuccessPresenter by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogMarketPurchaseSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
    }

    // The dialog is dismissed in setResult once the presenter has reported the outcome
    override fun onDismiss(dialog: DialogInterface) {
        presenter.processDismiss(dialog = dialog)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun getMvpPresenter() = presenter

    override fun getMvpView() = this

    override fun useDefaultStyle() = false

    override fun showData(modal: ProductPurchaseSuccess?) {
        binding.titleTextView.text = modal?.title
        // A missing body becomes an empty string, and the body is parsed as HTML with legacy
        // paragraph handling.
        binding.subtitleTextView.text =
            HtmlCompat.fromHtml(modal?.body.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.actionButton.text = modal?.ordersBtnLabel
    }

    override fun setResult(isSuccess: Boolean, dialog: DialogInterface) {
        if (isSuccess) {
            getMainNavigation(this)?.onNavigationAction(
                MainNavigationAction.PushFragment(PurchaseHistoryFragment.newInstance())
            )
        }

        // Listeners registered for "market_purchase_success" read the boolean under "success"; it
        // is false unless the action button was tapped first.
        setFragmentResult(
            requestKey = "market_purchase_success",
            result = bundleOf("success" to isSuccess)
        )
        super.onDismiss(dialog)
    }

    override fun closeModal() {
        dismiss()
    }

    override fun getStateMode(): Int? = BottomSheetBehavior.STATE_EXPANDED

}
