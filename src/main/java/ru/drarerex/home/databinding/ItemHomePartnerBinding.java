/*
 * Holds typed references to the views of the item_home_partner layout, so callers can read and
 * update them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which finds
 * each required child by id. bind is the only place the private constructor is called, so every
 * instance refers to one fixed CardView tree whose fields never change.
 */
package ru.drarerex.home.databinding;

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

import ru.drarerex.home.R;

public final class ItemHomePartnerBinding implements ViewBinding {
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

  private ItemHomePartnerBinding(@NonNull CardView rootView, @NonNull TextView distanceTextView,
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
  public static ItemHomePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add it to one later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, even when attachToParent is true. The parent is
    // passed only so the inflater can build matching layout params for the root. Attaching is done
    // by hand below so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_home_partner, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePartnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break out of this block it still holds the id of
    // the first view that was not found. Views are checked in alphabetical order of their id
    // names, and only the first missing one is reported.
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

      // The cast throws ClassCastException if rootView is not a CardView, for example when bind is
      // given the root of a different layout.
      return new ItemHomePartnerBinding((CardView) rootView, distanceTextView, logoImageView,
          specialBackgroundImageView, specialTextView, titleTextView);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/titleTextView,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
