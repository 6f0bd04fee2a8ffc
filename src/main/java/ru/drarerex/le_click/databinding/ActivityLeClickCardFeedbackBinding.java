/*
 * Gives typed access to the views of the activity_le_click_card_feedback layout, whose root must
 * be a CoordinatorLayout. Both inflate overloads end in bind. bind runs seventeen id lookups under
 * the root in a fixed order and casts the root for the coordinatorLayout field. The first lookup
 * that returns null ends the block and produces an error naming that id. Only when every lookup
 * succeeds does the private constructor receive all the views, and from then on the fields are
 * fixed references. Two fields take types from the core_ui custom views package, so those exact
 * classes must appear under their ids in the layout.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.EditableItemsView;
import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar;
import ru.drarerex.le_click.R;

public final class ActivityLeClickCardFeedbackBinding implements ViewBinding {
    /**
     * Root of the tree that getRoot returns; coordinatorLayout holds the same object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final ConstraintLayout appBarConstraint;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView commentCounterTextView;

    @NonNull
    public final AppCompatEditText commentEditText;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Filled by casting the root in bind, not by a lookup, so changes made through it or through
     * getRoot touch the same view.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView gradientImageView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EditableItemsView minusesView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final EditableItemsView plusesView;

    @NonNull
    public final SimpleRatingBar ratingBar;

    @NonNull
    public final TextView ratingTextView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Typed only as View, so any view class under this id passes the lookup.
     */
    @NonNull
    public final View topOfCardView;

    /**
     * Private, so every instance comes from bind with each argument already checked for null.
     */
    private ActivityLeClickCardFeedbackBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView actionTextView, @NonNull ConstraintLayout appBarConstraint,
            @NonNull AppBarLayout appBarLayout, @NonNull TextView commentCounterTextView,
            @NonNull AppCompatEditText commentEditText,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout,
            @NonNull ImageView gradientImageView, @NonNull ImageView imageView,
            @NonNull EditableItemsView minusesView, @NonNull TextView nameTextView,
            @NonNull EditableItemsView plusesView, @NonNull SimpleRatingBar ratingBar,
            @NonNull TextView ratingTextView, @NonNull ScrollView scrollView,
            @NonNull MaterialToolbar toolbar, @NonNull View topOfCardView) {
        this.rootView = rootView;
        this.actionTextView = actionTextView;
        this.appBarConstraint = appBarConstraint;
        this.appBarLayout = appBarLayout;
        this.commentCounterTextView = commentCounterTextView;
        this.commentEditText = commentEditText;
        this.constraintLayout = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.gradientImageView = gradientImageView;
        this.imageView = imageView;
        this.minusesView = minusesView;
        this.nameTextView = nameTextView;
        this.plusesView = plusesView;
        this.ratingBar = ratingBar;
        this.ratingTextView = ratingTextView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.topOfCardView = topOfCardView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLeClickCardFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; attaching the returned root, for example as an activity's
        // content, is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLeClickCardFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot and adds the view itself below, while passing
        // parent still lets the inflater build layout params for that parent's type.
        // attachToParent set to true needs a non-null parent for addView to be reached.
        View root = inflater.inflate(R.layout.activity_le_click_card_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows attachment, so a missing view throws after the root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLeClickCardFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // Labeled block: any failed lookup breaks to the error code after it, and only a full run
        // reaches the return. The order here sets which id is reported when several are missing.
        // For example, if both frameLayout and toolbar are absent, the message names frameLayout
        // because it is checked first.
        missingId: {
            id = R.id.actionTextView;
            // Each local's declared type is checked on assignment. A view of another class under
            // this id throws ClassCastException here instead of reaching the missing-view error.
            TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) {
                break missingId;
            }

            id = R.id.appBarConstraint;
            ConstraintLayout appBarConstraint = ViewBindings.findChildViewById(rootView, id);
            if (appBarConstraint == null) {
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
            AppCompatEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // Cast instead of looked up, because the field is the root itself. A root of another
            // class fails here with ClassCastException, before the remaining lookups run.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.gradientImageView;
            ImageView gradientImageView = ViewBindings.findChildViewById(rootView, id);
            if (gradientImageView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.minusesView;
            // minusesView and plusesView share the EditableItemsView type and differ only by id,
            // so their lookups must keep their own ids.
            EditableItemsView minusesView = ViewBindings.findChildViewById(rootView, id);
            if (minusesView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.plusesView;
            EditableItemsView plusesView = ViewBindings.findChildViewById(rootView, id);
            if (plusesView == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            // Typed as the core_ui SimpleRatingBar, so the layout must use that class under this
            // id.
            SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingTextView;
            TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
            if (ratingTextView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topOfCardView;
            View topOfCardView = ViewBindings.findChildViewById(rootView, id);
            if (topOfCardView == null) {
                break missingId;
            }

            // The root goes in twice, once as rootView and once as coordinatorLayout. Argument
            // order must track the constructor's parameters, because neighbours share types. For
            // example, swapping appBarConstraint and constraintLayout, or minusesView and
            // plusesView, would still compile but bind the wrong views.
            return new ActivityLeClickCardFeedbackBinding((CoordinatorLayout) rootView, actionTextView, appBarConstraint, appBarLayout, commentCounterTextView, commentEditText, constraintLayout, coordinatorLayout, frameLayout, gradientImageView, imageView, minusesView, nameTextView, plusesView, ratingBar, ratingTextView, scrollView, toolbar, topOfCardView);
        }
        // getResourceName turns the last id tried into a package:type/entry string. For example,
        // the text ends in :id/ratingBar when ratingBar was the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
