/*
 * Binds the views of fragment_goods_cheque_info, whose root is a SavingMotionLayout. It exposes
 * twenty-three public final fields: one is the root itself, under the name motionLayout, and
 * twenty-two are descendants found by id. The flow is the same as in the other bindings: inflate
 * creates the tree, then bind checks every required id in turn and builds the instance through the
 * private constructor. bind either returns a complete instance or throws NullPointerException
 * naming the first id it could not resolve, so no field is ever null on a constructed binding.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.SavingMotionLayout;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.goods.R;

public final class FragmentGoodsChequeInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as motionLayout, because bind fills both from the
   * root view it is given.
   */
  @NonNull
  private final SavingMotionLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cashBackTitleTextView;

  @NonNull
  public final TextView cashBackValueTextView;

  @NonNull
  public final ConstraintLayout cashbackLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView dealTitleTextView;

  @NonNull
  public final LinearLayout dealsContainer;

  @NonNull
  public final FrameLayout dealsMoreFrameLayout;

  @NonNull
  public final TextView dealsMoreTextView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyLayoutSubtitle;

  @NonNull
  public final TextView emptyLayoutTitle;

  @NonNull
  public final ImageView hamsterImageView;

  @NonNull
  public final FrameLayout headerContentLayout;

  @NonNull
  public final StateView metadataStateView;

  /**
   * Holds the root again, under a layout-specific name. It is not looked up by id.
   */
  @NonNull
  public final SavingMotionLayout motionLayout;

  @NonNull
  public final TextView noCashbackTextView;

  @NonNull
  public final LinearLayout productsContainer;

  @NonNull
  public final TextView productsTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup, unlike the
   * typed fields, whose lookups throw ClassCastException on a class mismatch.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final ImageView waveImageView;

  /**
   * Private, and called only from bind once every argument has passed its null check. The argument
   * order must match the order of the fields it fills.
   */
  private FragmentGoodsChequeInfoBinding(@NonNull SavingMotionLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView cashBackTitleTextView,
      @NonNull TextView cashBackValueTextView, @NonNull ConstraintLayout cashbackLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView contentScrollView,
      @NonNull TextView dealTitleTextView, @NonNull LinearLayout dealsContainer,
      @NonNull FrameLayout dealsMoreFrameLayout, @NonNull TextView dealsMoreTextView,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyLayoutSubtitle,
      @NonNull TextView emptyLayoutTitle, @NonNull ImageView hamsterImageView,
      @NonNull FrameLayout headerContentLayout, @NonNull StateView metadataStateView,
      @NonNull SavingMotionLayout motionLayout, @NonNull TextView noCashbackTextView,
      @NonNull LinearLayout productsContainer, @NonNull TextView productsTitleTextView,
      @NonNull TextView titleTextView, @NonNull View toolbar, @NonNull ImageView waveImageView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cashBackTitleTextView = cashBackTitleTextView;
    this.cashBackValueTextView = cashBackValueTextView;
    this.cashbackLayout = cashbackLayout;
    this.contentLayout = contentLayout;
    this.contentScrollView = contentScrollView;
    this.dealTitleTextView = dealTitleTextView;
    this.dealsContainer = dealsContainer;
    this.dealsMoreFrameLayout = dealsMoreFrameLayout;
    this.dealsMoreTextView = dealsMoreTextView;
    this.emptyLayout = emptyLayout;
    this.emptyLayoutSubtitle = emptyLayoutSubtitle;
    this.emptyLayoutTitle = emptyLayoutTitle;
    this.hamsterImageView = hamsterImageView;
    this.headerContentLayout = headerContentLayout;
    this.metadataStateView = metadataStateView;
    this.motionLayout = motionLayout;
    this.noCashbackTextView = noCashbackTextView;
    this.productsContainer = productsContainer;
    this.productsTitleTextView = productsTitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.waveImageView = waveImageView;
  }

  @Override
  @NonNull
  public SavingMotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsChequeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsChequeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goods_cheque_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsChequeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is set before every lookup, so on a break it holds the first missing view. For
    // example, if the first five lookups succeed and contentScrollView is absent, the block exits
    // with id equal to R.id.contentScrollView, and none of the later ids are checked.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cashBackTitleTextView;
      TextView cashBackTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashBackTitleTextView == null) {
        break missingId;
      }

      id = R.id.cashBackValueTextView;
      TextView cashBackValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashBackValueTextView == null) {
        break missingId;
      }

      id = R.id.cashbackLayout;
      ConstraintLayout cashbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashbackLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.dealTitleTextView;
      TextView dealTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleTextView == null) {
        break missingId;
      }

      id = R.id.dealsContainer;
      LinearLayout dealsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealsContainer == null) {
        break missingId;
      }

      id = R.id.dealsMoreFrameLayout;
      FrameLayout dealsMoreFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsMoreFrameLayout == null) {
        break missingId;
      }

      id = R.id.dealsMoreTextView;
      TextView dealsMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealsMoreTextView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayoutSubtitle;
      TextView emptyLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyLayoutTitle;
      TextView emptyLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutTitle == null) {
        break missingId;
      }

      id = R.id.hamsterImageView;
      ImageView hamsterImageView = ViewBindings.findChildViewById(rootView, id);
      if (hamsterImageView == null) {
        break missingId;
      }

      id = R.id.headerContentLayout;
      FrameLayout headerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContentLayout == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      // StateView and SavingMotionLayout come from the core_ui custom views package, and they are
      // checked and cast in the same way as the platform widgets.
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      // A cast instead of findChildViewById, which only searches the root's children and below and
      // so cannot return the root. If the root is not a SavingMotionLayout, this throws
      // ClassCastException before the remaining twelve lookups.
      SavingMotionLayout motionLayout = (SavingMotionLayout) rootView;

      id = R.id.noCashbackTextView;
      TextView noCashbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (noCashbackTextView == null) {
        break missingId;
      }

      id = R.id.productsContainer;
      LinearLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      id = R.id.productsTitleTextView;
      TextView productsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productsTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.waveImageView;
      ImageView waveImageView = ViewBindings.findChildViewById(rootView, id);
      if (waveImageView == null) {
        break missingId;
      }

      // The cast repeats the one already made for motionLayout, so rootView and motionLayout refer
      // to the same object.
      return new FragmentGoodsChequeInfoBinding((SavingMotionLayout) rootView, backButton,
          cashBackTitleTextView, cashBackValueTextView, cashbackLayout, contentLayout,
          contentScrollView, dealTitleTextView, dealsContainer, dealsMoreFrameLayout,
          dealsMoreTextView, emptyLayout, emptyLayoutSubtitle, emptyLayoutTitle, hamsterImageView,
          headerContentLayout, metadataStateView, motionLayout, noCashbackTextView, productsContainer,
          productsTitleTextView, titleTextView, toolbar, waveImageView);
    }
    // Reached only by breaking out of the block. getResourceName turns the id into a
    // package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
