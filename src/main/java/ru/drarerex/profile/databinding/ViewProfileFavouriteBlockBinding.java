/*
 * Binds the view_profile_favourite_block layout, rooted at a LinearLayout, to thirteen typed
 * fields. inflate builds the view tree and calls bind, which looks up twelve children by id in a
 * fixed order and takes favourite from the root itself. The holder is built only when every lookup
 * succeeds; the first absent child aborts binding with a NullPointerException naming its id. Two
 * Barrier helpers are among the required children, so removing either from the layout breaks
 * binding just as removing a visible view would.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ViewProfileFavouriteBlockBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns it, and favourite refers to the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Barrier buttonBarrier;

    @NonNull
    public final ImageView emptyImageView;

    @NonNull
    public final TextView emptySubtitleTextView;

    @NonNull
    public final TextView favoriteInactiveSubtitle;

    @NonNull
    public final TextView favoriteInactiveTitle;

    @NonNull
    public final RecyclerView favoriteRecyclerView;

    /**
     * Set from the root in bind, not found by lookup.
     */
    @NonNull
    public final LinearLayout favourite;

    @NonNull
    public final ConstraintLayout favouriteActiveLayout;

    @NonNull
    public final ConstraintLayout favouriteInactiveLayout;

    @NonNull
    public final TextView favouriteTitleTextView;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final Barrier titleBarrier;

    /**
     * Only bind constructs this, passing the root as both rootView and favourite.
     */
    private ViewProfileFavouriteBlockBinding(@NonNull LinearLayout rootView,
            @NonNull Button actionButton, @NonNull Barrier buttonBarrier,
            @NonNull ImageView emptyImageView, @NonNull TextView emptySubtitleTextView,
            @NonNull TextView favoriteInactiveSubtitle, @NonNull TextView favoriteInactiveTitle,
            @NonNull RecyclerView favoriteRecyclerView, @NonNull LinearLayout favourite,
            @NonNull ConstraintLayout favouriteActiveLayout,
            @NonNull ConstraintLayout favouriteInactiveLayout,
            @NonNull TextView favouriteTitleTextView, @NonNull ImageButton moreButton,
            @NonNull Barrier titleBarrier) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.buttonBarrier = buttonBarrier;
        this.emptyImageView = emptyImageView;
        this.emptySubtitleTextView = emptySubtitleTextView;
        this.favoriteInactiveSubtitle = favoriteInactiveSubtitle;
        this.favoriteInactiveTitle = favoriteInactiveTitle;
        this.favoriteRecyclerView = favoriteRecyclerView;
        this.favourite = favourite;
        this.favouriteActiveLayout = favouriteActiveLayout;
        this.favouriteInactiveLayout = favouriteInactiveLayout;
        this.favouriteTitleTextView = favouriteTitleTextView;
        this.moreButton = moreButton;
        this.titleBarrier = titleBarrier;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileFavouriteBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileFavouriteBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToParent false lets the root take LayoutParams built by
        // the parent while staying detached. The explicit addView below attaches it only on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_profile_favourite_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind path serves both inflate and callers that already hold an inflated root.
        return bind(root);
    }

    @NonNull
    public static ViewProfileFavouriteBlockBinding bind(@NonNull View rootView) {
        // Always equals the id of the most recent lookup; on failure, that is the absent view.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, so only the first absent view in
            // that order is ever reported.
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.buttonBarrier;
                Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
                if (buttonBarrier != null) {
                    id = R.id.emptyImageView;
                    ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
                    if (emptyImageView != null) {
                        id = R.id.emptySubtitleTextView;
                        TextView emptySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
                        if (emptySubtitleTextView != null) {
                            // The favoriteInactive and favoriteRecyclerView names use a different
                            // spelling from the favourite ones, and each lookup must match its
                            // layout id exactly.
                            id = R.id.favoriteInactiveSubtitle;
                            TextView favoriteInactiveSubtitle = ViewBindings.findChildViewById(rootView, id);
                            if (favoriteInactiveSubtitle != null) {
                                id = R.id.favoriteInactiveTitle;
                                TextView favoriteInactiveTitle = ViewBindings.findChildViewById(rootView, id);
                                if (favoriteInactiveTitle != null) {
                                    id = R.id.favoriteRecyclerView;
                                    RecyclerView favoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                    if (favoriteRecyclerView != null) {
                                        // findChildViewById does not test the root itself, so the
                                        // root is cast and used directly. id still holds
                                        // R.id.favoriteRecyclerView, which has no effect because
                                        // this step has no null check.
                                        LinearLayout favourite = (LinearLayout) rootView;
                                        id = R.id.favouriteActiveLayout;
                                        ConstraintLayout favouriteActiveLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (favouriteActiveLayout != null) {
                                            id = R.id.favouriteInactiveLayout;
                                            ConstraintLayout favouriteInactiveLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (favouriteInactiveLayout != null) {
                                                id = R.id.favouriteTitleTextView;
                                                TextView favouriteTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                                if (favouriteTitleTextView != null) {
                                                    id = R.id.moreButton;
                                                    ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (moreButton != null) {
                                                        id = R.id.titleBarrier;
                                                        Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
                                                        if (titleBarrier != null) {
                                                            // Every one of the twelve lookups found its view,
                                                            // and the root must be a LinearLayout for this cast
                                                            // to succeed.
                                                            return new ViewProfileFavouriteBlockBinding((LinearLayout) rootView,
                                                                    actionButton, buttonBarrier, emptyImageView,
                                                                    emptySubtitleTextView, favoriteInactiveSubtitle,
                                                                    favoriteInactiveTitle, favoriteRecyclerView, favourite,
                                                                    favouriteActiveLayout, favouriteInactiveLayout,
                                                                    favouriteTitleTextView, moreButton, titleBarrier);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only a failed null check reaches this point.
            break missingId;
        }

        // For example, a layout without titleBarrier passes the first eleven checks, leaves id at
        // R.id.titleBarrier, and fails here with a message ending in id/titleBarrier.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
