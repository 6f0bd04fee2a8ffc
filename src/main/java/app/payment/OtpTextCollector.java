/*
 * Shows or clears the OTP error for each emitted ErrorText. A non-null error also puts every cell
 * of the OTP view into the error look. The context resolves the error into display text.
 */
package app.payment;

import java.util.ArrayList;

import spay.sdk.view.otpTextView.SpayOtpTextView;

public final class OtpTextCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final OtpBinding binding;
    public final android.content.Context context;

    public OtpTextCollector(OtpBinding binding, android.content.Context context) {
        this.binding = binding;
        this.context = context;
    }

    @Override
    public final Object emit(Object o, kotlin.coroutines.Continuation continuation) {
        ErrorText error = (ErrorText) o;
        // A null error hides the text with INVISIBLE (4), which keeps its layout space, rather
        // than GONE.
        this.binding.errorText.setVisibility(error == null ? 4 : 0);
        this.binding.errorText.setText(error != null ? TextResolver.resolveText(error, this.context) : null);
        if (error != null) {
            SpayOtpTextView spayOtpTextView = this.binding.otpView;
            // The flag is set before the loop because each render call reads isError back from the
            // view.
            spayOtpTextView.isError = true;
            ArrayList itemViews = spayOtpTextView.itemViews;
            // When the view has no item list, only the error flag changes.
            if (itemViews != null) {
                int size = itemViews.size();
                int i = 0;
                while (i < size) {
                    int next = i + 1;
                    // Each cell is redrawn with empty text and the error flag, then given view
                    // state -1; an index counter walks the list from 0 to size minus one.
                    OtpItemView.render((OtpItemView) itemViews.get(i), "", false, spayOtpTextView.isError, false, 10);
                    ((OtpItemView) itemViews.get(i)).setViewState(-1);
                    i = next;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
