/*
 * Binds the view_profile_achievement_block layout, rooted at a LinearLayout, to ten typed fields.
 * inflate builds the tree and passes the root to bind. bind looks up nine children by id, takes
 * favourite directly from the root, and then builds the holder. The first absent child causes a
 * NullPointerException naming its id. Because favourite and the private rootView are the same
 * object, both fields refer to the root LinearLayout, and a returned holder has every field
 * non-null.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ViewProfileAchievementBlockBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; the same object is also published as favourite.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout activeLayout;

    @NonNull
    public final ImageView emptyImageView;

    @NonNull
    public final TextView emptySubtitleTextView;

    /**
     * Never looked up: bind assigns the root itself here, so this view is not a child of rootView.
     */
    @NonNull
    public final LinearLayout favourite;

    @NonNull
    public final ConstraintLayout inactiveLayout;

    @NonNull
    public final TextView lockSubtitleTextView;

    @NonNull
    public final TextView lockTitleTextView;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private; bind is the only caller and passes the root twice, once as rootView and once as
     * favourite.
     */
    private ViewProfileAchievementBlockBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout activeLayout, @NonNull ImageView emptyImageView,
            @NonNull TextView emptySubtitleTextView, @NonNull LinearLayout favourite,
            @NonNull ConstraintLayout inactiveLayout, @NonNull TextView lockSubtitleTextView,
            @NonNull TextView lockTitleTextView, @NonNull ImageButton moreButton,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.activeLayout = activeLayout;
        this.emptyImageView = emptyImageView;
        this.emptySubtitleTextView = emptySubtitleTextView;
        this.favourite = favourite;
        this.inactiveLayout = inactiveLayout;
        this.lockSubtitleTextView = lockSubtitleTextView;
        this.lockTitleTextView = lockTitleTextView;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileAchievementBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileAchievementBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater derive LayoutParams for the
        // root from the parent. addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_profile_achievement_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileAchievementBlockBinding bind(@NonNull View rootView) {
        // Holds whichever id was looked up last, for the error message if the chain stops.
        int id;
        missingId: {
            id = R.id.activeLayout;
            ConstraintLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
            if (activeLayout != null) {
                id = R.id.emptyImageView;
                ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
                if (emptyImageView != null) {
                    id = R.id.emptySubtitleTextView;
                    TextView emptySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
                    if (emptySubtitleTextView != null) {
                        // favourite is taken from the root itself rather than looked up, because
                        // findChildViewById searches only below the root. This step leaves id
                        // unchanged, still R.id.emptySubtitleTextView, and can fail only with
                        // ClassCastException when the root is not a LinearLayout.
                        LinearLayout favourite = (LinearLayout) rootView;
                        id = R.id.inactiveLayout;
                        ConstraintLayout inactiveLayout = ViewBindings.findChildViewById(rootView, id);
                        if (inactiveLayout != null) {
                            id = R.id.lockSubtitleTextView;
                            TextView lockSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
                            if (lockSubtitleTextView != null) {
                                id = R.id.lockTitleTextView;
                                TextView lockTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                if (lockTitleTextView != null) {
                                    id = R.id.moreButton;
                                    ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
                                    if (moreButton != null) {
                                        id = R.id.recyclerView;
                                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerView != null) {
                                            id = R.id.titleTextView;
                                            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                                            if (titleTextView != null) {
                                                // All nine lookups succeeded; the root is cast again
                                                // here and also passed as favourite.
                                                return new ViewProfileAchievementBlockBinding((LinearLayout) rootView,
                                                        activeLayout, emptyImageView, emptySubtitleTextView, favourite,
                                                        inactiveLayout, lockSubtitleTextView, lockTitleTextView, moreButton,
                                                        recyclerView, titleTextView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a failed null check.
            break missingId;
        }

        // For example, if moreButton is absent, the lookups for recyclerView and titleTextView
        // never run and the message names moreButton's resource as package:id/moreButton.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
