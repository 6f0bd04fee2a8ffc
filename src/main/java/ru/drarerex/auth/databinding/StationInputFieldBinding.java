/*
 * Binds the station_input_field layout, whose root is a LinearLayout, to three typed children: an
 * error text, an autocomplete edit text and its TextInputLayout. Either inflate overload builds
 * the tree detached, adds it to parent only if requested, and hands the root to bind. bind looks
 * up the children in a fixed order, and any absent ID ends the lookup with a NullPointerException
 * naming that view. On success, every field is non-null.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;

public final class StationInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final AppCompatAutoCompleteTextView stationEditText;

  @NonNull
  public final TextInputLayout stationInputLayout;

  private StationInputFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTextView,
      @NonNull AppCompatAutoCompleteTextView stationEditText,
      @NonNull TextInputLayout stationInputLayout) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.stationEditText = stationEditText;
    this.stationInputLayout = stationInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the root receive layout params sized for
    // parent without being attached yet.
    View root = inflater.inflate(R.layout.station_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationInputFieldBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all misses: each failed lookup breaks out with id still
    // set to the missing view, avoiding repeated throw code.
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.stationEditText;
      // The cast fails with ClassCastException if the view at stationEditText is not an
      // AppCompatAutoCompleteTextView, even though it was found.
      AppCompatAutoCompleteTextView stationEditText =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (stationEditText == null) {
        break missingId;
      }

      id = R.id.stationInputLayout;
      TextInputLayout stationInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (stationInputLayout == null) {
        break missingId;
      }

      return new StationInputFieldBinding((LinearLayout) rootView, errorTextView, stationEditText,
          stationInputLayout);
    }
    // Only the first missing ID in lookup order is reported. If errorTextView is absent, the other
    // two views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
