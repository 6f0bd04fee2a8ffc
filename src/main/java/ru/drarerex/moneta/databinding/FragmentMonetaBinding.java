/*
 * Binds the fragment_moneta layout to a CoordinatorLayout root and twenty-five typed references to
 * the views beneath it. These include two StateView widgets, two amount EditTexts, a phone
 * TextInputEditText with its TextInputLayout, a Barrier and a MaterialToolbar. Both inflate
 * overloads funnel into bind. bind searches the root's subtree once per ID, in the same
 * alphabetical order as the fields and constructor parameters, and returns only when all
 * twenty-five are found. Otherwise it throws a NullPointerException naming the first ID that
 * failed.
 */
package ru.drarerex.moneta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.moneta.R;

public final class FragmentMonetaBinding implements ViewBinding {
    /**
     * Returned by getRoot(). The constructor receives it from bind's cast of the inflated root, so
     * it is never looked up by ID.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final StateView actionStateView;

    @NonNull
    public final TextView agreementTextView;

    @NonNull
    public final ImageView amountArrowImageView;

    @NonNull
    public final EditText amountBonusesEditText;

    @NonNull
    public final TextView amountBonusesTextView;

    @NonNull
    public final ImageView amountLineImageView;

    @NonNull
    public final EditText amountRoublesEditText;

    @NonNull
    public final TextView amountRoublesTextView;

    /**
     * A Barrier is a ConstraintLayout helper view. It is still required here, so the layout must
     * keep the barrier1 ID or bind fails.
     */
    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final TextView bonusesAmountTitleTextView;

    @NonNull
    public final TextView bonusesAmountValueTextView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final ImageView messageArrowImageView;

    @NonNull
    public final TextView messageBodyTextView;

    @NonNull
    public final ConstraintLayout messageLayout;

    @NonNull
    public final TextView messageTitleTextView;

    /**
     * One of two StateView references. Each is resolved by its own ID, so they are distinct
     * widgets even though they share a type.
     */
    @NonNull
    public final StateView metadataStateView;

    @NonNull
    public final TextView noteTextView;

    @NonNull
    public final TextInputEditText phoneEditText;

    @NonNull
    public final TextView phoneHelperTextView;

    @NonNull
    public final TextInputLayout phoneTextInputLayout;

