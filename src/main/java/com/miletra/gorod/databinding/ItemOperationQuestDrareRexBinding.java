/*
 * Holds typed references to the eleven child views of a quest-operation row rooted at a
 * RelativeLayout. These cover a description, an image, time and title texts, and two counter
 * groups. inflate expands R.layout.item_operation_quest_gorod_troika and passes the result to
 * bind. bind looks up each child by id in a fixed order and then either builds the unchanging
 * holder or throws with the resource name of the first id it could not find.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
public final class ItemOperationQuestDrareRexBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot. It is typed as RelativeLayout because bind casts
     * the root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout mainCounterContainer;

    @NonNull
    public final ImageView mainCounterImage;

    @NonNull
    public final TextView mainCounterImageText;

    @NonNull
    public final TextView mainCounterValue;

    /**
     * Unlike the main counter group, the second has no ImageView field here; only its container,
     * image text and value are held.
     */
    @NonNull
    public final LinearLayout secondCounterContainer;

    @NonNull
    public final TextView secondCounterImageText;

    @NonNull
    public final TextView secondCounterValue;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * Private so that instances come only from bind, after every view has been found. The
     * constructor just stores the references.
     */
    private ItemOperationQuestDrareRexBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView description, @NonNull ImageView img,
            @NonNull LinearLayout mainCounterContainer, @NonNull ImageView mainCounterImage,
            @NonNull TextView mainCounterImageText, @NonNull TextView mainCounterValue,
            @NonNull LinearLayout secondCounterContainer,
            @NonNull TextView secondCounterImageText, @NonNull TextView secondCounterValue,
            @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.img = img;
        this.mainCounterContainer = mainCounterContainer;
        this.mainCounterImage = mainCounterImage;
        this.mainCounterImageText = mainCounterImageText;
        this.mainCounterValue = mainCounterValue;
        this.secondCounterContainer = secondCounterContainer;
        this.secondCounterImageText = secondCounterImageText;
        this.secondCounterValue = secondCounterValue;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOperationQuestDrareRexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no LayoutParams derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOperationQuestDrareRexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is item_operation_quest_gorod_troika. bind checks only ids and the
        // root type, so it accepts any tree with these eleven ids under a RelativeLayout root.
        // attachToRoot stays false so that root is the layout's root, not parent.
        View root = inflater.inflate(R.layout.item_operation_quest_gorod_troika, parent, false);
        // A non-null parent is required when attachToParent is true; otherwise addView is called
        // on null before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperationQuestDrareRexBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so that after a break it names the view that was absent.
        int id;
        // Labeled block acting as the shared failure exit. Any null lookup breaks to the throw
        // below, and only a run where all eleven lookups succeed reaches the return.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.mainCounterContainer;
            LinearLayout mainCounterContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainCounterContainer == null) {
                break missingId;
            }

            id = R.id.mainCounterImage;
            ImageView mainCounterImage = ViewBindings.findChildViewById(rootView, id);
            if (mainCounterImage == null) {
                break missingId;
            }

            id = R.id.mainCounterImageText;
            TextView mainCounterImageText = ViewBindings.findChildViewById(rootView, id);
            if (mainCounterImageText == null) {
                break missingId;
            }

            id = R.id.mainCounterValue;
            TextView mainCounterValue = ViewBindings.findChildViewById(rootView, id);
            if (mainCounterValue == null) {
                break missingId;
            }

            id = R.id.secondCounterContainer;
            LinearLayout secondCounterContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondCounterContainer == null) {
                break missingId;
            }

            id = R.id.secondCounterImageText;
            TextView secondCounterImageText = ViewBindings.findChildViewById(rootView, id);
            if (secondCounterImageText == null) {
                break missingId;
            }

            id = R.id.secondCounterValue;
            TextView secondCounterValue = ViewBindings.findChildViewById(rootView, id);
            if (secondCounterValue == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout. Any other root type throws
            // ClassCastException here even when every child was found.
            return new ItemOperationQuestDrareRexBinding((RelativeLayout) rootView, description,
                    img, mainCounterContainer, mainCounterImage, mainCounterImageText,
                    mainCounterValue, secondCounterContainer, secondCounterImageText,
                    secondCounterValue, time, title);
        }
        // Example: a tree holding description and img but lacking mainCounterContainer leaves id
        // at R.id.mainCounterContainer. The message then ends with that id's full resource name,
        // and the later ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
