/*
 * Binds the dialog_subscription_cancel_form layout: a title label, a choices container and a
 * buttons container, with a LinearLayout root returned by getRoot. Both inflate overloads create
 * the views and pass the root to bind. bind is the only path to the private constructor, so every
 * instance has its three views resolved.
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

/** Holds the views of the dialog_subscription_cancel_form layout that the code reads. */
public final class DialogSubscriptionCancelFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final LinearLayout choicesContainer;
  @NonNull
  public final LinearLayout buttonsContainer;

  private DialogSubscriptionCancelFormBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull LinearLayout choicesContainer, @NonNull LinearLayout buttonsContainer) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.choicesContainer = choicesContainer;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionCancelFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionCancelFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent serves only for LayoutParams here; whether the root joins it is decided by the branch
    // below.
    View root = inflater.inflate(R.layout.dialog_subscription_cancel_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionCancelFormBinding bind(@NonNull View rootView) {
    int id;
    // Each ViewBindings lookup checks only below the root. If the root is not a ViewGroup, every
    // lookup returns null, and titleTextView, the first id, is the one reported.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.choicesContainer;
      LinearLayout choicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (choicesContainer == null) {
        break missingId;
      }
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      return new DialogSubscriptionCancelFormBinding((LinearLayout) rootView, titleTextView, choicesContainer, buttonsContainer);
    }
    // Turns the failing int id into its resource name, so the message reads like Missing required
    // view with ID: package:id/choicesContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
