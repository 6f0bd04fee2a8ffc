/*
 * Hosts a web chat page in a WebView and connects it to native screens, permissions and
 * navigation. The fragment only passes things on: page loads, JavaScript events from the page,
 * agreement clicks, back presses and stack clears all go to WebChatPresenter. The presenter
 * decides the response and calls the view methods here. Those methods either change native UI
 * (agreement panel, dialogs, toasts, navigation, permission requests) or push data into the page
 * by running named JavaScript functions. The chat and product ids from newInstance reach the
 * presenter in onCreate, before any view exists.
 */
package com.miletra.gorod.ui.web_chat

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_CONTACTS
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.fragment.app.DialogFragment
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentWebChatBinding
import com.miletra.gorod.ui.chat.ChatActivity
import com.miletra.gorod.ui.introduction.IntroductionActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.CallCenterContactDeniedModal
import ru.drarerex.core.model.network.ChatsMetadataAgreementPage
import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startMailtoActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.utils.gone

class WebChatFragment : MvpAppCompatFragment(), IWebChatFragment, WebAppInterface, IMainSubscreen {

    private var _binding: FragmentWebChatBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! makes any access outside that
     * window throw.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        get<WebChatPresenter>()
    }

    private val goodsRouter: IGoodsRouter by inject()

    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment is created. The empty callback means the grant result is not reported anywhere; the
     * geolocation prompt below checks the permission again each time it fires.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    companion object {

        private const val ARG_CHAT_ID = "chat_id"
        private const val ARG_PRODUCT_ID = "product_id"

        /**
         * Null arguments are left out of the bundle rather than stored as null, and onCreate reads
         * them back as absent.
         */
        fun newInstance(
            chatId: String? = null,
            productId: Long? = null,
        ): WebChatFragment {
            return WebChatFragment().apply {
                arguments = Bundle().apply {
                    chatId?.let { putString(ARG_CHAT_ID, it) }
                    productId?.let { putLong(ARG_PRODUCT_ID, it) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWebChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.chatId = arguments?.getString(ARG_CHAT_ID)
        // getLong cannot return null, so -1 marks a missing product and is turned into null. For
        // example, newInstance(productId = 42) gives 42, while newInstance() gives -1 and then
        // null.
        presenter.productId = arguments?.getLong(ARG_PRODUCT_ID, -1)?.takeIf { it != -1L }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is a static switch, so it turns off remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)

        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Passes each finished URL to the presenter so it can react to the loaded
                    // page.
                    presenter.processPageLoaded(url)
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback?,
                ) {
                    // The page's location request is answered with the app's current runtime
                    // permission, and no prompt is shown here. Asking the user for the permission
                    // happens separately, in requestLocationPermission.
                    val hasLocationPermission =
                        ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED

                    // retain is false, so WebView asks again on the next geolocation request
                    // instead of remembering this answer.
                    callback?.invoke(origin, hasLocationPermission, false)
                }
            }

            // JavaScript must be on for both the "Gorod" bridge and evaluateJavascript calls. DOM
            // storage and database let the page keep its own state.
            settings.javaScriptEnabled = true
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.setAppCacheEnabled(true)

            // Exposes this fragment to page scripts as "Gorod"; only methods marked
            // @JavascriptInterface, here onEvent, can be called from the page.
            addJavascriptInterface(this@WebChatFragment, "Gorod")
        }

        binding.agreementAcceptButton.setOnClickListener {
            presenter.processAgreementAccept()
        }

        presenter.log()
    }

    override fun onDestroyView() {
        // Clearing the binding before super drops the references to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun showWebPage(url: String) {
        // The agreement panel overlays the page, so it is hidden before the page is loaded.
        binding.agreementLayout.gone()
        binding.webView.loadUrl(url)
    }

    override fun showAgreement(page: ChatsMetadataAgreementPage) {
        binding.agreementLayout.visible()
        binding.agreementTitleTextView.text = page.name
        // A null body renders as empty text.
        binding.agreementBodyTextView.text = HtmlCompat.fromHtml(page.body.orEmpty(), FROM_HTML_MODE_LEGACY)
    }

    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showEmailSendingConfirmation(deniedModal: CallCenterContactDeniedModal) {
        // Only the positive button goes back to the presenter; the negative button just dismisses
        // the dialog.
        AlertDialog.Builder(requireActivity())
            .setTitle(deniedModal.title)
            .setMessage(deniedModal.body)
            .setPositiveButton(deniedModal.btnLabel) { _, _ ->
                presenter.processEmailSendingConfirmed()
            }
            .setNegativeButton(deniedModal.cancelBtnLabel) { _, _ -> }
            .show()
    }

    override fun signalTokenToWeb(token: String?) {
        // JSONObject.quote escapes the value into a valid JS string literal, so ab"c is sent as
        // "ab\"c". Because of toString, a null token reaches the page as the text "null".
        binding.webView.evaluateJavascript("acceptAuthToken(${JSONObject.quote(token.toString())});", null)
    }

    override fun signalOpenChatToWeb(chatId: String) {
        binding.webView.evaluateJavascript("openDialog(${JSONObject.quote(chatId)});", null)
    }

    override fun signalDiscussProductToWeb(productId: Long) {
        // The id is inserted unquoted as a number literal, so 42 runs discussProduct(42);.
        binding.webView.evaluateJavascript("discussProduct($productId);", null)
    }

    override fun signalContactsAccessToWeb() {
        binding.webView.evaluateJavascript("accessToPhoneBook();", null)
    }

    override fun signalNoContactsAccessToWeb() {
        binding.webView.evaluateJavascript("noAccessToPhoneBook();", null)
    }

    override fun signalBackToWeb() {
        binding.webView.evaluateJavascript("appBack();", null)
    }

    override fun signalStackClearToWeb() {
        // Forces the page's own router back to its root route.
        binding.webView.evaluateJavascript("app.views.main.router.back('/', {force:true});", null)
    }

    override fun requestLocationPermission() {
        locationPermissionLauncher.launch(ACCESS_FINE_LOCATION)
    }

    override fun requestContactsPermission() {
        // Two listeners run together: one shows a snackbar with a settings button on any denial,
        // and the other reports whether every permission was granted to the presenter.
        Dexter.withContext(requireContext())
            .withPermissions(READ_CONTACTS)
            .withListener(
                CompositeMultiplePermissionsListener(
                    SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                        .with(getView(), R.string.permission_text_contacts)
                        .withOpenSettingsButton(R.string.button_settings)
                        .build(),
                    object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            presenter.processContactsPermissionResult(report.areAllPermissionsGranted())
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>,
                            token: PermissionToken,
                        ) {
                            // Skips any rationale UI and continues straight to the system
                            // permission dialog.
                            token.continuePermissionRequest()
                        }
                    },
                )
            )
            .check()
    }

    override fun openCoupon(fragment: DialogFragment) {
        showParentDialogFragment(fragment)
    }

    override fun openGoodsProduct(id: Long) {
        // The safe call means nothing happens when no main navigation host is found.
        getMainNavigation()?.onNavigationAction(
            MainNavigationAction.PushFragment(goodsRouter.getGoodsCardFragment(id)),
        )
    }

    override fun openIntroduction() {
        IntroductionActivity.makeIntent(requireContext(), IntroductionType.SIGN_IN, true).let {
            startActivity(it)
        }
        // Finishing the current activity stops back navigation from returning to this chat after
        // sign-in starts.
        requireActivity().finish()
    }

    override fun openSupportChat() {
        startActivity(ChatActivity.makeIntent(requireContext()))
    }

    override fun openEmailSending(email: String) {
        startMailtoActivity(email)
    }

    override fun exit() {
        getMainNavigation()?.onNavigationAction(MainNavigationAction.PerformBack)
    }

    /**
     * WebView calls JavaScript interface methods on its own background thread, not the UI thread.
     */
    @JavascriptInterface
    override fun onEvent(params: String) {
        presenter.processEvent(params)
    }

    /**
     * Always consumes the back press; the presenter decides whether to go back inside the page or
     * leave the screen.
     */
    override fun onBackPressed(): Boolean {
        presenter.processBackClick()
        return true
    }

    override fun onStackCleared() {
        presenter.processStackClear()
    }
}
