/*
 * Binds a step title layout whose root is a FrameLayout holding a single TextView,
 * groupsNameTextView; inflate builds the tree and passes its root to bind.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketKupikuponStepTitleBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView groupsNameTextView;

    private ItemMarketKupikuponStepTitleBinding(FrameLayout rootView, TextView groupsNameTextView) {
        this.rootView = rootView;
        this.groupsNameTextView = groupsNameTextView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemMarketKupikuponStepTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMarketKupikuponStepTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching during inflation is off and addView is called by hand, so bind gets the
        // FrameLayout root; with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.item_market_kupikupon_step_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one child to check, the lookup and the throw sit inline instead of in a labeled
     * block. The outcome matches the other bindings: either a binding or an exception naming
     * groupsNameTextView.
     */
    public static ItemMarketKupikuponStepTitleBinding bind(View rootView) {
        int id;
        id = R.id.groupsNameTextView;
        TextView groupsNameTextView = ViewBindings.findChildViewById(rootView, id);
        if (groupsNameTextView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The FrameLayout cast runs after the child lookup, so a root of another type that has the
        // child throws ClassCastException here.
        return new ItemMarketKupikuponStepTitleBinding((FrameLayout) rootView, groupsNameTextView);
    }
}
