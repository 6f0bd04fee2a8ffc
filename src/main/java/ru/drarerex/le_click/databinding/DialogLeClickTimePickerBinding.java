/*
 * Wraps the time picker dialog layout, whose ConstraintLayout root must contain a NumberPicker
 * with id numberPicker. inflate builds the layout and hands it to bind, which finds the picker and
 * returns the wrapper, or throws NullPointerException carrying the id's resource name when the
 * picker is missing.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.le_click.R;

public final class DialogLeClickTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found in bind by the numberPicker id among the root's descendants; never null once the object
   * exists.
   */
  @NonNull
  public final NumberPicker numberPicker;

  private DialogLeClickTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeClickTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeClickTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view stays the layout root, so bind receives the
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.dialog_le_click_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeClickTimePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, otherwise ClassCastException is
      // thrown here.
      return new DialogLeClickTimePickerBinding((ConstraintLayout) rootView, numberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
