/*
 * Binds the dialog_subscription_payment_methods layout: title and subtitle labels, two StateView
 * views named metadataStateView and actionStateView, a payment methods container and an action
 * label, all under a LinearLayout root. inflate creates the tree and passes its root to bind. bind
 * looks up the six ids in declaration order and returns a binding only when every one resolves;
 * otherwise it throws, naming the first missing id.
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
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.subscription.R;

/** Holds the views of the dialog_subscription_payment_methods layout that the code reads. */
public final class DialogSubscriptionPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView subtitleTextView;
  /**
   * The two StateView fields are separate views with their own ids; bind resolves each on its own
   * and fails if either is absent.
   */
  @NonNull
  public final StateView metadataStateView;
  @NonNull
  public final StateView actionStateView;
  @NonNull
  public final LinearLayout paymentMethodsContainer;
  @NonNull
  public final TextView actionTextView;

  private DialogSubscriptionPaymentMethodsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull StateView metadataStateView, @NonNull StateView actionStateView, @NonNull LinearLayout paymentMethodsContainer, @NonNull TextView actionTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.metadataStateView = metadataStateView;
    this.actionStateView = actionStateView;
    this.paymentMethodsContainer = paymentMethodsContainer;
    this.actionTextView = actionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the branch below does, and a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dialog_subscription_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block with id left at the failed lookup lets one throw site serve all
    // six checks. For example, if metadataStateView is absent, actionStateView and the three
    // lookups after it are not run.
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
      id = R.id.metadataStateView;
      // findChildViewById looks below the root's direct children, so nested views are found, but
      // the root itself never counts as a match.
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }
      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }
      id = R.id.paymentMethodsContainer;
      LinearLayout paymentMethodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsContainer == null) {
        break missingId;
      }
      id = R.id.actionTextView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      // Reached only after the sixth lookup succeeds; the root must be a LinearLayout or the cast
      // throws.
      return new DialogSubscriptionPaymentMethodsBinding((LinearLayout) rootView, titleTextView, subtitleTextView, metadataStateView, actionStateView, paymentMethodsContainer, actionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
