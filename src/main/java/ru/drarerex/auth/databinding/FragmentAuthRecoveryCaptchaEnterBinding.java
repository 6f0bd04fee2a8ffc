/*
 * Binds the fragment_auth_recovery_captcha_enter layout: a FrameLayout root holding a scroll view,
 * a captcha image, a Material text input with its edit text, a digital keyboard view, two separate
 * StateView instances, an action button and title and subtitle texts. The inflate overloads create
 * the view tree and hand it to bind, which resolves ten children by id in a fixed order. Only when
 * every lookup succeeds is the private constructor called, so all public fields are non-null on
 * any instance.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;
import ru.drarerex.auth.widgets.DigitalKeyboardView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class FragmentAuthRecoveryCaptchaEnterBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * actionStateView and metadataStateView share a type but have distinct ids and are bound as
     * separate views.
     */
    @NonNull
    public final StateView actionStateView;

    @NonNull
    public final ImageView captchaImageView;

    @NonNull
    public final DigitalKeyboardView digitalKeyboardView;

    /**
     * inputEditText and inputLayout are bound independently by id; bind does not check how they
     * are nested in the layout.
     */
    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final StateView metadataStateView;

    /**
     * Unlike in a binding whose root is the scroll view, scrollView here is a child found by id,
     * so the FrameLayout root and this field are different views.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public static FragmentAuthRecoveryCaptchaEnterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout parameters from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static FragmentAuthRecoveryCaptchaEnterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot true needs a non-null viewGroup, since addView below is called on it; the
        // inflate call itself never attaches.
        View inflate = layoutInflater.inflate(R.layout.fragment_auth_recovery_captcha_enter, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    private FragmentAuthRecoveryCaptchaEnterBinding(@NonNull FrameLayout rootView, @NonNull Button actionButton, @NonNull StateView actionStateView, @NonNull ImageView captchaImageView, @NonNull DigitalKeyboardView digitalKeyboardView, @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputLayout, @NonNull StateView metadataStateView, @NonNull ScrollView scrollView, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.captchaImageView = captchaImageView;
        this.digitalKeyboardView = digitalKeyboardView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.metadataStateView = metadataStateView;
        this.scrollView = scrollView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static FragmentAuthRecoveryCaptchaEnterBinding bind(@NonNull View view) {
        // Each successful lookup nests one level deeper; with ten views, the first null at any
        // depth drops straight to the throw, carrying the id tried last.
        int id = R.id.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.actionStateView;
            StateView actionStateView = (StateView) ViewBindings.findChildViewById(view, id);
            if (actionStateView != null) {
                id = R.id.captchaImageView;
                ImageView captchaImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (captchaImageView != null) {
                    id = R.id.digitalKeyboardView;
                    // The cast assumes the view with this id is a DigitalKeyboardView; a view of
                    // another type throws ClassCastException rather than the missing-view
                    // exception.
                    DigitalKeyboardView digitalKeyboardView = (DigitalKeyboardView) ViewBindings.findChildViewById(view, id);
                    if (digitalKeyboardView != null) {
                        id = R.id.inputEditText;
                        TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                        if (inputEditText != null) {
                            id = R.id.inputLayout;
                            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                            if (inputLayout != null) {
                                id = R.id.metadataStateView;
                                StateView metadataStateView = (StateView) ViewBindings.findChildViewById(view, id);
                                if (metadataStateView != null) {
                                    id = R.id.scrollView;
                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                    if (scrollView != null) {
                                        id = R.id.subtitleTextView;
                                        TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (subtitleTextView != null) {
                                            id = R.id.titleTextView;
                                            TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (titleTextView != null) {
                                                // Arguments follow the constructor order, with the
                                                // root cast to FrameLayout.
                                                return new FragmentAuthRecoveryCaptchaEnterBinding((FrameLayout) view, actionButton, actionStateView, captchaImageView, digitalKeyboardView, inputEditText, inputLayout, metadataStateView, scrollView, subtitleTextView, titleTextView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every lookup up to metadataStateView succeeds and scrollView is absent,
        // id holds R.id.scrollView and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
