/*
 * Binds the fragment_bank_change_pin_code_confirm layout, a CoordinatorLayout root, to sixteen
 * typed child fields, the most of the bindings here. They include a button, two StateViews, a
 * DotInputView, a LinearLayout, an EditText, a toolbar with its app bar, a scroll view and several
 * image and text views. Inflation runs through the inflate overloads into bind, which checks each
 * id in alphabetical order and throws at the first absent one. A constructed instance therefore
 * has all sixteen fields set, and getRoot returns the same root view that bind received.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.core_ui.widgets.custom_views.dot_input.DotInputView;

public final class FragmentBankChangePinCodeConfirmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bankTextView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ImageView gradientImageView;

  /**
   * Typed DotInputView, not EditText. The layout view under this id must be a DotInputView or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final DotInputView inputEditText;

  /**
   * A LinearLayout here, while the pin-code activation binding types its inputLayout as a
   * FrameLayout; code written against one field type does not accept the other.
   */
  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText keyboardWatcherEditText;

  /**
   * A second StateView under its own id, separate from actionStateView. bind resolves it twelfth,
   * after keyboardWatcherEditText.
   */
  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final ImageView paymentSystemImageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the root first, then sixteen fields in alphabetical order. Four TextViews, three
   * ImageViews and two StateViews share types, so reordering arguments in bind still compiles but
   * binds the wrong views.
   */
  private FragmentBankChangePinCodeConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView bankTextView,
      @NonNull ImageView cardImageView, @NonNull TextView cardNumberTextView,
      @NonNull TextView errorTextView, @NonNull ImageView gradientImageView,
      @NonNull DotInputView inputEditText, @NonNull LinearLayout inputLayout,
      @NonNull EditText keyboardWatcherEditText, @NonNull StateView metadataStateView,
      @NonNull ImageView paymentSystemImageView, @NonNull ScrollView scrollView,
      @NonNull TextView titleTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.appBarLayout = appBarLayout;
    this.bankTextView = bankTextView;
    this.cardImageView = cardImageView;
    this.cardNumberTextView = cardNumberTextView;
    this.errorTextView = errorTextView;
    this.gradientImageView = gradientImageView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.keyboardWatcherEditText = keyboardWatcherEditText;
    this.metadataStateView = metadataStateView;
    this.paymentSystemImageView = paymentSystemImageView;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankChangePinCodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root gets no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankChangePinCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attach is false because attaching would make inflate
    // return the parent rather than this layout's root. The addView below attaches instead and
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_bank_change_pin_code_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankChangePinCodeConfirmBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each id is written into id before its lookup, so whichever check breaks leaves that view's
      // id behind for the message. A new view needs both lines together, in alphabetical position.
      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bankTextView;
      TextView bankTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankTextView == null) {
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

      id = R.id.errorTextView;
      TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.gradientImageView;
      ImageView gradientImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradientImageView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      // A ClassCastException results, not the missing-view error, if a view under this id exists
      // with a class other than DotInputView.
      DotInputView inputEditText = (DotInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.keyboardWatcherEditText;
      EditText keyboardWatcherEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (keyboardWatcherEditText == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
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

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast needs a CoordinatorLayout, and the argument list must match the constructor
      // order exactly.
      return new FragmentBankChangePinCodeConfirmBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, appBarLayout, bankTextView, cardImageView, cardNumberTextView,
          errorTextView, gradientImageView, inputEditText, inputLayout, keyboardWatcherEditText,
          metadataStateView, paymentSystemImageView, scrollView, titleTextView, toolbar);
    }
    // Example: if only bankTextView and scrollView are absent, the break occurs at the fourth
    // step, so the message names bankTextView and scrollView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
