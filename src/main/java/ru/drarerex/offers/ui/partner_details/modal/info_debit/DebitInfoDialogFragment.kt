/*
 * A bottom sheet showing a spendable bonus as a percent and an HTML description. newInstance
 * stores the bonus and a partner id in the arguments under keys that the presenter reads back in
 * onExtras. The presenter then calls initView, which fills both texts and makes the background
 * button image close the sheet. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.offers.ui.partner_details.modal.info_debit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.SpendableBonus
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.offers.databinding.DialogOffersDebitInfoBinding

class DebitInfoDialogFragment : BaseBottomSheetDialogFragment<IDebitInfoDialogFragment>(),
    IDebitInfoDialogFragment {

    private var _binding: DialogOffersDebitInfoBinding? = null
    /**
     * Throws if read outside the view lifecycle window, since the backing field is null before
     * creation and after destruction.
     */
    private val binding: DialogOffersDebitInfoBinding
        get() = _binding!!
    private val presenter: DebitInfoDialogPresenter by inject()

    override fun getMvpPresenter(): DebitInfoDialogPresenter {
        return presenter
    }

    override fun getMvpView(): DebitInfoDialogFragment {
        return this
    }

    override fun getStateMode(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOffersDebitInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun initView(spendableBonus: SpendableBonus?) {
        // If the bonus or its percent is null, the text is set to null and the view shows nothing.
        binding.percentTextView.text = spendableBonus?.percent?.formatToPercent()
        // A null description falls back to an empty string, so fromHtml never gets null. Legacy
        // mode separates block elements with blank lines.
        binding.descriptionTextView.text = HtmlCompat.fromHtml(spendableBonus?.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.buttonBgImageView.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            spendableBonus: SpendableBonus?,
            partnerId: Long
        ): DebitInfoDialogFragment {
            val fragment = DebitInfoDialogFragment()
            val args = Bundle()
            // The keys "partner_debit" and "partner_id" must match the ones
            // DebitInfoDialogPresenter.onExtras reads.
            args.putParcelable("partner_debit", spendableBonus)
            args.putLong("partner_id", partnerId)
            fragment.arguments = args
            return fragment
        }
    }
}
