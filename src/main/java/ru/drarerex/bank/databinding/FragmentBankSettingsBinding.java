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

/**
 * Holds the fifteen child views of fragment_bank_settings plus its root. The constructor is
 * private and only bind calls it, so every public field is non-null in a built instance.
 */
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
    private final CoordinatorLayout rootView;
    public final ScrollView scrollView;
    public final TextView securityTextView;
    public final TextView setLimitsTextView;
    public final TextView statementsAndReferencesTextView;
    public final MaterialToolbar toolbar;

    /**
     * With no parent, the root's layout params from XML are not resolved against a container, and
     * the result is left unattached.
     */
    public static FragmentBankSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * attachToParent true needs a non-null parent, or addView throws NullPointerException. The
     * layout is inflated detached either way, so bind always receives the inflated root rather
     * than the parent.
     */
    public static FragmentBankSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bank_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * getRoot returns this same object typed as View. This getter exposes the concrete
     * CoordinatorLayout.
     */
    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    /**
     * Nine arguments here are TextView and two are ConstraintLayout. Swapping two of the same type
     * still compiles and silently wires the wrong view, so the order must match the fields.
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
     * Lookups run in a fixed order, and the first null ends the chain and falls through to the
     * throw. A layout missing both scrollView and toolbar reports only scrollView.
     */
    public static FragmentBankSettingsBinding bind(View rootView) {
        String missingId;
        int id = R.id.accountSettingsLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.blockCardTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.cardNotificationTextView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.cardSettingsLayout;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (constraintLayout2 != null) {
                            id = R.id.changePinCodeTextView;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView3 != null) {
                                id = R.id.informationTextView;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView4 != null) {
                                    id = R.id.managementTextView;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView5 != null) {
                                        id = R.id.reissueCardTextView;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView6 != null) {
                                            id = R.id.requisitesTextView;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView7 != null) {
                                                id = R.id.scrollView;
                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                if (scrollView != null) {
                                                    id = R.id.securityTextView;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView8 != null) {
                                                        id = R.id.setLimitsTextView;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView9 != null) {
                                                            id = R.id.statementsAndReferencesTextView;
                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textView10 != null) {
                                                                id = R.id.toolbar;
                                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                if (materialToolbar != null) {
                                                                    // rootView is cast without a check. A root that is
                                                                    // not a CoordinatorLayout throws ClassCastException
                                                                    // here even after every child was found.
                                                                    return new FragmentBankSettingsBinding((CoordinatorLayout) rootView, constraintLayout, appBarLayout, textView, textView2, constraintLayout2, textView3, textView4, textView5, textView6, textView7, scrollView, textView8, textView9, textView10, materialToolbar);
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
        // id holds the lookup that failed. getResourceName turns it into a "package:type/entry"
        // string and throws Resources.NotFoundException if the id is not a known resource.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
