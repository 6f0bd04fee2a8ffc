/*
 * Binds the footer row layout item_market_purchase_history_footer_element: its LinearLayout root
 * and two TextViews, nameTextView and valueTextView. Both are found below the root by id in
 * bind(), which both inflate overloads call last.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.market.R;

/** Holds the views of the item_market_purchase_history_footer_element layout that the code reads. */
public final class ItemMarketPurchaseHistoryFooterElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;
  @NonNull
  public final TextView valueTextView;

  private ItemMarketPurchaseHistoryFooterElementBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketPurchaseHistoryFooterElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketPurchaseHistoryFooterElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied after inflating, through addView, so the inflater only borrows the
    // parent for layout params and the returned root is the row itself.
    View root = inflater.inflate(R.layout.item_market_purchase_history_footer_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketPurchaseHistoryFooterElementBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return; because id is updated before each lookup, the
    // throw below reports the one that failed, e.g. R.id.nameTextView when the first lookup finds
    // nothing.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout; any other type throws here.
      return new ItemMarketPurchaseHistoryFooterElementBinding((LinearLayout) rootView, nameTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
