/*
 * Wraps the inflated confirm-payment layout and exposes its views as typed, non-null public
 * fields. Callers either inflate the layout resource through one of the inflate overloads, which
 * then call bind, or pass an already inflated root straight to bind. bind looks up every required
 * view under the root in a fixed order and, on the first one not found, throws with that view's
 * resource name. After that it builds the binding through the private constructor. The toolbar is
 * held as a nested ViewToolbarTitleBinding rather than as a plain view.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.save_time.R;

/**
 * Instances come only from bind, so holding one means every listed view was found under the same
 * root.
 */
public final class FragmentSaveTimeConfirmPaymentBinding implements ViewBinding {
    /**
     * The CoordinatorLayout passed to bind; every public view field below was found among its
     * descendants.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout agreementContainer;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView bonusLabelTextView;

    @NonNull
    public final LinearLayout bonusLayout;

    @NonNull
    public final TextView bonusTextView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView paymentTitleTextView;

    @NonNull
    public final TextView roublesLabelTextView;

    @NonNull
    public final LinearLayout roublesLayout;

    @NonNull
    public final TextView roublesTextView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView subTitleTextView;

    /**
     * A nested binding for the included toolbar layout, so its inner views are reached through
     * this object rather than as fields here.
     */
    @NonNull
    public final ViewToolbarTitleBinding toolbarLayout;

    private FragmentSaveTimeConfirmPaymentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button actionButton, @NonNull LinearLayout agreementContainer,
            @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier,
            @NonNull TextView bonusLabelTextView, @NonNull LinearLayout bonusLayout,
            @NonNull TextView bonusTextView, @NonNull ImageView image,
            @NonNull TextView paymentTitleTextView, @NonNull TextView roublesLabelTextView,
            @NonNull LinearLayout roublesLayout, @NonNull TextView roublesTextView,
            @NonNull ScrollView scrollView, @NonNull TextView subTitleTextView,
            @NonNull ViewToolbarTitleBinding toolbarLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.agreementContainer = agreementContainer;
        this.appBarLayout = appBarLayout;
        this.barrier = barrier;
        this.bonusLabelTextView = bonusLabelTextView;
        this.bonusLayout = bonusLayout;
        this.bonusTextView = bonusTextView;
        this.image = image;
        this.paymentTitleTextView = paymentTitleTextView;
        this.roublesLabelTextView = roublesLabelTextView;
        this.roublesLayout = roublesLayout;
        this.roublesTextView = roublesTextView;
        this.scrollView = scrollView;
        this.subTitleTextView = subTitleTextView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the whole inflated tree, which is the view a fragment or activity should install
        // as its content.
        return rootView;
    }

    @NonNull
    public static FragmentSaveTimeConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout parameters
        // from, so the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaveTimeConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // the parent; the parent, when given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_save_time_confirm_payment, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSaveTimeConfirmPaymentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; a full set of
        // views returns from inside it.
        missingId: {
            id = R.id.actionButton;
            // The lookup's generic return type makes this assignment a cast, so a view with this
            // ID but another class throws ClassCastException instead of taking the missing-view
            // path.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.agreementContainer;
            LinearLayout agreementContainer = ViewBindings.findChildViewById(rootView, id);
            if (agreementContainer == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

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

            id = R.id.bonusLayout;
            LinearLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
            if (bonusLayout == null) {
                break missingId;
            }

            id = R.id.bonusTextView;
            TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusTextView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.paymentTitleTextView;
            TextView paymentTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (paymentTitleTextView == null) {
                break missingId;
            }

            id = R.id.roublesLabelTextView;
            TextView roublesLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (roublesLabelTextView == null) {
                break missingId;
            }

            id = R.id.roublesLayout;
            LinearLayout roublesLayout = ViewBindings.findChildViewById(rootView, id);
            if (roublesLayout == null) {
                break missingId;
            }

            id = R.id.roublesTextView;
            TextView roublesTextView = ViewBindings.findChildViewById(rootView, id);
            if (roublesTextView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.subTitleTextView;
            TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTextView == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // The included toolbar is first found as a plain View, because its class is only known
            // to the nested binding.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The nested bind checks the toolbar's own children and can throw for them before the
            // rest of this method runs.
            ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

            // The root is cast here, so a layout whose root is not a CoordinatorLayout fails with
            // ClassCastException even after all lookups succeed.
            return new FragmentSaveTimeConfirmPaymentBinding((CoordinatorLayout) rootView,
                    actionButton, agreementContainer, appBarLayout, barrier, bonusLabelTextView,
                    bonusLayout, bonusTextView, image, paymentTitleTextView, roublesLabelTextView,
                    roublesLayout, roublesTextView, scrollView, subTitleTextView,
                    binding_toolbarLayout);
        }
        // For example, if only bonusLayout is absent, the first five lookups succeed and id is
        // R.id.bonusLayout, so the message ends with that ID's full resource name in the form
        // package:id/bonusLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
