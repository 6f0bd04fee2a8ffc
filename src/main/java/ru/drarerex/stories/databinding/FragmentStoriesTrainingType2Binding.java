/*
 * Gives typed access to the views of the fragment_stories_training_type2 layout, whose root is a
 * SavingMotionLayout. Both inflate methods build the view tree and then hand it to bind. A tree
 * inflated elsewhere can also go straight to bind. bind looks up every required child by id and
 * either returns an instance with all fields set or throws, naming the first id it could not find.
 * The instance holds only final references, so it always points at the tree it was bound to, and
 * callers reach the views through its public fields and getRoot.
 */
package ru.drarerex.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.SavingMotionLayout;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.core_ui.widgets.custom_views.StoriesProgressView;
import ru.drarerex.stories.R;

public final class FragmentStoriesTrainingType2Binding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same object as motionLayout, because bind passes the one
   * rootView into both constructor parameters.
   */
  @NonNull
  private final SavingMotionLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView adTextView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView buttonGradientImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Carries no content of its own, like space further down, yet bind still requires it, so
   * removing either id from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final TextView likesCounterTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final StateView metadataStateView;

  /**
   * Unlike the other fields, this is not searched for by id: bind takes it from the root it was
   * given, so it is identical to getRoot().
   */
  @NonNull
  public final SavingMotionLayout motionLayout;

  @NonNull
  public final FrameLayout ordLayout;

  @NonNull
  public final TextView ordTextView;

  @NonNull
  public final ImageView progressGradientImageView;

  @NonNull
  public final StoriesProgressView progressView;

  @NonNull
  public final TextView rewardTextView;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topGradientImageView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before this runs; the constructor only stores the references.
   */
  private FragmentStoriesTrainingType2Binding(@NonNull SavingMotionLayout rootView,
      @NonNull Button actionButton, @NonNull FrameLayout adLayout, @NonNull TextView adTextView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView buttonGradientImageView,
      @NonNull ImageView closeImageView, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideline, @NonNull TextView labelTextView, @NonNull ImageView likeImageView,
      @NonNull TextView likesCounterTextView, @NonNull ImageView logoImageView,
      @NonNull StateView metadataStateView, @NonNull SavingMotionLayout motionLayout,
      @NonNull FrameLayout ordLayout, @NonNull TextView ordTextView,
      @NonNull ImageView progressGradientImageView, @NonNull StoriesProgressView progressView,
      @NonNull TextView rewardTextView, @NonNull LinearLayout scrollContent,
      @NonNull NestedScrollView scrollView, @NonNull ImageView shareImageView, @NonNull Space space,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull ImageView topGradientImageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adLayout = adLayout;
    this.adTextView = adTextView;
    this.backgroundImageView = backgroundImageView;
    this.buttonGradientImageView = buttonGradientImageView;
    this.closeImageView = closeImageView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.labelTextView = labelTextView;
    this.likeImageView = likeImageView;
    this.likesCounterTextView = likesCounterTextView;
    this.logoImageView = logoImageView;
    this.metadataStateView = metadataStateView;
    this.motionLayout = motionLayout;
    this.ordLayout = ordLayout;
    this.ordTextView = ordTextView;
    this.progressGradientImageView = progressGradientImageView;
    this.progressView = progressView;
    this.rewardTextView = rewardTextView;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.shareImageView = shareImageView;
    this.space = space;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.topGradientImageView = topGradientImageView;
  }

  /**
   * Narrows the ViewBinding return type from View to SavingMotionLayout, so callers can use the
   * root as that type without a cast.
   */
  @Override
  @NonNull
  public SavingMotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from the XML are
   * not applied and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentStoriesTrainingType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentStoriesTrainingType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching is wanted. With a non-null parent, the inflater
    // still builds layout params from it. Attaching is done by hand below so this method can
    // return the binding, not the parent that LayoutInflater.inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_stories_training_type2, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child with the layout params made during inflation;
      // this happens before bind runs, so a bind failure leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree shaped like this layout, for example one a fragment inflated itself. rootView
   * must be a SavingMotionLayout, or a ClassCastException is thrown, but only after every lookup
   * before the cast has succeeded.
   */
  @NonNull
  public static FragmentStoriesTrainingType2Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and reports it below.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so when a lookup returns null and the block
      // is left, id still holds the id that failed. Lookups run in the written order and stop at
      // the first gap. A view found with the wrong class throws ClassCastException at its cast
      // instead.
      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTextView;
      TextView adTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.buttonGradientImageView;
      ImageView buttonGradientImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonGradientImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.likeImageView;
      ImageView likeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.likesCounterTextView;
      TextView likesCounterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likesCounterTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      // findChildViewById searches below the root and skips the root itself, so the root is taken
      // by cast here. Because this sits after the metadataStateView check, a missing earlier view
      // is reported before a wrong root type would be.
      SavingMotionLayout motionLayout = (SavingMotionLayout) rootView;

      id = R.id.ordLayout;
      FrameLayout ordLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ordLayout == null) {
        break missingId;
      }

      id = R.id.ordTextView;
      TextView ordTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ordTextView == null) {
        break missingId;
      }

      id = R.id.progressGradientImageView;
      ImageView progressGradientImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressGradientImageView == null) {
        break missingId;
      }

      id = R.id.progressView;
      StoriesProgressView progressView = (StoriesProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rewardTextView;
      TextView rewardTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.topGradientImageView;
      ImageView topGradientImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topGradientImageView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView is cast again for the first
      // parameter, and motionLayout passes the same object a second time.
      return new FragmentStoriesTrainingType2Binding((SavingMotionLayout) rootView, actionButton,
          adLayout, adTextView, backgroundImageView, buttonGradientImageView, closeImageView,
          contentLayout, guideline, labelTextView, likeImageView, likesCounterTextView,
          logoImageView, metadataStateView, motionLayout, ordLayout, ordTextView,
          progressGradientImageView, progressView, rewardTextView, scrollContent, scrollView,
          shareImageView, space, subtitleTextView, titleTextView, topGradientImageView);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For example,
    // if titleTextView is missing, id still holds R.id.titleTextView, and the message ends in a
    // name whose entry part is titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends here, so callers need no null check on
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
