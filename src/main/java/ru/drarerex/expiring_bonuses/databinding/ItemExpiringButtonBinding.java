/*
 * Wraps the item_expiring_button layout, whose root view is itself the Button, so the binding
 * holds no child references. inflate creates the view and hands it to bind, which checks for null
 * and casts.
 */
package ru.drarerex.expiring_bonuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.expiring_bonuses.R;

public final class ItemExpiringButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemExpiringButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpiringButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpiringButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expiring_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiringButtonBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a NullPointerException whose message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the root is the button. A root of any other class fails here
    // with a ClassCastException.
    return new ItemExpiringButtonBinding((Button) rootView);
  }
}
