/*
 * Binds the fragment_bank_card_activation_pin_code layout, a CoordinatorLayout root, to fourteen
 * typed child fields. Among them are a DotInputView, a plain EditText, a FrameLayout input
 * container and several image and text views. The inflate overloads end in bind, which resolves
 * ids in the order written and throws at the first one not found, so the private constructor runs
 * only with every view present. Callers read the public final fields after construction.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.dot_input.DotInputView;

public final class FragmentBankCardActivationPinCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final TextView confirmationErrorTextView;

  /**
   * Typed as the core_ui DotInputView; bind casts to it, so the layout view under this id must be
   * that class or a subclass.
   */
  @NonNull
  public final DotInputView dotInputView;

  @NonNull
  public final TextView enterSubtitleTextView;

  @NonNull
  public final TextView enterTitleTextView;

  @NonNull
  public final ImageView gradientImageView;

  /**
   * A FrameLayout in this layout, while the change-pin confirm binding declares its inputLayout as
   * a LinearLayout, so the two fields share no type below ViewGroup.
   */
  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final EditText keyboardWatcherEditText;

  @NonNull
  public final ImageView paymentSystemImageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes fourteen child parameters in alphabetical field order. Three ImageViews and four
   * TextViews share types, so a swapped argument in bind compiles without error and wires the
   * wrong view.
   */
  private FragmentBankCardActivationPinCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView cardImageView, @NonNull TextView cardNumberTextView,
      @NonNull TextView confirmationErrorTextView, @NonNull DotInputView dotInputView,
      @NonNull TextView enterSubtitleTextView, @NonNull TextView enterTitleTextView,
      @NonNull ImageView gradientImageView, @NonNull FrameLayout inputLayout,
      @NonNull EditText keyboardWatcherEditText, @NonNull ImageView paymentSystemImageView,
      @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBarLayout = appBarLayout;
    this.cardImageView = cardImageView;
    this.cardNumberTextView = cardNumberTextView;
    this.confirmationErrorTextView = confirmationErrorTextView;
    this.dotInputView = dotInputView;
    this.enterSubtitleTextView = enterSubtitleTextView;
    this.enterTitleTextView = enterTitleTextView;
    this.gradientImageView = gradientImageView;
    this.inputLayout = inputLayout;
    this.keyboardWatcherEditText = keyboardWatcherEditText;
    this.paymentSystemImageView = paymentSystemImageView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardActivationPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root gets no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardActivationPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and attach stays false because attaching would make
    // inflate return the parent, not this layout's root. The addView below attaches instead and
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_bank_card_activation_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCardActivationPinCodeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, which also decides which view is reported when
      // several are absent: the first one in this order wins.
      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.confirmationErrorTextView;
      // If a view with this id exists but is not a TextView, the cast throws ClassCastException
      // before the null check runs.
      TextView confirmationErrorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmationErrorTextView == null) {
        break missingId;
      }

      id = R.id.dotInputView;
      DotInputView dotInputView = (DotInputView) ViewBindings.findChildViewById(rootView, id);
      if (dotInputView == null) {
        break missingId;
      }

      id = R.id.enterSubtitleTextView;
      TextView enterSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.enterTitleTextView;
      TextView enterTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterTitleTextView == null) {
        break missingId;
      }

      id = R.id.gradientImageView;
      ImageView gradientImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradientImageView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      FrameLayout inputLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.keyboardWatcherEditText;
      EditText keyboardWatcherEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (keyboardWatcherEditText == null) {
        break missingId;
      }

      id = R.id.paymentSystemImageView;
      ImageView paymentSystemImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentSystemImageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast needs a CoordinatorLayout; a different root type throws ClassCastException
      // even after all fourteen children were found.
      return new FragmentBankCardActivationPinCodeBinding((CoordinatorLayout) rootView, actionButton,
          appBarLayout, cardImageView, cardNumberTextView, confirmationErrorTextView, dotInputView,
          enterSubtitleTextView, enterTitleTextView, gradientImageView, inputLayout,
          keyboardWatcherEditText, paymentSystemImageView, scrollView, toolbar);
    }
    // Example: if only keyboardWatcherEditText and toolbar are absent, the break happens at
    // keyboardWatcherEditText, the eleventh step, so the message names it and says nothing of
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
