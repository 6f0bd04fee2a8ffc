/*
 * Binds the Sbp row of the payment-mode list, ecom_rv_item_pay_mode_sbp, to its icon, name text
 * and description text. inflate builds the row, optionally adds it to a parent, and passes it to
 * bind, which finds the three children by id and returns them with the row's LinearLayout as root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import modern.payments.ecomandroid.R;

/**
 * Binding for the SBP row of the payment-mode list.
 */
public final class PayModeSbpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private PayModeSbpBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayModeSbpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayModeSbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. With attachment it would
    // return the parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.ecom_rv_item_pay_mode_sbp, parent, false);
    if (attachToParent) {
      // The row is added by hand only on request, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayModeSbpBinding bind(@NonNull View rootView) {
    // Lookups stop at the first id not found: if the description is absent, id is the
    // description's id and the thrown message names it.
    int id;
    missingId: {
      id = R.id.ecom_eripm_iv_sbp_mode_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ecom_eripm_tv_sbp_mode_name;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ecom_eripm_tv_sbp_mode_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new PayModeSbpBinding((LinearLayout) rootView, icon, title, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
