/*
 * Shows a regulation document in a WebView, using a Regulation handed in through the fragment
 * arguments by newInstance. That Regulation is passed to the Koin-injected DocumentViewModel. The
 * fragment then observes the view model's LiveData streams for the lifetime of its view. Loading
 * and error state go to the StateView, and the policy HTML is wrapped with inline CSS and loaded
 * into the WebView. Link events open a browser, and retry clicks are forwarded back to the view
 * model.
 */
package ru.drarerex.help.ui.document

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.About
import ru.drarerex.core.model.network.Regulation
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.help.R
import ru.drarerex.help.databinding.FragmentHelpDocumentBinding

internal class DocumentFragment : Fragment() {
    /**
     * Created lazily on first access, which happens in initListeners, with the "regulation"
     * argument as its constructor parameter. That parameter is null when the fragment has no
     * arguments. From API 33 (TIRAMISU) the typed getParcelable overload is used, and older
     * releases use the generic one.
     */
    private val viewModel: DocumentViewModel by inject {
        parametersOf(
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("regulation", Parcelable::class.java)
                } else {
                    it.getParcelable<Parcelable>("regulation")
                }
            }
        )
    }
    private var _binding: FragmentHelpDocumentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws if read outside that window.
     */
    private val binding get() = _binding!!

    private fun openLinkInBrowser(url: String) {
        startBrowserActivity(url)
    }

    private fun showMetadataErrorMessage(errorMessage: String?) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    /**
     * Maps the shared LoadingState onto the widget's own enum, so NONE hides the state overlay as
     * NOT_LOADING.
     */
    private fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    /**
     * Replaces the activity title with the document name. A null body renders an empty styled
     * page, and the null base URL gives the page no origin for relative links.
     */
    private fun showPolicy(policy: About) {
        requireActivity().title = policy.name
        binding.webView.loadDataWithBaseURL(
            null,
            addCSS(policy.body ?: ""),
            "text/html",
            "UTF-8",
            null
        )
    }

    /**
     * Fills the two template placeholders. The body goes in unescaped, so its markup is rendered:
     * "<p>Hi</p>" becomes the content of the body element.
     */
    private fun addCSS(body: String): String {
        val html =
            """
            <html>
                <head>
                    <style type='text/css'>
                        %STYLE%
                    </style>
                </head>
                <body>%BODY%</body>
            </html>
        """
        val style =
            """
            body {
                color: #000000FF;
                font-size: 14;
                line-height: 136%;
            }
            a {
                text-decoration: none;
                color: #5725BF;
            }
         """

        return html
            .replace("%BODY%", body)
            .replace("%STYLE%", style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHelpDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the view references so the fragment instance, which can outlive its view, does not
        // keep the destroyed layout alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(
            toolbar = binding.toolbar,
            titleRes = R.string.help_user_content_policy_title
        )

        initListeners()
        initObservers()
    }

    private fun initListeners() {
        binding.metadataStateView.onRetryClick = (viewModel::processRetryClick)
    }

    /**
     * Bound to viewLifecycleOwner, so observers are removed when the view is destroyed and added
     * again on recreation. Because LiveData re-delivers its latest value to a new observer, the
     * policy is reloaded into the new WebView.
     */
    private fun initObservers() {
        viewModel.metadataLoadingState
            .observe(viewLifecycleOwner, ::showMetadataLoadingState)

        viewModel.metadataErrorMessage
            .observe(viewLifecycleOwner, ::showMetadataErrorMessage)

        viewModel.policy
            .observe(viewLifecycleOwner, ::showPolicy)

        viewModel.link
            .observe(viewLifecycleOwner, ::openLinkInBrowser)
    }

    internal companion object {
        /**
         * Passing the Regulation through the arguments Bundle lets it survive fragment recreation,
         * which constructor parameters would not.
         */
        fun newInstance(regulation: Regulation): DocumentFragment {
            val args = Bundle().apply {
                putParcelable("regulation", regulation)
            }
            val fragment = DocumentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
