/*
 * Builds a numeric keypad from an inflated layout and turns button clicks into callbacks. Each
 * digit button reports its own label text through `onInput`, and the backspace and fingerprint
 * buttons call their own no-argument callbacks. Any callback may be left null, in which case its
 * clicks are ignored. Setting fingerprint availability shows or hides the fingerprint button.
 */
package ru.drarerex.auth.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.drarerex.auth.databinding.ViewAuthDigitalKeyboardBinding;

import kotlin.Unit;

public final class DigitalKeyboardView extends ConstraintLayout {
    /**
     * Field initializers run after the super constructor, so `getContext()` is already valid here.
     * Passing `true` attaches the inflated layout directly to this view.
     */
    private final ViewAuthDigitalKeyboardBinding binding = ViewAuthDigitalKeyboardBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
    );

    private Function1<? super String, Unit> onInput;
    private Function0<Unit> onBackspace;
    /**
     * Starts false, but the button's visibility stays as the layout defines it until
     * `setFingerPrintAvailable` is called.
     */
    private boolean isFingerPrintAvailable;
    private Function0<Unit> onFingerPrintClick;

    public DigitalKeyboardView(Context context) {
        super(context);
        init();
    }

    public DigitalKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DigitalKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so listeners are wired whichever constructor the framework
     * uses.
     */
    private void init() {
        // The ten digit buttons share one handler, which reads the digit from the clicked button's
        // text instead of using a per-button value.
        binding.keyboard0Button.setOnClickListener(this::onDigitClick);
        binding.keyboard1Button.setOnClickListener(this::onDigitClick);
        binding.keyboard2Button.setOnClickListener(this::onDigitClick);
        binding.keyboard3Button.setOnClickListener(this::onDigitClick);
        binding.keyboard4Button.setOnClickListener(this::onDigitClick);
        binding.keyboard5Button.setOnClickListener(this::onDigitClick);
        binding.keyboard6Button.setOnClickListener(this::onDigitClick);
        binding.keyboard7Button.setOnClickListener(this::onDigitClick);
        binding.keyboard8Button.setOnClickListener(this::onDigitClick);
        binding.keyboard9Button.setOnClickListener(this::onDigitClick);
        binding.fingerPrintImageButton.setOnClickListener(view -> {
            // The null check means taps made before a callback is set are ignored.
            if (onFingerPrintClick != null) {
                onFingerPrintClick.invoke();
            }
        });
        binding.keyboardBackspaceButton.setOnClickListener(view -> {
            if (onBackspace != null) {
                onBackspace.invoke();
            }
        });
    }

    public final Function1<String, Unit> getOnInput() {
        // An unchecked cast from `? super String`; it is harmless for callers that only invoke the
        // function with strings.
        return (Function1<String, Unit>) onInput;
    }

    public final void setOnInput(Function1<? super String, Unit> onInput) {
        this.onInput = onInput;
    }

    public final Function0<Unit> getOnBackspace() {
        return onBackspace;
    }

    public final void setOnBackspace(Function0<Unit> onBackspace) {
        this.onBackspace = onBackspace;
    }

    private void onDigitClick(View view) {
        // Views that are not TextViews are ignored; for a button labelled "7", `onInput` receives
        // "7".
        TextView button = view instanceof TextView ? (TextView) view : null;
        if (button != null) {
            if (onInput != null) {
                onInput.invoke(button.getText().toString());
            }
        }
    }

    public final boolean isFingerPrintAvailable() {
        return isFingerPrintAvailable;
    }

    public final void setFingerPrintAvailable(boolean fingerPrintAvailable) {
        // Visibility is refreshed right away, so the button matches the flag after every call.
        isFingerPrintAvailable = fingerPrintAvailable;
        updateFingerPrint();
    }

    public final Function0<Unit> getOnFingerPrintClick() {
        return onFingerPrintClick;
    }

    public final void setOnFingerPrintClick(Function0<Unit> onFingerPrintClick) {
        this.onFingerPrintClick = onFingerPrintClick;
    }

    private void updateFingerPrint() {
        // `INVISIBLE` rather than `GONE` keeps the button's space in the layout, so the other keys
        // do not shift when fingerprint is unavailable.
        binding.fingerPrintImageButton.setVisibility(isFingerPrintAvailable ? View.VISIBLE : View.INVISIBLE);
    }

}
