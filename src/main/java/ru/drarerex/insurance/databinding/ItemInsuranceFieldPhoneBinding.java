/*
 * Holds typed references to the five child views of the item_insurance_field_phone layout: a
 * MaskedEditText and four further views. Either inflate overload builds the tree and passes its
 * root to bind. bind resolves every child by id, stops at the first one absent and throws with
 * that view's resource name. Each instance is made only by bind, so every public field is non-null
 * for the instance's lifetime.
 */
package ru.drarerex.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import ru.drarerex.insurance.R;

public final class ItemInsuranceFieldPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText editText;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final TextView maskTextView;

  /**
   * Typed as plain View, so bind accepts an element of any view class under this id.
   */
  @NonNull
  public final View underlineView;

  private ItemInsuranceFieldPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText editText, @NonNull TextView errorTextView,
      @NonNull TextView hintTextView, @NonNull TextView maskTextView,
      @NonNull View underlineView) {
    this.rootView = rootView;
    this.editText = editText;
    this.errorTextView = errorTextView;
    this.hintTextView = hintTextView;
    this.maskTextView = maskTextView;
    this.underlineView = underlineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceFieldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root's layout
    // parameters are then not tied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceFieldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given with attachToParent false shapes the root's layout parameters without adding
    // the root; only when attachToParent is true is the root added, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_insurance_field_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceFieldPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each search and the block is left with break, the throw below
    // always reports the first of the five ids that could not be found.
    missingId: {
      id = R.id.editText;
      MaskedEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.maskTextView;
      TextView maskTextView = ViewBindings.findChildViewById(rootView, id);
      if (maskTextView == null) {
        break missingId;
      }

      id = R.id.underlineView;
      View underlineView = ViewBindings.findChildViewById(rootView, id);
      if (underlineView == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException after all five lookups have passed.
      return new ItemInsuranceFieldPhoneBinding((ConstraintLayout) rootView, editText, errorTextView,
          hintTextView, maskTextView, underlineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
