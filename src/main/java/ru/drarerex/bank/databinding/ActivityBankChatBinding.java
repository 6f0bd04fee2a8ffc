/*
 * Binds the activity_bank_chat layout, a CoordinatorLayout holding an app bar with toolbar, a
 * StateView and the chat input and message-list widgets from ru.drarerex.core_ui. inflate builds
 * the tree and passes it to bind, which finds the five children by ID one after another and either
 * constructs the binding or reports the first absent ID. The binding keeps no other state; its
 * fields are final and set only by the private constructor.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.core_ui.widgets.custom_views.chat.ChatInputView;
import ru.drarerex.core_ui.widgets.custom_views.chat.ChatMessagesView;

public final class ActivityBankChatBinding implements ViewBinding {
  public final AppBarLayout appBarLayout;

  public final StateView initializationStateView;

  /**
   * inputView and messagesView are typed to the project's chat widgets, so the layout must declare
   * those classes or subclasses at these IDs.
   */
  public final ChatInputView inputView;

  public final ChatMessagesView messagesView;

  public final MaterialToolbar toolbar;

  private final CoordinatorLayout rootView;

  private ActivityBankChatBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, StateView initializationStateView,
      ChatInputView inputView, ChatMessagesView messagesView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.initializationStateView = initializationStateView;
    this.inputView = inputView;
    this.messagesView = messagesView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityBankChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBankChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; attaching is left to the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBankChatBinding bind(View rootView) {
    // On the first missing child, id still holds that child's id for the error message.
    int id;
    missingId: {
      // A miss at any step skips the remaining lookups: with inputView absent, messagesView and
      // toolbar are never searched.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.initializationStateView;
      StateView initializationStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (initializationStateView == null) {
        break missingId;
      }

      id = R.id.inputView;
      ChatInputView inputView = (ChatInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.messagesView;
      ChatMessagesView messagesView = (ChatMessagesView) ViewBindings.findChildViewById(rootView, id);
      if (messagesView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root type surfaces as
      // ClassCastException, not as a missing ID.
      return new ActivityBankChatBinding((CoordinatorLayout) rootView, appBarLayout,
          initializationStateView, inputView, messagesView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
