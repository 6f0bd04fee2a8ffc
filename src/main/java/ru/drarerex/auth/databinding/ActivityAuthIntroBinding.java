/*
 * Holds typed references to the views of the activity_auth_intro layout. inflate() builds the
 * layout and passes its root to bind(), which finds each required child by id and throws a
 * NullPointerException naming the first one it cannot find. On success every public field is set
 * once and stays final, and getRoot() exposes the ConstraintLayout root.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator3;

import ru.drarerex.auth.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

/**
 * Instances can only come from bind(), because the constructor is private.
 */
public final class ActivityAuthIntroBinding {
  /**
   * The layout root; bind() casts the given view to ConstraintLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are final and set only in the constructor, and bind() never passes one
   * of them as null.
   */
  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final CircleIndicator3 circleIndicator;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final StateView slidesStateView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views without checking them, relying on bind() having already rejected any missing
   * one.
   */
  private ActivityAuthIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateView actionStateView, @NonNull CircleIndicator3 circleIndicator,
      @NonNull ImageButton closeButton, @NonNull ImageView logoImageView,
      @NonNull Button signInButton, @NonNull Button signUpButton,
      @NonNull StateView slidesStateView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionStateView = actionStateView;
    this.circleIndicator = circleIndicator;
    this.closeButton = closeButton;
    this.logoImageView = logoImageView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.slidesStateView = slidesStateView;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own
   * layout_width and layout_height attributes are not applied.
   */
  @NonNull
  public static ActivityAuthIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_auth_intro, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after the view is attached, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up the children in field order. When several views are missing, only the first in this
   * order is reported: with closeButton and viewPager both absent, the message names closeButton.
   */
  @NonNull
  public static ActivityAuthIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      CircleIndicator3 circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.slidesStateView;
      StateView slidesStateView = ViewBindings.findChildViewById(rootView, id);
      if (slidesStateView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ActivityAuthIntroBinding((ConstraintLayout) rootView, actionStateView,
          circleIndicator, closeButton, logoImageView, signInButton, signUpButton, slidesStateView,
          viewPager);
    }
    // Converts the numeric id into its full resource name for the message, for example one ending
    // in id/viewPager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
