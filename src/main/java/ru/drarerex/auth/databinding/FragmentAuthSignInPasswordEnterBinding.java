/*
 * Wraps the sign-in password-entry layout in nine required children. These include a dot-style
 * input stored in the inputEditText field, a digital keyboard, a recovery button and two
 * StateViews, all beneath a FrameLayout root. inflate builds the tree, optionally attaches it, and
 * calls bind. bind checks each id in field order and either constructs the binding or throws
 * naming the first missing resource.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;
import ru.drarerex.auth.widgets.DigitalKeyboardView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.core_ui.widgets.custom_views.dot_input.DotInputView;

/**
 * Unlike the other entry layouts, this one binds no actionButton; the only Button is
 * recoveryButton.
 */
public final class FragmentAuthSignInPasswordEnterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final DigitalKeyboardView digitalKeyboardView;

  @NonNull
  public final TextView errorTextView;

  /**
   * The field keeps the name inputEditText but is typed as DotInputView, so the view with that id
   * must be a DotInputView.
   */
  @NonNull
  public final DotInputView inputEditText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final Button recoveryButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only from bind, with nine looked-up children plus the cast root. The private modifier
   * ensures a binding cannot be created with missing views.
   */
  private FragmentAuthSignInPasswordEnterBinding(@NonNull FrameLayout rootView,
      @NonNull StateView actionStateView, @NonNull DigitalKeyboardView digitalKeyboardView,
      @NonNull TextView errorTextView, @NonNull DotInputView inputEditText,
      @NonNull LinearLayout inputLayout, @NonNull StateView metadataStateView,
      @NonNull Button recoveryButton, @NonNull ScrollView scrollView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionStateView = actionStateView;
    this.digitalKeyboardView = digitalKeyboardView;
    this.errorTextView = errorTextView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.metadataStateView = metadataStateView;
    this.recoveryButton = recoveryButton;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSignInPasswordEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned tree is detached, and addView is
    // never reached on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignInPasswordEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below instead of by the inflater, so the root is always returned as
    // the inflated FrameLayout.
    View root = inflater.inflate(R.layout.fragment_auth_sign_in_password_enter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSignInPasswordEnterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups start at actionStateView, the first field alphabetically. Each one that fails exits
    // here to the throw with its own id recorded.
    missingId: {
      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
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

      // The lookup is typed as DotInputView, so whatever view the layout places under this id must
      // be that type.
      id = R.id.inputEditText;
      DotInputView inputEditText = ViewBindings.findChildViewById(rootView, id);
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

      // Required like every other child. A layout without recoveryButton throws here before
      // scrollView and titleTextView are checked.
      id = R.id.recoveryButton;
      Button recoveryButton = ViewBindings.findChildViewById(rootView, id);
      if (recoveryButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast to FrameLayout requires a matching root type and runs only after all nine
      // children are confirmed present.
      return new FragmentAuthSignInPasswordEnterBinding((FrameLayout) rootView, actionStateView,
          digitalKeyboardView, errorTextView, inputEditText, inputLayout, metadataStateView,
          recoveryButton, scrollView, titleTextView);
    }
    // Example: with every view present except titleTextView, id equals R.id.titleTextView, so the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
