/*
 * Binds a view_chat_input view tree to five child views found by id: two ImageButtons, an
 * EditText, a ProgressBar and a FrameLayout. inflate creates the tree and passes it to bind, which
 * either returns an instance with every field set or throws and names the first view it could not
 * find. The root must be a ConstraintLayout.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ViewChatInputBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton addAttachmentButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout progressLayout;

    @NonNull
    public final ImageButton sendButton;

    private ViewChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton addAttachmentButton,
                                 @NonNull EditText editText, @NonNull ProgressBar progressBar,
                                 @NonNull FrameLayout progressLayout, @NonNull ImageButton sendButton) {
        this.rootView = rootView;
        this.addAttachmentButton = addAttachmentButton;
        this.editText = editText;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller receives a detached root and must attach
        // it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates with attach set to false so the parent only supplies layout params; attaching
        // is done by the addView below, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.view_chat_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChatInputBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, and a null result exits this labeled block to the
        // throw. For example, if addAttachmentButton resolves but editText does not, id is
        // R.id.editText when the exception is built, and the last three lookups never run.
        missingId: {
            id = R.id.addAttachmentButton;
            ImageButton addAttachmentButton = ViewBindings.findChildViewById(rootView, id);
            if (addAttachmentButton != null) {
                id = R.id.editText;
                EditText editText = ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.progressLayout;
                        FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
                        if (progressLayout != null) {
                            id = R.id.sendButton;
                            ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
                            if (sendButton != null) {
                                return new ViewChatInputBinding((ConstraintLayout) rootView, addAttachmentButton, editText,
                                        progressBar, progressLayout, sendButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the stored id is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
