/*
 * Gives typed fields for the dialog_goods_cheque_example layout, whose root must be a LinearLayout
 * with three required children. inflate creates the tree and hands its root to bind. bind resolves
 * closeButton, iconExample and warningTextView in that order and either builds the instance or
 * throws an exception that names the first missing child.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class DialogGoodsChequeExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView iconExample;

  @NonNull
  public final TextView warningTextView;

  private DialogGoodsChequeExampleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView iconExample,
      @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.iconExample = iconExample;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsChequeExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no LayoutParams from a container; the
    // caller adds getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsChequeExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root; attaching is
    // done afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_goods_cheque_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsChequeExampleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // After a break, id still holds the ID that was just searched for; if closeButton is found but
    // iconExample is absent, the error names iconExample and warningTextView is never looked up.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iconExample;
      ImageView iconExample = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconExample == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      TextView warningTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own ID plays no part; the
      // cast is what requires the root to be a LinearLayout.
      return new DialogGoodsChequeExampleBinding((LinearLayout) rootView, closeButton, iconExample,
          warningTextView);
    }
    // Turns the numeric ID into its full resource name so the NullPointerException message
    // identifies the child, for example <package>:id/warningTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
