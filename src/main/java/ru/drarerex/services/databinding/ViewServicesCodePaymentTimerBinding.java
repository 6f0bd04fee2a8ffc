/*
 * Binds the view_services_code_payment_timer layout to typed fields, so callers reach its six
 * TextView children without repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind, which resolves each child by id and then calls the private constructor. bind can
 * also be called directly on a view that is already inflated. Once an instance exists, each public
 * field points to a view inside the tree returned by getRoot.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.services.R;

public final class ViewServicesCodePaymentTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView delimiter;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView minuteTextView;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView updateTimerTextView;

  /**
   * Private, so instances come only from bind, which has found every argument in the tree before
   * this runs.
   */
  private ViewServicesCodePaymentTimerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView delimiter, @NonNull TextView minute, @NonNull TextView minuteTextView,
      @NonNull TextView second, @NonNull TextView secondTextView,
      @NonNull TextView updateTimerTextView) {
    this.rootView = rootView;
    this.delimiter = delimiter;
    this.minute = minute;
    this.minuteTextView = minuteTextView;
    this.second = second;
    this.secondTextView = secondTextView;
    this.updateTimerTextView = updateTimerTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServicesCodePaymentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no parent to build layout
    // params from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServicesCodePaymentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not the parent. A
    // non-null parent still supplies layout params. If attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_services_code_payment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServicesCodePaymentTimerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block and skips the return, leaving id set to the id that
    // was not found. For example, if minute is absent, id equals R.id.minute when control reaches
    // the throw.
    missingId: {
      id = R.id.delimiter;
      TextView delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.minuteTextView;
      TextView minuteTextView = ViewBindings.findChildViewById(rootView, id);
      if (minuteTextView == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.updateTimerTextView;
      TextView updateTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateTimerTextView == null) {
        break missingId;
      }

      return new ViewServicesCodePaymentTimerBinding((FrameLayout) rootView, delimiter, minute,
          minuteTextView, second, secondTextView, updateTimerTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
