/*
 * Holds direct references to the views of the dialog_sim_management layout, which is rooted at a
 * ConstraintLayout. It exposes five views found below the root: three TextViews, one ImageView and
 * one plain View. inflate creates the tree and hands it to bind. bind resolves addPackTextView,
 * dragImageView, lineView, tariffsTextView and titleTextView in that order, and throws at the
 * first one missing.
 */
package ru.drarerex.sim.databinding;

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

import ru.drarerex.sim.R;

public final class DialogSimManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPackTextView;

  @NonNull
  public final ImageView dragImageView;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tariffsTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogSimManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPackTextView, @NonNull ImageView dragImageView, @NonNull View lineView,
      @NonNull TextView tariffsTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addPackTextView = addPackTextView;
    this.dragImageView = dragImageView;
    this.lineView = lineView;
    this.tariffsTextView = tariffsTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view the layout root. An attachToParent of
   * true with a null parent makes addView throw.
   */
  @NonNull
  public static DialogSimManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sim_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of the block with id left at the id that failed. The constructor
   * call is reached only when all five lookups returned views.
   */
  @NonNull
  public static DialogSimManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addPackTextView;
      TextView addPackTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addPackTextView == null) {
        break missingId;
      }

      id = R.id.dragImageView;
      ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dragImageView == null) {
        break missingId;
      }

      id = R.id.lineView;
      // There is no cast here, so this lookup can only fail by returning null.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tariffsTextView;
      TextView tariffsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tariffsTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout throws ClassCastException
      // here, after all five views were found.
      return new DialogSimManagementBinding((ConstraintLayout) rootView, addPackTextView,
          dragImageView, lineView, tariffsTextView, titleTextView);
    }
    // The resource name of the failed id, such as one ending in id/lineView, is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