    /**
     * Unlike the result screen's scrollView, this one is a real ScrollView child found by ID, not
     * the root.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * All twenty-five views are passed positionally in the same order bind looks them up. Many
     * arguments share a type (ten TextViews, four ImageViews, two EditTexts, two StateViews), so
     * swapping two still compiles but misassigns fields. Adding a view means touching the field,
     * this signature, the lookup and the constructor call together.
     */
    private FragmentMonetaBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
            @NonNull StateView actionStateView, @NonNull TextView agreementTextView,
            @NonNull ImageView amountArrowImageView, @NonNull EditText amountBonusesEditText,
            @NonNull TextView amountBonusesTextView, @NonNull ImageView amountLineImageView,
            @NonNull EditText amountRoublesEditText, @NonNull TextView amountRoublesTextView,
            @NonNull Barrier barrier1, @NonNull TextView bonusesAmountTitleTextView,
            @NonNull TextView bonusesAmountValueTextView, @NonNull ImageView logoImageView,
            @NonNull ImageView messageArrowImageView, @NonNull TextView messageBodyTextView,
            @NonNull ConstraintLayout messageLayout, @NonNull TextView messageTitleTextView,
            @NonNull StateView metadataStateView, @NonNull TextView noteTextView,
            @NonNull TextInputEditText phoneEditText, @NonNull TextView phoneHelperTextView,
            @NonNull TextInputLayout phoneTextInputLayout, @NonNull ScrollView scrollView,
            @NonNull TextView titleTextView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.agreementTextView = agreementTextView;
        this.amountArrowImageView = amountArrowImageView;
        this.amountBonusesEditText = amountBonusesEditText;
        this.amountBonusesTextView = amountBonusesTextView;
        this.amountLineImageView = amountLineImageView;
        this.amountRoublesEditText = amountRoublesEditText;
        this.amountRoublesTextView = amountRoublesTextView;
        this.barrier1 = barrier1;
        this.bonusesAmountTitleTextView = bonusesAmountTitleTextView;
        this.bonusesAmountValueTextView = bonusesAmountValueTextView;
        this.logoImageView = logoImageView;
        this.messageArrowImageView = messageArrowImageView;
        this.messageBodyTextView = messageBodyTextView;
        this.messageLayout = messageLayout;
        this.messageTitleTextView = messageTitleTextView;
        this.metadataStateView = metadataStateView;
        this.noteTextView = noteTextView;
        this.phoneEditText = phoneEditText;
        this.phoneHelperTextView = phoneHelperTextView;
        this.phoneTextInputLayout = phoneTextInputLayout;
        this.scrollView = scrollView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // The return type narrows ViewBinding's View to CoordinatorLayout, so callers get the
        // root's concrete type without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentMonetaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is detached and has no container layout params until someone
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMonetaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root bind expects; parent,
        // when non-null, only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_moneta, parent, false);
        if (attachToParent) {
            // Attaching by hand dereferences parent, so calling with attachToParent true and a
            // null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMonetaBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every failed lookup one exit. id keeps the last ID tried, so
        // the code after the block knows which view was absent.
        missingId: {
            // Lookups run in alphabetical ID order. If, say, logoImageView and toolbar were both
            // missing, logoImageView would be reported because it comes first.
            id = R.id.actionButton;
            // The generic findChildViewById result is cast on assignment. A view with this ID but
            // a different class throws ClassCastException here, not NullPointerException.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.actionStateView;
            StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
            if (actionStateView == null) {
                break missingId;
            }
            id = R.id.agreementTextView;
            TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
            if (agreementTextView == null) {
                break missingId;
            }
            id = R.id.amountArrowImageView;
            ImageView amountArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (amountArrowImageView == null) {
                break missingId;
            }
            id = R.id.amountBonusesEditText;
            EditText amountBonusesEditText = ViewBindings.findChildViewById(rootView, id);
            if (amountBonusesEditText == null) {
                break missingId;
            }
            id = R.id.amountBonusesTextView;
            TextView amountBonusesTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountBonusesTextView == null) {
                break missingId;
            }
            id = R.id.amountLineImageView;
            ImageView amountLineImageView = ViewBindings.findChildViewById(rootView, id);
            if (amountLineImageView == null) {
                break missingId;
            }
            id = R.id.amountRoublesEditText;
            EditText amountRoublesEditText = ViewBindings.findChildViewById(rootView, id);
            if (amountRoublesEditText == null) {
                break missingId;
            }
            id = R.id.amountRoublesTextView;
            TextView amountRoublesTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountRoublesTextView == null) {
                break missingId;
            }
            id = R.id.barrier1;
            Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }
            id = R.id.bonusesAmountTitleTextView;
            TextView bonusesAmountTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesAmountTitleTextView == null) {
                break missingId;
            }
            id = R.id.bonusesAmountValueTextView;
            TextView bonusesAmountValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesAmountValueTextView == null) {
                break missingId;
            }
            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }
            id = R.id.messageArrowImageView;
            ImageView messageArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (messageArrowImageView == null) {
                break missingId;
            }
            id = R.id.messageBodyTextView;
            TextView messageBodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageBodyTextView == null) {
                break missingId;
            }
            id = R.id.messageLayout;
            // findChildViewById searches the whole subtree under rootView, not just direct
            // children, so views nested at any depth resolve from the root.
            ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }
            id = R.id.messageTitleTextView;
            TextView messageTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTitleTextView == null) {
                break missingId;
            }
            id = R.id.metadataStateView;
            StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
            if (metadataStateView == null) {
                break missingId;
            }
            id = R.id.noteTextView;
            TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
            if (noteTextView == null) {
                break missingId;
            }
            id = R.id.phoneEditText;
            // Typed as TextInputEditText, so a plain EditText carrying this ID in the layout would
            // fail the cast on assignment.
            TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }
            id = R.id.phoneHelperTextView;
            TextView phoneHelperTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneHelperTextView == null) {
                break missingId;
            }
            id = R.id.phoneTextInputLayout;
            TextInputLayout phoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneTextInputLayout == null) {
                break missingId;
            }
            id = R.id.scrollView;
            // The ID must belong to a ScrollView. A view of another class here throws
            // ClassCastException during assignment.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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
            // The root is cast, not looked up, so the layout's top element must be a
            // CoordinatorLayout or this line throws ClassCastException.
            return new FragmentMonetaBinding((CoordinatorLayout) rootView, actionButton, actionStateView,
                    agreementTextView, amountArrowImageView, amountBonusesEditText, amountBonusesTextView,
                    amountLineImageView, amountRoublesEditText, amountRoublesTextView, barrier1,
                    bonusesAmountTitleTextView, bonusesAmountValueTextView, logoImageView,
                    messageArrowImageView, messageBodyTextView, messageLayout, messageTitleTextView,
                    metadataStateView, noteTextView, phoneEditText, phoneHelperTextView, phoneTextInputLayout,
                    scrollView, titleTextView, toolbar);
        }
        // Resolves the failing numeric ID to its resource name so the exception message identifies
        // the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
