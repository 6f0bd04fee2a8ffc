/*
 * Binds the item_home_personalized_goods_page layout, whose root is a TableLayout and whose only
 * bound view is that root. Unlike the other bindings, bind does no child lookups. It checks
 * rootView for null and casts it.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.home.R;

public final class ItemHomePersonalizedGoodsPageBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TableLayout tabLayout;

  private ItemHomePersonalizedGoodsPageBinding(@NonNull TableLayout rootView,
      @NonNull TableLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePersonalizedGoodsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePersonalizedGoodsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_personalized_goods_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePersonalizedGoodsPageBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException whose message is rootView, instead of
    // failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabLayout and rootView become the same TableLayout object, so getRoot and tabLayout return
    // one instance. A root of any other type throws ClassCastException here.
    TableLayout tabLayout = (TableLayout) rootView;

    return new ItemHomePersonalizedGoodsPageBinding((TableLayout) rootView, tabLayout);
  }
}
