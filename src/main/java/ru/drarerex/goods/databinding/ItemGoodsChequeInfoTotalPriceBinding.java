/*
 * Wraps the item_goods_cheque_info_total_price layout: inflate creates the view tree, and bind
 * resolves five TextView children by id into final fields. If any of them is absent, bind throws a
 * NullPointerException whose message carries the resource name of the first absent id. A layout
 * change that drops or renames one of these views therefore fails at binding instead of at first
 * use.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.goods.R;

/** Holds the views of the item_goods_cheque_info_total_price layout that the code reads. */
public final class ItemGoodsChequeInfoTotalPriceBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the given root to that type before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView totalTitleTextView;
  @NonNull
  public final TextView totalValueTextView;
  @NonNull
  public final TextView totalPrice;
  @NonNull
  public final TextView totalBonus;
  @NonNull
  public final TextView totalBonusLabel;

  private ItemGoodsChequeInfoTotalPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView totalTitleTextView, @NonNull TextView totalValueTextView, @NonNull TextView totalPrice, @NonNull TextView totalBonus, @NonNull TextView totalBonusLabel) {
    this.rootView = rootView;
    this.totalTitleTextView = totalTitleTextView;
    this.totalValueTextView = totalValueTextView;
    this.totalPrice = totalPrice;
    this.totalBonus = totalBonus;
    this.totalBonusLabel = totalBonusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChequeInfoTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating against a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChequeInfoTotalPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_cheque_info_total_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChequeInfoTotalPriceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Each lookup searches the root's children. The order of these five checks decides which id
      // is reported when more than one is missing: with totalPrice and totalBonus both gone, only
      // totalPrice is named.
      id = R.id.totalTitleTextView;
      TextView totalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTitleTextView == null) {
        break missingId;
      }
      id = R.id.totalValueTextView;
      TextView totalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextView == null) {
        break missingId;
      }
      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }
      id = R.id.totalBonus;
      TextView totalBonus = ViewBindings.findChildViewById(rootView, id);
      if (totalBonus == null) {
        break missingId;
      }
      id = R.id.totalBonusLabel;
      TextView totalBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalBonusLabel == null) {
        break missingId;
      }

      return new ItemGoodsChequeInfoTotalPriceBinding((ConstraintLayout) rootView, totalTitleTextView, totalValueTextView, totalPrice, totalBonus, totalBonusLabel);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message;
    // this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
