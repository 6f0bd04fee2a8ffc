/*
 * Gives typed access to the dialog_bank_transfer_credit_card layout: a root ConstraintLayout, two
 * nested ConstraintLayouts named first and second, two ImageViews, three TextViews and a
 * Guideline. Callers can inflate through either overload or bind an existing root. bind checks the
 * eight ids one by one and returns a binding holding all of them, or throws naming the first id it
 * could not find.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

public final class DialogBankTransferCreditCardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view under which bind found every other
   * field's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public static DialogBankTransferCreditCardBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.dialog_bank_transfer_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankTransferCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankTransferCreditCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.firstImageView;
      ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      // firstLayout and secondLayout are bound as ordinary fields; the ImageViews and TextViews
      // are looked up from rootView directly, not through them.
      ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.firstTitle;
      TextView firstTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      // If this id resolves to a view that is not a Guideline, the cast fails with
      // ClassCastException instead of producing the missing-view message.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments sharing a type must follow the constructor's parameter order exactly; swapping
      // firstTitle and secondTitle would still compile.
      return new DialogBankTransferCreditCardBinding((ConstraintLayout) rootView, firstImageView,
          firstLayout, firstTitle, guideline, secondImageView, secondLayout, secondTitle,
          titleTextView);
    }
    // Reached only via break; getResourceName turns the failed id into its resource name, for
    // example one ending in id/guideline when the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogBankTransferCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull ConstraintLayout firstLayout,
      @NonNull TextView firstTitle, @NonNull Guideline guideline,
      @NonNull ImageView secondImageView, @NonNull ConstraintLayout secondLayout,
      @NonNull TextView secondTitle, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstLayout = firstLayout;
    this.firstTitle = firstTitle;
    this.guideline = guideline;
    this.secondImageView = secondImageView;
    this.secondLayout = secondLayout;
    this.secondTitle = secondTitle;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
