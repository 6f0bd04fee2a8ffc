/*
 * Wraps the item_subscription_button layout, whose root view is itself the MaterialButton. There
 * are no child lookups, so bind only checks for null and casts the root.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.drarerex.subscription.R;

/** Holds the views of the item_subscription_button layout that the code reads. */
public final class ItemSubscriptionButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;


  private ItemSubscriptionButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscription_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionButtonBinding bind(@NonNull View rootView) {
    // An explicit check turns a null argument into a NullPointerException whose message is
    // rootView, whatever the @NonNull annotation promises.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the given root is any view other than a MaterialButton or a
    // subclass of it.
    return new ItemSubscriptionButtonBinding((MaterialButton) rootView);
  }
}
