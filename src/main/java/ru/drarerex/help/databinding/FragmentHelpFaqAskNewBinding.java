/*
 * Inflates the fragment_help_faq_ask_new layout and exposes its root CoordinatorLayout plus
 * fifteen views: TextInputLayout and TextInputEditText pairs for name, email, theme and message,
 * two TextViews, the action button, two StateView instances, the scroll view and the toolbar.
 * Callers either use inflate, which always ends in bind, or call bind on a view they already hold.
 * bind searches the fifteen ids in a fixed order, stops at the first one it cannot find, and
 * otherwise hands every reference to the private constructor. That constructor only copies
 * references, so every public field of a built instance is final and non-null.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.help.R;

public final class FragmentHelpFaqAskNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * StateView comes from the core_ui module; this class only stores the reference and calls none
   * of its methods.
   */
  @NonNull
  public final StateView actionStateView;

  /**
   * Each input shows up as two fields, the TextInputEditText and its TextInputLayout, and bind
   * looks them up separately, so either one can be the view reported missing.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final TextView messageSymbolCounterTextView;

  @NonNull
  public final TextView messageTextView;

  /**
   * A second StateView, separate from actionStateView; both are required, so a layout with only
   * one of them fails in bind.
   */
  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText themeEditText;

  @NonNull
  public final TextInputLayout themeInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, once all fifteen lookups have returned non-null; the argument order must
   * line up with the call in bind, so adding or removing a view means editing the field, this
   * signature and that call together.
   */
  private FragmentHelpFaqAskNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditText messageEditText, @NonNull TextInputLayout messageInputLayout,
      @NonNull TextView messageSymbolCounterTextView, @NonNull TextView messageTextView,
      @NonNull StateView metadataStateView, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameInputLayout, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText themeEditText, @NonNull TextInputLayout themeInputLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.messageEditText = messageEditText;
    this.messageInputLayout = messageInputLayout;
    this.messageSymbolCounterTextView = messageSymbolCounterTextView;
    this.messageTextView = messageTextView;
    this.metadataStateView = metadataStateView;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.scrollView = scrollView;
    this.themeEditText = themeEditText;
    this.themeInputLayout = themeInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpFaqAskNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpFaqAskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the parent only supplies layout params; attaching happens
    // through addView below. A true flag with a null parent therefore throws NullPointerException
    // at addView before bind runs.
    View root = inflater.inflate(R.layout.fragment_help_faq_ask_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFaqAskNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is assigned before each search, so at a break it still holds the id that failed. If
    // emailInputLayout is absent, the two action views and emailEditText have already been found,
    // the block exits with id equal to R.id.emailInputLayout, and the eleven later ids are never
    // searched.
    missingId: {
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

      id = R.id.emailEditText;
      // The casts assume the view under each id has the declared class; a different widget under
      // the same id throws ClassCastException here instead of reaching the missing-view message.
      TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      TextInputEditText messageEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messageInputLayout;
      TextInputLayout messageInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.messageSymbolCounterTextView;
      TextView messageSymbolCounterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageSymbolCounterTextView == null) {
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

      id = R.id.nameEditText;
      TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.themeEditText;
      TextInputEditText themeEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (themeEditText == null) {
        break missingId;
      }

      id = R.id.themeInputLayout;
      TextInputLayout themeInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (themeInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is not searched by id, only cast; a root of another class throws
      // ClassCastException after all fifteen children were found.
      return new FragmentHelpFaqAskNewBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, emailEditText, emailInputLayout, messageEditText, messageInputLayout,
          messageSymbolCounterTextView, messageTextView, metadataStateView, nameEditText,
          nameInputLayout, scrollView, themeEditText, themeInputLayout, toolbar);
    }
    // getResourceName turns the failing id into a string of the form package:id/themeEditText, so
    // the NullPointerException names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
