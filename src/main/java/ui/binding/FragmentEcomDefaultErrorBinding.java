/*
 * Binds the title, subtitle, details text and action button of the default error layout, so the
 * error screen fills them through fields and not through lookups. inflate passes a parentless
 * layout to bind. bind checks the four children in order: action button, details, subtitle, title.
 * The first one absent stops binding with a NullPointerException naming its resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import modern.payments.ecomAndroid.presentation.view.EcomButtonView;
import modern.payments.ecomandroid.R;

/**
 * Binding for the default payment error screen: title, subtitle, error details and its action button.
 */
public final class FragmentEcomDefaultErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EcomButtonView actionButton;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentEcomDefaultErrorBinding(@NonNull LinearLayout rootView, @NonNull EcomButtonView actionButton, @NonNull TextView details, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.details = details;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcomDefaultErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent, so the caller attaches the root itself.
    return bind(inflater.inflate(R.layout.ecom_layout_default_error, null, false));
  }

  @NonNull
  public static FragmentEcomDefaultErrorBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup returned null. For instance, a layout
    // lacking only the subtitle breaks at the third check, and the message names the subtitle's
    // id, not the title's.
    int id;
    missingId: {
      id = R.id.ecom_elde_mb_action;
      EcomButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ecom_elde_tv_details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.ecom_elde_tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.ecom_elde_tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This returns only after every lookup succeeded, and the root must be a LinearLayout or the
      // cast throws.
      return new FragmentEcomDefaultErrorBinding((LinearLayout) rootView, actionButton, details, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
