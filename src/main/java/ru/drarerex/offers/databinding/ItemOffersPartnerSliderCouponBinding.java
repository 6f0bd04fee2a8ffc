/*
 * Gives typed access to the coupon slide layout item_offers_partner_slider_coupon: the root card
 * plus three children, an image, a level name label and the main container. Either inflate method
 * builds the tree and hands its root to bind. bind resolves the children in a fixed order and
 * builds the binding only if all three exist. Otherwise it throws, naming the first identifier
 * that could not be found.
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

public final class ItemOffersPartnerSliderCouponBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgTopLeft;

  @NonNull
  public final TextView levelNameTextView;

  @NonNull
  public final ConstraintLayout mainContainer;

  private ItemOffersPartnerSliderCouponBinding(@NonNull CardView rootView,
      @NonNull ImageView imgTopLeft, @NonNull TextView levelNameTextView,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.imgTopLeft = imgTopLeft;
    this.levelNameTextView = levelNameTextView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffersPartnerSliderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffersPartnerSliderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the value passed to bind is the inflated root
    // and not the parent; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_offers_partner_slider_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffersPartnerSliderCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding the identifier just tried. For example,
    // if imgTopLeft is found but levelNameTextView is not, the message ends with a name of the
    // form package:id/levelNameTextView.
    missingId: {
      id = R.id.imgTopLeft;
      ImageView imgTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTopLeft == null) {
        break missingId;
      }

      id = R.id.levelNameTextView;
      TextView levelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTextView == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Requires the root to be a CardView, matching the type of the rootView field.
      return new ItemOffersPartnerSliderCouponBinding((CardView) rootView, imgTopLeft,
          levelNameTextView, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
