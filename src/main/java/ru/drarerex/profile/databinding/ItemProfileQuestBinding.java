/*
 * Gives typed access to four views of the item_profile_quest layout under a CardView root: a
 * jetton text view, a progress bar, a progress text view and a quest title. bind finds them by id
 * in that order and throws a NullPointerException naming the first one missing. The binding is
 * created only when all four are present.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ItemProfileQuestBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView jettonTextView;

    /**
     * Typed as ProgressBar, so the layout's view with this id must be a ProgressBar or a subclass,
     * or the lookup fails with a ClassCastException.
     */
    public final ProgressBar progressBarItem;

    public final TextView progressTextView;

    public final TextView questTitleTextView;

    private ItemProfileQuestBinding(CardView rootView, TextView jettonTextView,
            ProgressBar progressBarItem, TextView progressTextView, TextView questTitleTextView) {
        this.rootView = rootView;
        this.jettonTextView = jettonTextView;
        this.progressBarItem = progressBarItem;
        this.progressTextView = progressTextView;
        this.questTitleTextView = questTitleTextView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemProfileQuestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProfileQuestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent lends only layout params; the root joins it through addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_profile_quest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProfileQuestBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.jettonTextView;
            TextView jettonTextView = ViewBindings.findChildViewById(rootView, id);
            if (jettonTextView == null) {
                break missingId;
            }

            id = R.id.progressBarItem;
            ProgressBar progressBarItem = ViewBindings.findChildViewById(rootView, id);
            if (progressBarItem == null) {
                break missingId;
            }

            id = R.id.progressTextView;
            TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressTextView == null) {
                break missingId;
            }

            id = R.id.questTitleTextView;
            TextView questTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (questTitleTextView == null) {
                break missingId;
            }

            // The root is cast to CardView here; another root type fails with a ClassCastException
            // even after all four lookups succeed.
            return new ItemProfileQuestBinding((CardView) rootView, jettonTextView,
                    progressBarItem, progressTextView, questTitleTextView);
        }
        // For example, when jettonTextView and progressBarItem exist but progressTextView does
        // not, id stays at R.id.progressTextView and the message ends in id/progressTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
