/*
 * Wraps the views of the item_bank_installment_chooser layout so callers reach the radio button
 * and three text views as typed fields instead of looking each one up. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up the four children by id in a fixed
 * order and either returns a binding holding all of them or throws. The fields are final and set
 * once, so a binding always reflects the views found at bind time.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

/**
 * An installment plan row: the radio button, term, commission and monthly payment.
 */
public final class ItemBankInstallmentChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final TextView comissionTextView;

  @NonNull
  public final TextView coastTextView;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked are
   * non-null.
   */
  private ItemBankInstallmentChooserBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radioButton, @NonNull TextView periodTextView, @NonNull TextView comissionTextView, @NonNull TextView coastTextView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.periodTextView = periodTextView;
    this.comissionTextView = comissionTextView;
    this.coastTextView = coastTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankInstallmentChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankInstallmentChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used only for layout params; attaching is done by
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_installment_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankInstallmentChooserBinding bind(@NonNull View rootView) {
    // The first view missing, in lookup order, is reported by its id.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id. For example, if
    // radioButton is found but periodTextView is not, the message ends in id/periodTextView and
    // the later two ids are never tried.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.periodTextView;
      TextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      id = R.id.comissionTextView;
      TextView comissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (comissionTextView == null) {
        break missingId;
      }

      id = R.id.coastTextView;
      TextView coastTextView = ViewBindings.findChildViewById(rootView, id);
      if (coastTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ItemBankInstallmentChooserBinding((ConstraintLayout) rootView, radioButton, periodTextView, comissionTextView, coastTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
