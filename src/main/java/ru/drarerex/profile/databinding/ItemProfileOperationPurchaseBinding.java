/*
 * Holds typed references to the views of the purchase operation item layout, so callers can fill
 * them without repeated id lookups. Instances come only through inflate or bind, since the
 * constructor is private, and both inflate overloads end in bind. bind checks the required child
 * ids in a fixed order. It builds an instance only when all sixteen are found; otherwise it throws
 * a NullPointerException naming the first absent id. Every reference is final and set once, so a
 * binding always points at the children of the one root it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ItemProfileOperationPurchaseBinding implements ViewBinding {
    /**
     * Root of the item; bind receives it as a plain View and casts it, so a layout whose root is
     * not a ConstraintLayout fails in bind with a ClassCastException, after all child lookups have
     * passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bonusImage;

    @NonNull
    public final TextView bonusText;

    @NonNull
    public final TextView bonusValue;

    @NonNull
    public final RelativeLayout contentFooter;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final ImageView jettonImage;

    @NonNull
    public final TextView jettonValue;

    @NonNull
    public final RelativeLayout mainContainer;

    @NonNull
    public final TextView purchaseAmount;

    @NonNull
    public final View space;

    @NonNull
    public final ImageView statusBigImage;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ImageView statusImageMini;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * Private so every instance comes through bind, which supplies only non-null views found under
     * the same root.
     */
    private ItemProfileOperationPurchaseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView bonusImage,
            @NonNull TextView bonusText,
            @NonNull TextView bonusValue,
            @NonNull RelativeLayout contentFooter,
            @NonNull ImageView img,
            @NonNull LinearLayout infoContainer,
            @NonNull ImageView jettonImage,
            @NonNull TextView jettonValue,
            @NonNull RelativeLayout mainContainer,
            @NonNull TextView purchaseAmount,
            @NonNull View space,
            @NonNull ImageView statusBigImage,
            @NonNull ImageView statusImage,
            @NonNull ImageView statusImageMini,
            @NonNull TextView time,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.bonusImage = bonusImage;
        this.bonusText = bonusText;
        this.bonusValue = bonusValue;
        this.contentFooter = contentFooter;
        this.img = img;
        this.infoContainer = infoContainer;
        this.jettonImage = jettonImage;
        this.jettonValue = jettonValue;
        this.mainContainer = mainContainer;
        this.purchaseAmount = purchaseAmount;
        this.space = space;
        this.statusBigImage = statusBigImage;
        this.statusImage = statusImage;
        this.statusImageMini = statusImageMini;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the very root bind received, so the view placed on screen is the one whose
        // children these fields reference.
        return rootView;
    }

    @NonNull
    public static ItemProfileOperationPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout attributes on the root are not turned into LayoutParams; use
        // the three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileOperationPurchaseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so the parent can still supply LayoutParams for the
        // root, while adding it stays under the caller's control below.
        View root = inflater.inflate(R.layout.item_profile_operation_purchase, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the new root in both cases, so a layout missing a required child fails
        // right after inflation.
        return bind(root);
    }

    @NonNull
    public static ItemProfileOperationPurchaseBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one leaves the block with its id.
        int id;
        // The checks run in this order, so when several views are missing only the earliest is
        // reported: with both img and title absent, the message names img, because id held
        // R.id.img when the break happened.
        missingId: {
            id = R.id.bonusImage;
            ImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
            if (bonusImage == null) {
                break missingId;
            }

            id = R.id.bonusText;
            TextView bonusText = ViewBindings.findChildViewById(rootView, id);
            if (bonusText == null) {
                break missingId;
            }

            id = R.id.bonusValue;
            TextView bonusValue = ViewBindings.findChildViewById(rootView, id);
            if (bonusValue == null) {
                break missingId;
            }

            id = R.id.contentFooter;
            RelativeLayout contentFooter = ViewBindings.findChildViewById(rootView, id);
            if (contentFooter == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.jettonImage;
            ImageView jettonImage = ViewBindings.findChildViewById(rootView, id);
            if (jettonImage == null) {
                break missingId;
            }

            id = R.id.jettonValue;
            TextView jettonValue = ViewBindings.findChildViewById(rootView, id);
            if (jettonValue == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.purchaseAmount;
            TextView purchaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (purchaseAmount == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.statusBigImage;
            ImageView statusBigImage = ViewBindings.findChildViewById(rootView, id);
            if (statusBigImage == null) {
                break missingId;
            }

            id = R.id.statusImage;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.statusImageMini;
            ImageView statusImageMini = ViewBindings.findChildViewById(rootView, id);
            if (statusImageMini == null) {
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

            // Reached only after all sixteen lookups succeed, so no instance ever holds a null
            // view.
            return new ItemProfileOperationPurchaseBinding((ConstraintLayout) rootView, bonusImage,
                    bonusText, bonusValue, contentFooter, img, infoContainer, jettonImage,
                    jettonValue, mainContainer, purchaseAmount, space, statusBigImage, statusImage,
                    statusImageMini, time, title);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name; the exception type is
        // NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
