/*
 * Gives typed access to the item_chat_attachment_message layout: its image, inner constraint
 * layout and time text, with a FrameLayout as root. inflate builds the view tree and hands it to
 * bind, which looks up the three children by ID in a fixed order and returns a holder only when
 * all exist. A missing child stops the lookup and raises NullPointerException carrying that
 * child's resource name.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ItemChatAttachmentMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView timeTextView;

  private ItemChatAttachmentMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView messageImageView, @NonNull ConstraintLayout messageLayout,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.messageImageView = messageImageView;
    this.messageLayout = messageLayout;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAttachmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAttachmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated FrameLayout itself rather than parent, so
    // bind searches the right tree; parent still provides layout parameters.
    View root = inflater.inflate(R.layout.item_chat_attachment_message, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAttachmentMessageBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // Each break leaves this block before the return, so control reaches the error lines below
    // with id set to the child that was not found.
    missingId: {
      id = R.id.messageImageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemChatAttachmentMessageBinding((FrameLayout) rootView, messageImageView,
          messageLayout, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
