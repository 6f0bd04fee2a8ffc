/*
 * Shows a privacy document as HTML in a text view whose links are routed through the presenter.
 * The view binding exists only between onCreateView and onDestroyView. showData sets the activity
 * title to the document name, renders the body and installs a URL handler. That handler sends taps
 * to processLinkClick, and openLinkInBrowser then opens the link.
 */
package ru.drarerex.help.ui.privacy

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.About
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.help.R
import ru.drarerex.help.databinding.FragmentHelpPrivacyBinding

class PrivacyFragment : MvpAppCompatFragment(), IPrivacyFragment {

    companion object {

        fun newInstance(): PrivacyFragment {
            return PrivacyFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var _binding: FragmentHelpPrivacyBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        get<PrivacyPresenter>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHelpPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        // The binding is cleared before super so a destroyed view is not kept referenced.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.help_privacy_title)
    }

    override fun openLinkInBrowser(link: String) {
        startBrowserActivity(link)
    }

    override fun showData(about: About) {
        requireActivity().title = about.name
        with(binding) {
            // A null body renders as empty text, and trim drops leading and trailing whitespace
            // from the HTML output.
            privacyTextView.text = fromHtml(requireContext(), about.body.orEmpty()).trim()
            // LinkMovementMethod makes the link spans respond to taps.
            privacyTextView.movementMethod = LinkMovementMethod.getInstance()
            privacyTextView.text.let { text ->
                if (text is Spannable) {
                    text.setUrlHandler {
                        presenter.processLinkClick(it)
                    }
                }
            }
        }
    }
}
