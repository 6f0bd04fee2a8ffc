/*
 * Gives typed access to the views of the fragment_quests layout. Inflate builds the tree, and bind
 * resolves each required child by id. progressLayout and toolbarLayout are included layouts: each
 * is found as a plain view and wrapped in its own binding. Their fields therefore hold
 * ViewProgressBinding and ViewToolbarTitleBinding rather than views. A missing required view makes
 * bind throw NullPointerException naming the first id not found.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

import ru.drarerex.core_ui.databinding.ViewProgressBinding;
import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;

public final class FragmentQuestsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout earlyInfo;

  @NonNull
  public final RelativeLayout earlyLayout;

  /**
   * Nested binding whose root is the view found under R.id.progressLayout.
   */
  @NonNull
  public final ViewProgressBinding progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  private FragmentQuestsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout earlyInfo, @NonNull RelativeLayout earlyLayout,
      @NonNull ViewProgressBinding progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.earlyInfo = earlyInfo;
    this.earlyLayout = earlyLayout;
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
  public static FragmentQuestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching afterwards keeps root as the layout's top
    // view for bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.earlyInfo;
      LinearLayout earlyInfo = ViewBindings.findChildViewById(rootView, id);
      if (earlyInfo == null) {
        break missingId;
      }

      id = R.id.earlyLayout;
      RelativeLayout earlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlyLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // Only the included layout's root is looked up here; its children are reached through the
      // nested binding.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Wrapped right after its null check, before the remaining lookups. If a later view such as
      // recyclerView is missing, this binding is discarded and the exception names that later id.
      ViewProgressBinding binding_progressLayout = ViewProgressBinding.bind(progressLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // The cast requires the layout root to be a CoordinatorLayout.
      return new FragmentQuestsBinding((CoordinatorLayout) rootView, earlyInfo, earlyLayout,
          binding_progressLayout, recyclerView, binding_toolbarLayout);
    }
    // id holds the failing lookup's id when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
