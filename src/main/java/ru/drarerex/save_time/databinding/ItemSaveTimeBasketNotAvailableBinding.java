/*
 * Inflates or wraps the item_save_time_basket_not_available layout and resolves its two required
 * children, nameTextView and deleteButton. bind looks them up in that order and throws at the
 * first one absent, naming it, so both fields are always set.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.save_time.R;

/** Holds the views of the item_save_time_basket_not_available layout that the code reads. */
public final class ItemSaveTimeBasketNotAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;
  /**
   * Held as an ImageView; bind casts the view under this ID to that type.
   */
  @NonNull
  public final ImageView deleteButton;

  private ItemSaveTimeBasketNotAvailableBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView, @NonNull ImageView deleteButton) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveTimeBasketNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveTimeBasketNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and only added to parent below, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_save_time_basket_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTimeBasketNotAvailableBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out with id still naming the view just searched.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }
      // If nameTextView is missing, this lookup never runs and the error names nameTextView.
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      return new ItemSaveTimeBasketNotAvailableBinding((LinearLayout) rootView, nameTextView, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a missing view is reported by name instead of as a later null
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
