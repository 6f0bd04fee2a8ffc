/*
 * Shows regulation text in a bottom sheet. The companion factories store either an object id or a
 * type in the arguments. onCreate copies both into the Moxy presenter, which loads the text and
 * calls back showData or showError. Link clicks in the rendered HTML go to the presenter, which
 * asks this view to open them in a browser.
 */
package ru.drarerex.help.ui.regulations

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.About
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.help.R
import ru.drarerex.help.databinding.DialogHelpRegulationsBinding

class RegulationsDialogFragment : BaseMvpBottomSheetDialogFragment(), IRegulationsDialogFragment {

    companion object {

        fun newInstance(objectId: Long) = RegulationsDialogFragment().apply {
            arguments = bundleOf(
                "object_id" to objectId
            )
        }

        /**
         * Only one of the two keys is set. The presenter uses type whenever it is non-null.
         */
        fun newInstance(type: String) = RegulationsDialogFragment().apply {
            arguments = bundleOf(
                "type" to type
            )
        }
    }

    private val presenter by moxyPresenter { get<RegulationsPresenter>() }

    private var _binding: DialogHelpRegulationsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.type = arguments?.getString("type")
        // getLong returns 0 for a missing key, so a type-built dialog gets objectId 0 rather than
        // null. This only matters when type is null.
        presenter.objectId = arguments?.getLong("object_id")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogHelpRegulationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun openLinkInBrowser(url: String) {
        startBrowserActivity(url)
    }

    override fun showData(about: About) {
        binding.textView.text = fromHtml(requireContext(), about.body)
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
        // Route link clicks in the rendered HTML through the presenter
        (binding.textView.text as? Spannable)?.setUrlHandler(presenter::processLinkClick)
    }

    override fun showError(error: String?) {
        toast(error ?: getString(R.string.toast_connection_error))
        // A null error falls back to the generic connection message. The dialog then closes
        // because there is nothing to show.
        dismiss()
    }

}
