/*
 * Binds the fragment_achievements layout: a CoordinatorLayout root with a RecyclerView and two
 * included layouts, a progress view and a title toolbar, each exposed through its own nested
 * binding. inflate builds the tree and calls bind. bind finds the progress view, the list and the
 * toolbar in that order, wrapping each included view right after it is found. Nothing is stored
 * until all three lookups pass, so a returned binding never has a missing part.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

import ru.drarerex.core_ui.databinding.ViewProgressBinding;
import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;

public final class FragmentAchievementsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewProgressBinding progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  private FragmentAchievementsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewProgressBinding progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Progress wrapper created before the list is looked up; if a later lookup fails, it is
      // dropped.
      ViewProgressBinding binding_progressLayout = ViewProgressBinding.bind(progressLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as a bare View because only ViewToolbarTitleBinding.bind needs it.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      return new FragmentAchievementsBinding((CoordinatorLayout) rootView, binding_progressLayout,
          recyclerView, binding_toolbarLayout);
    }
    // Example: a layout with the progress view and the list but no toolbar leaves id at
    // R.id.toolbarLayout, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
