/*
 * Holds the views of the fragment_events layout: a content container, two tab labels and an
 * included toolbar. bind looks up each child in turn; the toolbar is found as a plain View and
 * then wrapped by ViewToolbarTitleBinding.bind, so the field exposes that nested holder rather
 * than the raw view. Any absent child ends the search with a NullPointerException naming its
 * resource id.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView leftTabTextView;

  @NonNull
  public final TextView rightTabTextView;

  /**
   * Nested holder for the included toolbar layout, giving typed access to that layout's own
   * children.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  private FragmentEventsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull TextView leftTabTextView,
      @NonNull TextView rightTabTextView, @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.leftTabTextView = leftTabTextView;
    this.rightTabTextView = rightTabTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root, which bind casts to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception after the block can name the first one
    // missing.
    int id;
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.leftTabTextView;
      TextView leftTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTabTextView == null) {
        break missingId;
      }

      id = R.id.rightTabTextView;
      TextView rightTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTabTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as View because only the included layout's root is needed here; its children are
      // resolved by the nested bind below.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the included root was found, so the nested bind always receives a non-null
      // view.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      return new FragmentEventsBinding((CoordinatorLayout) rootView, containerLayout, leftTabTextView,
          rightTabTextView, binding_toolbarLayout);
    }
    // Reached only after a break, with id left at the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
