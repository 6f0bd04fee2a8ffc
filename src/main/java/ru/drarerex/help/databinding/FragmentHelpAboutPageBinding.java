/*
 * Binds fragment_help_about_page, pairing its FrameLayout root with a StateView and a TextView
 * that bind finds by id; both inflate overloads lead into bind.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.drarerex.core_ui.widgets.custom_views.StateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.help.R;

/**
 * Holds the views of fragment_help_about_page; the root view must be a FrameLayout, or bind fails.
 */
public final class FragmentHelpAboutPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView textView;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind builds one
   * only when both views exist.
   */
  private FragmentHelpAboutPageBinding(@NonNull FrameLayout rootView, @NonNull StateView stateView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.stateView = stateView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpAboutPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate supplies layout params only; attaching is done here and needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentHelpAboutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_about_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpAboutPageBinding bind(@NonNull View rootView) {
    // Checked in the order stateView, then textView; if stateView is absent, textView is not
    // looked up and the error names stateView.
    int id;
    missingId: {
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentHelpAboutPageBinding((FrameLayout) rootView, stateView, textView);
    }
    // Converts the id of the first missing view into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
