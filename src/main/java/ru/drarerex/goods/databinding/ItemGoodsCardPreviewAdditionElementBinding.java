/*
 * Wraps the preview addition element layout, whose root is itself a TextView. The binding
 * therefore holds no child fields, and getRoot is the only view it gives back.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.goods.R;

public final class ItemGoodsCardPreviewAdditionElementBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemGoodsCardPreviewAdditionElementBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCardPreviewAdditionElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCardPreviewAdditionElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextView root itself, because attaching to parent is done separately.
    View root = inflater.inflate(R.layout.item_goods_card_preview_addition_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCardPreviewAdditionElementBinding bind(@NonNull View rootView) {
    // This explicit check still runs despite @NonNull, since the annotation does not stop Java
    // callers from passing null. No child lookups follow, so this check and the cast below are the
    // only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the bound tree is not a TextView.
    return new ItemGoodsCardPreviewAdditionElementBinding((TextView) rootView);
  }
}
