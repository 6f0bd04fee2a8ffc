/*
 * Binds the item_rating_edit_text layout: a FrameLayout root wrapping one EditText, exposed as
 * editTextFeedBack. inflate creates the tree and bind looks up that single child. When the child
 * is found, bind builds the instance. If it is absent, bind throws a NullPointerException naming
 * its resource.
 */
package ru.drarerex.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.rating.R;

public final class ItemRatingEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editTextFeedBack;

  /**
   * Only bind calls this, after the EditText lookup has returned non-null.
   */
  private ItemRatingEditTextBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editTextFeedBack) {
    this.rootView = rootView;
    this.editTextFeedBack = editTextFeedBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the root with addView only on request. A null parent
   * combined with attachToParent true throws at addView.
   */
  @NonNull
  public static ItemRatingEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a FrameLayout, or the cast at the end throws ClassCastException once the
   * lookup has succeeded.
   */
  @NonNull
  public static ItemRatingEditTextBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.editTextFeedBack;
      EditText editTextFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (editTextFeedBack == null) {
        break missingId;
      }

      return new ItemRatingEditTextBinding((FrameLayout) rootView, editTextFeedBack);
    }
    // With a single lookup, reaching this line always means editTextFeedBack was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
