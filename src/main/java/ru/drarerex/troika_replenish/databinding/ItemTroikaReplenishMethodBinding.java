/*
 * Wraps a replenish method row, which has an image and a name text under a LinearLayout root. Both
 * inflate overloads produce a detached root, optionally add it to a parent and pass it to bind,
 * which checks the two child ids in order. If either is missing, bind throws a
 * NullPointerException naming that id, so the fields are never null.
 */
package ru.drarerex.troika_replenish.databinding;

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
import ru.drarerex.troika_replenish.R;

/** Holds the views of the item_troika_replenish_method layout that the code reads. */
public final class ItemTroikaReplenishMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTextView;

  private ItemTroikaReplenishMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTroikaReplenishMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTroikaReplenishMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the row root. When attachToParent is true, parent must be
    // non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.item_troika_replenish_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTroikaReplenishMethodBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a failure names imageView if it is absent, otherwise nameTextView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires the row's root to be a
      // LinearLayout.
      return new ItemTroikaReplenishMethodBinding((LinearLayout) rootView, imageView, nameTextView);
    }
    // id still holds the failed lookup, which getResourceName converts to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
