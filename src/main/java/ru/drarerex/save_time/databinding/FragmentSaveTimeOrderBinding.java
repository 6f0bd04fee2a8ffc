/*
 * Wraps the inflated order form layout and exposes its views as typed, non-null public fields.
 * These are text inputs with their input layouts, two SaveTimeRadioButtonView options, cost and
 * total rows, a Flexbox container and a nested toolbar binding. The inflate overloads inflate the
 * layout resource and hand the root to bind. bind checks each required view in a fixed order,
 * stops at the first one not found and reports its resource name, then passes all views to the
 * private constructor. The root view is stored twice, as rootView and as coordinatorLayout,
 * because the root itself is one of the bound views.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.save_time.R;
import ru.drarerex.save_time.widgets.SaveTimeRadioButtonView;

/**
 * Holding an instance means every field below was found under one root, so callers can use any
 * field without null checks.
 */
public final class FragmentSaveTimeOrderBinding implements ViewBinding {
    /**
     * The CoordinatorLayout given to bind; getRoot returns it, and the coordinatorLayout field
     * refers to this same object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Each edit text and its matching input layout are separate fields, and bind checks each of
     * them on its own.
     */
    @NonNull
    public final TextInputEditText addressEditText;

    @NonNull
    public final TextInputLayout addressInputLayout;

    @NonNull
    public final TextView amountLabelTextView;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final TextView amountValueTextView;

    @NonNull
    public final TextInputEditText apartmentEditText;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView commentCounterTextView;

    @NonNull
    public final TextInputEditText commentEditText;

    @NonNull
    public final TextInputLayout commentInputLayout;

    /**
     * Not looked up by ID: bind assigns the root itself here, so this field and rootView are one
     * view.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout costLayout;

    @NonNull
    public final TextView costValueTextView;

    @NonNull
    public final LinearLayout deliveryLayout;

    @NonNull
    public final TextView deliveryValueTextView;

    @NonNull
    public final TextInputEditText entranceEditText;

    /**
     * A custom widget from this module; bind only checks that a view with this ID exists and has
     * this class, nothing about its state.
     */
    @NonNull
    public final SaveTimeRadioButtonView expressRadioView;

    /**
     * A FlexboxLayout from the Google flexbox library, bound the same way as the platform views.
     */
    @NonNull
    public final FlexboxLayout flex;

    @NonNull
    public final TextInputEditText floorEditText;

    @NonNull
    public final TextInputEditText intercomEditText;

    @NonNull
    public final TextInputEditText nameEditText;

    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final TextView orderScreenReplaceTextView;

    @NonNull
    public final TextInputEditText phoneEditText;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    /**
     * The second SaveTimeRadioButtonView; bind checks this field separately from expressRadioView.
     */
    @NonNull
    public final SaveTimeRadioButtonView regularRadioView;

    @NonNull
    public final TextView replaceProductLabel;

    @NonNull
    public final TextView replaceProductTextView;

    @NonNull
    public final TextView replaceValueTextView;

    @NonNull
    public final ScrollView scrollView;

    /**
     * A nested binding over the included toolbar layout; its views are reached through this
     * object.
     */
    @NonNull
    public final ViewToolbarTitleBinding toolbarLayout;

    /**
     * Checked last in bind, after the nested toolbar binding, so a toolbar failure is reported
     * before a missing totalLayout.
     */
    @NonNull
    public final ConstraintLayout totalLayout;

