/*
 * Gives typed access to the root ConstraintLayout and four child views of the
 * dialog_bank_installment_soft_error layout: two text views, a close control held as a TextView,
 * and a Button. Both inflate overloads inflate the layout and pass its root to bind, which builds
 * the binding only once every child id resolves.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

public final class DialogBankInstallmentSoftErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final Button repeatButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public static DialogBankInstallmentSoftErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
    // With attachToRoot false the inflater hands back the layout root itself; attaching is done by
    // hand afterwards, so the value passed to bind is never parent.
    View root = inflater.inflate(R.layout.dialog_bank_installment_soft_error, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankInstallmentSoftErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout parameters; this call does not place it
    // in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankInstallmentSoftErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.closeButton;
      // closeButton is typed as TextView, so the view with this id may be any TextView subclass; a
      // view of another class fails the cast.
      TextView closeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.repeatButton;
      Button repeatButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached with four non-null views, which keeps the @NonNull promise on each public
      // field.
      return new DialogBankInstallmentSoftErrorBinding((ConstraintLayout) rootView, closeButton,
          repeatButton, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogBankInstallmentSoftErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeButton, @NonNull Button repeatButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.repeatButton = repeatButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
