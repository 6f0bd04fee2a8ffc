/*
 * Binds the item_market_coupons_partner_coupons_more layout to typed fields: a ConstraintLayout
 * root holding a clickable area view, an image and a text view. Both inflate overloads end in
 * bind, which looks up each required child by id and either returns a fully filled binding or
 * throws, so no field is ever left null.
 */
package ru.drarerex.market.databinding;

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

import ru.drarerex.market.R;

public final class ItemMarketCouponsPartnerCouponsMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableAreaView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ItemMarketCouponsPartnerCouponsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableAreaView, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.clickableAreaView = clickableAreaView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketCouponsPartnerCouponsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketCouponsPartnerCouponsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so the returned view is always
    // the layout root rather than the parent, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_market_coupons_partner_coupons_more, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the one-argument overload
      // can pass a null parent only because it also passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketCouponsPartnerCouponsMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.clickableAreaView;
      View clickableAreaView = ViewBindings.findChildViewById(rootView, id);
      if (clickableAreaView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root fails
      // here with a ClassCastException.
      return new ItemMarketCouponsPartnerCouponsMoreBinding((ConstraintLayout) rootView,
          clickableAreaView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
