/*
 * Wraps the partner details toolbar layout view_offers_toolbar_partner_details. Its root is a
 * Toolbar holding a close button, a logo card with its logo image, a subtitle and a title. inflate
 * creates the tree and hands its root to bind, which checks the five identifiers in order and
 * builds the binding only when all are present. Otherwise it throws an exception naming the first
 * one missing.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ViewOffersToolbarPartnerDetailsBinding implements ViewBinding {

  /**
   * Kept private and reached through getRoot, typed as Toolbar so a caller can use it as one
   * without a cast.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton closeImageView;

  /**
   * The card found under this identifier; the logo image is looked up separately, so the two
   * fields are independent references.
   */
  @NonNull
  public final CardView logoCardView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewOffersToolbarPartnerDetailsBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton closeImageView, @NonNull CardView logoCardView,
      @NonNull ImageView logoImageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.logoCardView = logoCardView;
    this.logoImageView = logoImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOffersToolbarPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOffersToolbarPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the returned view is the toolbar root and not the parent;
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_offers_toolbar_partner_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOffersToolbarPartnerDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups stop at the first null, so one missing view masks any later ones; a missing
    // closeImageView is reported even if all four others are also absent.
    missingId: {
      id = R.id.closeImageView;
      ImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.logoCardView;
      CardView logoCardView = ViewBindings.findChildViewById(rootView, id);
      if (logoCardView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // bind must be given a tree rooted in a Toolbar; any other root fails this cast with a
      // ClassCastException.
      return new ViewOffersToolbarPartnerDetailsBinding((Toolbar) rootView, closeImageView,
          logoCardView, logoImageView, subtitleTextView, titleTextView);
    }
    // The numeric identifier left by the break is turned into its package:type/name form, which
    // makes up the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
