/*
 * Ties the payment success layout to typed view references. inflate builds the layout with no
 * parent and hands its root to bind, which looks up each required child by id in a fixed order and
 * either returns the binding or throws. The children stay in public final fields for the screen
 * code to fill in, and getRoot returns the LinearLayout to install as the screen's content.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import modern.payments.ecomAndroid.presentation.view.EcomButtonView;
import modern.payments.ecomandroid.R;

/**
 * Binding for the payment success status screen: its icon (b), amount (c), status text (e), merchant name (f) and close button (g).
 */
public final class OperationStatusSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final EcomButtonView g;

  private OperationStatusSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView c, @NonNull TextView e, @NonNull TextView f, @NonNull EcomButtonView g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationStatusSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so the root's
    // layout_ attributes from the XML are dropped; the caller attaches the returned root itself.
    return bind(inflater.inflate(R.layout.ecom_fragment_status_success, null, false));
  }

  @NonNull
  public static OperationStatusSuccessBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names the first child that was not
    // found. For example, if the amount view is absent, lookups stop there and the message carries
    // the resource name of ecom_efss_tv_amount.
    int id;
    missingId: {
      id = R.id.ecom_efss_iv_icon;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.ecom_efss_tv_amount;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.ecom_efss_tv_status;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.ecom_efss_tv_merchant_name;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.ecom_efss_mb_close;
      EcomButtonView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout; any other view type throws
      // ClassCastException here, after every child has been found.
      return new OperationStatusSuccessBinding((LinearLayout) rootView, b, c, e, f, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
