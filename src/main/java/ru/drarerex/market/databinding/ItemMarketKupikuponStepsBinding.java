/*
 * Gives direct, typed access to the five child views of the item_market_kupikupon_steps layout,
 * one of them an ExpandableLayout. Either inflate overload builds the view tree and hands its root
 * to bind, and bind can also be called on a tree that is already inflated. Bind looks up each
 * required child by id in a fixed order and only then calls the private constructor. The instance
 * holds just these final references plus the root returned by getRoot, so a new binding is needed
 * for each inflated tree.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.drarerex.market.R;

public final class ItemMarketKupikuponStepsBinding implements ViewBinding {
    /**
     * This is the same view object that was passed to bind, kept as a LinearLayout so getRoot can
     * return it without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final ConstraintLayout groupLayout;

    @NonNull
    public final LinearLayout invisibleContainer;

    @NonNull
    public final TextView nameTextView;

    /**
     * Because the constructor is private, bind is the only way to get an instance, so every field
     * holds a view that bind has already checked for null.
     */
    private ItemMarketKupikuponStepsBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImageView,
            @NonNull ExpandableLayout expandableLayout, @NonNull ConstraintLayout groupLayout,
            @NonNull LinearLayout invisibleContainer, @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.expandableLayout = expandableLayout;
        this.groupLayout = groupLayout;
        this.invisibleContainer = invisibleContainer;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketKupikuponStepsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied, and the caller
        // must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketKupikuponStepsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater uses parent only to build layout params and never
        // attaches; attaching happens below. If attachToParent is true with a null parent, addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_market_kupikupon_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketKupikuponStepsBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // Leaving this block early skips construction and drops to the throw. For example, if
        // arrowImageView is found but expandableLayout is not, id still holds
        // R.id.expandableLayout, and groupLayout and the later ids are never checked.
        missingId: {
            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.expandableLayout;
            ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.groupLayout;
            ConstraintLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupLayout == null) {
                break missingId;
            }

            id = R.id.invisibleContainer;
            LinearLayout invisibleContainer = ViewBindings.findChildViewById(rootView, id);
            if (invisibleContainer == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // If the view passed to bind is not a LinearLayout, this cast throws
            // ClassCastException.
            return new ItemMarketKupikuponStepsBinding((LinearLayout) rootView, arrowImageView, expandableLayout,
                    groupLayout, invisibleContainer, nameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
