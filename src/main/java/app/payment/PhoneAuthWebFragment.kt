/*
 * A fragment showing a web view layout that also holds a mock text view. Setting up the web view
 * enables JavaScript, file access and DOM storage and hides the scroll bars. It also requests an
 * internet-capable network over Wi-Fi, cellular or Bluetooth, with results reported to a
 * NetworkLossCallback. The same callback instance is unregistered in onDestroy. The view model's
 * stateFlow is collected with an empty body while the fragment is at least STARTED.
 */
package app.payment

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.launch

import spay.sdk.R

class PhoneAuthWebFragment : BaseFragment2<EventBus, RootViewBinding>() {

    /**
     * One instance for the fragment's whole life, because unregisterNetworkCallback must receive
     * the same object that requestNetwork was given.
     */
    val networkCallback = NetworkLossCallback(this)

    companion object {

        const val DEFAULT_FLAG = 0

        // Transport types in one request are alternatives, so any of the three satisfies it. The
        // !! throws NullPointerException if the ConnectivityManager lookup returns null. The
        // request stays active until the callback is unregistered.
        fun PhoneAuthWebFragment.registerNetworkCallback() {
            val connectivityManager = ContextCompat.getSystemService(requireContext(), ConnectivityManager::class.java)
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                .build()
            connectivityManager!!.requestNetwork(networkRequest, networkCallback)
        }
    }

    /**
     * missingId tracks the view being checked, so the exception names the first of the two
     * required views that is absent.
     */
    override fun createBinding(): RootViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_phone_number_auth_via_web_view, null, false)
        var missingId = R.id.spay_slpnavwv_actv_mock_text
        val mockText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
        if (mockText != null) {
            missingId = R.id.spay_slpnavwv_wv
            val webView = ViewBindings.findChildViewById<WebView>(view, missingId)
            if (webView != null) {
                return RootViewBinding(view as FrameLayout, mockText, webView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<*> = EventBus::class.java

    override fun onReady() {
        //no-op
    }

    /**
     * runCatching absorbs the IllegalArgumentException thrown when an unknown callback is
     * unregistered. A null manager skips the call entirely.
     */
    override fun onDestroy() {
        val connectivityManager = ContextCompat.getSystemService(requireContext(), ConnectivityManager::class.java)
        // The callback may not have been registered if the launch never ran.
        runCatching { connectivityManager?.unregisterNetworkCallback(networkCallback) }
        super.onDestroy()
    }

    override fun observeState() {
        val stateFlow = getViewModel().stateFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebView() {
        // Registration is launched in lifecycleScope and does not run if that scope is already
        // cancelled; onDestroy copes with the missing registration.
        lifecycleScope.launch { registerNetworkCallback() }
        binding.valueBackground.apply {
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }
    }
}
