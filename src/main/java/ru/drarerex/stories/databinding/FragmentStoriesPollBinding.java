/*
 * Holds typed references to the views of the fragment_stories_poll layout, whose root is a
 * SavingMotionLayout. The inflate methods build the tree from that layout and pass it to bind.
 * bind resolves each child by id in a fixed order. It either returns a binding whose references
 * are all non-null or throws, naming the first id it could not find. The root is held twice, as
 * rootView and as motionLayout, which are the same object, and every field is final once the
 * binding is built.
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
import ru.drarerex.stories.ui.poll.PollChoicesContainer;

public final class FragmentStoriesPollBinding implements ViewBinding {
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

  /**
   * Declared as the module's PollChoicesContainer, so the view with this id must be of that class
   * or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PollChoicesContainer choiceContainer;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final StateView metadataStateView;

  /**
   * Not a separate child: bind fills it with the root view itself.
   */
  @NonNull
  public final SavingMotionLayout motionLayout;

  @NonNull
  public final TextView noteTextView;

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
  public final Space space;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topGradientImageView;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter or does not
   * call this at all.
   */
  private FragmentStoriesPollBinding(@NonNull SavingMotionLayout rootView,
      @NonNull Button actionButton, @NonNull FrameLayout adLayout, @NonNull TextView adTextView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView buttonGradientImageView,
      @NonNull PollChoicesContainer choiceContainer, @NonNull ImageView closeImageView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline,
      @NonNull TextView labelTextView, @NonNull ImageView logoImageView,
      @NonNull StateView metadataStateView, @NonNull SavingMotionLayout motionLayout,
      @NonNull TextView noteTextView, @NonNull FrameLayout ordLayout,
      @NonNull TextView ordTextView, @NonNull ImageView progressGradientImageView,
      @NonNull StoriesProgressView progressView, @NonNull TextView rewardTextView,
      @NonNull LinearLayout scrollContent, @NonNull NestedScrollView scrollView,
      @NonNull Space space, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull ImageView topGradientImageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adLayout = adLayout;
    this.adTextView = adTextView;
    this.backgroundImageView = backgroundImageView;
    this.buttonGradientImageView = buttonGradientImageView;
    this.choiceContainer = choiceContainer;
    this.closeImageView = closeImageView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.labelTextView = labelTextView;
    this.logoImageView = logoImageView;
    this.metadataStateView = metadataStateView;
    this.motionLayout = motionLayout;
    this.noteTextView = noteTextView;
    this.ordLayout = ordLayout;
    this.ordTextView = ordTextView;
    this.progressGradientImageView = progressGradientImageView;
    this.progressView = progressView;
    this.rewardTextView = rewardTextView;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.space = space;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.topGradientImageView = topGradientImageView;
  }

  @Override
  @NonNull
  public SavingMotionLayout getRoot() {
    // Narrows the ViewBinding return type to SavingMotionLayout, so callers get the motion layout
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentStoriesPollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes have nothing to be resolved against, and the
    // view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the root's layout parameters come from parent while the
    // attachToParent flag decides whether it is added.
    View root = inflater.inflate(R.layout.fragment_stories_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same id checks as one passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesPollBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step stores its id before the lookup and breaks out of this labelled block when the
    // view is absent. The break skips the return and lands on the throw after the block, so only a
    // complete set of views reaches the constructor.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. The result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException instead of being reported as missing.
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

      id = R.id.choiceContainer;
      PollChoicesContainer choiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (choiceContainer == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a View as well, so it must be present like the rest even though it draws
      // nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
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

      // The motion layout is the root, so it is taken by cast with no id lookup and can never
      // trigger the missing-view path. A root of another class throws ClassCastException here.
      SavingMotionLayout motionLayout = (SavingMotionLayout) rootView;

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // Arguments must follow the constructor's parameter order exactly; many neighbours share a
      // type, such as the TextViews and ImageViews, so a swap would still compile but bind the
      // wrong views.
      return new FragmentStoriesPollBinding((SavingMotionLayout) rootView, actionButton, adLayout,
          adTextView, backgroundImageView, buttonGradientImageView, choiceContainer, closeImageView,
          contentLayout, guideline, labelTextView, logoImageView, metadataStateView,
          motionLayout, noteTextView, ordLayout, ordTextView, progressGradientImageView, progressView,
          rewardTextView, scrollContent, scrollView, space, subtitleTextView, titleTextView,
          topGradientImageView);
    }
    // Reached only through a break. For example, if actionButton is found but adLayout is not, id
    // holds R.id.adLayout. getResourceName turns that int into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
