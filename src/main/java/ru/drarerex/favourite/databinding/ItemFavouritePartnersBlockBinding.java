/*
 * Binds the full partners block layout: a title, a counter, a more button, a list, and an
 * empty-state group with its own title, subtitle and button. inflate turns the layout resource
 * into views and passes the root to bind. bind resolves all eight children and only then builds
 * the holder, so a binding either has every field non-null or is never created. The fields point
 * at the live views in the tree, so changes made through them show on screen.
 */
package ru.drarerex.favourite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.favourite.R;

public final class ItemFavouritePartnersBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptySubtitleTextView;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that instances come only from bind, which checks every child before calling it.
   */
  private ItemFavouritePartnersBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counterTextView, @NonNull Button emptyButton,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubtitleTextView,
      @NonNull TextView emptyTitleTextView, @NonNull ImageButton moreButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.counterTextView = counterTextView;
    this.emptyButton = emptyButton;
    this.emptyLayout = emptyLayout;
    this.emptySubtitleTextView = emptySubtitleTextView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouritePartnersBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached and without container layout params until the
    // caller adds it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouritePartnersBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding happens on the next line, so
    // the method returns a binding over the inflated root whether or not it is attached.
    View root = inflater.inflate(R.layout.item_favourite_partners_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouritePartnersBlockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, skipping the
    // remaining lookups and the constructor. Only full success leaves through the return.
    missingId: {
      // Lookups run in field order. If both emptyButton and moreButton are absent, the error
      // reports emptyButton, because it is checked earlier.
      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySubtitleTextView;
      TextView emptySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. A layout with another root type fails here with
      // ClassCastException after all children were found.
      return new ItemFavouritePartnersBlockBinding((ConstraintLayout) rootView, counterTextView,
          emptyButton, emptyLayout, emptySubtitleTextView, emptyTitleTextView, moreButton,
          recyclerView, titleTextView);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
