/*
 * Binds the short info row: a LinearLayout root with a name TextView and a value TextView. inflate
 * builds R.layout.item_goods_card_info_short and hands it to bind. bind looks up the name view and
 * then the value view, and creates the binding only if both are present.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsCardInfoShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shortNameTextView;

  @NonNull
  public final TextView shortValueTextView;

  /**
   * Reached only from bind, after both children have been found below the root.
   */
  private ItemGoodsCardInfoShortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shortNameTextView, @NonNull TextView shortValueTextView) {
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
  public static ItemGoodsCardInfoShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCardInfoShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attaching is handled separately below, so
    // the view returned is always the LinearLayout row.
    View root = inflater.inflate(R.layout.item_goods_card_info_short, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCardInfoShortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked before the value view, so when both are absent the exception names
      // shortNameTextView.
      id = R.id.shortNameTextView;
      TextView shortNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortNameTextView == null) {
        break missingId;
      }

      id = R.id.shortValueTextView;
      TextView shortValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortValueTextView == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemGoodsCardInfoShortBinding((LinearLayout) rootView, shortNameTextView,
          shortValueTextView);
    }
    // The id left over from the failed lookup is mapped to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
