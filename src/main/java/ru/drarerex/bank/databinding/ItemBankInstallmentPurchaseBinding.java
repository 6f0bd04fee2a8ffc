/*
 * Gives typed access to the logo, name, amount and check box views of the
 * item_bank_installment_purchase layout. Inflating goes through bind, which finds the four
 * children by id in a fixed order. bind returns a complete binding or throws naming the first
 * child it could not find. Because the constructor is private, a binding can exist only once every
 * field has passed the null checks.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

/**
 * A purchase row: logo, name, amount and the check box that chooses it for an installment.
 */
public final class ItemBankInstallmentPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final CheckBox checkBox;

  private ItemBankInstallmentPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImageView, @NonNull TextView nameTextView, @NonNull TextView amountTextView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.amountTextView = amountTextView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankInstallmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankInstallmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument stays false and attaching happens only through addView, so passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_bank_installment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankInstallmentPurchaseBinding bind(@NonNull View rootView) {
    // The first view missing, in lookup order, is reported by its id.
    int id;
    // The lookup order fixes which id is reported. For example, if logoImageView and nameTextView
    // exist but amountTextView does not, id is R.id.amountTextView at the break and checkBox is
    // never looked up.
    missingId: {
      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ItemBankInstallmentPurchaseBinding((ConstraintLayout) rootView, logoImageView, nameTextView, amountTextView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
