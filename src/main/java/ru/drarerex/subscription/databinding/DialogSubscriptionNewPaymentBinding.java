/*
 * Binds the dialog_subscription_new_payment layout, giving typed access to its title, subtitle and
 * buttons container under a LinearLayout root. Inflating and binding are split: inflate builds the
 * view tree and optionally adds it to a parent, while bind resolves the ids. This means bind alone
 * also works on a root inflated some other way.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.subscription.R;

/** Holds the views of the dialog_subscription_new_payment layout that the code reads. */
public final class DialogSubscriptionNewPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView subtitleTextView;
  @NonNull
  public final LinearLayout buttonsContainer;

  private DialogSubscriptionNewPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull LinearLayout buttonsContainer) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionNewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent; whoever shows it adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionNewPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscription_new_payment, parent, false);
    // Runs only when attachToParent is true, and parent must be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionNewPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view ends the lookups. With subtitleTextView missing, buttonsContainer is
    // never searched and the message names subtitleTextView.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // Only reached when all three lookups found views; the root is cast to LinearLayout here.
      return new DialogSubscriptionNewPaymentBinding((LinearLayout) rootView, titleTextView, subtitleTextView, buttonsContainer);
    }
    // The resource name is resolved only on failure, so building the message costs nothing when
    // the layout is complete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
