/*
 * Gives typed access to the views of the fragment_bank_settings layout, whose root is a
 * CoordinatorLayout. The views are an app bar, a toolbar, a scroll view, two ConstraintLayout
 * sections and ten TextViews. The inflate overloads inflate the layout and pass the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up all fifteen children in
 * one fixed sequence and throws on the first one that is absent, so a returned binding has every
 * field set.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

public final class FragmentBankSettingsBinding {
    public final ConstraintLayout accountSettingsLayout;
    public final AppBarLayout appBarLayout;
    public final TextView blockCardTextView;
    public final TextView cardNotificationTextView;
    public final ConstraintLayout cardSettingsLayout;
    public final TextView changePinCodeTextView;
    public final TextView informationTextView;
    public final TextView managementTextView;
    public final TextView reissueCardTextView;
    public final TextView requisitesTextView;
    /**
     * Kept private and exposed two ways: through getRootView with its concrete type and through
     * getRoot as a plain View. It is the same object that was passed to bind.
     */
    private final CoordinatorLayout rootView;
    public final ScrollView scrollView;
    public final TextView securityTextView;
    public final TextView setLimitsTextView;
    public final TextView statementsAndReferencesTextView;
    public final MaterialToolbar toolbar;

    /**
     * With a null parent the root gets no layout parameters from a parent and nothing is attached,
     * so the caller decides where the root goes.
     */
    public static FragmentBankSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static FragmentBankSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without attaching it, so it gets layout parameters
        // suited to that parent. It is then added by hand only when attachToParent is true, and
        // that path requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_bank_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    /**
     * Arguments are taken in the same order that bind passes them. Ten of them share the TextView
     * type, so swapping two in either place still compiles but points fields at the wrong views.
     */
    private FragmentBankSettingsBinding(CoordinatorLayout rootView, ConstraintLayout accountSettingsLayout, AppBarLayout appBarLayout, TextView blockCardTextView, TextView cardNotificationTextView, ConstraintLayout cardSettingsLayout, TextView changePinCodeTextView, TextView informationTextView, TextView managementTextView, TextView reissueCardTextView, TextView requisitesTextView, ScrollView scrollView, TextView securityTextView, TextView setLimitsTextView, TextView statementsAndReferencesTextView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.accountSettingsLayout = accountSettingsLayout;
        this.appBarLayout = appBarLayout;
        this.blockCardTextView = blockCardTextView;
        this.cardNotificationTextView = cardNotificationTextView;
        this.cardSettingsLayout = cardSettingsLayout;
        this.changePinCodeTextView = changePinCodeTextView;
        this.informationTextView = informationTextView;
        this.managementTextView = managementTextView;
        this.reissueCardTextView = reissueCardTextView;
        this.requisitesTextView = requisitesTextView;
        this.scrollView = scrollView;
        this.securityTextView = securityTextView;
        this.setLimitsTextView = setLimitsTextView;
        this.statementsAndReferencesTextView = statementsAndReferencesTextView;
        this.toolbar = toolbar;
    }

    /**
     * Each lookup is nested inside the success of the previous one. The ids are therefore searched
     * in the order written here, and the method stops at the first one not found under the root.
     */
    public static FragmentBankSettingsBinding bind(View rootView) {
        String missingId;
        int id = R.id.accountSettingsLayout;
        // A view that has this id but is of another class makes the cast throw ClassCastException
        // instead of the missing-view exception below.
        ConstraintLayout accountSettingsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (accountSettingsLayout != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.blockCardTextView;
                TextView blockCardTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (blockCardTextView != null) {
                    id = R.id.cardNotificationTextView;
                    TextView cardNotificationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (cardNotificationTextView != null) {
                        id = R.id.cardSettingsLayout;
                        ConstraintLayout cardSettingsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (cardSettingsLayout != null) {
                            id = R.id.changePinCodeTextView;
                            TextView changePinCodeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (changePinCodeTextView != null) {
                                id = R.id.informationTextView;
                                TextView informationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (informationTextView != null) {
                                    id = R.id.managementTextView;
                                    TextView managementTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (managementTextView != null) {
                                        id = R.id.reissueCardTextView;
                                        TextView reissueCardTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (reissueCardTextView != null) {
                                            id = R.id.requisitesTextView;
                                            TextView requisitesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (requisitesTextView != null) {
                                                id = R.id.scrollView;
                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                if (scrollView != null) {
                                                    id = R.id.securityTextView;
                                                    TextView securityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (securityTextView != null) {
                                                        id = R.id.setLimitsTextView;
                                                        TextView setLimitsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (setLimitsTextView != null) {
                                                            id = R.id.statementsAndReferencesTextView;
                                                            TextView statementsAndReferencesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (statementsAndReferencesTextView != null) {
                                                                id = R.id.toolbar;
                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                if (toolbar != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // The cast of the root to CoordinatorLayout throws
                                                                    // ClassCastException if bind was given a root of
                                                                    // another type.
                                                                    return new FragmentBankSettingsBinding((CoordinatorLayout) rootView, accountSettingsLayout, appBarLayout, blockCardTextView, cardNotificationTextView, cardSettingsLayout, changePinCodeTextView, informationTextView, managementTextView, reissueCardTextView, requisitesTextView, scrollView, securityTextView, setLimitsTextView, statementsAndReferencesTextView, toolbar);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed. For example, if scrollView is absent, the ten
        // lookups before it succeeded, the message names scrollView, and securityTextView and
        // later ids are never searched. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
