/*
 * Binds the fragment_auth_recovery_password_enter layout, whose root is itself a ScrollView. Six
 * children are found by id in a fixed order. The scrollView field is not looked up but taken from
 * the root, so rootView and scrollView hold the same object. The inflate overloads hand the tree
 * to bind, which builds the instance only once every lookup succeeds.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;
import ru.drarerex.auth.widgets.DigitalKeyboardView;
import ru.drarerex.core_ui.widgets.custom_views.dot_input.DotInputView;

public final class FragmentAuthRecoveryPasswordEnterBinding {
    /**
     * Same object as scrollView; the constructor receives it twice.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final DigitalKeyboardView digitalKeyboardView;

    @NonNull
    public final TextView errorTextView;

    /**
     * inputEditText is a DotInputView, so the view with that id must be of that type for the cast
     * in bind to succeed.
     */
    @NonNull
    public final DotInputView inputEditText;

    @NonNull
    public final LinearLayout inputLayout;

    /**
     * Refers to the root, not to a child view with its own id.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public static FragmentAuthRecoveryPasswordEnterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static FragmentAuthRecoveryPasswordEnterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot true requires a non-null viewGroup, because addView below is called on it;
        // the inflate call itself never attaches.
        View inflate = layoutInflater.inflate(R.layout.fragment_auth_recovery_password_enter, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ScrollView getRootView() {
        // Returns the ScrollView root, the same reference as the public scrollView field.
        return this.rootView;
    }

    private FragmentAuthRecoveryPasswordEnterBinding(@NonNull ScrollView rootView, @NonNull DigitalKeyboardView digitalKeyboardView, @NonNull TextView errorTextView, @NonNull DotInputView inputEditText, @NonNull LinearLayout inputLayout, @NonNull ScrollView scrollView, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.digitalKeyboardView = digitalKeyboardView;
        this.errorTextView = errorTextView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static FragmentAuthRecoveryPasswordEnterBinding bind(@NonNull View view) {
        // Lookups run from digitalKeyboardView to titleTextView, and id tracks the current one for
        // the failure message.
        int id = R.id.digitalKeyboardView;
        DigitalKeyboardView digitalKeyboardView = (DigitalKeyboardView) ViewBindings.findChildViewById(view, id);
        if (digitalKeyboardView != null) {
            id = R.id.errorTextView;
            TextView errorTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (errorTextView != null) {
                id = R.id.inputEditText;
                DotInputView inputEditText = (DotInputView) ViewBindings.findChildViewById(view, id);
                if (inputEditText != null) {
                    id = R.id.inputLayout;
                    LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (inputLayout != null) {
                        // the root view itself is the scroll view
                        ScrollView scrollView = (ScrollView) view;
                        // The cast above throws ClassCastException for a root that is not a
                        // ScrollView before subtitleTextView is searched, and it does not change
                        // id.
                        id = R.id.subtitleTextView;
                        TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleTextView != null) {
                            id = R.id.titleTextView;
                            TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (titleTextView != null) {
                                // scrollView is passed twice, once as rootView and once as the
                                // scrollView field.
                                return new FragmentAuthRecoveryPasswordEnterBinding(scrollView, digitalKeyboardView, errorTextView, inputEditText, inputLayout, scrollView, subtitleTextView, titleTextView);
                            }
                        }
                    }
                }
            }
        }
        // id never holds a scroll view id, so a failure here always names one of the six ids
        // searched for; with inputLayout absent, three lookups succeed and the message names
        // inputLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
