/*
 * Gives typed access to the two footer text views and the inner LinearLayout container of the
 * dialog_onboarding_partner_how_to layout. inflate creates the layout's view tree and hands its
 * root to bind. bind searches the root's descendants for each required id in turn and returns the
 * holder only when none is missing. On the first lookup that comes back null, it stops and throws
 * a NullPointerException carrying that id's resource name.
 */
package ru.drarerex.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.onboarding.R;

/** Holds the views of the dialog_onboarding_partner_how_to layout that the code reads. */
public final class DialogOnboardingPartnerHowToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerTitleTextView;
  @NonNull
  public final LinearLayout layoutContainer;
  @NonNull
  public final TextView footerBottomTextView;

  /**
   * Reached only from bind, after every lookup has succeeded, so no field can be null.
   */
  private DialogOnboardingPartnerHowToBinding(@NonNull LinearLayout rootView, @NonNull TextView footerTitleTextView, @NonNull LinearLayout layoutContainer, @NonNull TextView footerBottomTextView) {
    this.rootView = rootView;
    this.footerTitleTextView = footerTitleTextView;
    this.layoutContainer = layoutContainer;
    this.footerBottomTextView = footerBottomTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingPartnerHowToBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingPartnerHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes become real params
    // while the returned view stays the layout's own root. When attachToParent is true, the root
    // is added by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_onboarding_partner_how_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingPartnerHowToBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and falls through to the exception. id
    // then names the view that was not found, e.g. layoutContainer when the first footer text view
    // exists but the container does not.
    missingId: {
      id = R.id.footerTitleTextView;
      TextView footerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTitleTextView == null) {
        break missingId;
      }
      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      id = R.id.footerBottomTextView;
      TextView footerBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerBottomTextView == null) {
        break missingId;
      }

      // rootView has to be the LinearLayout at the top of this layout; a different view class
      // fails the cast.
      return new DialogOnboardingPartnerHowToBinding((LinearLayout) rootView, footerTitleTextView, layoutContainer, footerBottomTextView);
    }
    // The message uses the resource name, not the raw number, so the missing view can be read
    // directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
