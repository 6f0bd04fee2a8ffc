/*
 * Binds the six text views of the view_code_payment_timer layout under a FrameLayout root. inflate
 * creates the tree, and bind resolves each child by id, in order, into final fields. bind stops at
 * the first child not found and throws a NullPointerException naming it. The root must be a
 * FrameLayout, or the cast in bind fails.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ViewCodePaymentTimerBinding implements ViewBinding {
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
   * Private, so instances come only from bind, with all six views already found.
   */
  private ViewCodePaymentTimerBinding(@NonNull FrameLayout rootView, @NonNull TextView delimiter,
      @NonNull TextView minute, @NonNull TextView minuteTextView, @NonNull TextView second,
      @NonNull TextView secondTextView, @NonNull TextView updateTimerTextView) {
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
  public static ViewCodePaymentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCodePaymentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, and parent, if given, only shapes
    // its layout parameters; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_code_payment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCodePaymentTimerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.delimiter;
      // The search covers descendants of rootView only; a view with this id but another class
      // fails at the assignment with ClassCastException.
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

      // Reached only when all six lookups succeed; the cast requires the root to be a FrameLayout.
      return new ViewCodePaymentTimerBinding((FrameLayout) rootView, delimiter, minute,
          minuteTextView, second, secondTextView, updateTimerTextView);
    }
    // Only a break reaches here; for example, if updateTimerTextView is absent, the message ends
    // in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
