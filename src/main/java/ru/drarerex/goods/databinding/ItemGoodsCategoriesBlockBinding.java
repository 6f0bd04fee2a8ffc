/*
 * Wraps the categories block layout, a LinearLayout root with no bound children. inflate builds it
 * from R.layout.item_goods_categories_block, and bind only checks the root for null and casts it.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.goods.R;

public final class ItemGoodsCategoriesBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGoodsCategoriesBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCategoriesBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCategoriesBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the returned view as the LinearLayout
    // root, while still giving it layout params based on parent.
    View root = inflater.inflate(R.layout.item_goods_categories_block, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCategoriesBlockBinding bind(@NonNull View rootView) {
    // Guards against null callers even though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ItemGoodsCategoriesBlockBinding((LinearLayout) rootView);
  }
}
