/*
 * View binding for view_toolbar_title, with the same ids and root type as the title2 binding. bind
 * requires both titleTextView and toolbar under a LinearLayout root. inflate creates the layout
 * and then calls bind on it. The fields are set once in the private constructor.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

/**
 * Typed references to R.layout.view_toolbar_title: the toolbar and the title shown in it.
 */
public final class ViewToolbarTitleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private ViewToolbarTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent while
    // the call still returns the inflated root. The root is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still holding its resource.
    // getResourceName then turns that id into the name shown in the NullPointerException message.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewToolbarTitleBinding((LinearLayout) rootView, titleTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
