/*
 * Wraps one purchase-operation row and exposes its sixteen child views as final fields, so callers
 * reach each one without repeated lookups. Instances come only from the static factories. inflate
 * builds the tree from R.layout.item_operation_purchase and hands it to bind. bind locates each
 * required child by id and then either builds the holder or throws, naming the first child it
 * could not find. Once built, the fields never change, so a holder stays tied to the one view tree
 * it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
public final class ItemOperationPurchaseBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and exposed through getRoot. It is typed as
     * ConstraintLayout because bind casts the root to that type.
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

    /**
     * Held as a plain View because bind asks for no narrower type; anything beyond View methods
     * needs a cast by the caller.
     */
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
     * Private so that every instance passes through bind, which has already confirmed that each
     * argument exists under rootView. The constructor itself only stores references and checks
     * nothing.
     */
    private ItemOperationPurchaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bonusImage, @NonNull TextView bonusText,
            @NonNull TextView bonusValue, @NonNull RelativeLayout contentFooter,
            @NonNull ImageView img, @NonNull LinearLayout infoContainer,
            @NonNull ImageView jettonImage, @NonNull TextView jettonValue,
            @NonNull RelativeLayout mainContainer, @NonNull TextView purchaseAmount,
            @NonNull View space, @NonNull ImageView statusBigImage, @NonNull ImageView statusImage,
            @NonNull ImageView statusImageMini, @NonNull TextView time, @NonNull TextView title) {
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
        return rootView;
    }

    @NonNull
    public static ItemOperationPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent. With a null parent the inflater builds no
        // LayoutParams for the root, so the root's layout attributes from the layout are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOperationPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The inflater still uses parent to
        // build the root's layout parameters, and the returned value is always the layout's own
        // root rather than parent. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.item_operation_purchase, parent, false);
        // A non-null parent is required whenever attachToParent is true. With a null parent,
        // addView is called on null and throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperationPurchaseBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so that after a failed lookup leaves the block, id still
        // holds the view that was not found.
        int id;
        // Labeled block used as the single failure exit. Each null check breaks out to the error
        // code after the block, and only the path where all sixteen lookups succeed reaches the
        // return inside it.
        missingId: {
            id = R.id.bonusImage;
            // Lookups run in this fixed order and stop at the first absent view. If several views
            // are missing, only the earliest one in this sequence is reported.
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

            // The cast assumes the root is a ConstraintLayout. A root of another type that still
            // contains all sixteen ids fails here with ClassCastException instead of the
            // missing-view error.
            return new ItemOperationPurchaseBinding((ConstraintLayout) rootView, bonusImage,
                    bonusText, bonusValue, contentFooter, img, infoContainer, jettonImage,
                    jettonValue, mainContainer, purchaseAmount, space, statusBigImage, statusImage,
                    statusImageMini, time, title);
        }
        // Example: bonusImage and bonusText are found but bonusValue is not. id then holds
        // R.id.bonusValue, and getResourceName turns it into a name of the form
        // package:id/bonusValue, which follows the fixed prefix in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException, so callers catching other exception
        // types will not intercept a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
