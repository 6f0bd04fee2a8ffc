/*
 * Binds the item_onboarding_chat_message_my layout: a ConstraintLayout root holding one required
 * TextView. inflate builds the tree and passes it to bind. bind looks up messageTextView and
 * either returns an instance or throws NullPointerException naming the missing resource.
 */
package ru.drarerex.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.onboarding.R;

public final class ItemOnboardingChatMessageMyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageTextView;

    private ItemOnboardingChatMessageMyBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            TextView messageTextView
    ) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnboardingChatMessageMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach disabled so the layout's own root comes back for bind, then adds it to
     * parent only when attachToParent is true. parent must be non-null in that case, since addView
     * is called on it.
     */
    @NonNull
    public static ItemOnboardingChatMessageMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_onboarding_chat_message_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnboardingChatMessageMyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If this lookup returns null, id still holds this value, so the exception below names
            // messageTextView's resource. A root that is not a ConstraintLayout fails at the later
            // cast instead.
            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            return new ItemOnboardingChatMessageMyBinding((ConstraintLayout) rootView, messageTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
