/*
 * Makes a span of text clickable and styles it as a link. A tap sends an error intent carrying the
 * stored code and message to the fragment's view model. The fragment also supplies the resources
 * for the link color.
 */
package app.payment;

import android.content.res.Resources;

import spay.sdk.R;

public final class ClickableLink extends android.text.style.ClickableSpan {
    public final int code;
    public final String message;
    public final OfferFragment fragment;

    public ClickableLink(OfferFragment offerFragment, int i, String str) {
        super();
        this.fragment = offerFragment;
        this.code = i;
        this.message = str;
    }

    @Override
    public final void onClick(android.view.View view) {
        ((BnplViewModel) this.fragment.getViewModel()).handleIntent(new ErrorWithCode(this.code, this.message));
    }

    @Override
    public final void updateDrawState(android.text.TextPaint textPaint) {
        OfferFragment offerFragment = this.fragment;
        int i = R.color.spay_main_bank_green_color;
        Resources resources = offerFragment.getResources();
        // The color is resolved with a null theme, and the default underline is turned off.
        textPaint.setColor(androidx.core.content.res.ResourcesCompat.getColor(resources, i, null));
        textPaint.setUnderlineText(false);
    }
}
