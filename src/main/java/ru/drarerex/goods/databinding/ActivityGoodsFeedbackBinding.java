/*
 * Holds typed references to the twelve child views of the goods feedback screen's layout,
 * R.layout.activity_goods_feedback. inflate creates the view tree from that layout and passes its
 * root to bind. bind looks up each child by id in turn, and only when all are found builds an
 * instance through the private constructor. Otherwise it throws a NullPointerException naming the
 * first missing id. Fields are final, so a binding never switches to another tree.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.EditableItemsView;
import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar;
import ru.drarerex.goods.R;

/**
 * getRoot exposes only the root; every other view is reached through the public final fields
 * below.
 */
public final class ActivityGoodsFeedbackBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Kept apart from commentEditText: the counter is a plain TextView and the input an
     * AppCompatEditText, so their types keep them from being swapped by mistake.
     */
    @NonNull
    public final TextView commentCounterTextView;

    @NonNull
    public final AppCompatEditText commentEditText;

    @NonNull
    public final ImageView imageView;

    /**
     * minusesView and plusesView are both EditableItemsView and are told apart only by their ids;
     * mixing up the constructor arguments would still compile.
     */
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
     * Private, so every instance comes from bind, which has already found all twelve views before
     * calling it.
     */
    private ActivityGoodsFeedbackBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView actionTextView, @NonNull AppBarLayout appBarLayout,
            @NonNull TextView commentCounterTextView, @NonNull AppCompatEditText commentEditText,
            @NonNull ImageView imageView, @NonNull EditableItemsView minusesView,
            @NonNull TextView nameTextView, @NonNull EditableItemsView plusesView,
            @NonNull SimpleRatingBar ratingBar, @NonNull TextView ratingTextView,
            @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.actionTextView = actionTextView;
      this.appBarLayout = appBarLayout;
      this.commentCounterTextView = commentCounterTextView;
      this.commentEditText = commentEditText;
      this.imageView = imageView;
      this.minusesView = minusesView;
      this.nameTextView = nameTextView;
      this.plusesView = plusesView;
      this.ratingBar = ratingBar;
      this.ratingTextView = ratingTextView;
      this.scrollView = scrollView;
      this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no LayoutParams until something adds it to a
     * container.
     */
    @NonNull
    public static ActivityGoodsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * Passing the parent only shapes the root's LayoutParams; attaching stays off in
     * LayoutInflater so the layout root, not the parent, is returned. A true attachToParent needs
     * a non-null parent for addView.
     */
    @NonNull
    public static ActivityGoodsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_goods_feedback, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after any addView, so a failed lookup throws with the root already inside
      // parent.
      return bind(root);
    }

    /**
     * Checks the children in alphabetical field order and stops at the first one missing. If
     * commentEditText and imageView were both absent, only commentEditText's id would appear in
     * the error. rootView has to be a CoordinatorLayout, or the cast in the return throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityGoodsFeedbackBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first view that is not found.
      int id;
      // Setting id ahead of each lookup keeps it pointing at the failed view once the block is
      // left.
      missingId: {
        id = R.id.actionTextView;
        // findChildViewById looks only among rootView's descendants and returns null rather than
        // throwing when the id is absent.
        TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
        if (actionTextView == null) {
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

        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.minusesView;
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

        // Reached only after all twelve lookups returned a view. The argument order has to follow
        // the constructor's parameters exactly, since five TextViews and two EditableItemsViews
        // share types.
        return new ActivityGoodsFeedbackBinding((CoordinatorLayout) rootView, actionTextView,
            appBarLayout, commentCounterTextView, commentEditText, imageView, minusesView,
            nameTextView, plusesView, ratingBar, ratingTextView, scrollView, toolbar);
      }
      // getResourceName gives the id in package:type/entry form, which goes into the message
      // below.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing here keeps the guarantee that no field of a returned binding is null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
