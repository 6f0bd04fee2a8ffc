/*
 * Binds the item_profile_quest_group_mini layout, rooted at a CardView, to eight typed fields.
 * inflate builds the tree and hands its root to bind, which looks up each child by id in a fixed
 * order. The first absent child triggers a NullPointerException naming its id, so a returned
 * holder has no null fields. Two of the fields are ConstraintLayout Barrier helpers, and bind
 * requires them to exist just like the visible views.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ItemProfileQuestGroupMiniBinding implements ViewBinding {
    /**
     * Root view, exposed through getRoot with the CardView type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final TextView groupTitleTextView;

    @NonNull
    public final TextView jettonValue;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressCountTextView;

    @NonNull
    public final TextView questCountTextView;

    @NonNull
    public final TextView questNameTextView;

    /**
     * Called only from bind, after every lookup has succeeded.
     */
    private ItemProfileQuestGroupMiniBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
            @NonNull Barrier barrier2, @NonNull TextView groupTitleTextView,
            @NonNull TextView jettonValue, @NonNull ProgressBar progressBar,
            @NonNull TextView progressCountTextView, @NonNull TextView questCountTextView,
            @NonNull TextView questNameTextView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.barrier2 = barrier2;
        this.groupTitleTextView = groupTitleTextView;
        this.jettonValue = jettonValue;
        this.progressBar = progressBar;
        this.progressCountTextView = progressCountTextView;
        this.questCountTextView = questCountTextView;
        this.questNameTextView = questNameTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileQuestGroupMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root gets no
        // LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileQuestGroupMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only to build the root's LayoutParams and never attaches here;
        // attaching happens below and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_profile_quest_group_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileQuestGroupMiniBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error after the block names the view that returned
        // null.
        int id;
        missingId: {
            id = R.id.barrier;
            // Lookups run in the order barrier, barrier2, groupTitleTextView, jettonValue,
            // progressBar, progressCountTextView, questCountTextView, questNameTextView, and each
            // runs only if all the earlier ones succeeded.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = R.id.barrier2;
                Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
                if (barrier2 != null) {
                    id = R.id.groupTitleTextView;
                    TextView groupTitleTextView = ViewBindings.findChildViewById(rootView, id);
                    if (groupTitleTextView != null) {
                        id = R.id.jettonValue;
                        TextView jettonValue = ViewBindings.findChildViewById(rootView, id);
                        if (jettonValue != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.id.progressCountTextView;
                                TextView progressCountTextView = ViewBindings.findChildViewById(rootView, id);
                                if (progressCountTextView != null) {
                                    id = R.id.questCountTextView;
                                    TextView questCountTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (questCountTextView != null) {
                                        id = R.id.questNameTextView;
                                        TextView questNameTextView = ViewBindings.findChildViewById(rootView, id);
                                        if (questNameTextView != null) {
                                            // The cast requires the layout root to be a CardView.
                                            return new ItemProfileQuestGroupMiniBinding((CardView) rootView, barrier, barrier2,
                                                    groupTitleTextView, jettonValue, progressBar, progressCountTextView,
                                                    questCountTextView, questNameTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null lookup ends up here, since the successful path has already returned.
            break missingId;
        }

        // For example, with barrier2 absent, id is R.id.barrier2 when this line runs, and
        // getResourceName supplies its full package:id/barrier2 name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
