/*
 * Holds typed references to the eleven views of a quest operation item: description, time and
 * title texts, an image, and two counter groups made of container, text and value views, the main
 * group also carrying an image. Instances come only from inflate or bind, because the constructor
 * is private. inflate loads the layout resource named below and passes its root to bind. bind
 * checks each required child in a fixed order and throws, naming the first absent id, before any
 * instance exists.
 */
package ru.drarerex.profile.databinding;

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

import ru.drarerex.profile.R;

public final class ItemProfileOperationQuestDrareRexBinding implements ViewBinding {
    /**
     * Root of the item; bind casts the received view to RelativeLayout, so a layout with another
     * root type fails there with a ClassCastException.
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
     * Private so every instance comes through bind, which supplies only non-null views under one
     * root.
     */
    private ItemProfileOperationQuestDrareRexBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView description,
            @NonNull ImageView img,
            @NonNull LinearLayout mainCounterContainer,
            @NonNull ImageView mainCounterImage,
            @NonNull TextView mainCounterImageText,
            @NonNull TextView mainCounterValue,
            @NonNull LinearLayout secondCounterContainer,
            @NonNull TextView secondCounterImageText,
            @NonNull TextView secondCounterValue,
            @NonNull TextView time,
            @NonNull TextView title) {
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
        // Returns the exact root bind received, whose children the public fields reference.
        return rootView;
    }

    @NonNull
    public static ItemProfileOperationQuestDrareRexBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so root layout attributes are not resolved into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileOperationQuestDrareRexBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the parent, if given, still supplies LayoutParams while adding
        // the view is decided below.
        View root = inflater.inflate(R.layout.item_profile_operation_quest_gorod_troika, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflated root goes through bind, so a missing child fails immediately.
        return bind(root);
    }

    @NonNull
    public static ItemProfileOperationQuestDrareRexBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one leaves the block with its id.
        int id;
        // Order decides which id is reported: with both description and title absent, the message
        // names description, because it is checked first.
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

            // Runs only after all eleven lookups succeed.
            return new ItemProfileOperationQuestDrareRexBinding((RelativeLayout) rootView,
                    description, img, mainCounterContainer, mainCounterImage, mainCounterImageText,
                    mainCounterValue, secondCounterContainer, secondCounterImageText,
                    secondCounterValue, time, title);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
