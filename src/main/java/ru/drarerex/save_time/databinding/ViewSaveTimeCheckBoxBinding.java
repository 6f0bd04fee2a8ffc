/*
 * Wraps the check-box view: inflate builds view_save_time_check_box and passes its root to bind,
 * which finds the clickable area, the check-mark image and the body text by id. The three views
 * are looked up separately, so the clickable area is its own view apart from the image and text.
 * bind throws a NullPointerException naming the first id it cannot find, checked in the order
 * clickable view, image, text.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.save_time.R;

/** Holds the views of the view_save_time_check_box layout that the code reads. */
public final class ViewSaveTimeCheckBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View with its own id, separate from the image and text fields.
   */
  @NonNull
  public final View clickableView;
  @NonNull
  public final ImageView checkboxImageView;
  @NonNull
  public final TextView bodyTextView;

  private ViewSaveTimeCheckBoxBinding(@NonNull FrameLayout rootView, @NonNull View clickableView, @NonNull ImageView checkboxImageView, @NonNull TextView bodyTextView) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.checkboxImageView = checkboxImageView;
    this.bodyTextView = bodyTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ViewSaveTimeCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to LayoutInflater; the root is added to parent afterwards only when
   * attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static ViewSaveTimeCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_save_time_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaveTimeCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a miss the value left in id is the one
    // reported by the throw below.
    missingId: {
      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }
      id = R.id.checkboxImageView;
      ImageView checkboxImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImageView == null) {
        break missingId;
      }
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise ClassCastException.
      return new ViewSaveTimeCheckBoxBinding((FrameLayout) rootView, clickableView, checkboxImageView, bodyTextView);
    }
    // Resolves the numeric id to its resource name so the exception shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
