/*
 * Gives typed access to the child views of the view_profile_header layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind, which
 * can also be called on a tree inflated elsewhere. bind resolves each required ID in a fixed
 * order. It then either hands all views to the private constructor or throws with the resource
 * name of the first ID it could not find. The resulting object holds only final references into
 * that tree, so anything done through its fields acts on the live views.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.drarerex.profile.R;
import ru.drarerex.profile.ui.profile.custom_view.AchievementsView;

/**
 * Instances come only from bind, directly or through inflate, so every public field is non-null
 * once a caller holds one, and none of them is ever reassigned.
 */
public final class ViewProfileHeaderBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its concrete ConstraintLayout type; it is the same
   * object that was passed to bind, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AchievementsView achievementsView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final LinearLayout bonusesContainer;

  @NonNull
  public final ImageView delimiter1;

  @NonNull
  public final ImageView delimiter2;

  @NonNull
  public final TextView emptyAvatarTextView;

  @NonNull
  public final LinearLayout jettonContainer;

  @NonNull
  public final TextView jettonTextView;

  @NonNull
  public final LinearLayout levelContainer;

  @NonNull
  public final LinearLayout levelProgressLayout;

  @NonNull
  public final TextView levelProgressTextView;

  @NonNull
  public final LinearProgressIndicator levelProgressbar;

  @NonNull
  public final TextView levelSubtitleTextView;

  @NonNull
  public final TextView levelTextView;

  @NonNull
  public final ImageView loungeImageView;

  @NonNull
  public final LinearLayout loungeLayout;

  @NonNull
  public final TextView loungeTitleTextView;

  @NonNull
  public final TextView loungeTitleTextView2;

  @NonNull
  public final TextView onboardingButtonTextView;

  @NonNull
  public final LinearLayout onboardingProgressLayout;

  @NonNull
  public final TextView onboardingProgressTextView;

  @NonNull
  public final LinearProgressIndicator onboardingProgressbar;

  /**
   * A Barrier is a ConstraintLayout helper that positions constraints and draws no content, yet
   * bind requires its ID to be present exactly like a visible widget.
   */
  @NonNull
  public final Barrier progressBarrier;

  @NonNull
  public final TextView regionTextView;

  /**
   * Private so that an instance can only be built after bind has found every view; the arguments
   * are stored as given, with no further checks.
   */
  private ViewProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AchievementsView achievementsView, @NonNull ImageView avatarImageView,
      @NonNull TextView bonusTextView, @NonNull LinearLayout bonusesContainer,
      @NonNull ImageView delimiter1, @NonNull ImageView delimiter2,
      @NonNull TextView emptyAvatarTextView, @NonNull LinearLayout jettonContainer,
      @NonNull TextView jettonTextView, @NonNull LinearLayout levelContainer,
      @NonNull LinearLayout levelProgressLayout, @NonNull TextView levelProgressTextView,
      @NonNull LinearProgressIndicator levelProgressbar, @NonNull TextView levelSubtitleTextView,
      @NonNull TextView levelTextView, @NonNull ImageView loungeImageView,
      @NonNull LinearLayout loungeLayout, @NonNull TextView loungeTitleTextView,
      @NonNull TextView loungeTitleTextView2, @NonNull TextView onboardingButtonTextView,
      @NonNull LinearLayout onboardingProgressLayout, @NonNull TextView onboardingProgressTextView,
      @NonNull LinearProgressIndicator onboardingProgressbar, @NonNull Barrier progressBarrier,
      @NonNull TextView regionTextView) {
    this.rootView = rootView;
    this.achievementsView = achievementsView;
    this.avatarImageView = avatarImageView;
    this.bonusTextView = bonusTextView;
    this.bonusesContainer = bonusesContainer;
    this.delimiter1 = delimiter1;
    this.delimiter2 = delimiter2;
    this.emptyAvatarTextView = emptyAvatarTextView;
    this.jettonContainer = jettonContainer;
    this.jettonTextView = jettonTextView;
    this.levelContainer = levelContainer;
    this.levelProgressLayout = levelProgressLayout;
    this.levelProgressTextView = levelProgressTextView;
    this.levelProgressbar = levelProgressbar;
    this.levelSubtitleTextView = levelSubtitleTextView;
    this.levelTextView = levelTextView;
    this.loungeImageView = loungeImageView;
    this.loungeLayout = loungeLayout;
    this.loungeTitleTextView = loungeTitleTextView;
    this.loungeTitleTextView2 = loungeTitleTextView2;
    this.onboardingButtonTextView = onboardingButtonTextView;
    this.onboardingProgressLayout = onboardingProgressLayout;
    this.onboardingProgressTextView = onboardingProgressTextView;
    this.onboardingProgressbar = onboardingProgressbar;
    this.progressBarrier = progressBarrier;
    this.regionTextView = regionTextView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java
   * permits as a covariant return, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams from the root's layout attributes,
    // so a later addView without explicit params falls back to the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies
    // LayoutParams and the call returns the layout root; with true the inflater would return the
    // parent instead of the root.
    View root = inflater.inflate(R.layout.view_profile_header, parent, false);
    // Attachment is done by hand after inflating. Asking for it with a null parent ends in a
    // NullPointerException from addView, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewProfileHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, while id
    // still holds the ID that failed; only a run in which every lookup succeeds reaches the
    // return.
    missingId: {
      // The lookups follow the field order, so when several views are absent only the first is
      // named; for example, with bonusTextView and regionTextView both missing, the message
      // reports bonusTextView.
      id = R.id.achievementsView;
      // findChildViewById is generic, so a view that exists under this ID but is not an
      // AchievementsView fails with a ClassCastException at this assignment instead of giving
      // null.
      AchievementsView achievementsView = ViewBindings.findChildViewById(rootView, id);
      if (achievementsView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.bonusesContainer;
      LinearLayout bonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainer == null) {
        break missingId;
      }

      id = R.id.delimiter1;
      ImageView delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.delimiter2;
      ImageView delimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.emptyAvatarTextView;
      TextView emptyAvatarTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAvatarTextView == null) {
        break missingId;
      }

      id = R.id.jettonContainer;
      LinearLayout jettonContainer = ViewBindings.findChildViewById(rootView, id);
      if (jettonContainer == null) {
        break missingId;
      }

      id = R.id.jettonTextView;
      TextView jettonTextView = ViewBindings.findChildViewById(rootView, id);
      if (jettonTextView == null) {
        break missingId;
      }

      id = R.id.levelContainer;
      LinearLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.levelProgressLayout;
      LinearLayout levelProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressLayout == null) {
        break missingId;
      }

      id = R.id.levelProgressTextView;
      TextView levelProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressTextView == null) {
        break missingId;
      }

      id = R.id.levelProgressbar;
      LinearProgressIndicator levelProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressbar == null) {
        break missingId;
      }

      id = R.id.levelSubtitleTextView;
      TextView levelSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.levelTextView;
      TextView levelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelTextView == null) {
        break missingId;
      }

      id = R.id.loungeImageView;
      ImageView loungeImageView = ViewBindings.findChildViewById(rootView, id);
      if (loungeImageView == null) {
        break missingId;
      }

      id = R.id.loungeLayout;
      LinearLayout loungeLayout = ViewBindings.findChildViewById(rootView, id);
      if (loungeLayout == null) {
        break missingId;
      }

      id = R.id.loungeTitleTextView;
      TextView loungeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loungeTitleTextView == null) {
        break missingId;
      }

      id = R.id.loungeTitleTextView2;
      TextView loungeTitleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (loungeTitleTextView2 == null) {
        break missingId;
      }

      id = R.id.onboardingButtonTextView;
      TextView onboardingButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButtonTextView == null) {
        break missingId;
      }

      id = R.id.onboardingProgressLayout;
      LinearLayout onboardingProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgressLayout == null) {
        break missingId;
      }

      id = R.id.onboardingProgressTextView;
      TextView onboardingProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgressTextView == null) {
        break missingId;
      }

      id = R.id.onboardingProgressbar;
      LinearProgressIndicator onboardingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgressbar == null) {
        break missingId;
      }

      id = R.id.progressBarrier;
      Barrier progressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (progressBarrier == null) {
        break missingId;
      }

      id = R.id.regionTextView;
      TextView regionTextView = ViewBindings.findChildViewById(rootView, id);
      if (regionTextView == null) {
        break missingId;
      }

      // The root cast comes only after all child lookups have passed, so a layout whose root is
      // not a ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ViewProfileHeaderBinding((ConstraintLayout) rootView, achievementsView,
          avatarImageView, bonusTextView, bonusesContainer, delimiter1, delimiter2,
          emptyAvatarTextView, jettonContainer, jettonTextView, levelContainer, levelProgressLayout,
          levelProgressTextView, levelProgressbar, levelSubtitleTextView, levelTextView,
          loungeImageView, loungeLayout, loungeTitleTextView, loungeTitleTextView2,
          onboardingButtonTextView, onboardingProgressLayout, onboardingProgressTextView,
          onboardingProgressbar, progressBarrier, regionTextView);
    }
    // Reached only through a break, so id is the first failing ID; getResourceName turns that
    // number into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
