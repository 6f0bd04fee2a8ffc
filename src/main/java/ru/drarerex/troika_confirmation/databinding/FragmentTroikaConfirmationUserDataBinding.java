/*
 * Binds the views of the user data screen layout into one object whose root is a
 * CoordinatorLayout. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind resolves each required child by id in a fixed order, leaves a
 * labeled block at the first one not found and throws with its resource name; only if all are
 * found does it build an instance. The coordinator field is not looked up: it is the root itself,
 * so coordinator and getRoot refer to the same view.
 */
package ru.drarerex.troika_confirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.troika_confirmation.R;

public final class FragmentTroikaConfirmationUserDataBinding implements ViewBinding {

    /**
     * Top of the inflated tree; bind stores the same object here and in coordinator.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final StateView actionStateView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout bottomBarButtonContainer;

    /**
     * Same object as rootView, set from the root cast in bind and not from an id lookup, so
     * changes through either reference affect one view.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Paired with emailInputLayout; the edit text and the layout around it are fetched separately,
     * so both ids must be present.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView emailEditText;

    @NonNull
    public final TextInputLayout emailInputLayout;

    /**
     * First of the two name inputs, each with its own edit text and input layout, matching the
     * email pair.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView firstNameEditText;

    @NonNull
    public final TextInputLayout firstNameInputLayout;

    @NonNull
    public final StateView metadataStateView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatAutoCompleteTextView secondNameEditText;

    @NonNull
    public final TextInputLayout secondNameInputLayout;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private so instances come only from bind, which has already found every view before calling
     * this.
     */
    private FragmentTroikaConfirmationUserDataBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button actionButton,
            @NonNull StateView actionStateView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull FrameLayout bottomBarButtonContainer,
            @NonNull CoordinatorLayout coordinator,
            @NonNull AppCompatAutoCompleteTextView emailEditText,
            @NonNull TextInputLayout emailInputLayout,
            @NonNull AppCompatAutoCompleteTextView firstNameEditText,
            @NonNull TextInputLayout firstNameInputLayout,
            @NonNull StateView metadataStateView,
            @NonNull ScrollView scrollView,
            @NonNull AppCompatAutoCompleteTextView secondNameEditText,
            @NonNull TextInputLayout secondNameInputLayout,
            @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.appBarLayout = appBarLayout;
        this.bottomBarButtonContainer = bottomBarButtonContainer;
        this.coordinator = coordinator;
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
        this.firstNameEditText = firstNameEditText;
        this.firstNameInputLayout = firstNameInputLayout;
        this.metadataStateView = metadataStateView;
        this.scrollView = scrollView;
        this.secondNameEditText = secondNameEditText;
        this.secondNameInputLayout = secondNameInputLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    /**
     * Returns CoordinatorLayout rather than plain View, so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the caller must place the returned root itself.
     */
    @NonNull
    public static FragmentTroikaConfirmationUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTroikaConfirmationUserDataBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is fixed to false so the parent only supplies layout params; the add is done
        // below, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_troika_confirmation_user_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTroikaConfirmationUserDataBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it identifies the view that was missing; e.g.
        // if appBarLayout is absent, id equals R.id.appBarLayout when control leaves the block.
        int id;
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so only the earliest
            // missing view is reported.
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.actionStateView;
            StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
            if (actionStateView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bottomBarButtonContainer;
            FrameLayout bottomBarButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarButtonContainer == null) {
                break missingId;
            }

            // The root is cast here, midway through the lookups, so a root that is not a
            // CoordinatorLayout throws ClassCastException only after the four lookups above
            // succeed.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.emailEditText;
            AppCompatAutoCompleteTextView emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.emailInputLayout;
            TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.firstNameEditText;
            AppCompatAutoCompleteTextView firstNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEditText == null) {
                break missingId;
            }

            id = R.id.firstNameInputLayout;
            TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInputLayout == null) {
                break missingId;
            }

            id = R.id.metadataStateView;
            StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
            if (metadataStateView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.secondNameEditText;
            AppCompatAutoCompleteTextView secondNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondNameEditText == null) {
                break missingId;
            }

            id = R.id.secondNameInputLayout;
            TextInputLayout secondNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondNameInputLayout == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView and coordinator receive the same value, the cast root.
            return new FragmentTroikaConfirmationUserDataBinding(
                    coordinator,
                    actionButton,
                    actionStateView,
                    appBarLayout,
                    bottomBarButtonContainer,
                    coordinator,
                    emailEditText,
                    emailInputLayout,
                    firstNameEditText,
                    firstNameInputLayout,
                    metadataStateView,
                    scrollView,
                    secondNameEditText,
                    secondNameInputLayout,
                    subtitleTextView,
                    titleTextView,
                    toolbar
            );
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
