/*
 * Gives typed access to the views of the item_sim_packages layout: a card root holding a
 * constraint layout with name, price and buy texts. Both inflate overloads build the view tree and
 * hand it to bind, which finds each required child by ID and returns a filled binding or throws
 * naming the first ID it could not find.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.sim.R;

public final class ItemSimPackagesBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot; bind fills it and cardView with the same object.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView buyTextButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView priceTextView;

    private ItemSimPackagesBinding(@NonNull CardView rootView,
            @NonNull TextView buyTextButton, @NonNull CardView cardView,
            @NonNull ConstraintLayout constraintLayout, @NonNull TextView nameTextView,
            @NonNull TextView priceTextView) {
        this.rootView = rootView;
        this.buyTextButton = buyTextButton;
        this.cardView = cardView;
        this.constraintLayout = constraintLayout;
        this.nameTextView = nameTextView;
        this.priceTextView = priceTextView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimPackagesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimPackagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters of the parent's
        // type. Attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_packages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimPackagesBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up, so a break leaves it on the first missing view.
        // For example, if nameTextView is absent, the message ends with that ID's full resource
        // name.
        missingId: {
            id = R.id.buyTextButton;
            TextView buyTextButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buyTextButton == null) {
                break missingId;
            }

            // The root must be a CardView or this cast throws ClassCastException; a missing
            // buyTextButton is reported before this check is reached.
            CardView cardView = (CardView) rootView;

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            return new ItemSimPackagesBinding((CardView) rootView, buyTextButton, cardView,
                    constraintLayout, nameTextView, priceTextView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
