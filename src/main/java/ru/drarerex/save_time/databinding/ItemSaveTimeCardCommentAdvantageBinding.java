/*
 * Binds a layout made of a single ExpandableTextView, so no child lookup is needed. The root and
 * the textView field refer to the same object, and bind only checks for null and casts.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.core_ui.widgets.custom_views.ExpandableTextView;
import ru.drarerex.save_time.R;

public final class ItemSaveTimeCardCommentAdvantageBinding implements ViewBinding {
  @NonNull
  private final ExpandableTextView rootView;

  @NonNull
  public final ExpandableTextView textView;

  private ItemSaveTimeCardCommentAdvantageBinding(@NonNull ExpandableTextView rootView,
      @NonNull ExpandableTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ExpandableTextView getRoot() {
    // Returns the ExpandableTextView that the textView field also holds.
    return rootView;
  }

  @NonNull
  public static ItemSaveTimeCardCommentAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveTimeCardCommentAdvantageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the ExpandableTextView itself, which the cast in bind depends
    // on.
    View root = inflater.inflate(R.layout.item_save_time_card_comment_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTimeCardCommentAdvantageBinding bind(@NonNull View rootView) {
    // A null would otherwise pass both casts and produce a binding of nulls, so it fails here with
    // the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the layout's root is not an ExpandableTextView.
    ExpandableTextView textView = (ExpandableTextView) rootView;

    return new ItemSaveTimeCardCommentAdvantageBinding((ExpandableTextView) rootView, textView);
  }
}
