/*
 * Turns an inflated dialog_subscribe_confrimation layout into one object holding its title and
 * subtitle labels, the payment methods container, a StateView named actionStateView and the action
 * button, with the LinearLayout root behind getRoot. Callers either inflate here, which inflates
 * and then binds, or call bind on a root they already have. bind fills all five fields or throws,
 * so code holding a binding can use each field without null checks.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.subscription.R;

/** Holds the views of the dialog_subscribe_confrimation layout that the code reads. */
public final class DialogSubscribeConfrimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView subtitleTextView;
  @NonNull
  public final LinearLayout paymentMethodsContainer;
  @NonNull
  public final StateView actionStateView;
  @NonNull
  public final Button actionButton;

  private DialogSubscribeConfrimationBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull LinearLayout paymentMethodsContainer, @NonNull StateView actionStateView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.paymentMethodsContainer = paymentMethodsContainer;
    this.actionStateView = actionStateView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeConfrimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root stays detached and is built without a
    // parent's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeConfrimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, is done by addView below, so a
    // true attachToParent with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_subscribe_confrimation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeConfrimationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, title first, and stop at the first null; if both
    // subtitleTextView and actionButton were absent, only subtitleTextView would be named.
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
      id = R.id.paymentMethodsContainer;
      LinearLayout paymentMethodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsContainer == null) {
        break missingId;
      }
      id = R.id.actionStateView;
      // findChildViewById searches below the root's children, so the StateView may sit nested
      // inside other groups, but the root itself is never matched.
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new DialogSubscribeConfrimationBinding((LinearLayout) rootView, titleTextView, subtitleTextView, paymentMethodsContainer, actionStateView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the id whose lookup failed, because the break skipped every later assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
