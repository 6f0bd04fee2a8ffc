/*
 * TextWatcher that reformats a PhoneNumberCompositeView after each edit. It runs the whole text
 * through PhoneNumberCompositeView.formatPhoneNumber, writes the result back and puts the cursor
 * at the end.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import spay.sdk.view.PhoneNumberCompositeView;

public final class PhoneNumberTextWatcher implements TextWatcher {
    public final PhoneNumberCompositeView view;

    public PhoneNumberTextWatcher(PhoneNumberCompositeView view) {
        this.view = view;
    }

    // The flag guards against re-entry while the formatted text is set back.
    @Override
    public final void afterTextChanged(Editable editable) {
        PhoneNumberCompositeView phoneNumberCompositeView = this.view;
        // A null Editable is skipped without touching the flag.
        if (phoneNumberCompositeView.isFormatting || editable == null) {
            return;
        }
        phoneNumberCompositeView.isFormatting = true;
        String formatted = PhoneNumberCompositeView.formatPhoneNumber(editable.toString());
        // setText fires afterTextChanged again, which returns at once because the flag is already
        // set.
        this.view.setText(formatted);
        // The caret always moves to the end, even when the edit was made in the middle of the
        // number.
        this.view.setSelection(formatted.length());
        this.view.isFormatting = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
