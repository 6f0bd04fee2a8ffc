/*
 * Two-button male/female picker in a flexbox. A click sets the selection and notifies an optional
 * callback, and every change of selection or enabled state repaints both buttons through update().
 * The selection starts null, so both buttons first draw as unselected, and setting it from code
 * repaints without calling the callback.
 */
package ru.drarerex.profile.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.drarerex.core.model.entity.Gender;
import ru.drarerex.profile.R;
import ru.drarerex.profile.databinding.ViewProfileGenderBinding;

public final class GenderView extends FlexboxLayout {

    /**
     * Each constructor wires both click handlers and paints once. binding is already inflated here
     * because Java runs field initializers right after super() and before the rest of the body,
     * even though the field is declared further down.
     */
    public GenderView(Context context) {
        super(context);
        binding.manTextView.setOnClickListener(v -> onGenderClick(Gender.MALE));
        binding.womanTextView.setOnClickListener(v -> onGenderClick(Gender.FEMALE));
        update();
    }

    public GenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding.manTextView.setOnClickListener(v -> onGenderClick(Gender.MALE));
        binding.womanTextView.setOnClickListener(v -> onGenderClick(Gender.FEMALE));
        update();
    }

    public GenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding.manTextView.setOnClickListener(v -> onGenderClick(Gender.MALE));
        binding.womanTextView.setOnClickListener(v -> onGenderClick(Gender.FEMALE));
        update();
    }

    private Gender selectedGender;
    private Function1<? super Gender, Unit> onGenderSelected;
    private final ViewProfileGenderBinding binding = ViewProfileGenderBinding.inflate(LayoutInflater.from(getContext()), this, true);

    @SuppressWarnings("unchecked")
    public final Function1<Gender, Unit> getOnGenderSelected() {
        return (Function1<Gender, Unit>) this.onGenderSelected;
    }

    private final int getButtonBackgroundResource(Gender gender) {
        // An unselected button is grey whatever the enabled state. A selected button is purple
        // when enabled and uses rect_purple2_12 when disabled.
        return this.selectedGender != gender ? R.drawable.rect_grey2_12 : (this.isEnabled() ? R.drawable.rect_purple_12 : R.drawable.rect_purple2_12);
    }

    private final int getButtonTextColor(Gender gender) {
        // Selected text is -1, which is all bits set and so opaque white as an ARGB int. For
        // example, with MALE selected and the view disabled, the man button gets white text on
        // rect_purple2_12, and the woman button gets grey_707c9b text on rect_grey2_12.
        return this.selectedGender == gender ? -1 : (this.isEnabled() ? ContextCompat.getColor(this.getContext(), R.color.grey_1d1d1b) : ContextCompat.getColor(this.getContext(), R.color.grey_707c9b));
    }

    public final Gender getSelectedGender() {
        return this.selectedGender;
    }

    private final void onGenderClick(Gender gender) {
        // The buttons are repainted before the listener runs, and the listener fires even when the
        // clicked button was already selected.
        this.setSelectedGender(gender);
        Function1<? super Gender, Unit> listener = this.onGenderSelected;
        if (listener != null) {
            listener.invoke(gender);
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Repaint so the colors and the buttons' own enabled flags follow the new state.
        super.setEnabled(enabled);
        this.update();
    }

    public final void setOnGenderSelected(Function1<? super Gender, Unit> onGenderSelected) {
        this.onGenderSelected = onGenderSelected;
    }

    public final void setSelectedGender(Gender value) {
        this.selectedGender = value;
        this.update();
    }

    private final void update() {
        Gender gender = Gender.MALE;
        this.binding.manTextView.setTextColor(this.getButtonTextColor(gender));
        this.binding.manTextView.setBackgroundResource(this.getButtonBackgroundResource(gender));
        // The child buttons take the same enabled flag as this view.
        this.binding.manTextView.setEnabled(this.isEnabled());
        gender = Gender.FEMALE;
        this.binding.womanTextView.setTextColor(this.getButtonTextColor(gender));
        this.binding.womanTextView.setBackgroundResource(this.getButtonBackgroundResource(gender));
        this.binding.womanTextView.setEnabled(this.isEnabled());
    }
}