    /**
     * Arguments are positional and many share a type, so swapping two TextViews or two
     * TextInputEditTexts at the call in bind would still compile but bind the wrong views.
     */
    private FragmentSaveTimeOrderBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button actionButton, @NonNull TextInputEditText addressEditText,
            @NonNull TextInputLayout addressInputLayout, @NonNull TextView amountLabelTextView,
            @NonNull LinearLayout amountLayout, @NonNull TextView amountValueTextView,
            @NonNull TextInputEditText apartmentEditText, @NonNull AppBarLayout appBarLayout,
            @NonNull TextView commentCounterTextView, @NonNull TextInputEditText commentEditText,
            @NonNull TextInputLayout commentInputLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout costLayout,
            @NonNull TextView costValueTextView, @NonNull LinearLayout deliveryLayout,
            @NonNull TextView deliveryValueTextView, @NonNull TextInputEditText entranceEditText,
            @NonNull SaveTimeRadioButtonView expressRadioView, @NonNull FlexboxLayout flex,
            @NonNull TextInputEditText floorEditText, @NonNull TextInputEditText intercomEditText,
            @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameInputLayout,
            @NonNull TextView orderScreenReplaceTextView, @NonNull TextInputEditText phoneEditText,
            @NonNull TextInputLayout phoneInputLayout,
            @NonNull SaveTimeRadioButtonView regularRadioView, @NonNull TextView replaceProductLabel,
            @NonNull TextView replaceProductTextView, @NonNull TextView replaceValueTextView,
            @NonNull ScrollView scrollView, @NonNull ViewToolbarTitleBinding toolbarLayout,
            @NonNull ConstraintLayout totalLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.addressEditText = addressEditText;
        this.addressInputLayout = addressInputLayout;
        this.amountLabelTextView = amountLabelTextView;
        this.amountLayout = amountLayout;
        this.amountValueTextView = amountValueTextView;
        this.apartmentEditText = apartmentEditText;
        this.appBarLayout = appBarLayout;
        this.commentCounterTextView = commentCounterTextView;
        this.commentEditText = commentEditText;
        this.commentInputLayout = commentInputLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.costLayout = costLayout;
        this.costValueTextView = costValueTextView;
        this.deliveryLayout = deliveryLayout;
        this.deliveryValueTextView = deliveryValueTextView;
        this.entranceEditText = entranceEditText;
        this.expressRadioView = expressRadioView;
        this.flex = flex;
        this.floorEditText = floorEditText;
        this.intercomEditText = intercomEditText;
        this.nameEditText = nameEditText;
        this.nameInputLayout = nameInputLayout;
        this.orderScreenReplaceTextView = orderScreenReplaceTextView;
        this.phoneEditText = phoneEditText;
        this.phoneInputLayout = phoneInputLayout;
        this.regularRadioView = regularRadioView;
        this.replaceProductLabel = replaceProductLabel;
        this.replaceProductTextView = replaceProductTextView;
        this.replaceValueTextView = replaceValueTextView;
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
        this.totalLayout = totalLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the inflated root, the view to install as the screen's content.
        return rootView;
    }

    @NonNull
    public static FragmentSaveTimeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout parameters from a container, so its layout_*
        // attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaveTimeOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches itself, so it returns the inflated root and not the parent;
        // the parent only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_save_time_order, parent, false);
        if (attachToParent) {
            // The caller must supply a non-null parent whenever attachToParent is true, or this
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSaveTimeOrderBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the first view that was not
        // found.
        int id;
        // Any failed lookup breaks to the throw after this block; only a complete set of views
        // reaches the return inside it.
        missingId: {
            id = R.id.actionButton;
            // The generic lookup casts to the assigned type, so a view with this ID but another
            // class throws ClassCastException instead of the missing-view error.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.addressEditText;
            TextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
            if (addressEditText == null) {
                break missingId;
            }

            id = R.id.addressInputLayout;
            TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressInputLayout == null) {
                break missingId;
            }

            id = R.id.amountLabelTextView;
            TextView amountLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountLabelTextView == null) {
                break missingId;
            }

            id = R.id.amountLayout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.amountValueTextView;
            TextView amountValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountValueTextView == null) {
                break missingId;
            }

            id = R.id.apartmentEditText;
            TextInputEditText apartmentEditText = ViewBindings.findChildViewById(rootView, id);
            if (apartmentEditText == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.commentCounterTextView;
            TextView commentCounterTextView = ViewBindings.findChildViewById(rootView, id);
            if (commentCounterTextView == null) {
                break missingId;
            }

            id = R.id.commentEditText;
            TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            id = R.id.commentInputLayout;
            TextInputLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentInputLayout == null) {
                break missingId;
            }

            // The root needs no lookup and cannot fail, but this cast throws ClassCastException
            // here if the root is not a CoordinatorLayout, before any later ID is checked.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.costLayout;
            LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
            if (costLayout == null) {
                break missingId;
            }

            id = R.id.costValueTextView;
            TextView costValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (costValueTextView == null) {
                break missingId;
            }

            id = R.id.deliveryLayout;
            LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryLayout == null) {
                break missingId;
            }

            id = R.id.deliveryValueTextView;
            TextView deliveryValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryValueTextView == null) {
                break missingId;
            }

            id = R.id.entranceEditText;
            TextInputEditText entranceEditText = ViewBindings.findChildViewById(rootView, id);
            if (entranceEditText == null) {
                break missingId;
            }

            id = R.id.expressRadioView;
            // Custom widgets are found like platform views; the cast to SaveTimeRadioButtonView
            // happens in this assignment.
            SaveTimeRadioButtonView expressRadioView = ViewBindings.findChildViewById(rootView, id);
            if (expressRadioView == null) {
                break missingId;
            }

            id = R.id.flex;
            FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
            if (flex == null) {
                break missingId;
            }

            id = R.id.floorEditText;
            TextInputEditText floorEditText = ViewBindings.findChildViewById(rootView, id);
            if (floorEditText == null) {
                break missingId;
            }

            id = R.id.intercomEditText;
            TextInputEditText intercomEditText = ViewBindings.findChildViewById(rootView, id);
            if (intercomEditText == null) {
                break missingId;
            }

            id = R.id.nameEditText;
            TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.nameInputLayout;
            TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameInputLayout == null) {
                break missingId;
            }

            id = R.id.orderScreenReplaceTextView;
            TextView orderScreenReplaceTextView = ViewBindings.findChildViewById(rootView, id);
            if (orderScreenReplaceTextView == null) {
                break missingId;
            }

            id = R.id.phoneEditText;
            TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.phoneInputLayout;
            TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneInputLayout == null) {
                break missingId;
            }

            id = R.id.regularRadioView;
            SaveTimeRadioButtonView regularRadioView = ViewBindings.findChildViewById(rootView, id);
            if (regularRadioView == null) {
                break missingId;
            }

            id = R.id.replaceProductLabel;
            TextView replaceProductLabel = ViewBindings.findChildViewById(rootView, id);
            if (replaceProductLabel == null) {
                break missingId;
            }

            id = R.id.replaceProductTextView;
            TextView replaceProductTextView = ViewBindings.findChildViewById(rootView, id);
            if (replaceProductTextView == null) {
                break missingId;
            }

            id = R.id.replaceValueTextView;
            TextView replaceValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (replaceValueTextView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // The include is found as a plain View because only the nested binding knows its
            // concrete class.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The nested bind checks the toolbar's own children and throws for them, which stops
            // this method before totalLayout is checked.
            ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

            id = R.id.totalLayout;
            ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalLayout == null) {
                break missingId;
            }

            // The root was already cast successfully at the coordinatorLayout step, so this second
            // cast cannot fail once that step is passed.
            return new FragmentSaveTimeOrderBinding((CoordinatorLayout) rootView, actionButton,
                    addressEditText, addressInputLayout, amountLabelTextView, amountLayout,
                    amountValueTextView, apartmentEditText, appBarLayout, commentCounterTextView,
                    commentEditText, commentInputLayout, coordinatorLayout, costLayout,
                    costValueTextView, deliveryLayout, deliveryValueTextView, entranceEditText,
                    expressRadioView, flex, floorEditText, intercomEditText, nameEditText,
                    nameInputLayout, orderScreenReplaceTextView, phoneEditText, phoneInputLayout,
                    regularRadioView, replaceProductLabel, replaceProductTextView, replaceValueTextView,
                    scrollView, binding_toolbarLayout, totalLayout);
        }
        // For example, if the first ten lookups succeed and commentInputLayout is absent, id holds
        // R.id.commentInputLayout and the message carries its resource name in the form
        // package:id/commentInputLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
