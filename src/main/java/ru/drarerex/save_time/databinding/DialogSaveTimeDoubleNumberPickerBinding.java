/*
 * Binds the views of R.layout.dialog_save_time_double_number_picker: two NumberPicker children
 * under a ConstraintLayout root. inflate loads the layout and passes its root to bind, which looks
 * up leftNumberPicker, then rightNumberPicker. It returns a holder only when both exist, and
 * otherwise throws a NullPointerException naming the missing id.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.save_time.R;

public final class DialogSaveTimeDoubleNumberPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker leftNumberPicker;

  @NonNull
  public final NumberPicker rightNumberPicker;

  private DialogSaveTimeDoubleNumberPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker leftNumberPicker, @NonNull NumberPicker rightNumberPicker) {
    this.rootView = rootView;
    this.leftNumberPicker = leftNumberPicker;
    this.rightNumberPicker = rightNumberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveTimeDoubleNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveTimeDoubleNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned here because attachToParent is passed as false;
    // attachment follows separately.
    View root = inflater.inflate(R.layout.dialog_save_time_double_number_picker, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveTimeDoubleNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break leaves it naming the picker that was not
    // found.
    missingId: {
      id = R.id.leftNumberPicker;
      NumberPicker leftNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (leftNumberPicker == null) {
        break missingId;
      }

      id = R.id.rightNumberPicker;
      NumberPicker rightNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (rightNumberPicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // both pickers exist.
      return new DialogSaveTimeDoubleNumberPickerBinding((ConstraintLayout) rootView, leftNumberPicker,
          rightNumberPicker);
    }
    // With leftNumberPicker present and rightNumberPicker absent, id is R.id.rightNumberPicker and
    // the message ends with its package:id/rightNumberPicker name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
