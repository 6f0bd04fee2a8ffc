/*
 * Binds the favourite toolbar layout, exposing a MaterialToolbar and a count TextView placed under
 * a ConstraintLayout root. inflate builds the view tree from the layout resource and delegates to
 * bind. bind finds both children by ID and fails with the name of the first one it cannot find.
 */
package ru.drarerex.favourite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.favourite.R;

public final class ViewFavouriteToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ViewFavouriteToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavouriteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params, and the caller is responsible
    // for adding it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavouriteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens next, so the
    // method returns a binding over the toolbar layout's own root either way.
    View root = inflater.inflate(R.layout.view_favourite_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavouriteToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type ends in
      // ClassCastException even when both children exist.
      return new ViewFavouriteToolbarBinding((ConstraintLayout) rootView, countTextView, toolbar);
    }
    // If countTextView exists but toolbar does not, id is R.id.toolbar here, and the message ends
    // with that resource's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
