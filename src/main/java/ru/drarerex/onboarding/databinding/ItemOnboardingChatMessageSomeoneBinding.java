/*
 * Binds the item_onboarding_chat_message_someone layout: a ConstraintLayout root with six required
 * child views of image, linear-layout and text types. Both inflate overloads end in bind. bind
 * checks the children one at a time in a fixed order and stops at the first one absent. It returns
 * an instance only when all six are found; otherwise it throws NullPointerException carrying the
 * resource name of the missing ID.
 */
package ru.drarerex.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.onboarding.R;

/**
 * The binding sets no visibility, text or images; it only holds the six final references. Whatever
 * state these views show is set by callers.
 */
public final class ItemOnboardingChatMessageSomeoneBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final ImageView avatarImageView;

    @NonNull
    public final ImageView messageImageView;

    @NonNull
    public final LinearLayout messageTextLayout;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final LinearLayout writingLayout;

    private ItemOnboardingChatMessageSomeoneBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            ImageView actionButton,
            @NonNull
            ImageView avatarImageView,
            @NonNull
            ImageView messageImageView,
            @NonNull
            LinearLayout messageTextLayout,
            @NonNull
            TextView messageTextView,
            @NonNull
            LinearLayout writingLayout
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.avatarImageView = avatarImageView;
        this.messageImageView = messageImageView;
        this.messageTextLayout = messageTextLayout;
        this.messageTextView = messageTextView;
        this.writingLayout = writingLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnboardingChatMessageSomeoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never lets the inflater attach, so the layout's own root reaches bind, then adds it to
     * parent itself when attachToParent is true. parent must be non-null then, because addView is
     * called on it.
     */
    @NonNull
    public static ItemOnboardingChatMessageSomeoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_onboarding_chat_message_someone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnboardingChatMessageSomeoneBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried. After a break it identifies the view that was missing, which
        // the message below reports.
        int id;
        missingId: {
            // Lookups run in this order, and only the first failure is reported. For example, if
            // both avatarImageView and writingLayout are absent, the error names avatarImageView.
            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.avatarImageView;
            ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.messageImageView;
            ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
            if (messageImageView == null) {
                break missingId;
            }

            id = R.id.messageTextLayout;
            LinearLayout messageTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageTextLayout == null) {
                break missingId;
            }

            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.writingLayout;
            LinearLayout writingLayout = ViewBindings.findChildViewById(rootView, id);
            if (writingLayout == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast requires the layout's root to
            // be a ConstraintLayout, else ClassCastException.
            return new ItemOnboardingChatMessageSomeoneBinding((ConstraintLayout) rootView, actionButton,
                    avatarImageView, messageImageView, messageTextLayout, messageTextView, writingLayout);
        }
        // Converts the failing numeric ID to its package:type/entry name for the message. The
        // exception means no partial binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
