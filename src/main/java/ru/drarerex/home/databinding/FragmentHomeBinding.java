/*
 * Wraps the view tree of the fragment_home layout so callers can reach its children without their
 * own findViewById calls. Both inflate overloads end in bind. bind looks up thirty-three child
 * views by id and passes them, with the root, to the private constructor, which only bind calls.
 * As a result every instance has all its fields filled. bind throws a NullPointerException naming
 * the first id it cannot find, and it casts the root to FrameLayout, so the layout's top view must
 * be a FrameLayout.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.HorizontalScrollFriendlySwipeRefreshLayout;
import ru.drarerex.core_ui.widgets.custom_views.SavingMotionLayout;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.home.R;

/**
 * Instances only hold references and have no mutable state: nothing here reassigns or clears a
 * field, so a binding keeps its views reachable for as long as the binding itself is referenced.
 */
public final class FragmentHomeBinding {
  /**
   * Kept private and exposed through getRoot. It is the exact View that bind searched, cast to
   * FrameLayout, so every public field below is a descendant of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is required. If the layout stops declaring this id, bind throws instead of
   * leaving the field null, which is why the fields can be marked NonNull.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView adTextView;

  @NonNull
  public final ImageView avatarImageView;

  /**
   * The Barrier fields are ConstraintLayout helpers, yet bind looks them up like any other child,
   * so removing a barrier from the layout also makes bind throw.
   */
  @NonNull
  public final Barrier barrierTextEnd;

  @NonNull
  public final Barrier bonusBarrier;

  /**
   * Typed as plain View, so any view class placed under this id satisfies bind. The narrower field
   * types elsewhere must match the layout's tags exactly.
   */
  @NonNull
  public final View bonusClickableView;

  @NonNull
  public final TextView bonusNameTextView;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final ImageView borderImageView;

  @NonNull
  public final ImageButton closeTooltipButton;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final Barrier jettonBarrier;

  @NonNull
  public final View jettonClickableView;

  @NonNull
  public final TextView jettonNameTextView;

  @NonNull
  public final TextView jettonTextView;

  @NonNull
  public final TextView levelTextView;

  /**
   * SavingMotionLayout, StateView and HorizontalScrollFriendlySwipeRefreshLayout are project
   * widget classes. The layout must declare these exact classes under their ids, or the typed
   * assignment in bind fails.
   */
  @NonNull
  public final SavingMotionLayout motionLayout;

  @NonNull
  public final ImageView notifications;

  @NonNull
  public final ImageButton onboardingButton;

  @NonNull
  public final FrameLayout ordLayout;

  @NonNull
  public final TextView ordTextView;

  @NonNull
  public final View profileClickableView;

