/*
 * Wraps a status row with a LinearLayout root that holds a name label and a value label. inflate
 * builds the view from item_market_screen_order_status_item and hands it to bind. bind finds both
 * labels by id and reuses the root as statusLayout. If a label is missing, bind throws with the
 * resource name of the first id it could not find.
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

public final class ItemMarketScreenOrderStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView valueTextView;

  private ItemMarketScreenOrderStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTextView, @NonNull LinearLayout statusLayout,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.statusLayout = statusLayout;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketScreenOrderStatusItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketScreenOrderStatusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, and addView below attaches the view, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_market_screen_order_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketScreenOrderStatusItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // A break jumps past the return with id still holding the failed lookup, and the code after
    // the block reports that id.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // statusLayout is the root itself and is cast rather than searched for, so it and getRoot()
      // return the same LinearLayout; only the label lookups can fail.
      LinearLayout statusLayout = (LinearLayout) rootView;

      id = R.id.valueTextView;
      TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMarketScreenOrderStatusItemBinding((LinearLayout) rootView, nameTextView,
          statusLayout, valueTextView);
    }
    // The numeric id becomes its package:type/name resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
