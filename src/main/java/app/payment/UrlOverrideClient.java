/*
 * WebViewClient that stops the WebView from loading any URL containing the current share link,
 * taken from the agreement fragment's view model. All other URLs load normally. Both overloads use
 * the same rule: a case-sensitive substring test, where no share link means no override.
 */
package app.payment;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideClient extends WebViewClient {
    public final BnplAgreementFragment bridge;

    public UrlOverrideClient(BnplAgreementFragment bnplAgreementFragment) {
        this.bridge = bnplAgreementFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        BnplWebViewModel bnplWebViewModel = this.bridge.urlProcessor;
        boolean z = false;
        String shareLink = (String) ((BnplWebViewModelImpl) (bnplWebViewModel == null ? null : bnplWebViewModel)).shareLinkState.getValue();
        if (shareLink != null) {
            // String.valueOf turns a null URL into the text null, so the test still runs; for
            // example, share link abc matches the text xabcx.
            z = kotlin.text.StringsKt.contains(String.valueOf(url), shareLink, false);
        }
        return z;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        BnplWebViewModel bnplWebViewModel = this.bridge.urlProcessor;
        boolean z2 = false;
        if (bnplWebViewModel == null) {
            bnplWebViewModel = null;
        }
        Uri url;
        String str;
        // A missing request or URL leaves str null, which is then compared as the text null.
        if (request != null && (url = request.getUrl()) != null) {
            str = url.toString();
        } else {
            str = null;
        }
        String shareLink = (String) ((BnplWebViewModelImpl) bnplWebViewModel).shareLinkState.getValue();
        if (shareLink != null) {
            z2 = kotlin.text.StringsKt.contains(String.valueOf(str), shareLink, false);
        }
        return z2;
    }
}
