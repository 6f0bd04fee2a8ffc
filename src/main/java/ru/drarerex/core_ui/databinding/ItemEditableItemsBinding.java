/*
 * Binds the item_editable_items layout, a RelativeLayout holding an editable text field and an
 * image. inflate builds the tree and bind looks up both children by ID, building the holder only
 * when both exist. Otherwise it throws NullPointerException with the missing child's resource
 * name.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ItemEditableItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView imageView;

  private ItemEditableItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditableItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditableItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the RelativeLayout root comes back for bind; attaching to
    // parent, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_editable_items, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditableItemsBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.editText;
      // The view found under this ID must be an AppCompatEditText or a subclass, or the assignment
      // throws ClassCastException.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemEditableItemsBinding((RelativeLayout) rootView, editText, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
