/*
 * Binds the item_rating_box layout: a LinearLayout root with an ImageView and a TextView, held in
 * final fields. inflate creates the tree, and bind finds both children and builds the instance
 * only if both exist. If either is absent, bind throws a NullPointerException with its resource
 * name.
 */
package ru.drarerex.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.rating.R;

public final class ItemRatingBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCheckBox;

  @NonNull
  public final TextView textViewBox;

  /**
   * Reached only from bind, once both children are known to be non-null.
   */
  private ItemRatingBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCheckBox, @NonNull TextView textViewBox) {
    this.rootView = rootView;
    this.imageViewCheckBox = imageViewCheckBox;
    this.textViewBox = textViewBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches only through addView and only when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static ItemRatingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Children are checked in field order, so when both are absent,
   * the error names imageViewCheckBox.
   */
  @NonNull
  public static ItemRatingBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageViewCheckBox;
      ImageView imageViewCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckBox == null) {
        break missingId;
      }

      id = R.id.textViewBox;
      TextView textViewBox = ViewBindings.findChildViewById(rootView, id);
      if (textViewBox == null) {
        break missingId;
      }

      return new ItemRatingBoxBinding((LinearLayout) rootView, imageViewCheckBox, textViewBox);
    }
    // id is the last id tried, which is exactly the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
