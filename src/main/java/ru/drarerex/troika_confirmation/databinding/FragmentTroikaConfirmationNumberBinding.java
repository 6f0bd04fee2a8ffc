/*
 * Binds the fragment_troika_confirmation_number layout to typed fields for its nine required
 * children, including a masked input, an error text, an action button and a state view. Callers
 * either inflate the layout or bind an existing root. Both inflate methods go through bind. bind
 * looks up each child in a fixed order, nesting each check inside the previous one. It returns a
 * fully populated binding only if all nine are present, and otherwise throws with the resource
 * name of the first missing ID.
 */
package ru.drarerex.troika_confirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.troika_confirmation.R;

public final class FragmentTroikaConfirmationNumberBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the CoordinatorLayout that bind
     * cast from the inflated view.
     */
    private final CoordinatorLayout rootView;
    public final Button actionButton;
    public final AppBarLayout appBarLayout;
    public final TextView errorTextView;
    /**
     * The field is typed as the masked-input widget from the imported library. bind casts to that
     * class, so the layout's element for this ID must be that class or a subclass.
     */
    public final MaskedEditText inputEditText;
    public final ScrollView scrollView;
    public final StateView stateView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    public final MaterialToolbar toolbar;

    public static FragmentTroikaConfirmationNumberBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached and no parent layout
        // params are applied.
        return inflate(inflater, null, false);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentTroikaConfirmationNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent is used only for layout params,
        // and the root is added below only when attachToParent is true.
        View rootView = inflater.inflate(R.layout.fragment_troika_confirmation_number, parent, false);
        if (attachToParent) {
            // If attachToParent is true but parent is null, this throws NullPointerException
            // before bind runs.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private FragmentTroikaConfirmationNumberBinding(CoordinatorLayout rootView, Button actionButton,
                                                    AppBarLayout appBarLayout, TextView errorTextView, MaskedEditText inputEditText, ScrollView scrollView,
                                                    StateView stateView, TextView subtitleTextView, TextView titleTextView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.appBarLayout = appBarLayout;
        this.errorTextView = errorTextView;
        this.inputEditText = inputEditText;
        this.scrollView = scrollView;
        this.stateView = stateView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    public static FragmentTroikaConfirmationNumberBinding bind(View view) {
        // id is updated before every lookup, so the failure message always refers to the lookup
        // that returned null.
        int id = R.id.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBarLayout != null) {
                id = R.id.errorTextView;
                TextView errorTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (errorTextView != null) {
                    id = R.id.inputEditText;
                    MaskedEditText inputEditText = (MaskedEditText) ViewBindings.findChildViewById(view, id);
                    if (inputEditText != null) {
                        id = R.id.scrollView;
                        // This is the framework ScrollView, not NestedScrollView. The layout's
                        // scrollView element must match, or the cast fails.
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                        if (scrollView != null) {
                            id = R.id.stateView;
                            StateView stateView = (StateView) ViewBindings.findChildViewById(view, id);
                            if (stateView != null) {
                                id = R.id.subtitleTextView;
                                TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (subtitleTextView != null) {
                                    id = R.id.titleTextView;
                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleTextView != null) {
                                        id = R.id.toolbar;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                        if (toolbar != null) {
                                            // All nine lookups succeeded here. The root is cast to
                                            // CoordinatorLayout, which throws ClassCastException
                                            // if the layout's root is another type.
                                            return new FragmentTroikaConfirmationNumberBinding(
                                                    (CoordinatorLayout) view, actionButton, appBarLayout,
                                                    errorTextView, inputEditText, scrollView, stateView,
                                                    subtitleTextView, titleTextView, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if actionButton and titleTextView are both missing, the first check fails,
        // id is still R.id.actionButton, and only that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
