/*
 * Holds typed references to the four child views of the item_insurance_field_text layout, whose
 * top element must be a LinearLayout. The inflate overloads create the tree and hand it to bind.
 * bind finds each child by id in a fixed order, throws on the first absent one, and otherwise
 * passes all four to the private constructor. The references are final, so one instance stays tied
 * to one view tree.
 */
package ru.drarerex.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.insurance.R;

public final class ItemInsuranceFieldTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final View underlineView;

  private ItemInsuranceFieldTextBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView errorTextView, @NonNull TextView hintTextView,
      @NonNull View underlineView) {
    this.rootView = rootView;
    this.editText = editText;
    this.errorTextView = errorTextView;
    this.hintTextView = hintTextView;
    this.underlineView = underlineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceFieldTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater; a true value with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_insurance_field_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceFieldTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is editText, errorTextView, hintTextView, underlineView; id always names the
    // view being sought, so a miss reports that id. A view found under one of these ids but of the
    // wrong class throws ClassCastException at the assignment instead of reaching the null check.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.underlineView;
      View underlineView = ViewBindings.findChildViewById(rootView, id);
      if (underlineView == null) {
        break missingId;
      }

      // The LinearLayout cast is the only type check on rootView itself; a different root class
      // throws ClassCastException here.
      return new ItemInsuranceFieldTextBinding((LinearLayout) rootView, editText, errorTextView,
          hintTextView, underlineView);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message, for
    // example the name of underlineView when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
