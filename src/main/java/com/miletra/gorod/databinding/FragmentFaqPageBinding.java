/*
 * Wraps the fragment_faq_page layout, whose root FrameLayout is itself the page container, so the
 * holder has no child views to find.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miletra.gorod.R;

public final class FragmentFaqPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout faqPageContainer;

  private FragmentFaqPageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout faqPageContainer) {
    this.rootView = rootView;
    this.faqPageContainer = faqPageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqPageBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure bind checks for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point to the same object: the container is the root view itself, so getRoot() ==
    // faqPageContainer.
    FrameLayout faqPageContainer = (FrameLayout) rootView;

    return new FragmentFaqPageBinding((FrameLayout) rootView, faqPageContainer);
  }
}
