/*
 * Gives typed access to the dialog_service_info layout: its six named child views, including a
 * NestedScrollView and two ImageViews, with the ConstraintLayout root kept private. inflate builds
 * the tree from the layout resource, adds it to a parent if asked, and delegates to bind. bind
 * resolves each id in declaration order and only then calls the private constructor. Every lookup
 * must succeed, so the layout and this class must keep the same ids and view types.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class DialogServiceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLabelTextView;

  @NonNull
  public final ImageView buttonBgImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView view1;

  /**
   * Only stores references; all checking happens in bind before this is called.
   */
  private DialogServiceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLabelTextView, @NonNull ImageView buttonBgImageView,
      @NonNull TextView descriptionTextView, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView titleTextView, @NonNull ImageView view1) {
    this.rootView = rootView;
    this.btnLabelTextView = btnLabelTextView;
    this.buttonBgImageView = buttonBgImageView;
    this.descriptionTextView = descriptionTextView;
    this.nestedScrollView = nestedScrollView;
    this.titleTextView = titleTextView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself, which is what bind
    // expects; a non-null parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_service_info, parent, false);
    if (attachToParent) {
      // addView is called directly on parent, so a null parent with attachToParent true fails here
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.btnLabelTextView;
      TextView btnLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (btnLabelTextView == null) {
        break missingId;
      }

      id = R.id.buttonBgImageView;
      ImageView buttonBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonBgImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The generic lookup returns whatever view carries this id; if that view is not a
      // NestedScrollView, the assignment throws ClassCastException rather than taking the null
      // branch.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be the layout's ConstraintLayout root, not
      // one of its children.
      return new DialogServiceInfoBinding((ConstraintLayout) rootView, btnLabelTextView,
          buttonBgImageView, descriptionTextView, nestedScrollView, titleTextView, view1);
    }
    // Produces a name such as "com.miletra.gorod:id/view1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
