/*
 * Holds typed references to the four child views of a quest card rooted at a CardView: a jetton
 * text, a progress bar, a progress text and a quest title. inflate expands R.layout.item_quest and
 * passes the tree to bind. bind looks up each child by id and then either builds the unchanging
 * holder or throws, naming the first missing id.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

/**
 * This class holds references to all views from a bindable layout
 * file with an identifier.
 * <p>
 * Use the static {@link #inflate} and {@link #bind} methods to
 * create an instance of this class.
 */
public final class ItemQuestBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot. It is typed as CardView because bind casts the
     * root to that type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView jettonTextView;

    /**
     * The only non-text child. Its range and progress are not set here, so the code filling the
     * card must set them.
     */
    @NonNull
    public final ProgressBar progressBarItem;

    @NonNull
    public final TextView progressTextView;

    @NonNull
    public final TextView questTitleTextView;

    private ItemQuestBinding(@NonNull CardView rootView, @NonNull TextView jettonTextView,
            @NonNull ProgressBar progressBarItem, @NonNull TextView progressTextView,
            @NonNull TextView questTitleTextView) {
        this.rootView = rootView;
        this.jettonTextView = jettonTextView;
        this.progressBarItem = progressBarItem;
        this.progressTextView = progressTextView;
        this.questTitleTextView = questTitleTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no LayoutParams from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is always the card; any attaching happens
        // explicitly below.
        View root = inflater.inflate(R.layout.item_quest, parent, false);
        // A non-null parent is required when attachToParent is true; otherwise addView is called
        // on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block acting as the single failure exit. id is set before each lookup so that
        // the throw below can name the absent view.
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

            // The root must be a CardView, or this cast throws ClassCastException.
            return new ItemQuestBinding((CardView) rootView, jettonTextView, progressBarItem,
                    progressTextView, questTitleTextView);
        }
        // Example: if jettonTextView and progressBarItem are found but progressTextView is not,
        // the message names progressTextView, and questTitleTextView is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
