/*
 * Binds the fragment_web_chat_agreement layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up five child views by id. Only when every lookup succeeds
 * does bind create the holder through the private constructor. Callers then use the public fields
 * and getRoot instead of calling findViewById. A missing child makes bind throw a
 * NullPointerException that names the first absent id in lookup order.
 */
package ru.drarerex.web_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.web_chat.R;

public final class FragmentWebChatAgreementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StateView actionStateView;

    @NonNull
    public final TextView agreementAcceptButton;

    @NonNull
    public final ScrollView agreementBodyLayout;

    @NonNull
    public final TextView agreementBodyTextView;

    @NonNull
    public final TextView agreementTitleTextView;

    /**
     * Private, so instances come only from bind, which passes views it has already found.
     */
    private FragmentWebChatAgreementBinding(@NonNull ConstraintLayout rootView,
            @NonNull StateView actionStateView, @NonNull TextView agreementAcceptButton,
            @NonNull ScrollView agreementBodyLayout, @NonNull TextView agreementBodyTextView,
            @NonNull TextView agreementTitleTextView) {
        this.rootView = rootView;
        this.actionStateView = actionStateView;
        this.agreementAcceptButton = agreementAcceptButton;
        this.agreementBodyLayout = agreementBodyLayout;
        this.agreementBodyTextView = agreementBodyTextView;
        this.agreementTitleTextView = agreementTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebChatAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebChatAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true inflate would return the
        // parent and bind would search the wrong tree. The parent is still passed so the root gets
        // layout params from it.
        View root = inflater.inflate(R.layout.fragment_web_chat_agreement, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebChatAgreementBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first view not
        // found. For example, if actionStateView is found but agreementAcceptButton is not, the
        // error names agreementAcceptButton and later ids are never checked.
        missingId: {
            id = R.id.actionStateView;
            StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
            if (actionStateView == null) {
                break missingId;
            }
            id = R.id.agreementAcceptButton;
            TextView agreementAcceptButton = ViewBindings.findChildViewById(rootView, id);
            if (agreementAcceptButton == null) {
                break missingId;
            }
            id = R.id.agreementBodyLayout;
            ScrollView agreementBodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (agreementBodyLayout == null) {
                break missingId;
            }
            id = R.id.agreementBodyTextView;
            TextView agreementBodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (agreementBodyTextView == null) {
                break missingId;
            }
            id = R.id.agreementTitleTextView;
            TextView agreementTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (agreementTitleTextView == null) {
                break missingId;
            }
            // Reached only after all five lookups succeed. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentWebChatAgreementBinding((ConstraintLayout) rootView, actionStateView,
                    agreementAcceptButton, agreementBodyLayout, agreementBodyTextView,
                    agreementTitleTextView);
        }
        // getResourceName returns the full resource name, which makes the error text identify the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
