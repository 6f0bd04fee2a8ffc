/*
 * Binds the activity_moneta layout, whose root is a CoordinatorLayout, to thirty-two public
 * fields: plain views, two nested bindings for included layouts, and the root itself. Both inflate
 * overloads end in bind, which runs thirty-one id lookups in declaration order and breaks out at
 * the first missing view, turning that id into a NullPointerException message. Only when every
 * lookup succeeds does bind wrap the progressLayout and toolbarLayout views in their own binding
 * classes and call the private constructor. A caller therefore gets either a fully populated
 * binding or an exception.
 */
package ru.drarerex.moneta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.core_ui.databinding.ViewProgressBinding;
import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.moneta.R;

public final class ActivityMonetaBinding implements ViewBinding {
    /**
     * The same object as coordinatorLayout, since bind fills both from the one root view; exposed
     * only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final TextView agreement1;

    @NonNull
    public final TextView agreement2;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView balanceErrorTextView;

    @NonNull
    public final Space balanceSpace;

    @NonNull
    public final ImageView balanceStateView;

    @NonNull
    public final ImageView bonusesBgView;

    @NonNull
    public final EditText bonusesEditText;

    @NonNull
    public final TextView bonusesHintTextView;

    @NonNull
    public final ImageView bonusesMaskImageView;

    @NonNull
    public final ProgressBar bonusesProgressBar;

    @NonNull
    public final TextView cancelTextView;

    @NonNull
    public final TextView conditionsTextView;

    /**
     * Never looked up by id: bind casts the root into this field, so it is the same view that
     * getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final ImageView moneyBgView;

    @NonNull
    public final EditText moneyEditText;

    @NonNull
    public final TextView moneyHintTextView;

    @NonNull
    public final TextView moneyMaskTextView;

    @NonNull
    public final ProgressBar moneyProgressBar;

    @NonNull
    public final ImageView phoneBgView;

    /**
     * Typed as MaskedEditText from an external library. The view under this id must be that class,
     * or the assignment in bind fails with ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
    public final MaskedEditText phoneEditText;

    @NonNull
    public final TextView phoneErrorTextView;

    @NonNull
    public final TextView phoneHintTextView;

    @NonNull
    public final TextView phoneMaskTextView;

    @NonNull
    public final ImageView phoneStateView;

    /**
     * Holds a nested binding rather than a view. bind passes the view found under
     * R.id.progressLayout to ViewProgressBinding.bind, and that included layout's children are
     * reached through this object.
     */
    @NonNull
    public final ViewProgressBinding progressLayout;

    @NonNull
    public final TextView screenSubtitleTextView;

    @NonNull
    public final TextView screenTitleTextView;

    /**
     * Like progressLayout, a nested binding built by ViewToolbarTitleBinding.bind from the view
     * found under R.id.toolbarLayout.
     */
    @NonNull
    public final ViewToolbarTitleBinding toolbarLayout;

