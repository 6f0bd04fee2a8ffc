/*
 * Gives typed fields for the dialog_goods_cheque_source layout: three arrow images, three
 * RelativeLayout rows, a title, view1, and a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind looks up all eight children in a fixed order and returns an
 * instance only when every one is present; otherwise it throws, naming the first one that is
 * missing. Callers then use the row fields, for example to attach listeners, without further
 * lookups.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class DialogGoodsChequeSourceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final RelativeLayout chequeManLayout;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final RelativeLayout scanLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView view1;

  private DialogGoodsChequeSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView arrow2, @NonNull ImageView arrow3,
      @NonNull RelativeLayout chequeManLayout, @NonNull RelativeLayout photoLayout,
      @NonNull RelativeLayout scanLayout, @NonNull TextView titleTextView, @NonNull ImageView view1) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.chequeManLayout = chequeManLayout;
    this.photoLayout = photoLayout;
    this.scanLayout = scanLayout;
    this.titleTextView = titleTextView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsChequeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsChequeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so root is this layout's ConstraintLayout;
    // attachToParent then decides whether addView runs, and it throws NullPointerException if
    // parent is null at that point.
    View root = inflater.inflate(R.layout.dialog_goods_cheque_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsChequeSourceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // id tracks which lookup is running; if arrow and arrow2 are found but arrow3 is not, the
    // break leaves id at R.id.arrow3, and the five lookups from chequeManLayout to view1 are never
    // made.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.chequeManLayout;
      // A view found under this ID that is not a RelativeLayout makes this cast throw
      // ClassCastException rather than reach the missing-view branch.
      RelativeLayout chequeManLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chequeManLayout == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      RelativeLayout photoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.scanLayout;
      RelativeLayout scanLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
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

      // Reached only when all eight lookups succeeded; the root itself must also be a
      // ConstraintLayout for this cast to pass.
      return new DialogGoodsChequeSourceBinding((ConstraintLayout) rootView, arrow, arrow2, arrow3,
          chequeManLayout, photoLayout, scanLayout, titleTextView, view1);
    }
    // Only the first absent child is reported: getResourceName expands id to the form
    // <package>:id/arrow3, which is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
