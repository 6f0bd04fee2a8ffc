/*
 * Connects the item_rating_edit_text layout, a FrameLayout root with a single EditText, to a typed
 * field. inflate creates the view tree and passes its root to bind. bind looks up the EditText by
 * id before it constructs the binding.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ItemRatingEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editTextFeedBack;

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

  @NonNull
  public static ItemRatingEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the addView below does
    // it, and a non-null parent is then required.
    View root = inflater.inflate(R.layout.item_rating_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingEditTextBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain if check takes the place of a labeled block. A missing
    // EditText throws NullPointerException carrying the id's resource name.
    int id = R.id.editTextFeedBack;
    EditText editTextFeedBack = ViewBindings.findChildViewById(rootView, id);
    if (editTextFeedBack == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a FrameLayout.
    return new ItemRatingEditTextBinding((FrameLayout) rootView, editTextFeedBack);
  }
}
