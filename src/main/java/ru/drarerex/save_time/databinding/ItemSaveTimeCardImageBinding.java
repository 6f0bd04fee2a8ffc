/*
 * Binds the card image item, a FrameLayout holding one required ImageView. inflate ends in bind,
 * and bind looks up the image child and throws with its resource name if it is absent. Otherwise
 * bind wraps the root and the image in a binding whose references never change.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.save_time.R;

public final class ItemSaveTimeCardImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ItemSaveTimeCardImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, the root element the cast in bind requires.
    return rootView;
  }

  @NonNull
  public static ItemSaveTimeCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveTimeCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the FrameLayout itself; attaching happens separately below
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_save_time_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTimeCardImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before the search so the error path below can name what was missing.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A root other than FrameLayout throws ClassCastException here.
      return new ItemSaveTimeCardImageBinding((FrameLayout) rootView, imageView);
    }
    // Only a break reaches this point. The message names the missing view as package:type/entry,
    // here always the imageView id, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
