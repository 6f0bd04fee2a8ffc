/*
 * Binds the fragment_raffles layout, a CoordinatorLayout root holding a TabLayout, a ViewPager and
 * a toolbar view. bind resolves the three children in a fixed order. It wraps the toolbar view in
 * its own ViewRafflesToolbarBinding, so callers reach the toolbar's children through toolbarLayout
 * instead of through a bare View. A missing child stops binding with an exception that names its
 * id.
 */
package ru.drarerex.raffles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.drarerex.raffles.R;

public final class FragmentRafflesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the nested binding built from the view whose id is toolbarLayout, not that view itself.
   */
  @NonNull
  public final ViewRafflesToolbarBinding toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentRafflesBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewRafflesToolbarBinding toolbarLayout, @NonNull ViewPager viewPager) {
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
  public static FragmentRafflesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRafflesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, when asked for, happens afterwards through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_raffles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRafflesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View, because only the nested binding's bind needs its concrete type.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before viewPager is checked, so its own lookups happen even when
      // viewPager later turns out to be missing.
      ViewRafflesToolbarBinding binding_toolbarLayout = ViewRafflesToolbarBinding.bind(toolbarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout means bind only accepts a root of that type.
      return new FragmentRafflesBinding((CoordinatorLayout) rootView, tabLayout,
          binding_toolbarLayout, viewPager);
    }
    // With both tabLayout and viewPager absent, the message names tabLayout, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
