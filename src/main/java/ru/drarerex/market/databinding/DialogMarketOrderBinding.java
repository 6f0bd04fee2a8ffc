/*
 * Wraps the view tree of layout dialog_market_order and exposes its 22 named child views as final
 * fields, plus the NestedScrollView root. Either inflate overload builds the tree and hands its
 * root to bind. bind looks up every child id in a fixed order and passes the found views to the
 * private constructor. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id instead of returning, so a returned object always holds every view. The object only
 * keeps references; the views belong to the inflated tree.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

/**
 * Instances come only from bind, since the constructor is private, and each public field is final
 * and set once there.
 */
public final class DialogMarketOrderBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to NestedScrollView before it
   * reaches this field, so getRoot can return that type directly.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final TextView codeDetailsTextView;

  @NonNull
  public final ImageView codeImageView;

  @NonNull
  public final TextView codeLabelTextView;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final ImageView copyImageView;

  @NonNull
  public final RelativeLayout copyLayout;

  @NonNull
  public final TextView copyTextView;

  @NonNull
  public final TextView countDownTimerLabel;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id, unlike barrier, which
   * must be a Barrier.
   */
  @NonNull
  public final View myBarrier;

  @NonNull
  public final ImageView scissorsImageView;

  @NonNull
  public final TextView secretCodeLabelTextView;

  @NonNull
  public final TextView secretCodeTextView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusNameTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final LinearLayout timerBlock;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores references only and checks nothing, so bind must have found every argument first.
   */
  private DialogMarketOrderBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull ImageView bgImageView, @NonNull TextView codeDetailsTextView,
      @NonNull ImageView codeImageView, @NonNull TextView codeLabelTextView,
      @NonNull ConstraintLayout codeLayout, @NonNull TextView codeTextView,
      @NonNull ImageView copyImageView, @NonNull RelativeLayout copyLayout,
      @NonNull TextView copyTextView, @NonNull TextView countDownTimerLabel,
      @NonNull ImageView logoImageView, @NonNull View myBarrier,
      @NonNull ImageView scissorsImageView, @NonNull TextView secretCodeLabelTextView,
      @NonNull TextView secretCodeTextView, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusNameTextView, @NonNull TextView subtitleTextView,
      @NonNull LinearLayout timerBlock, @NonNull TextView timerTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgImageView = bgImageView;
    this.codeDetailsTextView = codeDetailsTextView;
    this.codeImageView = codeImageView;
    this.codeLabelTextView = codeLabelTextView;
    this.codeLayout = codeLayout;
    this.codeTextView = codeTextView;
    this.copyImageView = copyImageView;
    this.copyLayout = copyLayout;
    this.copyTextView = copyTextView;
    this.countDownTimerLabel = countDownTimerLabel;
    this.logoImageView = logoImageView;
    this.myBarrier = myBarrier;
    this.scissorsImageView = scissorsImageView;
    this.secretCodeLabelTextView = secretCodeLabelTextView;
    this.secretCodeTextView = secretCodeTextView;
    this.statusLayout = statusLayout;
    this.statusNameTextView = statusNameTextView;
    this.subtitleTextView = subtitleTextView;
    this.timerBlock = timerBlock;
    this.timerTextView = timerTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached; with no parent,
   * LayoutInflater cannot build layout params for the root, and its layout_width and layout_height
   * are not applied until a caller adds it somewhere.
   */
  @NonNull
  public static DialogMarketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: the parent still supplies
    // the root's layout params, and the add happens below so that inflate returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_market_order, parent, false);
    // attachToParent true needs a non-null parent; with parent null this branch throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the 22 required ids must resolve beneath rootView, and rootView itself must be a
   * NestedScrollView or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogMarketOrderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break jumps past the return straight to the throw, with id holding the last id assigned.
    // Lookups run in field order, so if barrier is found and bgImageView is not, id is
    // R.id.bgImageView and no later views are searched.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns a generic type, so assigning it to Barrier checks the class
      // here; a view of another class under this id would raise ClassCastException rather than
      // take the missing-view path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.codeDetailsTextView;
      TextView codeDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeDetailsTextView == null) {
        break missingId;
      }

      id = R.id.codeImageView;
      ImageView codeImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeImageView == null) {
        break missingId;
      }

      id = R.id.codeLabelTextView;
      TextView codeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeLabelTextView == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeTextView;
      TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.copyImageView;
      ImageView copyImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyImageView == null) {
        break missingId;
      }

      id = R.id.copyLayout;
      RelativeLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.copyTextView;
      TextView copyTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyTextView == null) {
        break missingId;
      }

      id = R.id.countDownTimerLabel;
      TextView countDownTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimerLabel == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.myBarrier;
      View myBarrier = ViewBindings.findChildViewById(rootView, id);
      if (myBarrier == null) {
        break missingId;
      }

      id = R.id.scissorsImageView;
      ImageView scissorsImageView = ViewBindings.findChildViewById(rootView, id);
      if (scissorsImageView == null) {
        break missingId;
      }

      id = R.id.secretCodeLabelTextView;
      TextView secretCodeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (secretCodeLabelTextView == null) {
        break missingId;
      }

      id = R.id.secretCodeTextView;
      TextView secretCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (secretCodeTextView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusNameTextView;
      TextView statusNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusNameTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.timerBlock;
      LinearLayout timerBlock = ViewBindings.findChildViewById(rootView, id);
      if (timerBlock == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeeded; the root cast is the only type check made on
      // rootView itself.
      return new DialogMarketOrderBinding((NestedScrollView) rootView, barrier, bgImageView,
          codeDetailsTextView, codeImageView, codeLabelTextView, codeLayout, codeTextView,
          copyImageView, copyLayout, copyTextView, countDownTimerLabel, logoImageView, myBarrier,
          scissorsImageView, secretCodeLabelTextView, secretCodeTextView, statusLayout,
          statusNameTextView, subtitleTextView, timerBlock, timerTextView, titleTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing barrier
    // yields a message ending in id/barrier.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
