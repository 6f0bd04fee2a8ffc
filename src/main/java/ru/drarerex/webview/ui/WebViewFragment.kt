/*
 * Shows a web page whose URL and link handling come from WebViewViewModel, which loads a showcase
 * by id. The fragment observes useBrowser to install a WebViewClient and observes url to load the
 * page. Back presses first walk the WebView history and only then forward PerformBack to the main
 * navigation. From the SDK level in MIN_SDK_EDGE_TO_EDGE_INSETS upward, the web view's top margin
 * follows the status bar and display cutout insets. The binding exists only between onCreateView
 * and onDestroyView.
 */
package ru.drarerex.webview.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.webview.databinding.FragmentWebViewBinding

class WebViewFragment : Fragment(), IMainSubscreen {

    private var _binding: FragmentWebViewBinding? = null
    /**
     * Throws when used outside the view's lifetime, so code that can run after the view is gone
     * reads _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * When newInstance received a null id, ARG_ID is absent and Bundle.getLong returns 0.
     */
    private val viewModel: WebViewViewModel by viewModel {
        parametersOf(
            arguments?.let { it.getLong(ARG_ID) },
            arguments?.getString(ARG_ANALYTICS_LABEL),
        )
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            val webView = _binding?.webView
            // Once the page history is exhausted, the press goes to the main navigation rather
            // than the WebView.
            if (webView != null && webView.canGoBack()) {
                webView.goBack()
            } else {
                getMainNavigation(this@WebViewFragment)?.onNavigationAction(
                    MainNavigationAction.PerformBack
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the view hierarchy, which the fragment instance would otherwise keep after its
        // view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        if (Build.VERSION.SDK_INT >= MIN_SDK_EDGE_TO_EDGE_INSETS) {
            // Asks for insets again on every start so the listener recomputes the top margin from
            // current values.
            ViewCompat.requestApplyInsets(binding.webView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        // This is a static setting and applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Pages are loaded without using the cache.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        applyStatusBarInsets()

        // Observing through viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.useBrowser.observe(viewLifecycleOwner, ::settingWebViewClient)
        viewModel.url.observe(viewLifecycleOwner, ::showPage)
        viewModel.log()
    }

    // Keeps the web view below the status bar and display cutout on edge-to-edge SDK levels
    private fun applyStatusBarInsets() {
        if (Build.VERSION.SDK_INT < MIN_SDK_EDGE_TO_EDGE_INSETS) return

        // Captured once at setup so repeated inset dispatches don't pile up: with a base of 8 and
        // a top inset of 24 the margin is 32, and a later inset of 30 gives 38, not 62.
        val baseTopMargin = (binding.webView.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.topMargin
            ?: 0

        fun applyTopMargin(insets: WindowInsetsCompat) {
            val cutout = insets.getInsets(
                WindowInsetsCompat.Type.statusBars() or
                    WindowInsetsCompat.Type.displayCutout()
            )
            val webView = binding.webView
            val params = webView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = baseTopMargin + cutout.top
            webView.layoutParams = params
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.webView) { _, insets ->
            applyTopMargin(insets)
            // The insets are returned unchanged, so they are not consumed here.
            insets
        }

        val webView = binding.webView
        // Root insets are only available while attached, so an unattached view waits for
        // attachment and applies them once before removing the listener.
        if (webView.isAttachedToWindow) {
            ViewCompat.getRootWindowInsets(webView)?.let(::applyTopMargin)
            ViewCompat.requestApplyInsets(webView)
        } else {
            webView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    webView.removeOnAttachStateChangeListener(this)
                    ViewCompat.getRootWindowInsets(v)?.let(::applyTopMargin)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }

    /**
     * Runs on each useBrowser emission and replaces any previous client.
     */
    private fun settingWebViewClient(useBrowser: Boolean) {
        binding.webView.webViewClient = object : WebViewClient() {
            private fun shouldOverrideUrlLoadingOverlay(url: String?): Boolean {
                // In browser mode every navigation goes to an external browser and the WebView
                // loads nothing; a null URL is passed on as an empty string.
                if (useBrowser) {
                    this@WebViewFragment.startBrowserActivity(url ?: "")
                    return true
                } else if (url.toString().startsWith(DEEPLINK_PREFIX)) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW).apply {
                            data = url?.toUri()
                        })
                    } catch (_: Exception) {
                    }
                    return true
                }
                // Returning false lets the WebView load the URL itself.
                return false
            }

            // Both overloads send the URL through the same decision logic.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                return shouldOverrideUrlLoadingOverlay(request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return shouldOverrideUrlLoadingOverlay(url)
            }
        }
    }

    private fun showPage(url: String?) {
        // Does nothing if the view has already been destroyed.
        _binding?.webView?.loadUrl(url)
    }

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_ANALYTICS_LABEL = "analytics_label"
        private const val DEEPLINK_PREFIX = "https://links.example"
        private const val MIN_SDK_EDGE_TO_EDGE_INSETS = 36

        /**
         * A null id leaves ARG_ID out of the arguments entirely.
         */
        fun newInstance(id: Long?, analyticsLabel: String?): WebViewFragment {
            val args = Bundle()
            id?.let {
                args.putLong(ARG_ID, id)
            }
            args.putString(ARG_ANALYTICS_LABEL, analyticsLabel)
            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
