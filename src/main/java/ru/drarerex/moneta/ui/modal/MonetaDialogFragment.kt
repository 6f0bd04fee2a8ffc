/*
 * Bottom-sheet dialog that shows a purchase modal. newInstance stores the type and modal in the
 * fragment arguments under keys that MonetaDialogPresenter.onExtras reads back. The presenter then
 * calls bind to fill the views. bind sets the title and an HTML-rendered body, and shows the
 * balance block only for SUCCESS. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.moneta.ui.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.MonetaDialogType
import ru.drarerex.core.model.network.BuyProductModal
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.moneta.databinding.DialogMonetaBinding

class MonetaDialogFragment : BaseBottomSheetDialogFragment<IMonetaDialogFragment>(), IMonetaDialogFragment {

    private val presenter: MonetaDialogPresenter by inject()
    private var _binding: DialogMonetaBinding? = null
    /**
     * Throws a NullPointerException if it is read before onCreateView or after onDestroyView,
     * because _binding is null then.
     */
    private val binding: DialogMonetaBinding
        get() = _binding!!

    override fun getMvpPresenter(): MonetaDialogPresenter {
        return presenter
    }

    override fun getMvpView(): MonetaDialogFragment {
        return this
    }

    companion object {

        fun newInstance(type: MonetaDialogType, data: BuyProductModal): MonetaDialogFragment {
            val fragment = MonetaDialogFragment()
            val bundle = Bundle().apply {
                // These key strings must match the ones MonetaDialogPresenter.onExtras reads, or
                // the presenter gets a null type and never calls bind.
                putSerializable("modal_type", type)
                putParcelable("modal_data", data)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMonetaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here releases the view hierarchy while the fragment itself may
        // outlive it. Any later bind call would throw.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Makes the sheet open fully expanded instead of in a collapsed state.
     */
    override fun getStateMode(): Int? = BottomSheetBehavior.STATE_EXPANDED

    override fun bind(
        type: MonetaDialogType,
        modal: BuyProductModal?,
    ) {
        // A null modal or null title leaves the title empty.
        binding.titleTextView.text = modal?.title
        // A missing modal or body becomes an empty string, so fromHtml always receives text.
        // Legacy mode separates block-level elements with blank lines.
        binding.subtitleTextView.text = HtmlCompat.fromHtml(modal?.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (type == MonetaDialogType.SUCCESS) {
            binding.balanceLayout.visible()
            binding.infoTitleTextView.text = modal?.account?.title
            binding.oldPriceTextView.text = modal?.account?.oldValue
            binding.newPriceTextView.text = modal?.account?.newValue
        } else {
            // Every non-SUCCESS type hides the block, so its old prices never show on other dialog
            // types.
            binding.balanceLayout.gone()
        }
    }
}
