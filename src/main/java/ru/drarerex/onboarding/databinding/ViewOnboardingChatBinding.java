/*
 * Binds the view_onboarding_chat layout: a ConstraintLayout root holding a TextView and a
 * RecyclerView. inflate builds the tree and calls bind. bind looks up both children and either
 * returns an instance holding them or throws NullPointerException naming the missing resource.
 */
package ru.drarerex.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.onboarding.R;

public final class ViewOnboardingChatBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nextActionButton;

    /**
     * bind attaches no adapter, so the list stays empty until a caller sets one on this
     * RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ViewOnboardingChatBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            TextView nextActionButton,
            @NonNull
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.nextActionButton = nextActionButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOnboardingChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach, so the layout root reaches bind. The view is added to parent
     * only when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ViewOnboardingChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_onboarding_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOnboardingChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so if both children are missing the error names nextActionButton
            // rather than recyclerView.
            id = R.id.nextActionButton;
            TextView nextActionButton = ViewBindings.findChildViewById(rootView, id);
            if (nextActionButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ViewOnboardingChatBinding((ConstraintLayout) rootView, nextActionButton, recyclerView);
        }
        // id still holds the lookup that failed. Its resource name goes into the message, and no
        // partial binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
