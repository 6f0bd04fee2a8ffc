/*
 * Binds one row of the item_maxima_how_to layout: a ConstraintLayout root holding two line images
 * and two text views. inflate creates the row and passes it to bind. bind checks the four ids in
 * turn and throws a NullPointerException naming the first one it cannot find; otherwise the
 * private constructor stores all four.
 */
package ru.drarerex.maxima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.maxima.R;

public final class ItemMaximaHowToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lineBottom;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numberTextView;

  private ItemMaximaHowToBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lineBottom,
      @NonNull ImageView lineTop, @NonNull TextView nameTextView,
      @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.nameTextView = nameTextView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaximaHowToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation; a true attachToParent makes addView run on
   * it, so parent must then be non-null.
   */
  @NonNull
  public static ItemMaximaHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maxima_how_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaximaHowToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // In R.id these two ids are written line_bottom and line_top while the fields are lineBottom
      // and lineTop, so the lookup uses the snake_case resource names.
      id = R.id.line_bottom;
      ImageView lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // Lookup order decides the report: with both nameTextView and numberTextView absent, the
      // message names nameTextView.
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException, after all four lookups have succeeded.
      return new ItemMaximaHowToBinding((ConstraintLayout) rootView, lineBottom, lineTop,
          nameTextView, numberTextView);
    }
    // The resource name makes the message readable; with the top line image absent, for example,
    // it ends in id/line_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
