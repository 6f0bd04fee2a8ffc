/*
 * Gives typed access to the root RelativeLayout and four child views of the
 * dialog_bank_installment_purchases layout. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves each child by id and creates a binding only when all four are
 * present, so every public field refers to a view in that one tree.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

public final class DialogBankInstallmentPurchasesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final LinearLayout purchasesContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public static DialogBankInstallmentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // what bind must receive; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_bank_installment_purchases, parent, false);
    // parent is dereferenced in this branch, so it must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankInstallmentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankInstallmentPurchasesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.dragImageView;
      // A view that carries this id but is not an ImageView makes the cast throw
      // ClassCastException before the null check runs.
      ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dragImageView == null) {
        break missingId;
      }

      id = R.id.purchasesContainer;
      LinearLayout purchasesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (purchasesContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new DialogBankInstallmentPurchasesBinding((RelativeLayout) rootView, dragImageView,
          purchasesContainer, scrollView, titleTextView);
    }
    // id still holds the lookup that failed, for example R.id.scrollView when the first two views
    // were found, and getResourceName renders it in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogBankInstallmentPurchasesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dragImageView, @NonNull LinearLayout purchasesContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dragImageView = dragImageView;
    this.purchasesContainer = purchasesContainer;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
