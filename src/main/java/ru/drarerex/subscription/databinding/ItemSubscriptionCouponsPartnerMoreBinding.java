/*
 * Inflates its layout, checks that the single required child clickableAreaView exists, and exposes
 * it as a plain View. bind throws a NullPointerException naming the id when it is absent. The root
 * must be a FrameLayout.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.subscription.R;

/** Holds the views of the item_subscription_coupons_partner_more layout that the code reads. */
public final class ItemSubscriptionCouponsPartnerMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as View, so whatever view class the layout puts under this id is accepted.
   */
  @NonNull
  public final View clickableAreaView;

  private ItemSubscriptionCouponsPartnerMoreBinding(@NonNull FrameLayout rootView, @NonNull View clickableAreaView) {
    this.rootView = rootView;
    this.clickableAreaView = clickableAreaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionCouponsPartnerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionCouponsPartnerMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout params. attachToParent true
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_subscription_coupons_partner_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionCouponsPartnerMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clickableAreaView;
      View clickableAreaView = ViewBindings.findChildViewById(rootView, id);
      if (clickableAreaView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or given root is not a FrameLayout.
      return new ItemSubscriptionCouponsPartnerMoreBinding((FrameLayout) rootView, clickableAreaView);
    }
    // id still holds R.id.clickableAreaView, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
