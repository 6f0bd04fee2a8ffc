/*
 * Holds the views of the fragment_confirmation_result_success layout, a ConstraintLayout root with
 * one Button, one ImageView and five TextViews. inflate builds the layout and always ends in bind,
 * which checks each expected child in the order the fields are declared. A holder exists only when
 * all seven were found, so its public fields can be read without null checks. The first absent
 * child stops the search and is reported by resource name in a NullPointerException.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class FragmentConfirmationResultSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView numberPrefixTextView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView postFix;

  @NonNull
  public final TextView verificationPeriodLabel;

  /**
   * Private; bind is the only place that calls it, after every child lookup has succeeded.
   */
  private FragmentConfirmationResultSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView cardImageView,
      @NonNull TextView infoTextView, @NonNull TextView numberPrefixTextView,
      @NonNull TextView numberTextView, @NonNull TextView postFix,
      @NonNull TextView verificationPeriodLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardImageView = cardImageView;
    this.infoTextView = infoTextView;
    this.numberPrefixTextView = numberPrefixTextView;
    this.numberTextView = numberTextView;
    this.postFix = postFix;
    this.verificationPeriodLabel = verificationPeriodLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that inflate returns the inflated root rather than parent;
    // attaching, when asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_confirmation_result_success, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationResultSuccessBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path knows which id broke out; e.g. a layout without
    // postFix leaves id as R.id.postFix, and the lookups after it never run.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.numberPrefixTextView;
      TextView numberPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberPrefixTextView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.postFix;
      TextView postFix = ViewBindings.findChildViewById(rootView, id);
      if (postFix == null) {
        break missingId;
      }

      id = R.id.verificationPeriodLabel;
      TextView verificationPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (verificationPeriodLabel == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout; a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentConfirmationResultSuccessBinding((ConstraintLayout) rootView, actionButton,
          cardImageView, infoTextView, numberPrefixTextView, numberTextView, postFix,
          verificationPeriodLabel);
    }
    // Only a break reaches this line, and id then holds the id of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
