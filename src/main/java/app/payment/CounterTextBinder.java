/*
 * Collects CountdownState values and renders each one onto the binding's countdownText view. The
 * clickable flag sets both clickability and focusability. The text comes from the fragment's
 * string resources and the colour from the stored Context.
 */
package app.payment;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class CounterTextBinder implements kotlinx.coroutines.flow.FlowCollector {
    public final CountdownBinding binding;
    public final CountdownFragment fragment;
    public final Context context;

    public CounterTextBinder(CountdownBinding countdownBinding, CountdownFragment countdownFragment, Context context) {
        this.binding = countdownBinding;
        this.fragment = countdownFragment;
        this.context = context;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        CountdownState state = (CountdownState) obj;
        TextView textView = this.binding.countdownText;
        textView.setClickable(state.clickable);
        textView.setFocusable(state.clickable);
        CountdownFragment fragment = this.fragment;
        int i = CountdownFragment.requestCode;
        String str = null;
        // Unless both a plural resource and a remaining time are present, the text resource is
        // used alone with no format arguments.
        if (state.pluralRes == null || state.remainingMillis == null) {
            str = fragment.getString(state.textRes);
        } else {
            // Remaining time is shown in whole seconds.
            int seconds = (int) (state.remainingMillis.longValue() / 1000);
            // The seconds count chooses the plural form and is also that form's argument, and the
            // result fills the text resource. Because the division truncates, 4500 ms shows as 4
            // and 999 ms as 0.
            str = fragment.getString(state.textRes, textView.getResources().getQuantityString(state.pluralRes.intValue(), seconds, Integer.valueOf(seconds)));
        }
        textView.setText(str);
        // colorRes is a colour resource id resolved against the Context, not a colour value.
        textView.setTextColor(ContextCompat.getColor(this.context, state.colorRes));
        return kotlin.Unit.INSTANCE;
    }
}
