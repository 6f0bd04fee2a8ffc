/*
 * Gives typed fields for the dialog_goods_more layout: a ConstraintLayout root with a description
 * container, two AppCompatTextView buttons, a title and view1. inflate builds the tree and passes
 * its root to bind. bind looks up these five children in order and returns a populated instance,
 * or throws at the first one it cannot find. descriptionContainer is exposed as a LinearLayout so
 * callers can fill it with views.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class DialogGoodsMoreBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, kept private and read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView view1;

  private DialogGoodsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descriptionContainer, @NonNull AppCompatTextView leftButton,
      @NonNull AppCompatTextView rightButton, @NonNull TextView titleTextView,
      @NonNull ImageView view1) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleTextView = titleTextView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it has no container LayoutParams and the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always this layout's root view; addView then
    // attaches it only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_goods_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // A break leaves id at the child that failed; if leftButton is absent, id is R.id.leftButton,
    // and rightButton, titleTextView and view1 are not looked up.
    missingId: {
      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.leftButton;
      // The buttons must be AppCompatTextView or a subclass of it; a plain TextView under this ID
      // fails the cast with ClassCastException.
      AppCompatTextView leftButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      AppCompatTextView rightButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view; a root that is not a ConstraintLayout
      // fails the cast here.
      return new DialogGoodsMoreBinding((ConstraintLayout) rootView, descriptionContainer,
          leftButton, rightButton, titleTextView, view1);
    }
    // The message carries the full resource name of the missing ID, such as
    // <package>:id/leftButton, rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
