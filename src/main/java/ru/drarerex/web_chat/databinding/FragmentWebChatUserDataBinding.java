/*
 * Binds the fragment_web_chat_user_data layout to typed fields: a button, two StateViews, a
 * ScrollView, two text views, and three TextInputLayouts, each with its
 * AppCompatAutoCompleteTextView. inflate builds the tree and passes its root to bind. bind looks
 * up all twelve views by id in a fixed order and constructs the holder only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 */
package ru.drarerex.web_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.web_chat.R;

public final class FragmentWebChatUserDataBinding implements ViewBinding {
    /**
     * Private root exposed through getRoot. getRoot narrows its return type to ConstraintLayout,
     * so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final StateView actionStateView;

    @NonNull
    public final AppCompatAutoCompleteTextView emailEditText;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final AppCompatAutoCompleteTextView firstNameEditText;

    @NonNull
    public final TextInputLayout firstNameInputLayout;

    @NonNull
    public final StateView metadataStateView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatAutoCompleteTextView secondNameEditText;

    @NonNull
    public final TextInputLayout secondNameInputLayout;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so only bind can create a holder, and only after all twelve views are found.
     */
    private FragmentWebChatUserDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull StateView actionStateView,
            @NonNull AppCompatAutoCompleteTextView emailEditText,
            @NonNull TextInputLayout emailInputLayout,
            @NonNull AppCompatAutoCompleteTextView firstNameEditText,
            @NonNull TextInputLayout firstNameInputLayout, @NonNull StateView metadataStateView,
            @NonNull ScrollView scrollView,
            @NonNull AppCompatAutoCompleteTextView secondNameEditText,
            @NonNull TextInputLayout secondNameInputLayout, @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
        this.firstNameEditText = firstNameEditText;
        this.firstNameInputLayout = firstNameInputLayout;
        this.metadataStateView = metadataStateView;
        this.scrollView = scrollView;
        this.secondNameEditText = secondNameEditText;
        this.secondNameInputLayout = secondNameInputLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebChatUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is detached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebChatUserDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout root that bind expects.
        // Attaching, when requested, is done by addView below.
        View root = inflater.inflate(R.layout.fragment_web_chat_user_data, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebChatUserDataBinding bind(@NonNull View rootView) {
        int id;
        // Every step assigns id before looking the view up. A break therefore leaves id at the
        // first missing view, and the lookups after it are skipped.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.actionStateView;
            StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
            if (actionStateView == null) {
                break missingId;
            }
            id = R.id.emailEditText;
            AppCompatAutoCompleteTextView emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }
            // Each input layout is looked up separately from its edit text. Both must be present,
            // so a layout that keeps one but drops the other still fails here or at the text
            // field.
            id = R.id.emailInputLayout;
            TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }
            id = R.id.firstNameEditText;
            AppCompatAutoCompleteTextView firstNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEditText == null) {
                break missingId;
            }
            id = R.id.firstNameInputLayout;
            TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInputLayout == null) {
                break missingId;
            }
            // For example, if all views before metadataStateView are found but it is not, the
            // break leaves id equal to R.id.metadataStateView. The error then names it, and
            // scrollView through titleTextView are never checked.
            id = R.id.metadataStateView;
            StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
            if (metadataStateView == null) {
                break missingId;
            }
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.secondNameEditText;
            AppCompatAutoCompleteTextView secondNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondNameEditText == null) {
                break missingId;
            }
            id = R.id.secondNameInputLayout;
            TextInputLayout secondNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondNameInputLayout == null) {
                break missingId;
            }
            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            // Reached only when all twelve views were found. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentWebChatUserDataBinding((ConstraintLayout) rootView, actionButton,
                    actionStateView, emailEditText, emailInputLayout, firstNameEditText,
                    firstNameInputLayout, metadataStateView, scrollView, secondNameEditText,
                    secondNameInputLayout, subtitleTextView, titleTextView);
        }
        // The full resource name of the missing id is added to the exception message. Because of
        // the early break, only one missing view is reported even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
