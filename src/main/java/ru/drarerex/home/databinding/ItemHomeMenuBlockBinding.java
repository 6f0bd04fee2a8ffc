/*
 * Wraps the item_home_menu_block layout, a LinearLayout root with no children looked up by id.
 * inflate builds the view and bind only checks for null and casts it, so whatever views the layout
 * holds are reached through getRoot.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.drarerex.home.R;

public final class ItemHomeMenuBlockBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHomeMenuBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the block's own LinearLayout rather than parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_menu_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuBlockBinding bind(@NonNull View rootView) {
    // The only validation here, since there are no child ids to check; a null root fails with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemHomeMenuBlockBinding((LinearLayout) rootView);
  }
}
