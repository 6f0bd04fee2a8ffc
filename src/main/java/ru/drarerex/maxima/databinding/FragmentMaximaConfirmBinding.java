/*
 * Wraps fragment_maxima_confirm, a CoordinatorLayout screen with a toolbar, a scroll view, a logo
 * image, name, message, amount and bonus labels, a barrier, an action button and two StateView
 * widgets. inflate builds the layout and hands it to bind. bind resolves all thirteen children by
 * id in a fixed order and stores them in final fields. If any child is absent, bind stops at the
 * first one it misses and throws with its resource name, so no binding is ever returned with a
 * missing field.
 */
package ru.drarerex.maxima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.maxima.R;

public final class FragmentMaximaConfirmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final TextView amountLabelTextView;

  @NonNull
  public final TextView amountTextView;

  /**
   * Barrier is a ConstraintLayout helper view, but it is looked up like any other child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView bonusesTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, and bind reaches this point only
   * after every lookup succeeds.
   */
  private FragmentMaximaConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull TextView amountLabelTextView, @NonNull TextView amountTextView,
      @NonNull Barrier barrier, @NonNull TextView bonusesTextView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView logoImageView,
      @NonNull TextView messageTextView, @NonNull StateView metadataStateView,
      @NonNull TextView nameTextView, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.amountLabelTextView = amountLabelTextView;
    this.amountTextView = amountTextView;
    this.barrier = barrier;
    this.bonusesTextView = bonusesTextView;
    this.frameLayout = frameLayout;
    this.logoImageView = logoImageView;
    this.messageTextView = messageTextView;
    this.metadataStateView = metadataStateView;
    this.nameTextView = nameTextView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaximaConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaximaConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_maxima_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaximaConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // The lookups run in the order written below, so when several children are missing the error
    // names the earliest one; for example, with both barrier and toolbar absent, the message names
    // barrier.
    missingId: {
      id = R.id.actionButton;
      // If a view with this id exists but has a different type, the cast throws ClassCastException
      // rather than the missing-view exception.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      // StateView comes from the core_ui module; both actionStateView and metadataStateView are
      // required here, so a layout without either one fails to bind.
      StateView actionStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.amountLabelTextView;
      TextView amountLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountLabelTextView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bonusesTextView;
      TextView bonusesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusesTextView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is the last lookup, so reaching the return below means all thirteen children
      // were found.
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after the lookups, so a root of another type
      // throws ClassCastException only when every child has been found.
      return new FragmentMaximaConfirmBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, amountLabelTextView, amountTextView, barrier, bonusesTextView,
          frameLayout, logoImageView, messageTextView, metadataStateView, nameTextView, scrollView,
          toolbar);
    }
    // getResourceName gives the id in package:id/name form, and the text is appended to the fixed
    // prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
