/*
 * Connects the item_stantion layout, a LinearLayout root with one TextView, to a typed field.
 * inflate builds the view tree and calls bind. bind looks up that TextView by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ItemStantionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.stantion_name, so this field's name differs from the id it is bound to.
   */
  @NonNull
  public final TextView stantionName;

  private ItemStantionBinding(@NonNull LinearLayout rootView, @NonNull TextView stantionName) {
    this.rootView = rootView;
    this.stantionName = stantionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStantionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStantionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true, the addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stantion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStantionBinding bind(@NonNull View rootView) {
    // With a single child, a direct null check replaces the labeled block; the message gives the
    // id's resource name.
    int id = R.id.stantion_name;
    TextView stantionName = ViewBindings.findChildViewById(rootView, id);
    if (stantionName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemStantionBinding((LinearLayout) rootView, stantionName);
  }
}
