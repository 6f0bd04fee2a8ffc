/*
 * Bottom sheet that shows promo code info loaded by a Koin-provided Moxy presenter. The presenter
 * pushes the title and an HTML body into the views. Link taps in the body go back to the
 * presenter, which asks the view to open a browser. A load error shows a toast and closes the
 * sheet.
 */
package ru.drarerex.promo_codes.ui.info

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.PromoCodesInfo
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.promo_codes.R
import ru.drarerex.promo_codes.databinding.DialogPromoCodesInfoBinding

class InfoDialogFragment : BaseMvpBottomSheetDialogFragment(), IInfoDialogFragment {

    private var _binding: DialogPromoCodesInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Moxy keeps this presenter across configuration changes, so Koin's get runs only when Moxy
     * creates a new one.
     */
    private val presenter by moxyPresenter {
        get<InfoDialogPresenter>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = DialogPromoCodesInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // itself lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onInfoLoaded(promoCodesInfo: PromoCodesInfo) {
        binding.titleTextView.text = promoCodesInfo.title
        // A null body becomes an empty string, so fromHtml always gets text.
        binding.subtitleTextView.text =
            requireContext().fromHtml(promoCodesInfo.body ?: "").trim()
        // Without LinkMovementMethod, links in the text would not respond to taps. The URL handler
        // is attached only when the text is a Spannable.
        binding.subtitleTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.subtitleTextView.text as? Spannable)?.setUrlHandler(presenter::openLink)
    }

    override fun openLinkInBrowser(link: String) {
        startBrowserActivity(link)
    }

    override fun showError(message: String?) {
        // A null message falls back to the connection error string, then dismiss closes the sheet.
        toast(message ?: getString(R.string.toast_connection_error))
        dismiss()
    }

    companion object {
        fun newInstance() = InfoDialogFragment().apply {
            arguments = Bundle()
        }
    }
}
