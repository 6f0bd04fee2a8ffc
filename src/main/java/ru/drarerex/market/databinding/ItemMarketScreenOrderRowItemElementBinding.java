/*
 * Wraps a row layout that holds a name label and a container for values, giving typed access to
 * both after checking that they exist. Either inflate overload builds the view from
 * item_market_screen_order_row_item_element and passes it to bind. bind resolves the two children
 * once and keeps them in final fields. bind can also be called directly on a view that already has
 * this layout.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketScreenOrderRowItemElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout valuesContainer;

  private ItemMarketScreenOrderRowItemElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextView, @NonNull LinearLayout valuesContainer) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.valuesContainer = valuesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketScreenOrderRowItemElementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketScreenOrderRowItemElementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens through addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_market_screen_order_row_item_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketScreenOrderRowItemElementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Each break leaves this labeled block with id still set to the lookup that failed, so the
    // code after the block knows which child was missing.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.valuesContainer;
      LinearLayout valuesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (valuesContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      return new ItemMarketScreenOrderRowItemElementBinding((ConstraintLayout) rootView, nameTextView,
          valuesContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
