/*
 * Binds the saved-card row of the payment-mode list to its icon, title, hint image and delete
 * image. Both inflate overloads end in bind, which finds each child by id under the row's root and
 * fails on the first one that is absent. The returned binding keeps the row's LinearLayout as its
 * root.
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
 * Binding for a saved-card row of the payment-mode list.
 */
public final class PayModeBindingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final ImageView deleteIcon;

  private PayModeBindingCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull ImageView hint, @NonNull ImageView deleteIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.hint = hint;
    this.deleteIcon = deleteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayModeBindingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayModeBindingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the row. Attaching
    // stays false here because with true the inflater would return the parent instead of the row,
    // and bind needs the row.
    View root = inflater.inflate(R.layout.ecom_rv_item_pay_mode_binding_card, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since the row is added to it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayModeBindingCardBinding bind(@NonNull View rootView) {
    // Lookups run icon, title, hint, then delete icon. id keeps the id just tried, so the
    // exception names the first absent view by its resource name.
    int id;
    missingId: {
      id = R.id.ecom_eripmbc_aciv_mode_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ecom_eripmbc_actv_mode_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ecom_eripmbc_aciv_mode_hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.ecom_eripmbc_aciv_delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      return new PayModeBindingCardBinding((LinearLayout) rootView, icon, title, hint, deleteIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
