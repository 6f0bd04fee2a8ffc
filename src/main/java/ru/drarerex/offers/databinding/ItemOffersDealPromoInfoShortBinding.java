/*
 * Binds the item_offers_deal_promo_info_short layout: it inflates or takes a LinearLayout root and
 * looks up its name and value text views by ID. Both inflate overloads finish in bind. bind checks
 * each view in turn and stops at the first one that is absent, so a binding is only ever built
 * with every view present.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.offers.R;

/** Holds the views of the item_offers_deal_promo_info_short layout that the code reads. */
public final class ItemOffersDealPromoInfoShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shortNameTextView;
  @NonNull
  public final TextView shortValueTextView;

  private ItemOffersDealPromoInfoShortBinding(@NonNull LinearLayout rootView, @NonNull TextView shortNameTextView, @NonNull TextView shortValueTextView) {
    this.rootView = rootView;
    this.shortNameTextView = shortNameTextView;
    this.shortValueTextView = shortValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffersDealPromoInfoShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes go unresolved, and attaching the view
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffersDealPromoInfoShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent produce layout params. The
    // explicit addView below then attaches only on request, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_offers_deal_promo_info_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffersDealPromoInfoShortBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one overwrites id. If shortNameTextView exists but
    // shortValueTextView does not, the exception names shortValueTextView.
    missingId: {
      id = R.id.shortNameTextView;
      TextView shortNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortNameTextView == null) {
        break missingId;
      }
      // Reached only when the name view was found, so the value view's absence is reported on its
      // own.
      id = R.id.shortValueTextView;
      TextView shortValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortValueTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemOffersDealPromoInfoShortBinding((LinearLayout) rootView, shortNameTextView, shortValueTextView);
    }
    // Only reached by a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
