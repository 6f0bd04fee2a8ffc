/*
 * Wraps the sign-in code-entry layout, with a FrameLayout root, in thirteen required children, the
 * largest set among these layouts. The children include a masked input, a digital keyboard, a
 * timer text view and an action layout with an arrow image. inflate creates the tree and
 * optionally attaches it to a parent, then delegates to bind. bind resolves every id in
 * alphabetical field order and constructs the binding only if all are found. On the first absent
 * view, it throws a NullPointerException naming that view's resource.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;
import ru.drarerex.auth.widgets.DigitalKeyboardView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

/**
 * Each field is resolved once in bind, and repeated reads cost nothing. If a view is replaced at
 * runtime in the tree, the field still points at the original object.
 */
public final class FragmentAuthSignInCodeEnterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * actionLayout is typed as a ConstraintLayout, so the view with this id must be one for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView codeDoNotDeliveryTextView;

  @NonNull
  public final DigitalKeyboardView digitalKeyboardView;

  @NonNull
  public final TextView errorTextView;

  /**
   * The field is typed as MaskedEditText, so the view with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final MaskedEditText inputEditText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Fourteen parameters: the root plus thirteen children. bind passes them positionally, so the
   * TextView arguments must stay in the same order as the parameters or fields will receive the
   * wrong views.
   */
  private FragmentAuthSignInCodeEnterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull StateView actionStateView,
      @NonNull ImageView arrowImageView, @NonNull TextView codeDoNotDeliveryTextView,
      @NonNull DigitalKeyboardView digitalKeyboardView, @NonNull TextView errorTextView,
      @NonNull MaskedEditText inputEditText, @NonNull LinearLayout inputLayout,
      @NonNull StateView metadataStateView, @NonNull ScrollView scrollView,
      @NonNull TextView subtitleTextView, @NonNull TextView timerTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionStateView = actionStateView;
    this.arrowImageView = arrowImageView;
    this.codeDoNotDeliveryTextView = codeDoNotDeliveryTextView;
    this.digitalKeyboardView = digitalKeyboardView;
    this.errorTextView = errorTextView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.metadataStateView = metadataStateView;
    this.scrollView = scrollView;
    this.subtitleTextView = subtitleTextView;
    this.timerTextView = timerTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: the parent is null and nothing is attached, so the caller decides later
   * where the returned root goes.
   */
  @NonNull
  public static FragmentAuthSignInCodeEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignInCodeEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment disabled returns the layout's own root instead of the parent,
    // which bind needs in order to cast the result to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_auth_sign_in_code_enter, parent, false);
    // A true flag with a null parent reaches addView on null, so this combination must not be
    // passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSignInCodeEnterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The thirteen checks share this label. Whichever fails first breaks out with id set to its
    // own id, so at most one missing view is reported even if several are absent.
    missingId: {
      // Lookups begin with actionLayout because they follow alphabetical field order. For example,
      // a layout missing both actionLayout and timerTextView reports only actionLayout.
      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.codeDoNotDeliveryTextView;
      TextView codeDoNotDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeDoNotDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.digitalKeyboardView;
      DigitalKeyboardView digitalKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (digitalKeyboardView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      MaskedEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // Checked late in the sequence, so a missing timerTextView is reported only if all earlier
      // views, from actionLayout through subtitleTextView, were found.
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

      // The root is cast to FrameLayout only after every child lookup has passed. A different root
      // type raises ClassCastException here rather than the missing-view message.
      return new FragmentAuthSignInCodeEnterBinding((FrameLayout) rootView, actionLayout,
          actionStateView, arrowImageView, codeDoNotDeliveryTextView, digitalKeyboardView,
          errorTextView, inputEditText, inputLayout, metadataStateView, scrollView, subtitleTextView,
          timerTextView, titleTextView);
    }
    // Reached only by a break: id names the failing view, and getResourceName converts it to the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
