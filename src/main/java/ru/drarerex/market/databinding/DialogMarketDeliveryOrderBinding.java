/*
 * Binds the dialog_market_delivery_order layout, a ConstraintLayout with nineteen required
 * children: a title image and text, a status row, a countdown timer block, rouble and bonus
 * amounts with their labels, accrued bonuses, an order container, two delimiters, a pull-over
 * image and a constraint Barrier. Inflation and binding follow the same route as the smaller
 * bindings. inflate creates the tree and optionally attaches it. bind then resolves each ID in
 * case-sensitive alphabetical order of field name, and either builds the binding or throws for the
 * first absent ID. Instances hold only final view references and keep no other state.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class DialogMarketDeliveryOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper that positions other children; it is still required, so a layout
     * without it cannot be bound.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView bonusLabelTextView;

    @NonNull
    public final TextView bonusTextView;

    @NonNull
    public final TextView bonusesAccruedLabel;

    @NonNull
    public final TextView bonusesAccruedTextView;

    @NonNull
    public final TextView countDownTimerLabel;

    /**
     * delimiter and delimiter2 are typed as plain View, so the lookups accept any widget carrying
     * these IDs.
     */
    @NonNull
    public final View delimiter;

    @NonNull
    public final View delimiter2;

    /**
     * orderContainer, statusLayout and timerBlock are held as LinearLayout, and the lookups cast
     * to that type, so changing the XML element to another container type breaks binding with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout orderContainer;

    @NonNull
    public final TextView productOrderLabel;

    @NonNull
    public final ImageView pullOverImageView;

    @NonNull
    public final TextView roublesLabelTextView;

    @NonNull
    public final TextView roublesTextView;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final TextView statusNameTextView;

    @NonNull
    public final LinearLayout timerBlock;

    @NonNull
    public final TextView timerTextView;

    @NonNull
    public final ImageView titleImageView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Twenty parameters in the same order as the fields; the call in bind must match this order
     * exactly, and because many neighbours share the TextView type, the compiler cannot catch two
     * of them being swapped.
     */
    private DialogMarketDeliveryOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull TextView bonusLabelTextView,
            @NonNull TextView bonusTextView, @NonNull TextView bonusesAccruedLabel,
            @NonNull TextView bonusesAccruedTextView, @NonNull TextView countDownTimerLabel,
            @NonNull View delimiter, @NonNull View delimiter2,
            @NonNull LinearLayout orderContainer, @NonNull TextView productOrderLabel,
            @NonNull ImageView pullOverImageView, @NonNull TextView roublesLabelTextView,
            @NonNull TextView roublesTextView, @NonNull LinearLayout statusLayout,
            @NonNull TextView statusNameTextView, @NonNull LinearLayout timerBlock,
            @NonNull TextView timerTextView, @NonNull ImageView titleImageView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.bonusLabelTextView = bonusLabelTextView;
        this.bonusTextView = bonusTextView;
        this.bonusesAccruedLabel = bonusesAccruedLabel;
        this.bonusesAccruedTextView = bonusesAccruedTextView;
        this.countDownTimerLabel = countDownTimerLabel;
        this.delimiter = delimiter;
        this.delimiter2 = delimiter2;
        this.orderContainer = orderContainer;
        this.productOrderLabel = productOrderLabel;
        this.pullOverImageView = pullOverImageView;
        this.roublesLabelTextView = roublesLabelTextView;
        this.roublesTextView = roublesTextView;
        this.statusLayout = statusLayout;
        this.statusNameTextView = statusNameTextView;
        this.timerBlock = timerBlock;
        this.timerTextView = timerTextView;
        this.titleImageView = titleImageView;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers can use it without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMarketDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root's layout attributes from XML are dropped because
        // there is no parent to create layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarketDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching below keeps the returned view as the layout root; with
        // true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_market_delivery_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarketDeliveryOrderBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it identifies the child that was not found.
        int id;
        missingId: {
            // Each lookup searches beneath rootView for the ID and returns null if it is absent;
            // the assignment casts to the declared type, so a view of the wrong class throws
            // ClassCastException rather than breaking out.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bonusLabelTextView;
            TextView bonusLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusLabelTextView == null) {
                break missingId;
            }

            id = R.id.bonusTextView;
            TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusTextView == null) {
                break missingId;
            }

            id = R.id.bonusesAccruedLabel;
            TextView bonusesAccruedLabel = ViewBindings.findChildViewById(rootView, id);
            if (bonusesAccruedLabel == null) {
                break missingId;
            }

            id = R.id.bonusesAccruedTextView;
            TextView bonusesAccruedTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesAccruedTextView == null) {
                break missingId;
            }

            id = R.id.countDownTimerLabel;
            TextView countDownTimerLabel = ViewBindings.findChildViewById(rootView, id);
            if (countDownTimerLabel == null) {
                break missingId;
            }

            id = R.id.delimiter;
            View delimiter = ViewBindings.findChildViewById(rootView, id);
            if (delimiter == null) {
                break missingId;
            }

            // A failure here means the first seven children were found; the message reports
            // delimiter2 alone, never several IDs at once.
            id = R.id.delimiter2;
            View delimiter2 = ViewBindings.findChildViewById(rootView, id);
            if (delimiter2 == null) {
                break missingId;
            }

            id = R.id.orderContainer;
            LinearLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
            if (orderContainer == null) {
                break missingId;
            }

            id = R.id.productOrderLabel;
            TextView productOrderLabel = ViewBindings.findChildViewById(rootView, id);
            if (productOrderLabel == null) {
                break missingId;
            }

            id = R.id.pullOverImageView;
            ImageView pullOverImageView = ViewBindings.findChildViewById(rootView, id);
            if (pullOverImageView == null) {
                break missingId;
            }

            id = R.id.roublesLabelTextView;
            TextView roublesLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (roublesLabelTextView == null) {
                break missingId;
            }

            id = R.id.roublesTextView;
            TextView roublesTextView = ViewBindings.findChildViewById(rootView, id);
            if (roublesTextView == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.statusNameTextView;
            TextView statusNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusNameTextView == null) {
                break missingId;
            }

            id = R.id.timerBlock;
            LinearLayout timerBlock = ViewBindings.findChildViewById(rootView, id);
            if (timerBlock == null) {
                break missingId;
            }

            id = R.id.timerTextView;
            TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
            if (timerTextView == null) {
                break missingId;
            }

            id = R.id.titleImageView;
            ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
            if (titleImageView == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all nineteen children were found.
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root cast happens only after every child lookup has passed, so a wrong root type
            // surfaces as ClassCastException rather than as a missing-ID message.
            return new DialogMarketDeliveryOrderBinding((ConstraintLayout) rootView, barrier,
                    bonusLabelTextView, bonusTextView, bonusesAccruedLabel, bonusesAccruedTextView,
                    countDownTimerLabel, delimiter, delimiter2, orderContainer, productOrderLabel,
                    pullOverImageView, roublesLabelTextView, roublesTextView, statusLayout,
                    statusNameTextView, timerBlock, timerTextView, titleImageView, titleTextView);
        }
        // Example: if timerBlock is absent, the lookups succeed through statusNameTextView, and
        // the sixteenth check breaks with id equal to R.id.timerBlock. getResourceName then turns
        // it into a package:id/timerBlock style name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException rather than a resource exception, and bind itself
        // neither attaches nor modifies the view it was given.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
