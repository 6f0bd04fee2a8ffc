/*
 * Binds the card-number entry layout. inflate builds the tree from fragment_card_create, bind
 * looks up the six required children by id in a fixed order, and the private constructor stores
 * them once all six are found. The first absent view ends the lookups and is reported by its
 * resource name in a NullPointerException.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.miletra.gorod.R;

public final class FragmentCardCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final MaskedEditText numberEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so it is reached only from bind, after every argument has passed its null check.
   */
  private FragmentCardCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageButton closeButton, @NonNull Guideline guideline1,
      @NonNull MaskedEditText numberEditText, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.guideline1 = guideline1;
    this.numberEditText = numberEditText;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets this layout's root. A non-null parent only
    // supplies layout params, and attachToParent set to true needs that parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_card_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardCreateBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // Lookups run in field order, and a break leaves id at the first failing view. For example, a
    // missing guideline1 means numberEditText, progressBar and titleTextView are never searched
    // for.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // The guideline is a required child like any other view, so removing it from the layout
      // makes bind throw.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.numberEditText;
      MaskedEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here,
      // even after all six lookups succeeded.
      return new FragmentCardCreateBinding((ConstraintLayout) rootView, actionButton, closeButton,
          guideline1, numberEditText, progressBar, titleTextView);
    }
    // The numeric id becomes its resource name, e.g. "com.miletra.gorod:id/actionButton", for
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A root that inflate already attached to a parent stays attached when this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
