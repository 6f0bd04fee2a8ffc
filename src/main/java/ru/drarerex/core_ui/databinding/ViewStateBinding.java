/*
 * Binds a view_state view tree, whose root must be a CoordinatorLayout, to six child views found
 * by id: an ImageView, a LinearLayout, two TextViews, a ProgressBar and a Button. inflate builds
 * the tree and passes it to bind, and a caller with an existing tree can call bind directly. bind
 * returns an instance only when every view is present and otherwise throws with the name of the
 * first missing one. getRoot returns the same CoordinatorLayout that bind received.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ViewStateBinding implements ViewBinding {

    /**
     * Typed as CoordinatorLayout, so getRoot returns that type instead of a plain View and bind
     * must cast the root to it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView errorImageView;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView errorSubtitleTextView;

    @NonNull
    public final TextView errorTitleTextView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button retryButton;

    private ViewStateBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView errorImageView,
                             @NonNull LinearLayout errorLayout, @NonNull TextView errorSubtitleTextView,
                             @NonNull TextView errorTitleTextView, @NonNull ProgressBar progressBar,
                             @NonNull Button retryButton) {
        this.rootView = rootView;
        this.errorImageView = errorImageView;
        this.errorLayout = errorLayout;
        this.errorSubtitleTextView = errorSubtitleTextView;
        this.errorTitleTextView = errorTitleTextView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller gets a detached root and must add it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The attach argument is always false: the parent only supplies layout params, and addView
        // below attaches when asked, which throws if parent is null.
        View root = inflater.inflate(R.layout.view_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStateBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this fixed order, each storing its id before searching, and a null result
        // leaves the labeled block for the throw. For example, if the first four views resolve but
        // progressBar does not, id is R.id.progressBar and retryButton is never searched.
        missingId: {
            id = R.id.errorImageView;
            ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
            if (errorImageView != null) {
                id = R.id.errorLayout;
                LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
                if (errorLayout != null) {
                    id = R.id.errorSubtitleTextView;
                    TextView errorSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
                    if (errorSubtitleTextView != null) {
                        id = R.id.errorTitleTextView;
                        TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
                        if (errorTitleTextView != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.id.retryButton;
                                Button retryButton = ViewBindings.findChildViewById(rootView, id);
                                if (retryButton != null) {
                                    // Reached only after all six lookups succeed; the cast throws
                                    // ClassCastException if the root is not a CoordinatorLayout.
                                    return new ViewStateBinding((CoordinatorLayout) rootView, errorImageView, errorLayout,
                                            errorSubtitleTextView, errorTitleTextView, progressBar, retryButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the stored id into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
