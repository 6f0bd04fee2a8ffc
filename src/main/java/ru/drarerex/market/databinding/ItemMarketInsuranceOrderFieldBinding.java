/*
 * Binds an insurance order field row: a LinearLayout root with a hint TextView and a value
 * TextView. inflate produces the tree and delegates to bind, which finds both text views or throws
 * an exception naming the first absent one.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketInsuranceOrderFieldBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView hintTextView;

    public final TextView valueTextView;

    private ItemMarketInsuranceOrderFieldBinding(LinearLayout rootView, TextView hintTextView,
            TextView valueTextView) {
        this.rootView = rootView;
        this.hintTextView = hintTextView;
        this.valueTextView = valueTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMarketInsuranceOrderFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMarketInsuranceOrderFieldBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off and adding by hand keeps the parent's layout params while bind
        // receives the row root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_market_insurance_order_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMarketInsuranceOrderFieldBinding bind(View rootView) {
        // On a missing child, id holds the id of that child when the block is left.
        int id;
        missingId: {
            // hintTextView goes first, so if neither view exists the error names hintTextView.
            id = R.id.hintTextView;
            TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintTextView == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs only after both lookups succeed.
            return new ItemMarketInsuranceOrderFieldBinding((LinearLayout) rootView, hintTextView, valueTextView);
        }
        // For example, a row that has hintTextView but no valueTextView arrives here with id set
        // to R.id.valueTextView, so the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
