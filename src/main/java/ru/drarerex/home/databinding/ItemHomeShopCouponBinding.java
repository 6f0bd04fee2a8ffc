/*
 * Binds the item_home_shop_coupon layout: a ConstraintLayout root holding title, price and action
 * texts plus a picture image and a dot image. The two inflate overloads both end in bind. bind
 * looks up the five children by id and builds the holder only when all are present. If any is
 * missing, it throws with that view's resource name, so a broken layout fails at bind time rather
 * than at first use.
 */
package ru.drarerex.home.databinding;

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

import ru.drarerex.home.R;

public final class ItemHomeShopCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final ImageView dotImageView;

  @NonNull
  public final ImageView pictureImageView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemHomeShopCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTextView, @NonNull ImageView dotImageView,
      @NonNull ImageView pictureImageView, @NonNull TextView priceTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.dotImageView = dotImageView;
    this.pictureImageView = pictureImageView;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root has no container layout params and
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the value passed to bind is the coupon root, not the parent. The
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.item_home_shop_coupon, parent, false);
    if (attachToParent) {
      // Manual attach. With attachToParent true and a null parent, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShopCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order actionTextView, dotImageView, pictureImageView, priceTextView,
    // titleTextView. id records the current one, so a break reports the first missing view.
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.dotImageView;
      ImageView dotImageView = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView == null) {
        break missingId;
      }

      id = R.id.pictureImageView;
      ImageView pictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (pictureImageView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached when all five children exist. A root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new ItemHomeShopCouponBinding((ConstraintLayout) rootView, actionTextView, dotImageView,
          pictureImageView, priceTextView, titleTextView);
    }
    // Converts the remembered id into a resource name for the message, for example
    // package:id/priceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
