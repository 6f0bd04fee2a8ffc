/*
 * Wraps the product slide layout so callers get typed references instead of searching the view
 * tree. inflate builds the tree from item_offers_partner_slide_product and passes its root to
 * bind. bind finds the five named children and stores them, with the root card, in final fields.
 * An instance exists only once every child has been found, so no field of a returned binding is
 * null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersPartnerSlideProductBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final ImageView sliceImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only caller, and only after all five lookups have succeeded.
   */
  private ItemOffersPartnerSlideProductBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView noteTextView,
      @NonNull ImageView sliceImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.image = image;
    this.mainContainer = mainContainer;
    this.noteTextView = noteTextView;
    this.sliceImageView = sliceImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffersPartnerSlideProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters are not resolved against any container
    // and the new tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffersPartnerSlideProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root. A given parent only supplies layout parameters. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_offers_partner_slide_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffersPartnerSlideProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.sliceImageView;
      ImageView sliceImageView = ViewBindings.findChildViewById(rootView, id);
      if (sliceImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails here with a
      // ClassCastException, not with the missing-view error.
      return new ItemOffersPartnerSlideProductBinding((CardView) rootView, image, mainContainer,
          noteTextView, sliceImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
