/*
 * Binds a short card info row, a LinearLayout holding a name label and a value label. inflate ends
 * in bind, and bind finds both labels by id, checking the name first. If either is absent, bind
 * throws with that label's resource name.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.save_time.R;

public final class ItemSaveTimeCardInfoShortBinding implements ViewBinding {
  /**
   * The root, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shortNameTextView;

  @NonNull
  public final TextView shortValueTextView;

  private ItemSaveTimeCardInfoShortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shortNameTextView, @NonNull TextView shortValueTextView) {
    this.rootView = rootView;
    this.shortNameTextView = shortNameTextView;
    this.shortValueTextView = shortValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveTimeCardInfoShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveTimeCardInfoShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the LinearLayout root itself; with a non-null parent, the parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_save_time_card_info_short, parent, false);
    // attachToParent true with a null parent fails at addView, so the two must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTimeCardInfoShortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the label that was missing.
    missingId: {
      id = R.id.shortNameTextView;
      TextView shortNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortNameTextView == null) {
        break missingId;
      }

      // Searched only after shortNameTextView was found, so when both are missing, the name label
      // is the one reported.
      id = R.id.shortValueTextView;
      TextView shortValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortValueTextView == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSaveTimeCardInfoShortBinding((LinearLayout) rootView, shortNameTextView,
          shortValueTextView);
    }
    // Only a break reaches this line; the exception message names the missing label as
    // package:type/entry rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
