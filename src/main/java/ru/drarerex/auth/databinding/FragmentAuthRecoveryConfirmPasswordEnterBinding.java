/*
 * Binds the fragment_auth_recovery_confirm_password_enter layout: a FrameLayout root with eight
 * children found by id. They include a StateView, a digital keyboard view, an error text, a
 * DotInputView stored as inputEditText, a LinearLayout, a scroll view, and title and subtitle
 * texts. Inflation passes the tree to bind, which checks the eight ids in order before the private
 * constructor runs, so no field can be null.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;
import ru.drarerex.auth.widgets.DigitalKeyboardView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.core_ui.widgets.custom_views.dot_input.DotInputView;

public final class FragmentAuthRecoveryConfirmPasswordEnterBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StateView actionStateView;

    @NonNull
    public final DigitalKeyboardView digitalKeyboardView;

    @NonNull
    public final TextView errorTextView;

    /**
     * inputEditText is a DotInputView, and bind casts the view with that id to this type.
     */
    @NonNull
    public final DotInputView inputEditText;

    /**
     * inputLayout is a LinearLayout found by id; bind does not check how it relates to
     * inputEditText.
     */
    @NonNull
    public final LinearLayout inputLayout;

    /**
     * scrollView is a separate child of the FrameLayout root, found by id.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public static FragmentAuthRecoveryConfirmPasswordEnterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the full overload with a null parent and attachToRoot false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        // Returns rootView widened to View, for callers that need no FrameLayout methods.
        return getRootView();
    }

    @NonNull
    public static FragmentAuthRecoveryConfirmPasswordEnterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Passing the parent to inflate only shapes layout parameters; attach is false, and any
        // attaching happens through addView below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_auth_recovery_confirm_password_enter, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    private FragmentAuthRecoveryConfirmPasswordEnterBinding(@NonNull FrameLayout rootView, @NonNull StateView actionStateView, @NonNull DigitalKeyboardView digitalKeyboardView, @NonNull TextView errorTextView, @NonNull DotInputView inputEditText, @NonNull LinearLayout inputLayout, @NonNull ScrollView scrollView, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionStateView = actionStateView;
        this.digitalKeyboardView = digitalKeyboardView;
        this.errorTextView = errorTextView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static FragmentAuthRecoveryConfirmPasswordEnterBinding bind(@NonNull View view) {
        // This layout has no action button, so the first required view is actionStateView; a
        // layout without it fails here with that name.
        int id = R.id.actionStateView;
        StateView actionStateView = (StateView) ViewBindings.findChildViewById(view, id);
        if (actionStateView != null) {
            id = R.id.digitalKeyboardView;
            DigitalKeyboardView digitalKeyboardView = (DigitalKeyboardView) ViewBindings.findChildViewById(view, id);
            if (digitalKeyboardView != null) {
                id = R.id.errorTextView;
                TextView errorTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (errorTextView != null) {
                    id = R.id.inputEditText;
                    // The cast throws ClassCastException if the view with this id is not a
                    // DotInputView.
                    DotInputView inputEditText = (DotInputView) ViewBindings.findChildViewById(view, id);
                    if (inputEditText != null) {
                        id = R.id.inputLayout;
                        LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (inputLayout != null) {
                            id = R.id.scrollView;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                            if (scrollView != null) {
                                id = R.id.subtitleTextView;
                                TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (subtitleTextView != null) {
                                    id = R.id.titleTextView;
                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleTextView != null) {
                                        // The root cast to FrameLayout throws ClassCastException
                                        // if the layout root is another type.
                                        return new FragmentAuthRecoveryConfirmPasswordEnterBinding((FrameLayout) view, actionStateView, digitalKeyboardView, errorTextView, inputEditText, inputLayout, scrollView, subtitleTextView, titleTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If only titleTextView is missing, seven lookups succeed first and the message names
        // titleTextView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
