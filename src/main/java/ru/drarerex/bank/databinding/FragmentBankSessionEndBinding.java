/*
 * Gives typed access to the views of the fragment_bank_session_end layout: a FrameLayout root
 * holding a close button, an ErrorView and a StateView. An instance comes from an inflate
 * overload, which inflates the layout and hands the root to bind, or from bind called directly on
 * a view inflated elsewhere. bind either returns an object with all three views set or throws, so
 * a returned binding never holds a null view.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;
import ru.drarerex.bank.widgets.ErrorView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class FragmentBankSessionEndBinding {
    private final FrameLayout rootView;
    public final ImageButton closeButton;
    public final ErrorView errorView;
    public final StateView stateView;

    public static FragmentBankSessionEndBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static FragmentBankSessionEndBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so parent only supplies layout parameters and the inflater
        // returns the layout's own root. Attaching is done by addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bank_session_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    private FragmentBankSessionEndBinding(FrameLayout rootView, ImageButton closeButton, ErrorView errorView, StateView stateView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.errorView = errorView;
        this.stateView = stateView;
    }

    public static FragmentBankSessionEndBinding bind(View rootView) {
        String missingId;
        // id always holds the id being tried. So when closeButton is found but errorView is not,
        // the exception names errorView, and stateView is never searched for.
        int id = R.id.closeButton;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.errorView;
            ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
                id = R.id.stateView;
                StateView stateView = (StateView) ViewBindings.findChildViewById(rootView, id);
                if (stateView != null) {
                    return new FragmentBankSessionEndBinding((FrameLayout) rootView, closeButton, errorView, stateView);
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
