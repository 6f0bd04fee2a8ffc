/*
 * Gives typed access to the dialog_bank_transfer_current_account layout, binding its root
 * ConstraintLayout and eight views under it: two nested ConstraintLayouts, two ImageViews, three
 * TextViews and a Guideline. Both inflate overloads funnel into bind, so every binding passes the
 * same eight id checks, in the same order, before it exists. A binding cannot change after
 * construction and always points at the tree it was bound to.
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

public final class DialogBankTransferCurrentAccountBinding implements ViewBinding {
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
  public static DialogBankTransferCurrentAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
    // The root is returned even when a parent is given, because attachToRoot is false; any
    // attaching is done by the next step.
    View root = inflater.inflate(R.layout.dialog_bank_transfer_current_account, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankTransferCurrentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and has no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankTransferCurrentAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each lookup either stores a view and moves on, or breaks out with id left on the id that
    // failed; nothing after a failed lookup runs.
    missingId: {
      id = R.id.firstImageView;
      ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.firstLayout;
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
      // The Guideline counts as a required view even though it only positions other views, so any
      // layout used with this binding must keep it.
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

      // Eight non-null views reach the constructor here, so no public field can be null; a root
      // that is not a ConstraintLayout fails this cast.
      return new DialogBankTransferCurrentAccountBinding((ConstraintLayout) rootView,
          firstImageView, firstLayout, firstTitle, guideline, secondImageView, secondLayout,
          secondTitle, titleTextView);
    }
    // For example, a layout missing only secondImageView passes the first four checks, and
    // getResourceName reports it by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogBankTransferCurrentAccountBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the root narrowed to ConstraintLayout; the nested firstLayout and secondLayout are
   * separate fields, not this value.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
