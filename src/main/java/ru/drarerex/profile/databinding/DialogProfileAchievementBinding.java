/*
 * Gives typed access to the views of the dialog_profile_achievement layout, so callers use fields
 * instead of id lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds eight required descendants in a fixed order and hands them, with the ConstraintLayout
 * root, to the private constructor. An instance therefore exists only when every view was found;
 * otherwise bind throws and nothing is built.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class DialogProfileAchievementBinding {
    private final ConstraintLayout rootView;
    public final TextView achieveSubtitleTextView;
    public final TextView achieveTitleTextView;
    public final TextView descriptionTextView;
    public final ProgressBar progressBar;
    public final TextView progressTitleTextView;
    public final TextView progressValueTextView;
    public final TextView titleTextView;
    public final ImageView view1;
    private DialogProfileAchievementBinding(ConstraintLayout rootView, TextView achieveSubtitleTextView, TextView achieveTitleTextView, TextView descriptionTextView, ProgressBar progressBar, TextView progressTitleTextView, TextView progressValueTextView, TextView titleTextView, ImageView view1) {
        this.rootView = rootView;
        this.achieveSubtitleTextView = achieveSubtitleTextView;
        this.achieveTitleTextView = achieveTitleTextView;
        this.descriptionTextView = descriptionTextView;
        this.progressBar = progressBar;
        this.progressTitleTextView = progressTitleTextView;
        this.progressValueTextView = progressValueTextView;
        this.titleTextView = titleTextView;
        this.view1 = view1;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout params and is attached
     * nowhere; the caller must add getRoot() itself.
     */
    public static DialogProfileAchievementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching lets the inflater take layout params from it; the
     * view is added by hand only on request. With attachToParent true, parent must be non-null
     * because addView is called on it.
     */
    public static DialogProfileAchievementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_profile_achievement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogProfileAchievementBinding bind(View rootView) {
        // Each step writes id before searching, so a break leaves here exactly the id of the first
        // view not found.
        int id;
        missingId: {
            id = R.id.achieveSubtitleTextView;
            // If a view with this id exists but is not a TextView, the cast throws
            // ClassCastException instead of the missing-view error.
            TextView achieveSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (achieveSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.achieveTitleTextView;
            TextView achieveTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (achieveTitleTextView == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressTitleTextView;
            TextView progressTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressTitleTextView == null) {
                break missingId;
            }

            id = R.id.progressValueTextView;
            TextView progressValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressValueTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.view1;
            ImageView view1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout, or this cast throws even after every
            // lookup succeeded.
            return new DialogProfileAchievementBinding((ConstraintLayout) rootView,
                    achieveSubtitleTextView, achieveTitleTextView, descriptionTextView, progressBar,
                    progressTitleTextView, progressValueTextView, titleTextView, view1);
        }
        // Reached only through a break: if progressBar is absent, the first three lookups pass, id
        // holds R.id.progressBar, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
