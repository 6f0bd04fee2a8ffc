/*
 * Holds the views of the fragment_faq_ask_question form: name, email and problem inputs, a
 * spinner, a character-count label, a terms switch with its text, and a send button. Its layout
 * ids are snake_case, such as email_view, while the fields use camelCase, such as emailView. bind
 * checks all eight ids in field order and returns a holder only when each is present, so code
 * using the fields never sees null. The root is a NestedScrollView, exposed by getRoot.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class FragmentFaqAskQuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText emailView;

  @NonNull
  public final EditText nameView;

  @NonNull
  public final EditText problemView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textCountView;

  /**
   * Typed as the framework Switch, so it carries the standard checked state and listener methods
   * of a compound button.
   */
  @NonNull
  public final Switch userTermsSwitch;

  @NonNull
  public final TextView userTermsView;

  /**
   * Private; bind is the only caller, and it passes only views found under the given root.
   */
  private FragmentFaqAskQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText emailView, @NonNull EditText nameView, @NonNull EditText problemView,
      @NonNull Button sendButton, @NonNull Spinner spinner, @NonNull TextView textCountView,
      @NonNull Switch userTermsSwitch, @NonNull TextView userTermsView) {
    this.rootView = rootView;
    this.emailView = emailView;
    this.nameView = nameView;
    this.problemView = problemView;
    this.sendButton = sendButton;
    this.spinner = spinner;
    this.textCountView = textCountView;
    this.userTermsSwitch = userTermsSwitch;
    this.userTermsView = userTermsView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated without attaching so the inflater returns it directly; attaching
    // to parent, if requested, follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_faq_ask_question, parent, false);
    // A null parent with attachToParent true fails on addView; the one-argument overload avoids
    // this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqAskQuestionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can report the exact id; e.g. if spinner is
    // absent, id stays R.id.spinner and the views after it are not looked up.
    int id;
    missingId: {
      // The resource id is email_view even though the field is emailView; renaming one side alone
      // makes this lookup fail.
      id = R.id.email_view;
      EditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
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
      Switch userTermsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userTermsSwitch == null) {
        break missingId;
      }

      id = R.id.user_terms_view;
      TextView userTermsView = ViewBindings.findChildViewById(rootView, id);
      if (userTermsView == null) {
        break missingId;
      }

      // Every child is non-null here; the cast requires the root to be a NestedScrollView.
      return new FragmentFaqAskQuestionBinding((NestedScrollView) rootView, emailView, nameView,
          problemView, sendButton, spinner, textCountView, userTermsSwitch, userTermsView);
    }
    // Only reachable through a break; getResourceName gives the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
