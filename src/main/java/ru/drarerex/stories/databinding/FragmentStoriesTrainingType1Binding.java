/*
 * Holds typed references to the views of the fragment_stories_training_type1 layout, which has a
 * SavingMotionLayout root plus like, likes-counter, share and content-gradient views. inflate
 * builds the tree and passes it to bind. bind looks up every child by id in alphabetical order and
 * returns a binding only when all of them exist; otherwise it throws with the resource name of the
 * first id that came back null. rootView and motionLayout hold the same root object, and all
 * references are final.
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

public final class FragmentStoriesTrainingType1Binding implements ViewBinding {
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
  public final ImageView contentGradientImageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView labelTextView;

  /**
   * Found in the same id-checked pass as every other child, so it is never null once a binding
   * exists.
   */
  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final TextView likesCounterTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final StateView metadataStateView;

  /**
   * Filled with the root itself, not a child found by id.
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

  /**
   * A Space has to exist in the layout under this id just like a visible view; bind fails if it is
   * left out.
   */
  @NonNull
  public final Space spaceForGradient;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topGradientImageView;

  /**
   * Private, so construction goes through bind, which supplies a view for each of the twenty-eight
   * parameters or throws before getting here.
   */
  private FragmentStoriesTrainingType1Binding(@NonNull SavingMotionLayout rootView,
      @NonNull Button actionButton, @NonNull FrameLayout adLayout, @NonNull TextView adTextView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView buttonGradientImageView,
      @NonNull ImageView closeImageView, @NonNull ImageView contentGradientImageView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline,
      @NonNull TextView labelTextView, @NonNull ImageView likeImageView,
      @NonNull TextView likesCounterTextView, @NonNull ImageView logoImageView,
      @NonNull StateView metadataStateView, @NonNull SavingMotionLayout motionLayout,
      @NonNull FrameLayout ordLayout, @NonNull TextView ordTextView,
      @NonNull ImageView progressGradientImageView, @NonNull StoriesProgressView progressView,
      @NonNull TextView rewardTextView, @NonNull LinearLayout scrollContent,
      @NonNull NestedScrollView scrollView, @NonNull ImageView shareImageView,
      @NonNull Space spaceForGradient, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull ImageView topGradientImageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adLayout = adLayout;
    this.adTextView = adTextView;
    this.backgroundImageView = backgroundImageView;
    this.buttonGradientImageView = buttonGradientImageView;
    this.closeImageView = closeImageView;
    this.contentGradientImageView = contentGradientImageView;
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
    this.spaceForGradient = spaceForGradient;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.topGradientImageView = topGradientImageView;
  }

  @Override
  @NonNull
  public SavingMotionLayout getRoot() {
    // Declared as SavingMotionLayout rather than View, so callers reach the motion layout
    // directly.
    return rootView;
  }

  @NonNull
  public static FragmentStoriesTrainingType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_* attributes are not applied until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesTrainingType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the root's layout parameters against it; adding to the
    // parent is left to the next step.
    View root = inflater.inflate(R.layout.fragment_stories_training_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree is validated by the same bind used for views created elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesTrainingType1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup first stores its id, then breaks out of this labelled block when the result is
    // null. Breaking skips the return, so control can only reach the throw after the block with id
    // naming the view that was missing.
    missingId: {
      id = R.id.actionButton;
      // The generic lookup searches below rootView and yields null for an absent id. It is cast to
      // the declared type at assignment, so a view of the wrong class fails with
      // ClassCastException instead of the missing-view message.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTextView;
      TextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.buttonGradientImageView;
      ImageView buttonGradientImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonGradientImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.contentGradientImageView;
      ImageView contentGradientImageView = ViewBindings.findChildViewById(rootView, id);
      if (contentGradientImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guidelines take part in the check like any other view, though they only position their
      // neighbours.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.likeImageView;
      ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.likesCounterTextView;
      TextView likesCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (likesCounterTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      // Taken by casting the root, with no lookup, so this step can never break to the error path.
      // A root that is not a SavingMotionLayout throws ClassCastException instead.
      SavingMotionLayout motionLayout = (SavingMotionLayout) rootView;

      id = R.id.ordLayout;
      FrameLayout ordLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordLayout == null) {
        break missingId;
      }

      id = R.id.ordTextView;
      TextView ordTextView = ViewBindings.findChildViewById(rootView, id);
      if (ordTextView == null) {
        break missingId;
      }

      id = R.id.progressGradientImageView;
      ImageView progressGradientImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressGradientImageView == null) {
        break missingId;
      }

      id = R.id.progressView;
      StoriesProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rewardTextView;
      TextView rewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.spaceForGradient;
      Space spaceForGradient = ViewBindings.findChildViewById(rootView, id);
      if (spaceForGradient == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topGradientImageView;
      ImageView topGradientImageView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientImageView == null) {
        break missingId;
      }

      // The order here must match the constructor's parameters one for one. Several adjacent
      // parameters share a type, so swapping two would compile yet bind the wrong views.
      return new FragmentStoriesTrainingType1Binding((SavingMotionLayout) rootView, actionButton,
          adLayout, adTextView, backgroundImageView, buttonGradientImageView, closeImageView,
          contentGradientImageView, contentLayout, guideline, labelTextView, likeImageView,
          likesCounterTextView, logoImageView, metadataStateView, motionLayout, ordLayout,
          ordTextView, progressGradientImageView, progressView, rewardTextView, scrollContent,
          scrollView, shareImageView, spaceForGradient, subtitleTextView, titleTextView,
          topGradientImageView);
    }
    // Reached only after a break. If every lookup through likeImageView succeeds but
    // likesCounterTextView is absent, id still holds R.id.likesCounterTextView, and
    // getResourceName renders it as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names just that first missing id; views later in the sequence are not checked,
    // so more may be absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
