/*
 * Gives typed access to the views of the dialog_rating_success_bonus layout, so callers don't look
 * each one up. Both inflate overloads build the view tree from the layout resource and hand it to
 * bind. bind finds all eight child views by id in a fixed order and passes them to the private
 * constructor. The binding holds no other state, and each field is set once and never changes. If
 * the layout lacks any of those ids, bind throws rather than return a partly filled binding.
 */
package com.miletra.gorod.databinding;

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

import com.miletra.gorod.R;

public final class DialogRatingSuccessBonusBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; it is typed ConstraintLayout because
   * bind casts the given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bonusLayout;

  @NonNull
  public final ImageView imageViewCloseBonus;

  @NonNull
  public final ImageView imageViewQuestion;

  @NonNull
  public final TextView textViewBonus;

  @NonNull
  public final TextView textViewDescriptionBonus;

  @NonNull
  public final TextView textViewThankBonus;

  @NonNull
  public final TextView textViewTitleBonus;

  @NonNull
  public final TextView textViewTy;

  /**
   * Private, so an instance can only come from bind, after every view has been found non-null.
   */
  private DialogRatingSuccessBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bonusLayout, @NonNull ImageView imageViewCloseBonus,
      @NonNull ImageView imageViewQuestion, @NonNull TextView textViewBonus,
      @NonNull TextView textViewDescriptionBonus, @NonNull TextView textViewThankBonus,
      @NonNull TextView textViewTitleBonus, @NonNull TextView textViewTy) {
    this.rootView = rootView;
    this.bonusLayout = bonusLayout;
    this.imageViewCloseBonus = imageViewCloseBonus;
    this.imageViewQuestion = imageViewQuestion;
    this.textViewBonus = textViewBonus;
    this.textViewDescriptionBonus = textViewDescriptionBonus;
    this.textViewThankBonus = textViewThankBonus;
    this.textViewTitleBonus = textViewTitleBonus;
    this.textViewTy = textViewTy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingSuccessBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingSuccessBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_rating_success_bonus, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingSuccessBonusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.bonusLayout;
      RelativeLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.imageViewCloseBonus;
      ImageView imageViewCloseBonus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseBonus == null) {
        break missingId;
      }

      // Example: if the layout lacks imageViewQuestion, the first two lookups succeed and this one
      // breaks out with id still R.id.imageViewQuestion, which the exception then names.
      id = R.id.imageViewQuestion;
      ImageView imageViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuestion == null) {
        break missingId;
      }

      id = R.id.textViewBonus;
      TextView textViewBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonus == null) {
        break missingId;
      }

      id = R.id.textViewDescriptionBonus;
      TextView textViewDescriptionBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionBonus == null) {
        break missingId;
      }

      id = R.id.textViewThankBonus;
      TextView textViewThankBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewThankBonus == null) {
        break missingId;
      }

      id = R.id.textViewTitleBonus;
      TextView textViewTitleBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleBonus == null) {
        break missingId;
      }

      id = R.id.textViewTy;
      TextView textViewTy = ViewBindings.findChildViewById(rootView, id);
      if (textViewTy == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogRatingSuccessBonusBinding((ConstraintLayout) rootView, bonusLayout,
          imageViewCloseBonus, imageViewQuestion, textViewBonus, textViewDescriptionBonus,
          textViewThankBonus, textViewTitleBonus, textViewTy);
    }
    // Gives the full resource name, for example "com.miletra.gorod:id/textViewTy".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind's @NonNull result always has every field filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
