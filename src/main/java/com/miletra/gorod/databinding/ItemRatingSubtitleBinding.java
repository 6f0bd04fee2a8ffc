/*
 * Connects the item_rating_subtitle layout, a FrameLayout root with a single TextView, to a typed
 * field. inflate creates the view tree and passes its root to bind. bind finds the TextView by id
 * before it constructs the binding.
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

public final class ItemRatingSubtitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewDescription;

  private ItemRatingSubtitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The addView below attaches only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_rating_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingSubtitleBinding bind(@NonNull View rootView) {
    // Only one lookup is needed, so a direct null check throws right away, naming
    // textViewDescription's resource when that view is absent.
    int id = R.id.textViewDescription;
    TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
    if (textViewDescription == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a FrameLayout for this cast to succeed.
    return new ItemRatingSubtitleBinding((FrameLayout) rootView, textViewDescription);
  }
}
