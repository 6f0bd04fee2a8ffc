/*
 * Binds a card info row with a name label and an ExpandableTextView value inside a
 * ConstraintLayout. inflate ends in bind, and bind requires both children, looking them up in a
 * fixed order. If either is absent, bind throws with the resource name of the first one missing.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.ExpandableTextView;
import ru.drarerex.save_time.R;

public final class ItemSaveTimeCardInfoLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView largeNameTextView;

  /**
   * Must be an ExpandableTextView in the layout. A plain TextView with this id passes the lookup
   * but fails the implicit cast in bind.
   */
  @NonNull
  public final ExpandableTextView largeValueTextView;

  private ItemSaveTimeCardInfoLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView largeNameTextView, @NonNull ExpandableTextView largeValueTextView) {
    this.rootView = rootView;
    this.largeNameTextView = largeNameTextView;
    this.largeValueTextView = largeValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveTimeCardInfoLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveTimeCardInfoLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the ConstraintLayout root rather than the parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.item_save_time_card_info_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTimeCardInfoLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the child that was not found.
    missingId: {
      id = R.id.largeNameTextView;
      TextView largeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeNameTextView == null) {
        break missingId;
      }

      // Reached only if largeNameTextView was found. When both views are absent, the error
      // therefore names largeNameTextView.
      id = R.id.largeValueTextView;
      ExpandableTextView largeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeValueTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or a ClassCastException is thrown.
      return new ItemSaveTimeCardInfoLargeBinding((ConstraintLayout) rootView, largeNameTextView,
          largeValueTextView);
    }
    // The numeric id becomes a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
