/*
 * Binds the view_bank_error layout, exposing its action view, icon, title and subtitle texts, and
 * a support block with its phone text. Both inflate overloads inflate the layout detached and pass
 * the root to bind. bind checks the six children in a fixed order and either returns a binding
 * holding all of them or throws naming the first absent id. The fields are final and non-null, so
 * callers can set text or listeners on any of them straight away.
 */
package ru.drarerex.bank.databinding;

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

import ru.drarerex.bank.R;

/** Binding for view_bank_error: its root and the views its code looks up. */
public final class ViewBankErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView although named a button, so callers get TextView methods such as setText
   * and setOnClickListener.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * A LinearLayout found on its own id, separate from supportPhoneTextView, so the two can be
   * handled independently.
   */
  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final TextView supportPhoneTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind calls it only after all six lookups are non-null.
   */
  private ViewBankErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView actionButton, @NonNull ImageView iconImageView, @NonNull TextView subtitleTextView, @NonNull LinearLayout supportLayout, @NonNull TextView supportPhoneTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImageView = iconImageView;
    this.subtitleTextView = subtitleTextView;
    this.supportLayout = supportLayout;
    this.supportPhoneTextView = supportPhoneTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBankErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBankErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; addView below does that, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bank_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBankErrorBinding bind(@NonNull View rootView) {
    int id;
    // Order is action, icon, subtitle, support layout, support phone, title. For example, if only
    // titleTextView is absent, all five earlier lookups pass and the message names titleTextView.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.supportLayout;
      LinearLayout supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.supportPhoneTextView;
      TextView supportPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (supportPhoneTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new ViewBankErrorBinding((LinearLayout) rootView, actionButton, iconImageView, subtitleTextView, supportLayout, supportPhoneTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
