/*
 * Binds the dialog_filter_operations layout: a ConstraintLayout root with seven text views, five
 * SwitchButton toggles from the imported com.kyleduo.switchbutton package and one close image. The
 * inflate overloads inflate the layout and forward its root to bind. bind searches the root's
 * descendants for each of the thirteen ids and constructs the binding only when every one is
 * present. A holder of an instance can therefore use any field without a null check.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class DialogFilterOperationsBinding implements ViewBinding {
    /**
     * Exposed through getRoot; the type matches the cast done in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cardReplenish;

    /**
     * SwitchButton is the imported com.kyleduo.switchbutton class, not a platform widget, so its
     * API is that library's.
     */
    @NonNull
    public final SwitchButton cardReplenishSwitch;

    @NonNull
    public final TextView debit;

    @NonNull
    public final SwitchButton debitSwitch;

    @NonNull
    public final TextView filter;

    @NonNull
    public final ImageView imageViewClose;

    @NonNull
    public final TextView other;

    @NonNull
    public final SwitchButton otherSwitch;

    @NonNull
    public final SwitchButton purchaseSwitch;

    @NonNull
    public final TextView purchaseTitle;

    @NonNull
    public final TextView quest;

    @NonNull
    public final SwitchButton questSwitch;

    @NonNull
    public final TextView show;

    /**
     * Private and reached only from bind, which passes thirteen non-null children plus the cast
     * root.
     */
    private DialogFilterOperationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cardReplenish, @NonNull SwitchButton cardReplenishSwitch,
            @NonNull TextView debit, @NonNull SwitchButton debitSwitch, @NonNull TextView filter,
            @NonNull ImageView imageViewClose, @NonNull TextView other,
            @NonNull SwitchButton otherSwitch, @NonNull SwitchButton purchaseSwitch,
            @NonNull TextView purchaseTitle, @NonNull TextView quest,
            @NonNull SwitchButton questSwitch, @NonNull TextView show) {
        this.rootView = rootView;
        this.cardReplenish = cardReplenish;
        this.cardReplenishSwitch = cardReplenishSwitch;
        this.debit = debit;
        this.debitSwitch = debitSwitch;
        this.filter = filter;
        this.imageViewClose = imageViewClose;
        this.other = other;
        this.otherSwitch = otherSwitch;
        this.purchaseSwitch = purchaseSwitch;
        this.purchaseTitle = purchaseTitle;
        this.quest = quest;
        this.questSwitch = questSwitch;
        this.show = show;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFilterOperationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no container
        // layout params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFilterOperationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's root view itself, which
        // bind needs. Adding it to parent happens afterwards, and attachToParent true with a null
        // parent would throw at addView.
        View root = inflater.inflate(R.layout.dialog_filter_operations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFilterOperationsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // findChildViewById returns null if rootView is not a ViewGroup or if no descendant
            // has this id. rootView itself is never matched.
            id = R.id.cardReplenish;
            TextView cardReplenish = ViewBindings.findChildViewById(rootView, id);
            if (cardReplenish == null) {
                break missingId;
            }

            id = R.id.cardReplenishSwitch;
            // The element type is taken from the assignment, so a view with this id but of another
            // class raises ClassCastException here instead of yielding null.
            SwitchButton cardReplenishSwitch = ViewBindings.findChildViewById(rootView, id);
            if (cardReplenishSwitch == null) {
                break missingId;
            }

            id = R.id.debit;
            TextView debit = ViewBindings.findChildViewById(rootView, id);
            if (debit == null) {
                break missingId;
            }

            id = R.id.debitSwitch;
            SwitchButton debitSwitch = ViewBindings.findChildViewById(rootView, id);
            if (debitSwitch == null) {
                break missingId;
            }

            id = R.id.filter;
            TextView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.imageViewClose;
            ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.other;
            TextView other = ViewBindings.findChildViewById(rootView, id);
            if (other == null) {
                break missingId;
            }

            id = R.id.otherSwitch;
            SwitchButton otherSwitch = ViewBindings.findChildViewById(rootView, id);
            if (otherSwitch == null) {
                break missingId;
            }

            id = R.id.purchaseSwitch;
            SwitchButton purchaseSwitch = ViewBindings.findChildViewById(rootView, id);
            if (purchaseSwitch == null) {
                break missingId;
            }

            id = R.id.purchaseTitle;
            TextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTitle == null) {
                break missingId;
            }

            id = R.id.quest;
            TextView quest = ViewBindings.findChildViewById(rootView, id);
            if (quest == null) {
                break missingId;
            }

            id = R.id.questSwitch;
            SwitchButton questSwitch = ViewBindings.findChildViewById(rootView, id);
            if (questSwitch == null) {
                break missingId;
            }

            id = R.id.show;
            TextView show = ViewBindings.findChildViewById(rootView, id);
            if (show == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast to ConstraintLayout fails
            // with ClassCastException for any other root type.
            return new DialogFilterOperationsBinding((ConstraintLayout) rootView, cardReplenish,
                    cardReplenishSwitch, debit, debitSwitch, filter, imageViewClose, other,
                    otherSwitch, purchaseSwitch, purchaseTitle, quest, questSwitch, show);
        }
        // id still holds the lookup that broke out. If cardReplenish and cardReplenishSwitch are
        // found but debit is not, id is R.id.debit and the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying the resource name rather than
        // as a null return, so callers of inflate or bind see it at once.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
