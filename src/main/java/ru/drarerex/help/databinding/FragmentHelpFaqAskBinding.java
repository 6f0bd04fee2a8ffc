/*
 * Binds the fragment_help_faq_ask layout, a FrameLayout root with eleven views, to typed fields.
 * The views are two StateViews, three text inputs, a NestedScrollView, a button, a spinner, a text
 * counter, a SwitchCompat and one more text view. inflate creates the tree and passes it to bind.
 * bind checks the eleven ids one by one and builds the binding only when all of them resolve;
 * otherwise it throws NullPointerException with the name of the first id that failed. The binding
 * stores references only and sets up no listeners or values on the views.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.help.R;

public final class FragmentHelpFaqAskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final EditText emailView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final EditText nameView;

  @NonNull
  public final EditText problemView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textCountView;

  @NonNull
  public final SwitchCompat userTermsSwitch;

  @NonNull
  public final TextView userTermsView;

  private FragmentHelpFaqAskBinding(@NonNull FrameLayout rootView,
      @NonNull StateView actionStateView, @NonNull EditText emailView,
      @NonNull StateView metadataStateView, @NonNull EditText nameView,
      @NonNull EditText problemView, @NonNull NestedScrollView scrollView,
      @NonNull Button sendButton, @NonNull Spinner spinner, @NonNull TextView textCountView,
      @NonNull SwitchCompat userTermsSwitch, @NonNull TextView userTermsView) {
    this.rootView = rootView;
    this.actionStateView = actionStateView;
    this.emailView = emailView;
    this.metadataStateView = metadataStateView;
    this.nameView = nameView;
    this.problemView = problemView;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.spinner = spinner;
    this.textCountView = textCountView;
    this.userTermsSwitch = userTermsSwitch;
    this.userTermsView = userTermsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpFaqAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root takes no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpFaqAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout params while still returning the layout
    // root. addView runs only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_help_faq_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFaqAskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters only for error reporting: the checks run from actionStateView to
    // user_terms_view. If a layout lacks both send_button and spinner, id is R.id.send_button when
    // the break happens, so only send_button appears in the message.
    missingId: {
      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      // Layout ids here use snake case while the fields use camel case, so the id email_view ends
      // up in the field emailView; renaming an id in the layout must match the R.id reference
      // here.
      id = R.id.email_view;
      EditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.name_view;
      EditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.problem_view;
      EditText problemView = ViewBindings.findChildViewById(rootView, id);
      if (problemView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // scrollView is found as a child of the root like every other view, so the inputs can sit
      // inside it and still be found, because the lookup searches below the root rather than only
      // its direct children.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_count_view;
      TextView textCountView = ViewBindings.findChildViewById(rootView, id);
      if (textCountView == null) {
        break missingId;
      }

      id = R.id.user_terms_switch;
      SwitchCompat userTermsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userTermsSwitch == null) {
        break missingId;
      }

      id = R.id.user_terms_view;
      TextView userTermsView = ViewBindings.findChildViewById(rootView, id);
      if (userTermsView == null) {
        break missingId;
      }

      // Only reached with all eleven views found, so no public field of the result is null. A root
      // that is not a FrameLayout throws ClassCastException at this cast.
      return new FragmentHelpFaqAskBinding((FrameLayout) rootView, actionStateView, emailView,
          metadataStateView, nameView, problemView, scrollView, sendButton, spinner, textCountView,
          userTermsSwitch, userTermsView);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
