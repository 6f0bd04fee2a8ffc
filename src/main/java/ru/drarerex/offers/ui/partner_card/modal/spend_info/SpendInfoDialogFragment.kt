/*
 * Bottom-sheet dialog that shows a partner's spend information. It reads the partner id from its
 * arguments and hands it to a Koin-provided presenter. The presenter's view state then drives
 * showInfo and showError, and the close button only dismisses the dialog. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package ru.drarerex.offers.ui.partner_card.modal.spend_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.PartnerSpendInfo
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.formatToPercent
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.DialogOffersSpendInfoBinding

class SpendInfoDialogFragment : BaseMvpBottomSheetDialogFragment(), ISpendInfoDialogFragment {

    private var _binding: DialogOffersSpendInfoBinding? = null
    /**
     * Throws a NullPointerException if read outside the window between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<SpendInfoPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 is also the default for a missing key, so newInstance(-1) fails here too: getLong
        // returns -1, takeIf yields null, and the throw fires. The id must be set before the
        // presenter's first attach, because loadInfo reads it then.
        presenter.partnerId = arguments?.getLong(PARTNER_ID_ARG, -1L)?.takeIf { it != -1L }
            ?: throw IllegalArgumentException("PartnerId argument required")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOffersSpendInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonBgImageView.setOnClickListener { dismiss() }

        // The event is logged on every view creation, unlike the load, which runs once per
        // presenter.
        presenter.log()
    }

    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()
    }

    override fun showInfo(info: PartnerSpendInfo) {
        binding.titleTextView.text = info.title
        binding.percentTextView.text = info.percent?.formatToPercent()
        binding.descriptionTextView.text = requireContext().fromHtml(info.body)
        binding.actionTextView.text = info.btnLabel
    }

    override fun showError(message: String?) {
        // The presenter passes a null message for non-client errors, and in that case the
        // connection-error text is shown instead.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    companion object {

        private const val PARTNER_ID_ARG = "partner_id"

        fun newInstance(partnerId: Long): SpendInfoDialogFragment {
            val fragment = SpendInfoDialogFragment()
            fragment.arguments = Bundle().apply { putLong(PARTNER_ID_ARG, partnerId) }
            return fragment
        }
    }
}
