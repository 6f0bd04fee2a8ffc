/*
 * Inflates or wraps item_offers_promo_deal_about and holds typed references to its
 * ConstraintLayout root, an ImageView and two TextViews. Both inflate overloads end in bind. bind
 * looks the three children up in order and either builds the binding or throws, naming the first
 * child not found.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.offers.R;

/** Holds the views of the item_offers_promo_deal_about layout that the code reads. */
public final class ItemOffersPromoDealAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView bodyTextView;

  private ItemOffersPromoDealAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleTextView, @NonNull TextView bodyTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
    this.bodyTextView = bodyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root keeps no LayoutParams from its XML until it is
   * added to a container.
   */
  @NonNull
  public static ItemOffersPromoDealAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffersPromoDealAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens on the next line and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_offers_promo_deal_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffersPromoDealAboutBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; a break leaves it on the missing view's id. For example, it
    // holds R.id.titleTextView if the image is found but the title is not.
    int id;
    missingId: {
      id = R.id.imageView;
      // Only rootView's descendants are searched, not rootView itself.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemOffersPromoDealAboutBinding((ConstraintLayout) rootView, imageView, titleTextView, bodyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
