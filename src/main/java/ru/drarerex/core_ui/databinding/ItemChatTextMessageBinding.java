/*
 * Binds the item_chat_text_message layout, a FrameLayout holding a background image, the message
 * body and time, and a quote block made of a layout, slash image, name and message text. inflate
 * creates the tree and passes it to bind, which fetches all eight children by ID in field order.
 * It builds the holder only if every one is present. Any absent child ends the lookups, and the
 * method throws NullPointerException naming that child's resource.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ItemChatTextMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final LinearLayout quoteLayout;

  @NonNull
  public final TextView quoteMessageTextView;

  @NonNull
  public final TextView quoteNameTextView;

  @NonNull
  public final ImageView quoteSlashImageView;

  @NonNull
  public final TextView timeTextView;

  private ItemChatTextMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ConstraintLayout messageLayout,
      @NonNull TextView messageTextView, @NonNull LinearLayout quoteLayout,
      @NonNull TextView quoteMessageTextView, @NonNull TextView quoteNameTextView,
      @NonNull ImageView quoteSlashImageView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.messageLayout = messageLayout;
    this.messageTextView = messageTextView;
    this.quoteLayout = quoteLayout;
    this.quoteMessageTextView = quoteMessageTextView;
    this.quoteNameTextView = quoteNameTextView;
    this.quoteSlashImageView = quoteSlashImageView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the new FrameLayout, not parent, which is the
    // root bind must search; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_chat_text_message, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with a null parent and attachToParent true this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextMessageBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // A break exits the labeled block and skips the return, so control falls to the error path
    // with id naming the failed lookup.
    missingId: {
      id = R.id.backgroundImageView;
      // The generic result is cast to the variable's type, so a view of another class under this
      // ID throws ClassCastException instead of being reported as missing.
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The quote views are required like the others, so a layout that omits the quote block
      // cannot be bound.
      id = R.id.quoteLayout;
      LinearLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.quoteMessageTextView;
      TextView quoteMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (quoteMessageTextView == null) {
        break missingId;
      }

      id = R.id.quoteNameTextView;
      TextView quoteNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (quoteNameTextView == null) {
        break missingId;
      }

      id = R.id.quoteSlashImageView;
      ImageView quoteSlashImageView = ViewBindings.findChildViewById(rootView, id);
      if (quoteSlashImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemChatTextMessageBinding((FrameLayout) rootView, backgroundImageView,
          messageLayout, messageTextView, quoteLayout, quoteMessageTextView, quoteNameTextView,
          quoteSlashImageView, timeTextView);
    }
    // For example, if the first five views exist but quoteNameTextView does not, id is
    // R.id.quoteNameTextView and its resource name, not the later views', appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
