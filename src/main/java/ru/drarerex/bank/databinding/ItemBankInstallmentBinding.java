/*
 * Keeps direct references to the five required child views of an installment row: four TextViews
 * and a ProgressBar under a ConstraintLayout root. The inflate overloads inflate
 * R.layout.item_bank_installment unattached, optionally add it to parent, and hand the root to
 * bind. bind creates the binding only when every child is found. If one is missing, it throws with
 * the name of the first missing ID.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

public final class ItemBankInstallmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLeftTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView paymentDateTextView;

  @NonNull
  public final ProgressBar progressBarItem;

  @NonNull
  public final TextView sumTextView;

  private ItemBankInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateLeftTextView, @NonNull TextView nameTextView,
      @NonNull TextView paymentDateTextView, @NonNull ProgressBar progressBarItem,
      @NonNull TextView sumTextView) {
    this.rootView = rootView;
    this.dateLeftTextView = dateLeftTextView;
    this.nameTextView = nameTextView;
    this.paymentDateTextView = paymentDateTextView;
    this.progressBarItem = progressBarItem;
    this.sumTextView = sumTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it. The root is
   * added before bind checks the children, so a failed bind can leave the root already inside
   * parent.
   */
  @NonNull
  public static ItemBankInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order dateLeftTextView, nameTextView, paymentDateTextView,
   * progressBarItem, sumTextView, and the first one that is null ends the search. If both
   * paymentDateTextView and sumTextView are absent, only paymentDateTextView is reported.
   */
  @NonNull
  public static ItemBankInstallmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.dateLeftTextView;
      TextView dateLeftTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateLeftTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.paymentDateTextView;
      TextView paymentDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentDateTextView == null) {
        break missingId;
      }

      // The only lookup cast to ProgressBar. A different view class under this ID fails with
      // ClassCastException instead of the missing-view error.
      id = R.id.progressBarItem;
      ProgressBar progressBarItem = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarItem == null) {
        break missingId;
      }

      id = R.id.sumTextView;
      TextView sumTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sumTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, once all five children are known to exist.
      return new ItemBankInstallmentBinding((ConstraintLayout) rootView, dateLeftTextView,
          nameTextView, paymentDateTextView, progressBarItem, sumTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
