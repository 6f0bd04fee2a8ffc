/*
 * Binds the fragment_help_faq_questions layout, whose only exposed view is its root FrameLayout,
 * stored both as rootView and as containerLayout. bind does no child lookups; it only checks the
 * root for null and casts it.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.help.R;

public final class FragmentHelpFaqQuestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  private FragmentHelpFaqQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpFaqQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpFaqQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_faq_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFaqQuestionsBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, and casting null would succeed; this check keeps a null
    // root from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerLayout is the root itself, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout containerLayout = (FrameLayout) rootView;

    return new FragmentHelpFaqQuestionsBinding((FrameLayout) rootView, containerLayout);
  }
}
