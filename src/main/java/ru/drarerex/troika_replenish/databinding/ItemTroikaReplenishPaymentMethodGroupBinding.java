/*
 * Wraps a layout with only a LinearLayout root and no named children. bind therefore does the cast
 * alone and never throws the missing-view exception. Calling inflate with attachToParent true adds
 * the root to the given parent after inflating.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.drarerex.troika_replenish.R;

/** Holds the item_troika_replenish_payment_method_group layout, a column the payment methods of one group are added to. */
public final class ItemTroikaReplenishPaymentMethodGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTroikaReplenishPaymentMethodGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTroikaReplenishPaymentMethodGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTroikaReplenishPaymentMethodGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_troika_replenish_payment_method_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTroikaReplenishPaymentMethodGroupBinding bind(@NonNull View rootView) {
    // The cast is the only check: a layout whose root is not a LinearLayout fails here with
    // ClassCastException.
    return new ItemTroikaReplenishPaymentMethodGroupBinding((LinearLayout) rootView);
  }
}
