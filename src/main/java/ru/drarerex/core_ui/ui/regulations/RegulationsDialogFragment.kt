/*
 * Shows regulations HTML in a bottom sheet that opens fully expanded, as the view for a
 * RegulationsPresenter injected by Koin. The presenter calls showProgress, then either showContent
 * or showError. Links in the rendered text go back to the presenter's openLink, which then calls
 * openLinkInBrowser.
 */
package ru.drarerex.core_ui.ui.regulations

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.DialogRegulationsBinding
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.LinkTransformationMethod

class RegulationsDialogFragment : BaseBottomSheetDialogFragment<IRegulationsDialogFragment>(), IRegulationsDialogFragment {

    private var _binding: DialogRegulationsBinding? = null

    /**
     * The binding exists only between onCreateView and onDestroyView; any access outside that
     * window throws through the !!.
     */
    private val binding
        get() = _binding!!

    private val presenter: RegulationsPresenter by inject()

    override fun getMvpPresenter(): RegulationsPresenter = presenter

    override fun getMvpView(): RegulationsDialogFragment = this

    override fun getStateMode(): Int? = BottomSheetBehavior.STATE_EXPANDED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogRegulationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showContent(content: String) {
        binding.textView.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // LinkTransformationMethod receives presenter::openLink as its callback, and
        // LinkMovementMethod makes link spans respond to taps.
        binding.textView.transformationMethod = LinkTransformationMethod(presenter::openLink)
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showProgress() {
        // While loading, the TextView shows a string resource until showContent replaces it.
        binding.textView.setText(R.string.regulations_text)
    }

    override fun showError(message: String?) {
        // A null message, which the presenter sends for any non-ClientException error, falls back
        // to the connection-error text. The sheet is then dismissed, so every error closes it.
        val message = message ?: getString(R.string.toast_connection_error)
        toast(message)
        dismiss()
    }

    override fun openLinkInBrowser(link: String) {
        startBrowserActivity(link)
    }

    companion object {

        fun newInstance(type: String): RegulationsDialogFragment {
            val dialog = RegulationsDialogFragment()
            val bundle = Bundle()
            // Uses the same "type" key that RegulationsPresenter reads in onExtras.
            bundle.putString("type", type)
            dialog.arguments = bundle
            return dialog
        }

    }

}
