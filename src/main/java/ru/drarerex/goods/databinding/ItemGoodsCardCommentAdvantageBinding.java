/*
 * Binds R.layout.item_goods_card_comment_advantage, whose root, an ExpandableTextView, is itself
 * the only bound view. bind does no id lookups, so it cannot fail with a missing-view error, and
 * rootView and textView end up as the same object.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.core_ui.widgets.custom_views.ExpandableTextView;
import ru.drarerex.goods.R;

public final class ItemGoodsCardCommentAdvantageBinding implements ViewBinding {
  @NonNull
  private final ExpandableTextView rootView;

  @NonNull
  public final ExpandableTextView textView;

  private ItemGoodsCardCommentAdvantageBinding(@NonNull ExpandableTextView rootView,
      @NonNull ExpandableTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ExpandableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCardCommentAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCardCommentAdvantageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_card_comment_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCardCommentAdvantageBinding bind(@NonNull View rootView) {
    // Explicit null guard, since no lookup runs that would otherwise reject a null; the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view class. The same reference
    // then fills both fields.
    ExpandableTextView textView = (ExpandableTextView) rootView;

    return new ItemGoodsCardCommentAdvantageBinding((ExpandableTextView) rootView, textView);
  }
}
