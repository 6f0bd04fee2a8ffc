/*
 * Binds the views of the view_profile_header layout to typed fields, so callers reach them without
 * their own findViewById calls. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up all
 * nineteen child views by ID and hands them to the private constructor. If any lookup fails, bind
 * throws instead of returning a partly filled object, so every public field of a returned instance
 * is non-null. An instance holds only these references and keeps no other state.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;
import com.miletra.gorod.ui.profile.custom_view.AchievementsView;

/**
 * The class is final and its constructor is private, so instances come only from inflate or bind
 * and have therefore passed every lookup check.
 */
public final class ViewProfileHeaderBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the root to ConstraintLayout, so a root of
   * any other type fails with ClassCastException before an instance exists.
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
  public final TextView levelSubtitleTextView;

  @NonNull
  public final TextView levelTextView;

  @NonNull
  public final ImageView loungeImageView;

  @NonNull
  public final RelativeLayout loungeLayout;

  @NonNull
  public final TextView loungeTitleTextView;

  @NonNull
  public final TextView onboardingButtonTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView regionTextView;

  /**
   * Stores the references as given and checks nothing, relying on bind having already rejected any
   * missing view.
   */
  private ViewProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AchievementsView achievementsView, @NonNull ImageView avatarImageView,
      @NonNull TextView bonusTextView, @NonNull LinearLayout bonusesContainer,
      @NonNull ImageView delimiter1, @NonNull ImageView delimiter2,
      @NonNull TextView emptyAvatarTextView, @NonNull LinearLayout jettonContainer,
      @NonNull TextView jettonTextView, @NonNull LinearLayout levelContainer,
      @NonNull TextView levelSubtitleTextView, @NonNull TextView levelTextView,
      @NonNull ImageView loungeImageView, @NonNull RelativeLayout loungeLayout,
      @NonNull TextView loungeTitleTextView, @NonNull TextView onboardingButtonTextView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTextView,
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
    this.levelSubtitleTextView = levelSubtitleTextView;
    this.levelTextView = levelTextView;
    this.loungeImageView = loungeImageView;
    this.loungeLayout = loungeLayout;
    this.loungeTitleTextView = loungeTitleTextView;
    this.onboardingButtonTextView = onboardingButtonTextView;
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
    this.regionTextView = regionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a parent and the
    // caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when a parent is given. The parent only supplies the
    // root's layout params, and the explicit addView below does any attaching. If attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its resource ID in id and then searches the root's descendants. A
    // null result breaks out of this labeled block with id still naming the view that was not
    // found. Lookups run in field order and stop at the first miss, so only one ID is reported
    // even if several are absent. For example, if bonusTextView is absent, id holds
    // R.id.bonusTextView at the break, and the exception message names that resource.
    missingId: {
      id = R.id.achievementsView;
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
      RelativeLayout loungeLayout = ViewBindings.findChildViewById(rootView, id);
      if (loungeLayout == null) {
        break missingId;
      }

      id = R.id.loungeTitleTextView;
      TextView loungeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loungeTitleTextView == null) {
        break missingId;
      }

      id = R.id.onboardingButtonTextView;
      TextView onboardingButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButtonTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.regionTextView;
      TextView regionTextView = ViewBindings.findChildViewById(rootView, id);
      if (regionTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new ViewProfileHeaderBinding((ConstraintLayout) rootView, achievementsView,
          avatarImageView, bonusTextView, bonusesContainer, delimiter1, delimiter2,
          emptyAvatarTextView, jettonContainer, jettonTextView, levelContainer,
          levelSubtitleTextView, levelTextView, loungeImageView, loungeLayout, loungeTitleTextView,
          onboardingButtonTextView, progressBar, progressTextView, regionTextView);
    }
    // Reached only through a break. It turns the numeric ID left by the failed lookup into its
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view by throwing rather than returning null, so no caller ever holds a
    // binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
