/*
 * Holds typed references into the vertical partner card layout item_offers_vertical_partner. These
 * are a distance label, a logo image, a special background image, a special label and a title.
 * Building goes one way: inflate creates the view tree, and bind, also callable on a tree that
 * already exists, finds each child and passes them all to the private constructor. A returned
 * binding therefore has every field set. A layout without one of these views makes bind throw
 * instead of returning.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersVerticalPartnerBinding implements ViewBinding {

  /**
   * Returned by getRoot; callers place this card in their container rather than any inner view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView specialBackgroundImageView;

  @NonNull
  public final TextView specialTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind reaches this constructor, so every argument is known to be non-null when the fields
   * are assigned.
   */
  private ItemOffersVerticalPartnerBinding(@NonNull CardView rootView,
      @NonNull TextView distanceTextView, @NonNull ImageView logoImageView,
      @NonNull ImageView specialBackgroundImageView, @NonNull TextView specialTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.distanceTextView = distanceTextView;
    this.logoImageView = logoImageView;
    this.specialBackgroundImageView = specialBackgroundImageView;
    this.specialTextView = specialTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffersVerticalPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, leaving the caller to add
    // getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffersVerticalPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root; the code then attaches
    // it manually when asked, and bind still receives that root.
    View root = inflater.inflate(R.layout.item_offers_vertical_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffersVerticalPartnerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookups run in the order of the fields. The first null stops the search, and later views
    // are not checked, so at most one missing identifier is ever reported.
    missingId: {
      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.specialBackgroundImageView;
      ImageView specialBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (specialBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.specialTextView;
      TextView specialTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting to CardView fails with a ClassCastException if bind is given a tree whose root is
      // some other view type.
      return new ItemOffersVerticalPartnerBinding((CardView) rootView, distanceTextView,
          logoImageView, specialBackgroundImageView, specialTextView, titleTextView);
    }
    // getResourceName turns the numeric identifier into its package:type/name form, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
