/*
 * Binds the fragment_about layout: a CoordinatorLayout that holds a TabLayout, a ViewPager and an
 * included toolbar. inflate creates the tree and passes it to bind, which finds each child by id.
 * The toolbar view is not stored itself; ViewToolbarTitleBinding.bind wraps it, and callers reach
 * it through toolbarLayout. Lookups run in the order tab layout, toolbar, pager, and the first
 * missing one ends the method with an exception.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.miletra.gorod.R;
import com.google.android.material.tabs.TabLayout;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the nested binding for the included toolbar, not the included view itself.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentAboutBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewToolbarTitleBinding toolbarLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Typed as a plain View because only the nested binding built next uses it.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before the pager lookup, so if this nested bind throws, viewPager is never looked up.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout, or a ClassCastException follows.
      return new FragmentAboutBinding((CoordinatorLayout) rootView, tabLayout,
          binding_toolbarLayout, viewPager);
    }
    // Resolves the id of the first missing view so the message names it, for example
    // "com.miletra.gorod:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
