/*
 * Web view client that reports payment flow events to the state holder's event bus. A load error
 * whose description contains ERR_INTERNET_DISCONNECTED posts LostConnectionEvent. A request whose
 * URL starts with the SDK payment redirect prefix posts a RedirectEvent, and the web view does not
 * load it.
 */
package app.payment;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public final class PaymentWebViewClient extends WebViewClientBase {
    public final StateHolder stateHolder;

    public PaymentWebViewClient(StateHolder stateHolder2, Context context) {
        super(context);
        this.stateHolder = stateHolder2;
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (webResourceError != null) {
            CharSequence description = webResourceError.getDescription();
            // This match is case-sensitive, since ignoreCase is false, while the URL prefix check
            // below ignores case.
            if (description != null && kotlin.text.StringsKt.contains(description, "ERR_INTERNET_DISCONNECTED", false)) {
                ((EventBus) this.stateHolder.getEventBus()).post(LostConnectionEvent.INSTANCE);
            }
        }
    }

    // Intercepts the SDK's own payment redirect scheme.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url;
        boolean handled = false;
        if (!(webResourceRequest == null || (url = webResourceRequest.getUrl()) == null || !kotlin.text.StringsKt.startsWith(url.toString(), "spaysdk://payment", true))) {
            ((EventBus) this.stateHolder.getEventBus()).post(new RedirectEvent(url));
            handled = true;
        }
        // Requests that do not match, including a null request or a null URL, are left to the base
        // class decision.
        if (handled) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
