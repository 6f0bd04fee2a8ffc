/*
 * Binds the activity_auth_sign_in layout to typed fields. Either inflate overload builds the view
 * tree, and bind then looks up two required children by ID and wraps them together with the root.
 * The root must be a FrameLayout, since bind casts it to one. If a child is missing, no binding is
 * built; bind throws a NullPointerException naming that child's resource.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;

public final class ActivityAuthSignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView alertComposeView;

  @NonNull
  public final FrameLayout containerLayout;

  private ActivityAuthSignInBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView alertComposeView, @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.alertComposeView = alertComposeView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when asked. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_auth_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id set to the
    // missing view. The message below then names that view.
    missingId: {
      id = R.id.alertComposeView;
      ComposeView alertComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (alertComposeView == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      return new ActivityAuthSignInBinding((FrameLayout) rootView, alertComposeView,
          containerLayout);
    }
    // The resource name is looked up only on failure, so a successful bind never pays for the
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
