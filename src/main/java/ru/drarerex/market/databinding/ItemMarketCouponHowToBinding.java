/*
 * Binds the four views of the item_market_coupon_how_to layout: two line images and two text views
 * under a ConstraintLayout root. inflate builds the layout and calls bind, which finds each child
 * by id and builds the binding only when all four are present. The first child it fails to find is
 * reported by resource name in a thrown exception.
 */
package ru.drarerex.market.databinding;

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

import ru.drarerex.market.R;

public final class ItemMarketCouponHowToBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Its id in the layout is line_bottom, looked up in bind.
     */
    @NonNull
    public final ImageView lineBottom;

    /**
     * Its id in the layout is line_top.
     */
    @NonNull
    public final ImageView lineTop;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView numberTextView;

    private ItemMarketCouponHowToBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView lineBottom, @NonNull ImageView lineTop,
            @NonNull TextView nameTextView, @NonNull TextView numberTextView) {
        this.rootView = rootView;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.nameTextView = nameTextView;
        this.numberTextView = numberTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketCouponHowToBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root, since no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketCouponHowToBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams; adding it to the parent is a separate step.
        View root = inflater.inflate(R.layout.item_market_coupon_how_to, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if any of the four children is missing.
        return bind(root);
    }

    @NonNull
    public static ItemMarketCouponHowToBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each failed check breaks from here to the throw below.
        missingId: {
            // The ids here use line_bottom and line_top, which differ from the field names
            // lineBottom and lineTop.
            id = R.id.line_bottom;
            ImageView lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.line_top;
            ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // Checked last, so it is reported only if all three earlier views were found.
            id = R.id.numberTextView;
            TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberTextView == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the root must be a
            // ConstraintLayout or the cast throws.
            return new ItemMarketCouponHowToBinding((ConstraintLayout) rootView, lineBottom,
                    lineTop, nameTextView, numberTextView);
        }
        // A missing line_top, for example, gives a name of the form package:id/line_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
