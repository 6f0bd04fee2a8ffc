/*
 * Wraps a view tree inflated from R.layout.item_profile_info_text whose root is itself the single
 * bound TextView. No children are looked up, so bind only rejects null and casts the root before
 * calling the private constructor.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.profile.R;

public final class ItemProfileInfoTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemProfileInfoTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoTextBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this test is what turns a null
    // argument into an immediate NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a TextView.
    return new ItemProfileInfoTextBinding((TextView) rootView);
  }
}
