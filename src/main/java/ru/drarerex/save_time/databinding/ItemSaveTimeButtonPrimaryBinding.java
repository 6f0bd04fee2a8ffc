/*
 * Binds a layout whose root element is a Button, so getRoot and the button field refer to one
 * object, and bind only checks and casts the given view.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.save_time.R;

public final class ItemSaveTimeButtonPrimaryBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button button;

  private ItemSaveTimeButtonPrimaryBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveTimeButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveTimeButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the Button itself; with true, inflate would return the parent
    // and the cast in bind would fail.
    View root = inflater.inflate(R.layout.item_save_time_button_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTimeButtonPrimaryBinding bind(@NonNull View rootView) {
    // Casting null would pass silently, so null is rejected here with a message naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than Button throws ClassCastException.
    Button button = (Button) rootView;

    return new ItemSaveTimeButtonPrimaryBinding((Button) rootView, button);
  }
}
