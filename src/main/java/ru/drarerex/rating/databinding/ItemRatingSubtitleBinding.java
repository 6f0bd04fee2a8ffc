/*
 * Binds the item_rating_subtitle layout: a FrameLayout root with one TextView held in
 * textViewDescription. inflate produces the tree and bind looks up that child. bind returns an
 * instance when the child is present and throws a NullPointerException naming its resource
 * otherwise.
 */
package ru.drarerex.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.rating.R;

public final class ItemRatingSubtitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewDescription;

  /**
   * Private; bind supplies both views after its null check.
   */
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
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached with addView, not by the inflater, and only when attachToParent is true
   * with a non-null parent.
   */
  @NonNull
  public static ItemRatingSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the subtree of rootView is searched, so the same id name used in another layout, such as
   * textViewDescription in the dialog, does not clash here.
   */
  @NonNull
  public static ItemRatingSubtitleBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      return new ItemRatingSubtitleBinding((FrameLayout) rootView, textViewDescription);
    }
    // Reached only when textViewDescription is absent; getResourceName gives the message a
    // readable name in place of the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
