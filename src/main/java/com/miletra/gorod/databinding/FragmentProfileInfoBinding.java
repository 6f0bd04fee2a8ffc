/*
 * Gives typed access to the views of the fragment_profile_info layout. Inflate builds the tree,
 * and bind resolves ten required children by id before the private constructor stores them with
 * the root. Every field is final and non-null once a binding exists. Bind either returns a
 * complete binding or throws NullPointerException naming the first id it could not find.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class FragmentProfileInfoBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView birthdayTextView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final ImageView manCheckbox;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText patronymicEditText;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final EditText surnameEditText;

  @NonNull
  public final ImageView womanCheckbox;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private FragmentProfileInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView, @NonNull TextView birthdayTextView,
      @NonNull EditText emailEditText, @NonNull ImageView manCheckbox, @NonNull EditText nameEditText,
      @NonNull Button nextButton, @NonNull EditText patronymicEditText, @NonNull Button skipButton,
      @NonNull EditText surnameEditText, @NonNull ImageView womanCheckbox) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.birthdayTextView = birthdayTextView;
    this.emailEditText = emailEditText;
    this.manCheckbox = manCheckbox;
    this.nameEditText = nameEditText;
    this.nextButton = nextButton;
    this.patronymicEditText = patronymicEditText;
    this.skipButton = skipButton;
    this.surnameEditText = surnameEditText;
    this.womanCheckbox = womanCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so the value handed to bind is
    // always the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. For example, with emailEditText
      // and skipButton both absent, the message names emailEditText.
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.birthdayTextView;
      TextView birthdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.manCheckbox;
      ImageView manCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (manCheckbox == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.patronymicEditText;
      EditText patronymicEditText = ViewBindings.findChildViewById(rootView, id);
      if (patronymicEditText == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      EditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.womanCheckbox;
      ImageView womanCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (womanCheckbox == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown here instead of the missing-view error.
      return new FragmentProfileInfoBinding((LinearLayout) rootView, backImageView, birthdayTextView,
          emailEditText, manCheckbox, nameEditText, nextButton, patronymicEditText, skipButton,
          surnameEditText, womanCheckbox);
    }
    // Turns the integer id into its package:type/entry name for the message, for example one
    // ending in :id/womanCheckbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
