/*
 * Binds the item_market_coupons_payment_method layout to typed fields: a ConstraintLayout root
 * with a check box, a divider image, an icon image and a name text view. inflate builds the view
 * tree and hands it to bind. bind resolves the four children by id in a fixed order, and it throws
 * on the first one it cannot find.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketCouponsPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView dividerImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  private ItemMarketCouponsPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView dividerImageView,
      @NonNull ImageView iconImageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dividerImageView = dividerImageView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketCouponsPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketCouponsPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the inflater never attaches the view itself; attaching
    // is done just below, and the return value stays the inflated root.
    View root = inflater.inflate(R.layout.item_market_coupons_payment_method, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketCouponsPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.checkBox;
      // Lookups run in the order checkBox, dividerImageView, iconImageView, nameTextView, so when
      // several views are missing only the first of these is reported.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dividerImageView;
      ImageView dividerImageView = ViewBindings.findChildViewById(rootView, id);
      if (dividerImageView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemMarketCouponsPaymentMethodBinding((ConstraintLayout) rootView, checkBox,
          dividerImageView, iconImageView, nameTextView);
    }
    // Turns the numeric id of the first missing view into its package:type/entry resource name so
    // the message names the view; an absent divider, for example, is reported by its
    // dividerImageView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
