/*
 * Shows an error screen with an icon, title, subtitle, optional support phone and action button,
 * all inflated through ViewBankErrorBinding. Each setter stores its value and immediately pushes
 * it into the bound views. When the value is null, the update method substitutes a default string
 * or drawable. XML attributes go through the same setters. A button click is forwarded to the
 * onActionClick callback if one is set.
 */
package ru.drarerex.bank.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import ru.drarerex.bank.R;
import ru.drarerex.bank.databinding.ViewBankErrorBinding;

import kotlin.Unit;

public final class ErrorView extends ConstraintLayout {

    private boolean isActive;

    private Drawable iconDrawable;

    private String titleText;

    private String subtitleText;

    private String supportPhoneText;

    private String buttonText;

    private ViewBankErrorBinding binding;

    /**
     * Read at click time rather than captured in init, so it can be set or replaced after
     * inflation. Null means clicks do nothing.
     */
    private Function0<Unit> onActionClick;

    public final Function0<Unit> getOnActionClick() {
        return this.onActionClick;
    }

    public final void setOnActionClick(Function0<Unit> clickAction) {
        this.onActionClick = clickAction;
    }

    public ErrorView(Context context) {
        super(context);
        init(null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Goes through the public setters, so every attribute triggers its update method, even one
     * missing from XML, which is read as null or false. For example, no titleText attribute gives
     * the bank_transfer_error_title string, and no active attribute hides the view.
     */
    private final void applyAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.ErrorView, 0, 0);

        try {
            setActive(typedArray.getBoolean(R.styleable.ErrorView_active, false));
            setIconDrawable(typedArray.getDrawable(R.styleable.ErrorView_iconDrawable));
            setTitleText(typedArray.getString(R.styleable.ErrorView_titleText));
            setSubtitleText(typedArray.getString(R.styleable.ErrorView_subtitleText));
            setSupportPhoneText(typedArray.getString(R.styleable.ErrorView_supportPhoneText));
            setButtonText(typedArray.getString(R.styleable.ErrorView_buttonText));
        } finally {
            // recycle runs in finally, so the TypedArray is released even if a setter throws.
            typedArray.recycle();
        }
    }

    private final void init(AttributeSet attrs) {
        // Inflation must come first, because applyAttrs calls setters whose update methods use
        // binding.
        binding = ViewBankErrorBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Only the XML constructors pass attrs. With the one-argument constructor no setter runs,
        // so the layout's own content and visibility stay until setters are called.
        if (attrs != null) {
            applyAttrs(attrs);
        }

        binding.actionButton.setOnClickListener(v -> {
            Function0<Unit> clickAction = this.onActionClick;
            if (clickAction != null) {
                clickAction.invoke();
            }
        });
    }

    /**
     * Only null falls back to the bank_close string. An empty buttonText is shown as an empty
     * label.
     */
    private final void updateActionButton() {
        binding.actionButton.setText(this.buttonText == null ? getResources().getString(R.string.bank_close) :
                this.buttonText);
    }

    private final void updateIcon() {
        binding.iconImageView.setImageDrawable(this.iconDrawable == null ?
                ContextCompat.getDrawable(getContext(), R.drawable.pict_error) : this.iconDrawable);
    }

    private final void updateSubtitle() {
        binding.subtitleTextView.setText(this.subtitleText == null ? getResources().getString(R.string.bank_transfer_error_subtitle) :
                this.subtitleText);
    }

    /**
     * INVISIBLE rather than GONE keeps the support area's space in the layout. A null, empty or
     * whitespace-only phone hides it, though its text is still set.
     */
    private final void updateSupportPhone() {
        binding.supportLayout.setVisibility(
                (this.supportPhoneText == null || StringsKt.isBlank(this.supportPhoneText)) ? View.INVISIBLE : View.VISIBLE);
        binding.supportPhoneTextView.setText(this.supportPhoneText);
    }

    private final void updateTitle() {
        binding.titleTextView.setText(this.titleText == null ? getResources().getString(R.string.bank_transfer_error_title) :
                this.titleText);
    }

    /**
     * GONE removes the whole view from layout when it is not active.
     */
    private final void updateVisibility() {
        binding.getRoot().setVisibility(
                this.isActive ? View.VISIBLE : View.GONE);
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final Drawable getIconDrawable() {
        return this.iconDrawable;
    }

    public final String getSubtitleText() {
        return this.subtitleText;
    }

    public final String getSupportPhoneText() {
        return this.supportPhoneText;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final void setActive(boolean active) {
        this.isActive = active;
        updateVisibility();
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        updateActionButton();
    }

    public final void setIconDrawable(Drawable drawable) {
        this.iconDrawable = drawable;
        updateIcon();
    }

    public final void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        updateSubtitle();
    }

    public final void setSupportPhoneText(String supportPhoneText) {
        this.supportPhoneText = supportPhoneText;
        updateSupportPhone();
    }

    public final void setTitleText(String titleText) {
        this.titleText = titleText;
        updateTitle();
    }

}