    /**
     * Private, so instances exist only after bind has found every view and built both nested
     * bindings.
     */
    private ActivityMonetaBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView actionButton, @NonNull LinearLayout actionsLayout,
            @NonNull TextView agreement1, @NonNull TextView agreement2,
            @NonNull AppBarLayout appBarLayout, @NonNull TextView balanceErrorTextView,
            @NonNull Space balanceSpace, @NonNull ImageView balanceStateView,
            @NonNull ImageView bonusesBgView, @NonNull EditText bonusesEditText,
            @NonNull TextView bonusesHintTextView, @NonNull ImageView bonusesMaskImageView,
            @NonNull ProgressBar bonusesProgressBar, @NonNull TextView cancelTextView,
            @NonNull TextView conditionsTextView, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ImageView logoImageView, @NonNull ImageView moneyBgView,
            @NonNull EditText moneyEditText, @NonNull TextView moneyHintTextView,
            @NonNull TextView moneyMaskTextView, @NonNull ProgressBar moneyProgressBar,
            @NonNull ImageView phoneBgView, @NonNull MaskedEditText phoneEditText,
            @NonNull TextView phoneErrorTextView, @NonNull TextView phoneHintTextView,
            @NonNull TextView phoneMaskTextView, @NonNull ImageView phoneStateView,
            @NonNull ViewProgressBinding progressLayout,
            @NonNull TextView screenSubtitleTextView, @NonNull TextView screenTitleTextView,
            @NonNull ViewToolbarTitleBinding toolbarLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionsLayout = actionsLayout;
        this.agreement1 = agreement1;
        this.agreement2 = agreement2;
        this.appBarLayout = appBarLayout;
        this.balanceErrorTextView = balanceErrorTextView;
        this.balanceSpace = balanceSpace;
        this.balanceStateView = balanceStateView;
        this.bonusesBgView = bonusesBgView;
        this.bonusesEditText = bonusesEditText;
        this.bonusesHintTextView = bonusesHintTextView;
        this.bonusesMaskImageView = bonusesMaskImageView;
        this.bonusesProgressBar = bonusesProgressBar;
        this.cancelTextView = cancelTextView;
        this.conditionsTextView = conditionsTextView;
        this.coordinatorLayout = coordinatorLayout;
        this.logoImageView = logoImageView;
        this.moneyBgView = moneyBgView;
        this.moneyEditText = moneyEditText;
        this.moneyHintTextView = moneyHintTextView;
        this.moneyMaskTextView = moneyMaskTextView;
        this.moneyProgressBar = moneyProgressBar;
        this.phoneBgView = phoneBgView;
        this.phoneEditText = phoneEditText;
        this.phoneErrorTextView = phoneErrorTextView;
        this.phoneHintTextView = phoneHintTextView;
        this.phoneMaskTextView = phoneMaskTextView;
        this.phoneStateView = phoneStateView;
        this.progressLayout = progressLayout;
        this.screenSubtitleTextView = screenSubtitleTextView;
        this.screenTitleTextView = screenTitleTextView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonetaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonetaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed, so the parent only supplies layout params and the returned view
        // is the layout's own root, which bind expects. With true, LayoutInflater would return the
        // parent instead.
        View root = inflater.inflate(R.layout.activity_moneta, parent, false);
        // Attaching is done manually. A true flag with a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonetaBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after a break, it still names the failed lookup;
        // every step assigns it before looking up.
        int id;
        // Lookups stop at the first null, so only one missing view is ever reported. For example,
        // if phoneEditText were absent, the twenty-two lookups before it succeed, id becomes
        // R.id.phoneEditText, the break skips the last eight lookups, and the message names
        // phoneEditText.
        missingId: {
            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.actionsLayout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = R.id.agreement1;
            TextView agreement1 = ViewBindings.findChildViewById(rootView, id);
            if (agreement1 == null) {
                break missingId;
            }

            id = R.id.agreement2;
            TextView agreement2 = ViewBindings.findChildViewById(rootView, id);
            if (agreement2 == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            // A Material AppBarLayout is required here; a different view class under this id fails
            // with ClassCastException at this assignment.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.balanceErrorTextView;
            TextView balanceErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (balanceErrorTextView == null) {
                break missingId;
            }

            id = R.id.balanceSpace;
            Space balanceSpace = ViewBindings.findChildViewById(rootView, id);
            if (balanceSpace == null) {
                break missingId;
            }

            id = R.id.balanceStateView;
            ImageView balanceStateView = ViewBindings.findChildViewById(rootView, id);
            if (balanceStateView == null) {
                break missingId;
            }

            id = R.id.bonusesBgView;
            ImageView bonusesBgView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesBgView == null) {
                break missingId;
            }

            id = R.id.bonusesEditText;
            EditText bonusesEditText = ViewBindings.findChildViewById(rootView, id);
            if (bonusesEditText == null) {
                break missingId;
            }

            id = R.id.bonusesHintTextView;
            TextView bonusesHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesHintTextView == null) {
                break missingId;
            }

