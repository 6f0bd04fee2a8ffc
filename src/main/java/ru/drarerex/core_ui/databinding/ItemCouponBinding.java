/*
 * Binds the item_coupon layout, a CardView holding a picture area, a badge, a like icon, a title,
 * price texts, cashback, free text and a payment methods row. Both inflate overloads lead to bind,
 * which finds fourteen children by ID in field order and creates the holder only when all are
 * present. If any is absent the lookups stop and the method throws NullPointerException with that
 * child's resource name. The layout file and this class must therefore declare the same IDs and
 * view types.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final TextView cashbackTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout couponContent;

  @NonNull
  public final TextView freeTextView;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final LinearLayout paymentMethodsLayout;

  @NonNull
  public final FrameLayout pictureContainer;

  @NonNull
  public final ImageView pictureImageView;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceTextView;

  /**
   * A Space takes up room in the layout without drawing anything.
   */
  @NonNull
  public final Space titlePriceSpacer;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under this ID must be an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemCouponBinding(@NonNull CardView rootView, @NonNull TextView badgeTextView,
      @NonNull TextView cashbackTextView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout couponContent, @NonNull TextView freeTextView,
      @NonNull ImageView likeImageView, @NonNull TextView oldPriceTextView,
      @NonNull LinearLayout paymentMethodsLayout, @NonNull FrameLayout pictureContainer,
      @NonNull ImageView pictureImageView, @NonNull LinearLayout priceContainer,
      @NonNull TextView priceTextView, @NonNull Space titlePriceSpacer,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
    this.cashbackTextView = cashbackTextView;
    this.contentLayout = contentLayout;
    this.couponContent = couponContent;
    this.freeTextView = freeTextView;
    this.likeImageView = likeImageView;
    this.oldPriceTextView = oldPriceTextView;
    this.paymentMethodsLayout = paymentMethodsLayout;
    this.pictureContainer = pictureContainer;
    this.pictureImageView = pictureImageView;
    this.priceContainer = priceContainer;
    this.priceTextView = priceTextView;
    this.titlePriceSpacer = titlePriceSpacer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated CardView instead of parent, which is the tree bind must
    // search; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // Breaking out of this labeled block skips the return below and lands on the error lines with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.badgeTextView;
      // The generic lookup result is cast to the variable's type, so a view of the wrong class
      // under this ID throws ClassCastException rather than being reported as missing.
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.cashbackTextView;
      TextView cashbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackTextView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponContent;
      LinearLayout couponContent = ViewBindings.findChildViewById(rootView, id);
      if (couponContent == null) {
        break missingId;
      }

      id = R.id.freeTextView;
      TextView freeTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeTextView == null) {
        break missingId;
      }

      id = R.id.likeImageView;
      ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.paymentMethodsLayout;
      LinearLayout paymentMethodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsLayout == null) {
        break missingId;
      }

      id = R.id.pictureContainer;
      FrameLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      // pictureContainer and pictureImageView are looked up separately by ID; bind does not check
      // that one holds the other.
      id = R.id.pictureImageView;
      ImageView pictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (pictureImageView == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.titlePriceSpacer;
      Space titlePriceSpacer = ViewBindings.findChildViewById(rootView, id);
      if (titlePriceSpacer == null) {
        break missingId;
      }

      // titleTextView is the last lookup, so it is reported only when all thirteen earlier views
      // were found.
      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new ItemCouponBinding((CardView) rootView, badgeTextView, cashbackTextView,
          contentLayout, couponContent, freeTextView, likeImageView, oldPriceTextView,
          paymentMethodsLayout, pictureContainer, pictureImageView, priceContainer, priceTextView,
          titlePriceSpacer, titleTextView);
    }
    // For example, with badgeTextView and titleTextView both absent, the first break happens at
    // badgeTextView, so only R.id.badgeTextView's name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
