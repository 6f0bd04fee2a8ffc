/*
 * Wraps the dialog_troika_replenish_payment_methods layout: three texts, two StateView widgets and
 * the container that payment method rows go into. Both inflate overloads end in bind, which looks
 * up the children in field order and builds the binding only when all of them are found. If a
 * lookup fails, bind names that id in a NullPointerException. getRoot returns the LinearLayout to
 * use as the dialog's content.
 */
package ru.drarerex.troika_replenish.databinding;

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
import ru.drarerex.troika_replenish.R;

/** Holds the views of the dialog_troika_replenish_payment_methods layout that the code reads. */
public final class DialogTroikaReplenishPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final LinearLayout paymentMethodsContainer;

  @NonNull
  public final StateView actionStateView;

  /**
   * Private so that instances come only from bind, after every argument has been checked for
   * presence.
   */
  private DialogTroikaReplenishPaymentMethodsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull TextView actionTextView, @NonNull StateView metadataStateView, @NonNull LinearLayout paymentMethodsContainer, @NonNull StateView actionStateView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.actionTextView = actionTextView;
    this.metadataStateView = metadataStateView;
    this.paymentMethodsContainer = paymentMethodsContainer;
    this.actionStateView = actionStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTroikaReplenishPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTroikaReplenishPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root even when a parent is
    // given. The parent is attached only by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_troika_replenish_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTroikaReplenishPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: title, subtitle, action text, metadataStateView,
    // paymentMethodsContainer, actionStateView. The first null stops the search, so if both state
    // views were absent the message would name only metadataStateView.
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

      id = R.id.actionTextView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      // The two StateView fields are looked up separately by their own ids, so each must exist in
      // the layout.
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.paymentMethodsContainer;
      LinearLayout paymentMethodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsContainer == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout.
      return new DialogTroikaReplenishPaymentMethodsBinding((LinearLayout) rootView, titleTextView, subtitleTextView, actionTextView, metadataStateView, paymentMethodsContainer, actionStateView);
    }
    // id still holds the failed lookup's id here, and getResourceName turns it into the
    // package:id/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
