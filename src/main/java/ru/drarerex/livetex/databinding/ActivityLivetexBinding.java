/*
 * Binds the activity_livetex layout to typed references for its eight required child views. Both
 * inflate overloads inflate the layout and then call bind. bind looks up each view by ID and
 * either returns an instance with every field set or throws. Because all fields are final and set
 * only through the private constructor, a caller that holds a binding always has all nine views,
 * including the root, and none can be null.
 */
package ru.drarerex.livetex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.core_ui.widgets.custom_views.chat.ChatInputView;
import ru.drarerex.core_ui.widgets.custom_views.chat.ChatMessagesView;
import ru.drarerex.livetex.R;

public final class ActivityLivetexBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout feedbackLayout;
    @NonNull
    public final ImageButton feedbackNegativeButton;
    @NonNull
    public final ImageButton feedbackPositiveButton;
    @NonNull
    public final ChatInputView inputView;
    @NonNull
    public final ChatMessagesView messagesView;
    @NonNull
    public final StateView stateView;
    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityLivetexBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout feedbackLayout, @NonNull ImageButton feedbackNegativeButton, @NonNull ImageButton feedbackPositiveButton, @NonNull ChatInputView inputView, @NonNull ChatMessagesView messagesView, @NonNull StateView stateView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.feedbackLayout = feedbackLayout;
        this.feedbackNegativeButton = feedbackNegativeButton;
        this.feedbackPositiveButton = feedbackPositiveButton;
        this.inputView = inputView;
        this.messagesView = messagesView;
        this.stateView = stateView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLivetexBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater gives the layout's root no LayoutParams, so its
        // layout_ attributes take no effect until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivetexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. If it were true, inflate would
        // return the parent, and bind would then search the parent instead of the layout's own
        // root. The parent only supplies LayoutParams, and addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_livetex, parent, false);
        // Passing true requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLivetexBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its ID is reported.
        int id;
        // id is declared outside the labelled block so that, after a break, it still holds the ID
        // whose lookup returned null.
        missingId: {
            // Lookups run in alphabetical order and stop at the first null. If both feedbackLayout
            // and toolbar are absent, only feedbackLayout is reported and toolbar is never
            // searched.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.feedbackLayout;
            ConstraintLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLayout == null) {
                break missingId;
            }

            id = R.id.feedbackNegativeButton;
            ImageButton feedbackNegativeButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackNegativeButton == null) {
                break missingId;
            }

            id = R.id.feedbackPositiveButton;
            ImageButton feedbackPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackPositiveButton == null) {
                break missingId;
            }

            id = R.id.inputView;
            ChatInputView inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = R.id.messagesView;
            ChatMessagesView messagesView = ViewBindings.findChildViewById(rootView, id);
            if (messagesView == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all eight lookups found a view. Only now is the root cast, so a
            // missing child is reported before a wrong root type.
            return new ActivityLivetexBinding((CoordinatorLayout) rootView, appBarLayout,
                    feedbackLayout, feedbackNegativeButton, feedbackPositiveButton, inputView,
                    messagesView, stateView, toolbar);
        }
        // getResourceName turns the numeric ID into its full package:type/entry form, so a missing
        // toolbar produces a message ending in id/toolbar rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
