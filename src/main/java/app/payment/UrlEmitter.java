/*
 * Switches the phone auth web fragment between showing a URL and waiting for one. A non-null URI
 * hides the progress view, shows the web view with a new PaymentWebViewClient and loads the URI. A
 * null URI shows progress and launches the onReady coroutine in the fragment's lifecycle scope.
 */
package app.payment;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

/** Flow collector that handles URL emissions in the payment web fragment. */
public final class UrlEmitter implements FlowCollector<Uri> {
    public final PhoneAuthWebFragment fragment;

    public UrlEmitter(PhoneAuthWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(Uri uri, Continuation<? super Unit> continuation) {
        PhoneAuthWebFragment fragment = this.fragment;
        if (uri != null) {
            String urlString = uri.toString();
            PhoneAuthWebBinding binding = (PhoneAuthWebBinding) fragment.binding;
            if (binding != null) {
                // 8 and 0 are View.GONE and View.VISIBLE.
                binding.progressView.setVisibility(8);
                binding.webView.setVisibility(0);
                WebView webView = binding.webView;
                Context requireContext = fragment.requireContext();
                // The client is set before loadUrl so it handles the first page load.
                webView.setWebViewClient(new PaymentWebViewClient(fragment, requireContext));
                binding.webView.loadUrl(urlString);
            } else {
                // Emitting while the binding is null throws instead of loading the URL.
                throw ViewBindingAccessException.INSTANCE;
            }
        } else {
            PhoneAuthWebBinding binding2 = (PhoneAuthWebBinding) fragment.binding;
            if (binding2 != null) {
                binding2.webView.setVisibility(8);
                binding2.progressView.setVisibility(0);
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled
                // together with that scope.
                BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                        new PhoneAuthWebViewModel$onReady$1(fragment, null), 3, null);
            } else {
                throw ViewBindingAccessException.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
