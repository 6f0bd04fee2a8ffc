/*
 * Binds one bank row of the bank list to its logo and name. inflate creates ecom_rv_item_sbp_bank,
 * optionally adds it to a parent, and passes it to bind. bind finds the logo, then the name, by id
 * and wraps them with the row's LinearLayout, or throws naming the first one absent.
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
 * Binding for one bank row of the SBP bank list.
 */
public final class SbpBankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private SbpBankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbpBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbpBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row, not the parent, comes back; the parent only shapes the
    // row's layout params.
    View root = inflater.inflate(R.layout.ecom_rv_item_sbp_bank, parent, false);
    if (attachToParent) {
      // Only with attachToParent true is the row added, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbpBankItemBinding bind(@NonNull View rootView) {
    // id records each id before its lookup, so a missing name makes the message carry
    // ecom_sbp_bank_name.
    int id;
    missingId: {
      id = R.id.ecom_sbp_bank_icon;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ecom_sbp_bank_name;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SbpBankItemBinding((LinearLayout) rootView, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
