/*
 * Wraps fragment_maxima, whose root FrameLayout also serves as containerLayout, so the root and
 * the container field name one view. inflate builds the layout and bind casts the root without
 * searching for any children.
 */
package ru.drarerex.maxima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.maxima.R;

public final class FragmentMaximaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  private FragmentMaximaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaximaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaximaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_maxima, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaximaBinding bind(@NonNull View rootView) {
    // Without this check a null root would be cast and stored, because casting null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so adding views to containerLayout adds them directly
    // under the root; a root that is not a FrameLayout throws ClassCastException.
    FrameLayout containerLayout = (FrameLayout) rootView;

    return new FragmentMaximaBinding((FrameLayout) rootView, containerLayout);
  }
}
