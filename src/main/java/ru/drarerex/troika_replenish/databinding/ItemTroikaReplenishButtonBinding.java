/*
 * Wraps a layout whose root is itself the button text view. With no child ids to check, bind only
 * casts the given view to TextView, and getRoot returns it. The inflate overloads inflate the
 * layout detached and add it to a parent only when asked.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.drarerex.troika_replenish.R;

/** Holds the button of the item_troika_replenish_button layout. */
public final class ItemTroikaReplenishButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTroikaReplenishButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTroikaReplenishButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTroikaReplenishButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached by the inflater, so the TextView root is what reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_troika_replenish_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTroikaReplenishButtonBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here; this binding has no missing-view
    // check.
    return new ItemTroikaReplenishButtonBinding((TextView) rootView);
  }
}
