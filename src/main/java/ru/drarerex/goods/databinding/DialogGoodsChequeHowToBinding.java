/*
 * Gives typed fields for the dialog_goods_cheque_how_to layout: a ConstraintLayout root and three
 * required TextViews. inflate builds the tree and passes the root to bind. bind finds
 * actionTextView, bodyTextView and titleTextView in that order and returns a populated instance,
 * or throws at the first child it cannot find.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class DialogGoodsChequeHowToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogGoodsChequeHowToBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTextView, @NonNull TextView bodyTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.bodyTextView = bodyTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsChequeHowToBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is detached and has no container LayoutParams
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsChequeHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's ConstraintLayout and not parent; when
    // attachToParent is true, addView attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_goods_cheque_how_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsChequeHowToBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // id records the current lookup; a missing bodyTextView leaves id equal to R.id.bodyTextView,
    // and titleTextView is then not searched for.
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout, even
      // when all three children were found.
      return new DialogGoodsChequeHowToBinding((ConstraintLayout) rootView, actionTextView,
          bodyTextView, titleTextView);
    }
    // Any of the three breaks lands here, and the resource name of id makes the message name the
    // absent TextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
