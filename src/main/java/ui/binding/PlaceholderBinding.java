/*
 * Wraps the empty placeholder layout, whose root is a FrameLayout with no child views, so screens
 * can show it through the same ViewBinding interface as the other layouts.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import modern.payments.ecomandroid.R;

/**
 * Binding for the empty layout the payment sheet shows before its first screen.
 */
public final class PlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PlaceholderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ecom_layout_empty, null, false));
  }

  @NonNull
  public static PlaceholderBinding bind(@NonNull View rootView) {
    // No children are looked up, so bind cannot fail for a missing view; it only needs the root to
    // be a FrameLayout.
    return new PlaceholderBinding((FrameLayout) rootView);
  }
}
