/*
 * Shows one regulations document as HTML text, along with a loading and error state view. The
 * document is chosen by the "type" argument. The type is handed to the presenter in onCreate,
 * because the presenter's lateinit type must be set before it loads. The presenter then drives the
 * view through showRegulationsLoadingState and showRegulations. Link taps in the text and retry
 * taps on the state view go back to the presenter, which answers link taps by calling openLink to
 * start the browser.
 */
package ru.drarerex.help.ui.about.page

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.About
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.help.databinding.FragmentHelpAboutPageBinding

class AboutPageFragment : MvpAppCompatFragment(), IAboutPageFragment {

    companion object {
        fun newInstance(type: String): AboutPageFragment = AboutPageFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
            }
        }
    }

    /**
     * Moxy calls this factory when it needs to create the presenter, which is then obtained from
     * Koin.
     */
    private val presenter: AboutPagePresenter by moxyPresenter {
        get<AboutPagePresenter>()
    }

    private var _binding: FragmentHelpAboutPageBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument fails immediately; newInstance always supplies it.
        presenter.type = arguments?.getString("type")
            ?: throw IllegalArgumentException("Type argument required")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHelpAboutPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry restarts the whole load, including the LOADING state.
        binding.stateView.onRetryClick = { presenter.processRetryClick() }
    }

    override fun openLink(link: String) {
        startBrowserActivity(link)
    }

    override fun showRegulations(about: About) {
        binding.textView.text = fromHtml(requireContext(), about.body)
        binding.textView.text = fromHtml(requireContext(), about.body)
        // The movement method makes link spans respond to taps. The URL handler is installed only
        // when the converted text is a Spannable; otherwise taps do not reach the presenter.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
        (binding.textView.text as? Spannable)?.setUrlHandler { presenter.processLinkClick(it) }
    }

    override fun showRegulationsLoadingState(state: LoadingState, errorText: String?) {
        // The error text may be null, for example when the presenter shows LOADING or the error
        // was not a ClientException.
        binding.stateView.errorText = (errorText)
        // LOADING and ERROR map directly, and every other state, such as NONE after a success,
        // hides the indicator as NOT_LOADING.
        binding.stateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }
}
