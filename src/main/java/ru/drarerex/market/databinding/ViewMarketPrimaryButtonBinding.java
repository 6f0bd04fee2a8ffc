/*
 * Wraps view_market_primary_button, a layout made of a single Button with no children to resolve.
 * inflate creates the button, and bind only checks it for null and casts it, so getRoot returns
 * the button itself.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.market.R;

public final class ViewMarketPrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ViewMarketPrimaryButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView below does it, so the
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_market_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketPrimaryButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check stops a binding from being built around a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the view passed in is not a Button.
    return new ViewMarketPrimaryButtonBinding((Button) rootView);
  }
}
