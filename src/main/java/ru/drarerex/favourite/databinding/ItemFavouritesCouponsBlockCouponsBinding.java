/*
 * Binds the coupons block layout to a holder with a more button, a list and a title over its
 * ConstraintLayout root. Creation goes one way: inflate builds the views from the layout resource
 * and calls bind. bind returns a holder only after all three children are found, and throws
 * otherwise. The fields are final, so a holder keeps the same views for its lifetime, and a
 * rebuilt layout needs a new bind.
 */
package ru.drarerex.favourite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.favourite.R;

public final class ItemFavouritesCouponsBlockCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private ItemFavouritesCouponsBlockCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton moreButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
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
  public static ItemFavouritesCouponsBlockCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach leaves the root without container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouritesCouponsBlockCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root's layout params match the parent. The
    // manual add that follows keeps the return value as the inflated root.
    View root = inflater.inflate(R.layout.item_favourites_coupons_block_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouritesCouponsBlockCouponsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // moreButton is checked first, so if every child is absent the message names moreButton.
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

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException
      // here rather than the missing-view exception.
      return new ItemFavouritesCouponsBlockCouponsBinding((ConstraintLayout) rootView, moreButton,
          recyclerView, titleTextView);
    }
    // getResourceName turns the int ID back into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
