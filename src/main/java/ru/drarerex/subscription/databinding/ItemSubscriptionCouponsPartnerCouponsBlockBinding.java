/*
 * Inflates one partner coupons block and resolves six required children: background and logo
 * images, name and subtitle texts, a generic clickable area and a nested RecyclerView. bind looks
 * them up in field order and throws a NullPointerException naming the first missing id, so the
 * block cannot be built from a layout lacking any of them. The root must be a ConstraintLayout.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.subscription.R;

/** Holds the views of the item_subscription_coupons_partner_coupons_block layout that the code reads. */
public final class ItemSubscriptionCouponsPartnerCouponsBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;
  @NonNull
  public final ImageView logoImageView;
  @NonNull
  public final TextView nameTextView;
  @NonNull
  public final TextView subtitleTextView;
  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View clickableAreaView;
  /**
   * A nested list inside the block. Its id name matches the settings screen's recyclerView, but
   * lookups stay below this block's root, so they do not clash.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemSubscriptionCouponsPartnerCouponsBlockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImageView, @NonNull ImageView logoImageView, @NonNull TextView nameTextView, @NonNull TextView subtitleTextView, @NonNull View clickableAreaView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.subtitleTextView = subtitleTextView;
    this.clickableAreaView = clickableAreaView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionCouponsPartnerCouponsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionCouponsPartnerCouponsBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root layout params fitted to it without attaching it. addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription_coupons_partner_coupons_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionCouponsPartnerCouponsBlockBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that lookup's id. For example, a layout
    // missing logoImageView passes the background check, sets id to R.id.logoImageView and stops
    // there, leaving the later views unchecked.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }
      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }
      id = R.id.clickableAreaView;
      View clickableAreaView = ViewBindings.findChildViewById(rootView, id);
      if (clickableAreaView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemSubscriptionCouponsPartnerCouponsBlockBinding((ConstraintLayout) rootView, backgroundImageView, logoImageView, nameTextView, subtitleTextView, clickableAreaView, recyclerView);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
