package ru.drarerex.web_chat.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.core.managers.IPermissionsManager
import ru.drarerex.core.model.entity.CustomPermissionType
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.showPermissionDenialSnackbar
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.web_chat.R
import ru.drarerex.web_chat.databinding.FragmentWebChatChatBinding
import ru.drarerex.web_chat.model.WebChatNavigationAction
import ru.drarerex.web_chat.ui.IWebChatSubscreen
import java.net.URL

/**
 * Hosts the web chat in a WebView. The page reaches the app through onEvent on the "Gorod" JS
 * object, and the app answers by evaluating global JS functions.
 */
internal class ChatFragment : MvpAppCompatFragment(), IChatFragment, WebAppInterface, IWebChatSubscreen {

    companion object {
        /**
         * The ids are written only when non-null. onCreate maps a missing product_id back to null
         * through the -1 default, so -1 can never arrive as a real id.
         */
        fun newInstance(url: String?, chatId: String?, productId: Long?): ChatFragment {
            return ChatFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    if (chatId != null) {
                        putString("chat_id", chatId)
                    }
                    if (productId != null) {
                        putLong("product_id", productId)
                    }
                }
            }
        }
    }

    private var _binding: FragmentWebChatChatBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, and throws outside that window.
     * Callbacks that may run later read _binding instead.
     */
    private val binding get() = _binding!!

    private val presenter: ChatPresenter by moxyPresenter { get() }
    private val permissionsManager: IPermissionsManager by inject()
    private val helpRouter: IHelpRouter by inject()

    /**
     * It is enabled from the start, so every back press goes to the page as appBack() and never
     * pops the fragment directly.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            presenter.processBackPress()
        }
    }
    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, and property
     * initializers meet that rule.
     */
    private val contactsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            showPermissionDenialSnackbar(
                binding.root,
                R.string.permission_text_contacts
            ) { !isGranted }

            presenter.processContactsPermissionResult(isGranted)
        }
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The grant result is not used here. The presenter only logs the location state.
            presenter.processLocationStateChanged()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.url = arguments?.getString("url")
        presenter.chatId = arguments?.getString("chat_id")
        // getLong returns the -1 default when the key is absent, and takeIf turns that back into
        // null.
        presenter.productId = arguments?.getLong("product_id", -1L)?.takeIf { it != -1L }

        // The dialog opened by openCustomPermission reports its outcome under this result key.
        setFragmentResultListener("custom_permission") { _, bundle ->
            presenter.processCustomPermissionResult(bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebChatChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        // This keeps the page from being inspected through remote debugging tools.
        WebView.setWebContentsDebuggingEnabled(false)

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                presenter.processPageLoaded(url)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback?
            ) {
                // The page's geolocation request is answered from the app-level permission. With
                // retain set to false, the WebView asks again on the next request.
                val granted = isChatPage(origin) && (
                    permissionsManager.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                            permissionsManager.isGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION))
                callback?.invoke(origin, granted, false)
            }
        }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            databaseEnabled = true
            domStorageEnabled = true
        }
        // Any page loaded in this WebView can call onEvent, which is why onEvent checks the page
        // authority.
        binding.webView.addJavascriptInterface(this, "Gorod")
    }

    override fun openCustomPermission(type: CustomPermissionType) {
        showParentDialogFragment(
            helpRouter.getCustomPermissionDialogFragment(
                type
            )
        )
    }

    override fun requestContactsPermission() {
        contactsPermissionLauncher.launch(android.Manifest.permission.READ_CONTACTS)
    }

    override fun requestLocationPermission() {
        locationPermissionLauncher.launch(
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showWebPage(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun signalBackToWeb() {
        binding.webView.evaluateJavascript("appBack();", null)
    }

    override fun signalContactsAccessToWeb() {
        binding.webView.evaluateJavascript("accessToPhoneBook();", null)
    }

    override fun signalDiscussProductToWeb(productId: Long) {
        binding.webView.evaluateJavascript("discussProduct($productId);", null)
    }

    override fun signalNoContactsAccessToWeb() {
        binding.webView.evaluateJavascript("noAccessToPhoneBook();", null)
    }

    override fun signalOpenChatToWeb(chatId: String) {
        binding.webView.evaluateJavascript("openDialog(\"$chatId\");", null)
    }

    override fun signalStackClearToWeb() {
        binding.webView.evaluateJavascript("app.views.main.router.back('/', {force:true});", null)
    }

    override fun signalTokenToWeb(token: String) {
        binding.webView.evaluateJavascript("acceptAuthToken(\"$token\");", null)
    }

    override fun makeNavigationAction(action: WebChatNavigationAction) {
        this.webChatNavigation?.onNavigationAction(action)
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so post moves the work to
     * the UI thread where webView.url and the presenter can be used.
     */
    @JavascriptInterface
    override fun onEvent(params: String) {
        // If the view is already destroyed, the event is dropped.
        val webView = _binding?.webView ?: return
        webView.post {
            // Events count only while the current page has the same authority (host and port) as
            // the start url.
            if (isChatPage(webView.url)) {
                presenter.processEvent(params)
            }
        }
    }

    /**
     * This returns false when there is no start url, when pageUrl is null, or when either URL
     * fails to parse.
     */
    private fun isChatPage(pageUrl: String?): Boolean {
        val chatUrl = arguments?.getString("url") ?: return false
        return try {
            URL(chatUrl).authority == URL(pageUrl).authority
        } catch (e: Exception) {
            false
        }
    }

    override fun onStackCleared() {
        presenter.processStackClear()
    }
}
