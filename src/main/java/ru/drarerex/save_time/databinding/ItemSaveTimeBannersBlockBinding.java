/*
 * Inflates or wraps the item_save_time_banners_block layout, a FrameLayout root around one
 * required RecyclerView. Both inflate overloads defer to bind, which fails with the view's
 * resource name when the list is absent.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.save_time.R;

/** Holds the views of the item_save_time_banners_block layout that the code reads. */
public final class ItemSaveTimeBannersBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Cast to RecyclerView on assignment in bind, so a different view type under this ID throws
   * ClassCastException there.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemSaveTimeBannersBlockBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveTimeBannersBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveTimeBannersBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachment is done by the addView call
    // that follows.
    View root = inflater.inflate(R.layout.item_save_time_banners_block, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTimeBannersBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds, so recyclerView is never null in the result.
      return new ItemSaveTimeBannersBlockBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
