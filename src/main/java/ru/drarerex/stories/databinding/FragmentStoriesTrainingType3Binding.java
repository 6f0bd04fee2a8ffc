/*
 * Gives typed access to the views of the fragment_stories_training_type3 layout, rooted at a
 * SavingMotionLayout. The two inflate overloads create the tree and pass it to bind, which callers
 * may also use directly on a tree they inflated themselves. bind resolves each required child by
 * id in a fixed order and either returns an instance holding every view or throws with the
 * resource name of the first id that was absent. The instance keeps only final references, so its
 * fields and getRoot always refer to the one tree it was bound to.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.SavingMotionLayout;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.core_ui.widgets.custom_views.StoriesProgressView;
import ru.drarerex.stories.R;

public final class FragmentStoriesTrainingType3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind supplies the same object here and as
   * motionLayout.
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

  /**
   * A constraint helper with no content of its own, yet bind treats it as required like any
   * visible view, so the layout must keep this id or binding fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView buttonGradientImageView;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * Resolved by its own id and held separately from the other gradient image views, so each one
   * can be changed independently.
   */
  @NonNull
  public final ImageView contentGradientImageView;

  @NonNull
  public final ConstraintLayout contentLayout;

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
   * Not looked up by id: bind sets it from the root view itself, so it always equals getRoot().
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
   * Also a layout-only view that must still be present, because bind aborts on its absence just as
   * for visible widgets.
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
   * Private, so every instance comes from bind, which only calls it after each view has been
   * found; the body just assigns the arguments.
   */
  private FragmentStoriesTrainingType3Binding(@NonNull SavingMotionLayout rootView,
      @NonNull Button actionButton, @NonNull FrameLayout adLayout, @NonNull TextView adTextView,
      @NonNull ImageView backgroundImageView, @NonNull Barrier barrier,
      @NonNull ImageView buttonGradientImageView, @NonNull ImageView centerImageView,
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
    this.barrier = barrier;
    this.buttonGradientImageView = buttonGradientImageView;
    this.centerImageView = centerImageView;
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

  /**
   * Declared with the SavingMotionLayout return type rather than the View that ViewBinding
   * requires, so callers need no cast to use the root as that class.
   */
  @Override
  @NonNull
  public SavingMotionLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false. The XML root's
   * layout params are then not applied, and the caller must place the root in a container.
   */
  @NonNull
  public static FragmentStoriesTrainingType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView would then throw a
   * NullPointerException.
   */
  @NonNull
  public static FragmentStoriesTrainingType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested: a non-null parent still supplies layout
    // params during inflation. The manual attach below lets the method return the binding instead
    // of the parent that LayoutInflater.inflate returns when it attaches itself.
    View root = inflater.inflate(R.layout.fragment_stories_training_type3, parent, false);
    if (attachToParent) {
      // The root is attached as the parent's last child before binding, so if bind then throws,
      // the view stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree matching this layout. rootView must be a SavingMotionLayout, or the cast
   * throws ClassCastException. That cast is reached only after the lookups up to metadataStateView
   * have succeeded.
   */
  @NonNull
  public static FragmentStoriesTrainingType3Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and reports it below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a lookup yields null and control leaves
      // the block, it names the view that failed. Lookups follow the written order, so if both
      // barrier and titleTextView are absent, only barrier is reported.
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

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonGradientImageView;
      ImageView buttonGradientImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonGradientImageView == null) {
        break missingId;
      }

      id = R.id.centerImageView;
      ImageView centerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (centerImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.contentGradientImageView;
      ImageView contentGradientImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentGradientImageView == null) {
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

      // findChildViewById searches only below the given view and skips the root, so the root is
      // obtained by casting rather than by id; the later lookups continue from ordLayout.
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

      id = R.id.spaceForGradient;
      Space spaceForGradient = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceForGradient == null) {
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

      // Runs only once all lookups succeeded; rootView is cast again for the first parameter and
      // motionLayout repeats the same object.
      return new FragmentStoriesTrainingType3Binding((SavingMotionLayout) rootView, actionButton,
          adLayout, adTextView, backgroundImageView, barrier, buttonGradientImageView,
          centerImageView, closeImageView, contentGradientImageView, contentLayout, guideline,
          labelTextView, likeImageView, likesCounterTextView, logoImageView, metadataStateView,
          motionLayout, ordLayout, ordTextView, progressGradientImageView, progressView,
          rewardTextView, scrollContent, scrollView, shareImageView, spaceForGradient,
          subtitleTextView, titleTextView, topGradientImageView);
    }
    // Converts the saved numeric id to its full name in the form package:id/entry. For example, a
    // missing spaceForGradient makes the message end with a name whose entry part is
    // spaceForGradient.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends in this exception, so bind never returns null and its result needs
    // no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
