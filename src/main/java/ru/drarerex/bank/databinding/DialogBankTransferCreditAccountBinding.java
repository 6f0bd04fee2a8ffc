/*
 * Gives typed access to the dialog_bank_transfer_credit_account layout: a root ConstraintLayout,
 * two nested ConstraintLayouts named first and second, two ImageViews, three TextViews and a
 * Guideline. inflate builds the tree and passes the root to bind, which resolves eight ids in a
 * fixed order and creates the binding only when all eight are present. Each instance refers only
 * to the one tree it was bound to.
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

public final class DialogBankTransferCreditAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final TextView firstTitle;

  /**
   * A Guideline is a ConstraintLayout helper that positions constraints and draws nothing; it is
   * still bound like the other children and must exist in the layout.
   */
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
  public static DialogBankTransferCreditAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
    // Inflating unattached returns the root ConstraintLayout itself, which bind then casts;
    // attaching here instead would return parent.
    View root = inflater.inflate(R.layout.dialog_bank_transfer_credit_account, parent, false);
    // parent must be non-null whenever this flag is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankTransferCreditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankTransferCreditAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.firstImageView;
      ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      // The id must belong to a ConstraintLayout; a view of another type makes this cast throw
      // ClassCastException rather than take the missing-id path.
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
      // The Guideline lookup is required too: a layout without it fails here even when every
      // visible view is present.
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

      // All eight lookups succeeded. Several arguments share a type, so their order (root, then
      // the children alphabetically) must match the constructor exactly; swapping two TextViews
      // would still compile but bind the wrong views.
      return new DialogBankTransferCreditAccountBinding((ConstraintLayout) rootView, firstImageView,
          firstLayout, firstTitle, guideline, secondImageView, secondLayout, secondTitle,
          titleTextView);
    }
    // id names the first absent view; with secondLayout and secondTitle both missing, the message
    // reports secondLayout, which is checked sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogBankTransferCreditAccountBinding(@NonNull ConstraintLayout rootView,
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
