/*
 * Binds the views of R.layout.activity_save_time_feedback to typed fields, including two
 * EditableItemsView instances, a SimpleRatingBar, a comment editor and its counter. inflate loads
 * the layout and passes its root to bind, which looks up twelve children in a fixed order. The
 * last one, toolbarLayout, is wrapped in a ViewToolbarTitleBinding. The first id not found ends
 * the method with a NullPointerException naming that id, and the root must be a CoordinatorLayout.
 */
package ru.drarerex.save_time.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.core_ui.widgets.custom_views.EditableItemsView;
import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar;
import ru.drarerex.save_time.R;

public final class ActivitySaveTimeFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView commentCounterTextView;

  /**
   * Typed as AppCompatEditText, so the view under R.id.commentEditText must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatEditText commentEditText;

  @NonNull
  public final ImageView imageView;

  /**
   * minusesView and plusesView are separate EditableItemsView instances, each found under its own
   * id.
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
  public final ViewToolbarTitleBinding toolbarLayout;

  private ActivitySaveTimeFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView commentCounterTextView, @NonNull AppCompatEditText commentEditText,
      @NonNull ImageView imageView, @NonNull EditableItemsView minusesView,
      @NonNull TextView nameTextView, @NonNull EditableItemsView plusesView,
      @NonNull SimpleRatingBar ratingBar, @NonNull TextView ratingTextView,
      @NonNull ScrollView scrollView, @NonNull ViewToolbarTitleBinding toolbarLayout) {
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
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveTimeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveTimeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root even when parent is given;
    // that root is what bind casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_save_time_feedback, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveTimeFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error after the block reports the first
    // missing view.
    int id;
    missingId: {
      id = R.id.actionTextView;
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
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException rather than breaking to the error below.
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
      // SimpleRatingBar is a custom view; the lookup matches it by id only, and the type is
      // checked by the cast on assignment.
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

      id = R.id.toolbarLayout;
      // Kept as a plain View because only the binding built from it is stored.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Reached only when the view exists; errors raised inside the nested bind propagate
      // unchanged.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      return new ActivitySaveTimeFeedbackBinding((CoordinatorLayout) rootView, actionTextView,
          appBarLayout, commentCounterTextView, commentEditText, imageView, minusesView, nameTextView,
          plusesView, ratingBar, ratingTextView, scrollView, binding_toolbarLayout);
    }
    // For example, if every view through nameTextView exists but plusesView does not, id is
    // R.id.plusesView and the message ends with its package:id/plusesView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
