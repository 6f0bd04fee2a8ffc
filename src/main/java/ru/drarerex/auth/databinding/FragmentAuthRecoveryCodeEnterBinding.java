/*
 * Gives typed access to the views of the fragment_auth_recovery_code_enter layout: a FrameLayout
 * root and thirteen children found by id. Among them are a MaskedEditText, a LinearLayout named
 * inputLayout, a timer text, an error text, a digital keyboard view and two StateView instances.
 * The inflate overloads produce the tree and pass it to bind, and bind can also be used on a tree
 * inflated elsewhere. bind checks all thirteen ids in a fixed order and only then calls the
 * private constructor, so every field of an instance refers to a real view.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;
import ru.drarerex.auth.widgets.DigitalKeyboardView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class FragmentAuthRecoveryCodeEnterBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * actionLayout is a ConstraintLayout child, so this binding mixes a FrameLayout root with a
     * ConstraintLayout section found by id.
     */
    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final StateView actionStateView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final TextView codeDoNotDeliveryTextView;

    /**
     * Bound by id like any other child; nothing here connects the keyboard to the input field.
     */
    @NonNull
    public final DigitalKeyboardView digitalKeyboardView;

    @NonNull
    public final TextView errorTextView;

    /**
     * Typed as MaskedEditText, so the view with id inputEditText must be that class or a subclass
     * for the cast in bind to succeed.
     */
    @NonNull
    public final MaskedEditText inputEditText;

    /**
     * Here inputLayout is a plain LinearLayout, not a Material TextInputLayout, so TextInputLayout
     * methods such as setError are not available on it.
     */
    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final StateView metadataStateView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView subtitleTextView;

    /**
     * timerTextView is looked up second to last, so a layout missing both it and titleTextView
     * reports timerTextView.
     */
    @NonNull
    public final TextView timerTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public static FragmentAuthRecoveryCodeEnterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with neither a parent nor attachment, so the returned root stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        // Returns the same FrameLayout as getRootView, widened to View.
        return getRootView();
    }

    @NonNull
    public static FragmentAuthRecoveryCodeEnterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot true requires a non-null viewGroup, since addView below is called on it.
        View inflate = layoutInflater.inflate(R.layout.fragment_auth_recovery_code_enter, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootView() {
        // The root is fixed at construction and never changes.
        return this.rootView;
    }

    private FragmentAuthRecoveryCodeEnterBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout actionLayout, @NonNull StateView actionStateView, @NonNull ImageView arrowImageView, @NonNull TextView codeDoNotDeliveryTextView, @NonNull DigitalKeyboardView digitalKeyboardView, @NonNull TextView errorTextView, @NonNull MaskedEditText inputEditText, @NonNull LinearLayout inputLayout, @NonNull StateView metadataStateView, @NonNull ScrollView scrollView, @NonNull TextView subtitleTextView, @NonNull TextView timerTextView, @NonNull TextView titleTextView) {
        // Stores each argument as given; no checks are repeated, since bind has already proved
        // each reference non-null.
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.actionStateView = actionStateView;
        this.arrowImageView = arrowImageView;
        this.codeDoNotDeliveryTextView = codeDoNotDeliveryTextView;
        this.digitalKeyboardView = digitalKeyboardView;
        this.errorTextView = errorTextView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.metadataStateView = metadataStateView;
        this.scrollView = scrollView;
        this.subtitleTextView = subtitleTextView;
        this.timerTextView = timerTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static FragmentAuthRecoveryCodeEnterBinding bind(@NonNull View view) {
        // Lookups follow the order below; the first null leaves id pointing at that view, and no
        // later id is searched.
        int id = R.id.actionLayout;
        ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (actionLayout != null) {
            id = R.id.actionStateView;
            StateView actionStateView = (StateView) ViewBindings.findChildViewById(view, id);
            if (actionStateView != null) {
                id = R.id.arrowImageView;
                ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (arrowImageView != null) {
                    id = R.id.codeDoNotDeliveryTextView;
                    TextView codeDoNotDeliveryTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (codeDoNotDeliveryTextView != null) {
                        id = R.id.digitalKeyboardView;
                        DigitalKeyboardView digitalKeyboardView = (DigitalKeyboardView) ViewBindings.findChildViewById(view, id);
                        if (digitalKeyboardView != null) {
                            id = R.id.errorTextView;
                            TextView errorTextView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (errorTextView != null) {
                                id = R.id.inputEditText;
                                // A view with this id of any other class throws ClassCastException
                                // here instead of reaching the missing-view message.
                                MaskedEditText inputEditText = (MaskedEditText) ViewBindings.findChildViewById(view, id);
                                if (inputEditText != null) {
                                    id = R.id.inputLayout;
                                    LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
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
                                                    id = R.id.timerTextView;
                                                    TextView timerTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (timerTextView != null) {
                                                        id = R.id.titleTextView;
                                                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (titleTextView != null) {
                                                            // The root is cast to FrameLayout only after all
                                                            // thirteen children have been found.
                                                            return new FragmentAuthRecoveryCodeEnterBinding((FrameLayout) view, actionLayout, actionStateView, arrowImageView, codeDoNotDeliveryTextView, digitalKeyboardView, errorTextView, inputEditText, inputLayout, metadataStateView, scrollView, subtitleTextView, timerTextView, titleTextView);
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
                }
            }
        }
        // For example, if actionLayout through digitalKeyboardView are found but errorTextView is
        // not, five lookups succeed, id equals R.id.errorTextView, and the message ends with its
        // resource name in package:id/errorTextView form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
