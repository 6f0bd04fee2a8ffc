/*
 * Binds the item_partner layout, a CardView root holding two image views and three text views, to
 * typed fields. inflate builds the tree and passes it to bind, which looks up the five children by
 * id and returns a binding only when all are present. Unlike the horizontal partner item, the card
 * is not exposed as a public field; callers reach it through getRoot.
 */
package ru.drarerex.core_ui.databinding;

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

import ru.drarerex.core_ui.R;

public final class ItemPartnerBinding implements ViewBinding {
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

  private ItemPartnerBinding(@NonNull CardView rootView, @NonNull TextView distanceTextView,
      @NonNull ImageView logoImageView, @NonNull ImageView specialBackgroundImageView,
      @NonNull TextView specialTextView, @NonNull TextView titleTextView) {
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
  public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so root layout_ attributes get no params from a parent and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; attaching is done
    // by hand, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, from distanceTextView to titleTextView. If both logoImageView
    // and titleTextView are absent, id still holds R.id.logoImageView at the break, so only that
    // name is reported.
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

      // The CardView cast comes after every lookup, so a root of the wrong type that holds all
      // five children fails here with ClassCastException rather than the missing-view error.
      return new ItemPartnerBinding((CardView) rootView, distanceTextView, logoImageView,
          specialBackgroundImageView, specialTextView, titleTextView);
    }
    // id is the one whose lookup failed; its full resource name makes the message point at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
