/*
 * Inflates the subscription management layout and checks that its one required child,
 * containerLayout, exists. Both inflate overloads end in bind, which looks the child up by id. If
 * the child is absent, bind throws a NullPointerException naming the resource, so a layout edit
 * that drops the id fails at bind time.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.subscription.R;

/** Holds the views of the fragment_subscription_management layout that the code reads. */
public final class FragmentSubscriptionManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  private FragmentSubscriptionManagementBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscription_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new FragmentSubscriptionManagementBinding((FrameLayout) rootView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