            id = R.id.bonusesMaskImageView;
            ImageView bonusesMaskImageView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesMaskImageView == null) {
                break missingId;
            }

            id = R.id.bonusesProgressBar;
            ProgressBar bonusesProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (bonusesProgressBar == null) {
                break missingId;
            }

            id = R.id.cancelTextView;
            TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
            if (cancelTextView == null) {
                break missingId;
            }

            id = R.id.conditionsTextView;
            TextView conditionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (conditionsTextView == null) {
                break missingId;
            }

            // Takes no lookup and no null check, because the root itself is the coordinator. The
            // cast sits between lookups, so a root of another type passes the first fifteen checks
            // and then throws ClassCastException here, before logoImageView is searched.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.moneyBgView;
            ImageView moneyBgView = ViewBindings.findChildViewById(rootView, id);
            if (moneyBgView == null) {
                break missingId;
            }

            id = R.id.moneyEditText;
            EditText moneyEditText = ViewBindings.findChildViewById(rootView, id);
            if (moneyEditText == null) {
                break missingId;
            }

            id = R.id.moneyHintTextView;
            TextView moneyHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (moneyHintTextView == null) {
                break missingId;
            }

            id = R.id.moneyMaskTextView;
            TextView moneyMaskTextView = ViewBindings.findChildViewById(rootView, id);
            if (moneyMaskTextView == null) {
                break missingId;
            }

            id = R.id.moneyProgressBar;
            ProgressBar moneyProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (moneyProgressBar == null) {
                break missingId;
            }

            id = R.id.phoneBgView;
            ImageView phoneBgView = ViewBindings.findChildViewById(rootView, id);
            if (phoneBgView == null) {
                break missingId;
            }

            id = R.id.phoneEditText;
            MaskedEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.phoneErrorTextView;
            TextView phoneErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneErrorTextView == null) {
                break missingId;
            }

            id = R.id.phoneHintTextView;
            TextView phoneHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneHintTextView == null) {
                break missingId;
            }

            id = R.id.phoneMaskTextView;
            TextView phoneMaskTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneMaskTextView == null) {
                break missingId;
            }

            id = R.id.phoneStateView;
            ImageView phoneStateView = ViewBindings.findChildViewById(rootView, id);
            if (phoneStateView == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            // Fetched as a plain View because only the nested binding built from it is stored.
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Runs only after the included view is known to exist. Any exception from this call
            // propagates directly and is not reported through the id tracked in this block.
            ViewProgressBinding binding_progressLayout = ViewProgressBinding.bind(progressLayout);

            id = R.id.screenSubtitleTextView;
            TextView screenSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (screenSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.screenTitleTextView;
            TextView screenTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (screenTitleTextView == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // Fetched as a plain View and wrapped below, the same way as progressLayout.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // As with progressLayout, an exception thrown by this nested bind passes straight out
            // of this method.
            ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

            // rootView is cast again for the private root, while coordinatorLayout was cast
            // earlier from the same view, so getRoot() and the public field refer to one object.
            // The two nested bindings go in the slots for the included layouts.
            return new ActivityMonetaBinding((CoordinatorLayout) rootView, actionButton,
                    actionsLayout, agreement1, agreement2, appBarLayout, balanceErrorTextView,
                    balanceSpace, balanceStateView, bonusesBgView, bonusesEditText,
                    bonusesHintTextView, bonusesMaskImageView, bonusesProgressBar, cancelTextView,
                    conditionsTextView, coordinatorLayout, logoImageView, moneyBgView, moneyEditText,
                    moneyHintTextView, moneyMaskTextView, moneyProgressBar, phoneBgView,
                    phoneEditText, phoneErrorTextView, phoneHintTextView, phoneMaskTextView,
                    phoneStateView, binding_progressLayout, screenSubtitleTextView, screenTitleTextView,
                    binding_toolbarLayout);
        }
        // Reached only through a break. It turns the id of the first missing view into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
