/*
 * Inflates or wraps the item_save_time_categories_block layout and resolves three required
 * children: a title, a more label and a RecyclerView. bind checks them in that order and throws on
 * the first missing one, so the returned object carries all three. Both inflate overloads go
 * through bind.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.save_time.R;

/** Holds the views of the item_save_time_categories_block layout that the code reads. */
public final class ItemSaveTimeCategoriesBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView moreTextView;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the sole caller and supplies only views it found.
   */
  private ItemSaveTimeCategoriesBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView moreTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.moreTextView = moreTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveTimeCategoriesBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveTimeCategoriesBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed for layout params only; attaching waits for the explicit addView so bind
    // still receives the inflated root.
    View root = inflater.inflate(R.layout.item_save_time_categories_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTimeCategoriesBlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom; the first null breaks out with id left at the failing ID.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a different root type throws
      // ClassCastException.
      return new ItemSaveTimeCategoriesBlockBinding((LinearLayout) rootView, titleTextView, moreTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
