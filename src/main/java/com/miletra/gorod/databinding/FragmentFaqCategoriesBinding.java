/*
 * Holds the views of the fragment_faq_categories layout: a list and an included progress layout
 * under a FrameLayout root. bind finds the progress layout's root and wraps it with
 * ViewProgressBinding.bind, then finds the RecyclerView. Both must be present; otherwise a
 * NullPointerException names the missing id.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

import ru.drarerex.core_ui.databinding.ViewProgressBinding;

public final class FragmentFaqCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested holder for the included progress layout, reached through its own fields.
   */
  @NonNull
  public final ViewProgressBinding progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFaqCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull ViewProgressBinding progressLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns this layout's root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_faq_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqCategoriesBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message after the block names the child that failed.
    int id;
    missingId: {
      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The nested bind runs only once the included root is known to be non-null.
      ViewProgressBinding binding_progressLayout = ViewProgressBinding.bind(progressLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentFaqCategoriesBinding((FrameLayout) rootView, binding_progressLayout,
          recyclerView);
    }
    // Reached only by a break; id is then either progressLayout or recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
