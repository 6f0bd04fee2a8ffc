/*
 * Binds the large info row: a ConstraintLayout root holding a name TextView and a value shown in
 * the core_ui ExpandableTextView. Callers either inflate R.layout.item_goods_card_info_large
 * through an inflate overload or wrap an existing tree with bind. Both routes end in bind, which
 * looks up the two children in order and builds the binding only when both exist.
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

import ru.drarerex.core_ui.widgets.custom_views.ExpandableTextView;
import ru.drarerex.goods.R;

public final class ItemGoodsCardInfoLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView largeNameTextView;

  @NonNull
  public final ExpandableTextView largeValueTextView;

  /**
   * Called only from bind after both lookups succeed, so neither field can be null.
   */
  private ItemGoodsCardInfoLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView largeNameTextView, @NonNull ExpandableTextView largeValueTextView) {
    this.rootView = rootView;
    this.largeNameTextView = largeNameTextView;
    this.largeValueTextView = largeValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCardInfoLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCardInfoLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attaching so the returned view is this row's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_goods_card_info_large, parent, false);
    // parent may be null only while attachToParent is false, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCardInfoLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The name view is checked first, so if both views are absent the error names
      // largeNameTextView.
      id = R.id.largeNameTextView;
      TextView largeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeNameTextView == null) {
        break missingId;
      }

      id = R.id.largeValueTextView;
      // A view with this id that is not an ExpandableTextView fails the implicit cast on
      // assignment with ClassCastException.
      ExpandableTextView largeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeValueTextView == null) {
        break missingId;
      }

      return new ItemGoodsCardInfoLargeBinding((ConstraintLayout) rootView, largeNameTextView,
          largeValueTextView);
    }
    // Converts the failing id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