  /**
   * The type comes from a third-party progress indicator library; bind treats it like any other
   * required child.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final HorizontalScrollFriendlySwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView tooltipBackgroundImageView;

  @NonNull
  public final ShapeableImageView tooltipImageView;

  @NonNull
  public final ConstraintLayout tooltipLayout;

  @NonNull
  public final TextView tooltipTextView;

  @NonNull
  public final ImageView topBackground;

  /**
   * Parameter order follows the alphabetical id order that bind uses. Because bind only calls this
   * after every lookup has succeeded, no argument can be null here.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull TextView adTextView, @NonNull ImageView avatarImageView,
      @NonNull Barrier barrierTextEnd, @NonNull Barrier bonusBarrier,
      @NonNull View bonusClickableView, @NonNull TextView bonusNameTextView,
      @NonNull TextView bonusTextView, @NonNull ImageView borderImageView,
      @NonNull ImageButton closeTooltipButton, @NonNull TextView hintTextView,
      @NonNull Barrier jettonBarrier, @NonNull View jettonClickableView,
      @NonNull TextView jettonNameTextView, @NonNull TextView jettonTextView,
      @NonNull TextView levelTextView, @NonNull SavingMotionLayout motionLayout,
      @NonNull ImageView notifications, @NonNull ImageButton onboardingButton,
      @NonNull FrameLayout ordLayout, @NonNull TextView ordTextView,
      @NonNull View profileClickableView, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchImageView,
      @NonNull ConstraintLayout searchLayout, @NonNull StateView stateView,
      @NonNull HorizontalScrollFriendlySwipeRefreshLayout swipeRefreshLayout,
      @NonNull ImageView tooltipBackgroundImageView, @NonNull ShapeableImageView tooltipImageView,
      @NonNull ConstraintLayout tooltipLayout, @NonNull TextView tooltipTextView,
      @NonNull ImageView topBackground) {
    // Plain assignments with no checks or copies, so each field points at the very view inside
    // rootView's tree.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTextView = adTextView;
    this.avatarImageView = avatarImageView;
    this.barrierTextEnd = barrierTextEnd;
    this.bonusBarrier = bonusBarrier;
    this.bonusClickableView = bonusClickableView;
    this.bonusNameTextView = bonusNameTextView;
    this.bonusTextView = bonusTextView;
    this.borderImageView = borderImageView;
    this.closeTooltipButton = closeTooltipButton;
    this.hintTextView = hintTextView;
    this.jettonBarrier = jettonBarrier;
    this.jettonClickableView = jettonClickableView;
    this.jettonNameTextView = jettonNameTextView;
    this.jettonTextView = jettonTextView;
    this.levelTextView = levelTextView;
    this.motionLayout = motionLayout;
    this.notifications = notifications;
    this.onboardingButton = onboardingButton;
    this.ordLayout = ordLayout;
    this.ordTextView = ordTextView;
    this.profileClickableView = profileClickableView;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.searchImageView = searchImageView;
    this.searchLayout = searchLayout;
    this.stateView = stateView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tooltipBackgroundImageView = tooltipBackgroundImageView;
    this.tooltipImageView = tooltipImageView;
    this.tooltipLayout = tooltipLayout;
    this.tooltipTextView = tooltipTextView;
    this.topBackground = topBackground;
  }

  /**
   * Returns the view bind received. This is the view a host should attach or return, because the
   * public fields are only meaningful while this tree is in use.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from a parent and is not attached
    // anywhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from parent while still returning the layout's own top view. With true it would return
    // parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    // The view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root, not only one from inflate. The lookups run in alphabetical
   * order of id name, so that order decides which missing id gets reported when several are
   * absent.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup jump past the return while id still holds the id
    // that failed. The label shares its name with the String below, which Java allows because
    // labels live in a separate namespace.
    missingId: {
      id = R.id.adLayout;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment. A view of another class under this id throws ClassCastException before the
      // null check is reached.
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTextView;
      // Example: if adLayout is found but adTextView is not, id equals R.id.adTextView when the
      // break runs. The message then names adTextView, and none of the remaining thirty-one ids
      // are looked up.
      TextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.barrierTextEnd;
      Barrier barrierTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierTextEnd == null) {
        break missingId;
      }

      id = R.id.bonusBarrier;
      Barrier bonusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bonusBarrier == null) {
        break missingId;
      }

      id = R.id.bonusClickableView;
      View bonusClickableView = ViewBindings.findChildViewById(rootView, id);
      if (bonusClickableView == null) {
        break missingId;
      }

      id = R.id.bonusNameTextView;
      TextView bonusNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusNameTextView == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.borderImageView;
      ImageView borderImageView = ViewBindings.findChildViewById(rootView, id);
      if (borderImageView == null) {
        break missingId;
      }

      id = R.id.closeTooltipButton;
      ImageButton closeTooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (closeTooltipButton == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.jettonBarrier;
      Barrier jettonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (jettonBarrier == null) {
        break missingId;
      }

      id = R.id.jettonClickableView;
      View jettonClickableView = ViewBindings.findChildViewById(rootView, id);
      if (jettonClickableView == null) {
        break missingId;
      }

      id = R.id.jettonNameTextView;
      TextView jettonNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (jettonNameTextView == null) {
        break missingId;
      }

      id = R.id.jettonTextView;
      TextView jettonTextView = ViewBindings.findChildViewById(rootView, id);
      if (jettonTextView == null) {
        break missingId;
      }

      id = R.id.levelTextView;
      TextView levelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelTextView == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      SavingMotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.notifications;
      ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.onboardingButton;
      ImageButton onboardingButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButton == null) {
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

      id = R.id.profileClickableView;
      View profileClickableView = ViewBindings.findChildViewById(rootView, id);
      if (profileClickableView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      HorizontalScrollFriendlySwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tooltipBackgroundImageView;
      ImageView tooltipBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.tooltipImageView;
      ShapeableImageView tooltipImageView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipImageView == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      ConstraintLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tooltipTextView;
      TextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      id = R.id.topBackground;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null. The cast of rootView comes
      // last, so a root of the wrong class passes every lookup and only then throws
      // ClassCastException.
      return new FragmentHomeBinding((FrameLayout) rootView, adLayout, adTextView, avatarImageView,
          barrierTextEnd, bonusBarrier, bonusClickableView, bonusNameTextView, bonusTextView,
          borderImageView, closeTooltipButton, hintTextView, jettonBarrier, jettonClickableView,
          jettonNameTextView, jettonTextView, levelTextView, motionLayout, notifications,
          onboardingButton, ordLayout, ordTextView, profileClickableView, progressIndicator,
          recyclerView, searchImageView, searchLayout, stateView, swipeRefreshLayout,
          tooltipBackgroundImageView, tooltipImageView, tooltipLayout, tooltipTextView, topBackground);
    }
    // getResourceName turns the int id into its full name in the package:type/entry form, so the
    // message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
