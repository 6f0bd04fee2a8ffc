package app.payment;

import android.widget.Toast;

import spay.sdk.RedirectActivity;

public final class ToastCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final RedirectActivity activity;

    public ToastCollector(RedirectActivity redirectActivity) {
        this.activity = redirectActivity;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        String message = (String) value;
        // Shows each emitted string as a short toast through the activity's base context.
        Toast.makeText(this.activity.getBaseContext(), message, Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }
}
