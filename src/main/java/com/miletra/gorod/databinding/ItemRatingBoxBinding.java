/*
 * Connects the item_rating_box layout, a LinearLayout root holding an ImageView and a TextView, to
 * typed fields. inflate builds the view tree and calls bind. bind finds both children by id or
 * throws a NullPointerException naming the one that is missing.
 */
package com.miletra.gorod.databinding;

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

import com.miletra.gorod.R;

public final class ItemRatingBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCheckBox;

  @NonNull
  public final TextView textViewBox;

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

  @NonNull
  public static ItemRatingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only contributes layout params. addView below attaches the root
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_rating_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBoxBinding bind(@NonNull View rootView) {
    int id;
    // imageViewCheckBox is checked before textViewBox, so if both are absent the message names
    // imageViewCheckBox.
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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRatingBoxBinding((LinearLayout) rootView, imageViewCheckBox, textViewBox);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
