/*
 * Inflates or wraps dialog_bank_installment_hard_error and keeps its LinearLayout root with an
 * action button, a title and a subtitle. Every inflate path ends in bind, which checks the three
 * views in the order button, title, subtitle. The first miss breaks out to one shared throw, whose
 * NullPointerException message is built from the id last assigned.
 */
package ru.drarerex.bank.databinding;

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
import ru.drarerex.bank.R;

/** Holds the views of the dialog_bank_installment_hard_error layout that the code reads. */
public final class DialogBankInstallmentHardErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView subtitleTextView;

  private DialogBankInstallmentHardErrorBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankInstallmentHardErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankInstallmentHardErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here stops the inflater from attaching; attaching is done by hand below, so the root
    // is attached at most once.
    View root = inflater.inflate(R.layout.dialog_bank_installment_hard_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankInstallmentHardErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: for a layout with the button but no title, bind breaks at the second check with
      // id left at R.id.titleTextView, so the message ends in that view's resource name.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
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

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new DialogBankInstallmentHardErrorBinding((LinearLayout) rootView, actionButton, titleTextView, subtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
