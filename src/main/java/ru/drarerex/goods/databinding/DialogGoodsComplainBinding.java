/*
 * Gives typed fields for the dialog_goods_complain layout: a ConstraintLayout root holding an
 * action button, a LinearLayout container, a drag image, a ScrollView and a title. inflate builds
 * the tree and passes the root to bind. bind finds the five children in a fixed order and
 * constructs the instance, or throws naming the first child it cannot find. Callers receive
 * complainContainer as an existing LinearLayout and can add child views to it.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class DialogGoodsComplainBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind; it is returned from getRoot with the narrowed type so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout complainContainer;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  private DialogGoodsComplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull LinearLayout complainContainer,
      @NonNull ImageView dragImageView, @NonNull ScrollView scrollView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.complainContainer = complainContainer;
    this.dragImageView = dragImageView;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsComplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the view is returned detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; it is attached only when
    // attachToParent is true, and then addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goods_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsComplainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // id holds the ID being searched for at each step; if actionButton and complainContainer are
    // found but dragImageView is not, the loop of checks stops there with id equal to
    // R.id.dragImageView.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.complainContainer;
      // A view with this ID that is not a LinearLayout raises ClassCastException here instead of
      // the missing-view error.
      LinearLayout complainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (complainContainer == null) {
        break missingId;
      }

      id = R.id.dragImageView;
      ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dragImageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only once all five children were found; the root must be a ConstraintLayout or this
      // cast throws.
      return new DialogGoodsComplainBinding((ConstraintLayout) rootView, actionButton,
          complainContainer, dragImageView, scrollView, titleTextView);
    }
    // The resource name of the last attempted ID becomes the exception text, for example
    // <package>:id/dragImageView in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
