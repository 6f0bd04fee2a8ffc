/*
 * Gives typed access to the views of the view_favourite_block layout, whose outer element is a
 * LinearLayout. Either inflate method builds the layout and passes its root to bind. bind looks up
 * each required child by id and only then calls the private constructor with all of them. Each
 * instance just keeps the references bind found; it creates no views and holds no other state.
 * Because bind throws instead of returning a partial object, every field of a returned binding is
 * non-null.
 */
package com.miletra.gorod.databinding;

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

import com.miletra.gorod.R;

public final class ViewFavouriteBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final TextView emptySubtitleTextView;

  @NonNull
  public final TextView favoriteInactiveSubtitle;

  @NonNull
  public final TextView favoriteInactiveTitle;

  @NonNull
  public final RecyclerView favoriteRecyclerView;

  /**
   * Holds the same object as rootView: bind fills it from the cast root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout favourite;

  @NonNull
  public final ConstraintLayout favouriteActiveLayout;

  @NonNull
  public final ConstraintLayout favouriteInactiveLayout;

  @NonNull
  public final TextView favouriteTitleTextView;

  @NonNull
  public final TextView partnersCountTextView;

  @NonNull
  public final TextView searchPartnerButton;

  /**
   * Called only from bind, after each argument has passed its null check; the parameter order
   * matches the argument list bind passes.
   */
  private ViewFavouriteBlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImageView,
      @NonNull TextView emptySubtitleTextView, @NonNull TextView favoriteInactiveSubtitle,
      @NonNull TextView favoriteInactiveTitle, @NonNull RecyclerView favoriteRecyclerView,
      @NonNull LinearLayout favourite, @NonNull ConstraintLayout favouriteActiveLayout,
      @NonNull ConstraintLayout favouriteInactiveLayout, @NonNull TextView favouriteTitleTextView,
      @NonNull TextView partnersCountTextView, @NonNull TextView searchPartnerButton) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.emptySubtitleTextView = emptySubtitleTextView;
    this.favoriteInactiveSubtitle = favoriteInactiveSubtitle;
    this.favoriteInactiveTitle = favoriteInactiveTitle;
    this.favoriteRecyclerView = favoriteRecyclerView;
    this.favourite = favourite;
    this.favouriteActiveLayout = favouriteActiveLayout;
    this.favouriteInactiveLayout = favouriteInactiveLayout;
    this.favouriteTitleTextView = favouriteTitleTextView;
    this.partnersCountTextView = partnersCountTextView;
    this.searchPartnerButton = searchPartnerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavouriteBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached; the caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavouriteBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // done by hand below because inflating with attach set to true returns parent instead of the
    // layout root, which bind needs. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_favourite_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavouriteBlockBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyImageView;
      // findChildViewById searches the views below rootView, and its result is cast to the local's
      // type, so a view with this id but a different class throws ClassCastException instead of
      // reaching the null check.
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptySubtitleTextView;
      TextView emptySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.favoriteInactiveSubtitle;
      TextView favoriteInactiveSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInactiveSubtitle == null) {
        break missingId;
      }

      id = R.id.favoriteInactiveTitle;
      TextView favoriteInactiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInactiveTitle == null) {
        break missingId;
      }

      id = R.id.favoriteRecyclerView;
      RecyclerView favoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRecyclerView == null) {
        break missingId;
      }

      // The root is the favourite view itself, so it is cast, not looked up; a root that is not a
      // LinearLayout throws ClassCastException here, but only after the five lookups above have
      // succeeded.
      LinearLayout favourite = (LinearLayout) rootView;

      id = R.id.favouriteActiveLayout;
      ConstraintLayout favouriteActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteActiveLayout == null) {
        break missingId;
      }

      id = R.id.favouriteInactiveLayout;
      ConstraintLayout favouriteInactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteInactiveLayout == null) {
        break missingId;
      }

      id = R.id.favouriteTitleTextView;
      TextView favouriteTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteTitleTextView == null) {
        break missingId;
      }

      id = R.id.partnersCountTextView;
      TextView partnersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (partnersCountTextView == null) {
        break missingId;
      }

      id = R.id.searchPartnerButton;
      TextView searchPartnerButton = ViewBindings.findChildViewById(rootView, id);
      if (searchPartnerButton == null) {
        break missingId;
      }

      return new ViewFavouriteBlockBinding((LinearLayout) rootView, emptyImageView,
          emptySubtitleTextView, favoriteInactiveSubtitle, favoriteInactiveTitle,
          favoriteRecyclerView, favourite, favouriteActiveLayout, favouriteInactiveLayout,
          favouriteTitleTextView, partnersCountTextView, searchPartnerButton);
    }
    // id keeps the last value assigned before the break, so it names the first missing view; if
    // only searchPartnerButton is absent, the nine earlier checks pass and the message ends with
    // id/searchPartnerButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
