/*
 * Wraps the inflated payment sheet layout, whose root is a CurvedContainerLayout. No child view
 * gets a field, so bind only casts the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import modern.payments.ecomAndroid.presentation.view.CurvedContainerLayout;
import modern.payments.ecomandroid.R;

/**
 * Binding for the payment sheet: its curved container holding the swipe indicator and the screens'
 * fragment container.
 */
public final class EcomBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CurvedContainerLayout rootView;

  private EcomBottomSheetBinding(@NonNull CurvedContainerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CurvedContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcomBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root has no layout params from a container
    // until it is added somewhere.
    return bind(inflater.inflate(R.layout.ecom_layout_bottomsheet, null, false));
  }

  @NonNull
  public static EcomBottomSheetBinding bind(@NonNull View rootView) {
    // A layout root of any other type throws ClassCastException here.
    return new EcomBottomSheetBinding((CurvedContainerLayout) rootView);
  }
}
