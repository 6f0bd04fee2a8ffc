/*
 * Binds the activity_success layout, whose root is a ConstraintLayout, to eight typed fields: a
 * RelativeLayout, two ImageViews and five TextViews. inflate builds the view tree and bind
 * resolves each child by id in a fixed order. bind calls the private constructor only once every
 * child is found, so no field is ever null. If a child is absent, the NullPointerException names
 * the first one missing in that order rather than all of them.
 */
package ru.drarerex.rating.databinding;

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

import ru.drarerex.rating.R;

/**
 * Implements ViewBinding, so generic code can take the root through getRoot() without knowing this
 * concrete type.
 */
public final class ActivitySuccessBinding implements ViewBinding {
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

  private ActivitySuccessBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Shorthand for the three-argument form with no parent and no attaching; the caller places
   * getRoot() in a container itself.
   */
  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. When attachToParent is true, the root is added here
   * with addView, and parent must then be non-null or addView throws.
   */
  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before searching, so when a break leaves the block, id names
   * the child that was not found.
   */
  @NonNull
  public static ActivitySuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bonusLayout;
      // A null result means no view under rootView carries this id. A view with the id but of
      // another class fails this assignment with ClassCastException instead.
      RelativeLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.imageViewCloseBonus;
      ImageView imageViewCloseBonus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseBonus == null) {
        break missingId;
      }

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

      // The cast to ConstraintLayout holds only when rootView is this layout's root; binding any
      // other view tree throws here.
      return new ActivitySuccessBinding((ConstraintLayout) rootView, bonusLayout,
          imageViewCloseBonus, imageViewQuestion, textViewBonus, textViewDescriptionBonus,
          textViewThankBonus, textViewTitleBonus, textViewTy);
    }
    // getResourceName turns the int id back into a readable name, so the error message shows which
    // view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
