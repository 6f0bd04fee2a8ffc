/*
 * Keeps direct references to the eight required child views of one history operation row, inside
 * its ConstraintLayout root. The inflate overloads build R.layout.item_bank_history_operation
 * without letting the inflater attach it, attach it themselves when asked, and pass the root to
 * bind. bind finds each child by ID in a fixed order and creates the binding only when all of them
 * exist. Otherwise it throws and names the first ID that was missing.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

public final class ItemBankHistoryOperationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final TextView coastTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView holdImageView;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView percentImageView;

  /**
   * Reached only from bind. Four parameters are TextView and three are ImageView, so a change in
   * order here must be matched in the call in bind, or text and images would go to the wrong
   * fields.
   */
  private ItemBankHistoryOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusTextView, @NonNull TextView coastTextView,
      @NonNull TextView descriptionTextView, @NonNull ImageView holdImageView,
      @NonNull FrameLayout logoContainer, @NonNull ImageView logoImageView,
      @NonNull TextView nameTextView, @NonNull ImageView percentImageView) {
    this.rootView = rootView;
    this.bonusTextView = bonusTextView;
    this.coastTextView = coastTextView;
    this.descriptionTextView = descriptionTextView;
    this.holdImageView = holdImageView;
    this.logoContainer = logoContainer;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.percentImageView = percentImageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankHistoryOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the row's own root, which bind needs, while
   * parent still supplies layout params. attachToParent true with a null parent throws at addView
   * before bind is reached.
   */
  @NonNull
  public static ItemBankHistoryOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_history_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to the type its field expects. A view with the right ID but the
   * wrong class, for example a TextView under logoContainer, fails with ClassCastException. Only a
   * missing view gives the named error below. If holdImageView is the first view absent, id keeps
   * R.id.holdImageView and the message names it.
   */
  @NonNull
  public static ItemBankHistoryOperationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bonusTextView;
      TextView bonusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.coastTextView;
      TextView coastTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coastTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.holdImageView;
      ImageView holdImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (holdImageView == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      FrameLayout logoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.percentImageView;
      ImageView percentImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (percentImageView == null) {
        break missingId;
      }

      // rootView is cast only here, after all eight children are found. So a row whose root is not
      // a ConstraintLayout fails at this point and not earlier.
      return new ItemBankHistoryOperationBinding((ConstraintLayout) rootView, bonusTextView,
          coastTextView, descriptionTextView, holdImageView, logoContainer, logoImageView,
          nameTextView, percentImageView);
    }
    // Converts the int ID kept from the failed lookup into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
