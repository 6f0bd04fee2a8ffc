/*
 * Binds the comments layout, whose root is a ConstraintLayout. The layout holds a RecyclerView,
 * several image and text views and a LinearLayout. inflate passes the inflated root to bind. bind
 * casts the root itself and then looks up six required ids in a fixed order. If one is missing, it
 * throws a NullPointerException naming the first absent id; otherwise it builds the binding from
 * the found views.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.le_click.R;

public final class FragmentLeClickCardCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, the same object returned by getRoot. bind fills it by cast, not
   * by id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptySubtitleTextView;

  @NonNull
  public final TextView emptyTitleTextView;

  /**
   * Declared as a TextView, so any TextView-based widget with this id passes the cast in bind.
   */
  @NonNull
  public final TextView feedBackButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLeClickCardCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView emptyImageView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubtitleTextView,
      @NonNull TextView emptyTitleTextView, @NonNull TextView feedBackButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.emptyImageView = emptyImageView;
    this.emptyLayout = emptyLayout;
    this.emptySubtitleTextView = emptySubtitleTextView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.feedBackButton = feedBackButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeClickCardCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeClickCardCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root, which bind needs.
    // Attaching happens separately, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_le_click_card_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeClickCardCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order and stop at the first failure. For example, if both emptyLayout
    // and recyclerView are missing, only emptyLayout's id is reported.
    missingId: {
      // The root cast runs before id is first assigned. A root of the wrong type therefore fails
      // with ClassCastException before any lookup, and no break can occur while id is unset.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.emptyImageView;
      ImageView emptyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySubtitleTextView;
      TextView emptySubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.feedBackButton;
      TextView feedBackButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedBackButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast again, so rootView and
      // constraintLayout receive the same object.
      return new FragmentLeClickCardCommentsBinding((ConstraintLayout) rootView, constraintLayout,
          emptyImageView, emptyLayout, emptySubtitleTextView, emptyTitleTextView, feedBackButton,
          recyclerView);
    }
    // The last assigned id is the one that failed. Its resource name goes into the exception, so
    // the binding is never returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
