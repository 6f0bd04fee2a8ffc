/*
 * Typed access to the view_progress layout. The layout has no child views with ids, so the binding
 * holds only its FrameLayout root. inflate creates the tree and passes the root to bind, which
 * checks only for null before the cast.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.drarerex.core_ui.R;

/**
 * Typed reference to R.layout.view_progress, a full-size overlay with a centred progress bar.
 */
public final class ViewProgressBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. The root is added by hand when
    // asked, so this call returns the layout root itself.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewProgressBinding((FrameLayout) rootView);
  }
}
