/*
 * Binds item_le_click_card_comment_advantage, whose root is itself an ExpandableTextView, so no
 * child lookup is done. bind checks for null and casts the root once for each field, so textView
 * and getRoot give the same view.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.core_ui.widgets.custom_views.ExpandableTextView;
import ru.drarerex.le_click.R;

public final class ItemLeClickCardCommentAdvantageBinding implements ViewBinding {
  @NonNull
  private final ExpandableTextView rootView;

  @NonNull
  public final ExpandableTextView textView;

  private ItemLeClickCardCommentAdvantageBinding(@NonNull ExpandableTextView rootView,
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
  public static ItemLeClickCardCommentAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeClickCardCommentAdvantageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when not attached, and attaching is done afterwards
    // via addView.
    View root = inflater.inflate(R.layout.item_le_click_card_comment_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeClickCardCommentAdvantageBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView at once, instead of failing at a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException; no missing-id error can occur
    // in this binding.
    ExpandableTextView textView = (ExpandableTextView) rootView;

    return new ItemLeClickCardCommentAdvantageBinding((ExpandableTextView) rootView, textView);
  }
}
