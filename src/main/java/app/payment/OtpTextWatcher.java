/*
 * Keeps the OTP view in step with its text input and reports each text change to the view's
 * listener.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import spay.sdk.R;
import spay.sdk.view.otpTextView.SpayOtpTextView;

public final class OtpTextWatcher implements TextWatcher {
    public final SpayOtpTextView otpView;

    public OtpTextWatcher(SpayOtpTextView otpView) {
        this.otpView = otpView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When before is greater than count, characters were removed, so the message view is
        // cleared. On an insertion or an equal-length replacement, the OTP text and cursor
        // position follow the new length instead.
        if (before > count) {
            TextView tv = otpView.messageView;
            if (tv != null) {
                tv.setText(R.string.spay_empty_string);
            }
        } else {
            otpView.setOTP(s);
            SpayOtpTextView.updateOtpPosition(otpView, s.length());
        }
        SpayOtpListener listener = otpView.getSpayOtpListener();
        if (listener != null) {
            SpayOtpTextView view = otpView;
            String evaluate = s.toString();
            // The listener must be a RepositoryHolder, or the cast throws. Its repository provider
            // is read again for each dispatch.
            RepositoryHolder repositoryHolder = (RepositoryHolder) listener;
            ((EventDispatcher) repositoryHolder.repository.get()).dispatch(new ErrorState2(evaluate));
            // When the text reaches the view's configured length, the full code is dispatched a
            // second time.
            if (s.length() == view.otpLength) {
                String evaluate2 = s.toString();
                ((EventDispatcher) repositoryHolder.repository.get()).dispatch(new ErrorState2(evaluate2));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
