/*
 * Gives typed fields for the dialog_goods_result layout: a ConstraintLayout root with an image,
 * title, subtitle, action text and a Barrier. inflate creates the tree and passes its root to
 * bind. bind resolves the five children in order and either builds the instance or throws naming
 * the first one that is absent. The Barrier is treated like any other required child, so the
 * layout must declare it with its ID.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class DialogGoodsResultBinding implements ViewBinding {
  /**
   * Private root, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogGoodsResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTextView, @NonNull Barrier barrier, @NonNull ImageView imageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.barrier = barrier;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned view is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root and not parent; when attachToParent
    // is true, addView attaches it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_goods_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // id follows the lookups; if actionTextView is found but barrier is not, id is R.id.barrier
    // when the break runs, and imageView, subtitleTextView and titleTextView are skipped.
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The Barrier is a ConstraintLayout helper view, but it must still exist as a child under
      // this ID or bind fails.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all five children were found, and only if the root is a
      // ConstraintLayout.
      return new DialogGoodsResultBinding((ConstraintLayout) rootView, actionTextView, barrier,
          imageView, subtitleTextView, titleTextView);
    }
    // The exception message names the first missing child in resource-name form, for example
    // <package>:id/barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
