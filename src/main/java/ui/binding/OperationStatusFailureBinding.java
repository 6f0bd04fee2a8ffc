/*
 * Turns the ecom_layout_server_unavailabe layout into a binding whose fields are found once, at
 * bind time. inflate inflates the layout without a parent. bind checks the close button, the
 * description and the title in that order, and throws a NullPointerException naming the first id
 * missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import modern.payments.ecomandroid.R;

/**
 * Binding for the payment failure status screen: its title (d), description (c) and close button (b).
 */
public final class OperationStatusFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  private OperationStatusFailureBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton b,
      @NonNull TextView c, @NonNull TextView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationStatusFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the caller adds the root to a container itself, and that container then
    // sets its layout params.
    return bind(inflater.inflate(R.layout.ecom_layout_server_unavailabe, null, false));
  }

  @NonNull
  public static OperationStatusFailureBinding bind(@NonNull View rootView) {
    // After a break, id is the id of the lookup that returned null. For example, a layout with a
    // close button but no description breaks at the second check, and the message names the
    // description's id.
    int id;
    missingId: {
      id = R.id.ecom_elsu_mb_close;
      MaterialButton b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.ecom_elsu_tv_description;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.ecom_elsu_tv_title;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // This line is reached only once b, c and d are all non-null, and the root must be a
      // LinearLayout.
      return new OperationStatusFailureBinding((LinearLayout) rootView, b, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
