/*
 * Wraps a layout whose root is itself a TextView and exposes that one view both as the root and as
 * valueTextView. inflate builds it from item_market_screen_order_row_item_element_item, and bind
 * does no child lookups at all.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.market.R;

public final class ItemMarketScreenOrderRowItemElementItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView valueTextView;

  private ItemMarketScreenOrderRowItemElementItemBinding(@NonNull TextView rootView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketScreenOrderRowItemElementItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketScreenOrderRowItemElementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_screen_order_row_item_element_item, parent, false);
    // Attaching is done here rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketScreenOrderRowItemElementItemBinding bind(@NonNull View rootView) {
    // Casting null does not fail in Java, so without this check a null would pass both casts and
    // be stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The value view is the root itself, so both fields refer to the same object; a root that is
    // not a TextView throws ClassCastException here.
    TextView valueTextView = (TextView) rootView;

    return new ItemMarketScreenOrderRowItemElementItemBinding((TextView) rootView, valueTextView);
  }
}
