/*
 * Binds the fragment_about_page layout, a FrameLayout root with a TextView and an included
 * progress view. bind looks up the progress view first, wraps it in ViewProgressBinding, then
 * looks up the text view. It builds the binding only when both exist. inflate is the usual entry
 * point; bind alone serves a tree that was inflated elsewhere.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

import ru.drarerex.core_ui.databinding.ViewProgressBinding;

public final class FragmentAboutPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding around the included progress layout; that layout's own views are reached
   * through this object.
   */
  @NonNull
  public final ViewProgressBinding progressLayout;

  @NonNull
  public final TextView textView;

  private FragmentAboutPageBinding(@NonNull FrameLayout rootView,
      @NonNull ViewProgressBinding progressLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Built as soon as the view is found, before textView is checked, so a missing textView
      // still discards this nested binding.
      ViewProgressBinding binding_progressLayout = ViewProgressBinding.bind(progressLayout);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a FrameLayout.
      return new FragmentAboutPageBinding((FrameLayout) rootView, binding_progressLayout, textView);
    }
    // Here id is R.id.progressLayout or R.id.textView, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
