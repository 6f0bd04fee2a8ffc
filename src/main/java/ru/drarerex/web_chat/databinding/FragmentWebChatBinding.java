/*
 * Binds the fragment_web_chat layout to a holder with a container FrameLayout and a StateView.
 * inflate builds the tree and passes its root to bind. bind finds both children by id and builds
 * the holder only if both exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package ru.drarerex.web_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.web_chat.R;

public final class FragmentWebChatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final StateView stateView;

    /**
     * Private, so only bind can create a holder, and bind does so only after both views are found.
     */
    private FragmentWebChatBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerLayout, @NonNull StateView stateView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than the parent.
        // Attaching is done separately by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_web_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebChatBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so on a break it names the missing view. If
        // containerLayout is absent, stateView is never searched and the error names
        // containerLayout.
        missingId: {
            id = R.id.containerLayout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the layout root is a FrameLayout.
            return new FragmentWebChatBinding((FrameLayout) rootView, containerLayout, stateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
