/*
 * Binds the notifications screen layout, a frame holding an empty-state layout and a list, to
 * typed fields. bind checks emptyNotificationLayout first and recyclerView second, so when both
 * are absent the error names the empty-state id. The inflate methods only create the tree and
 * delegate to bind.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyNotificationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyNotificationLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyNotificationLayout = emptyNotificationLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // The view is inflated detached and added here afterwards. With attachToParent true, a null
    // parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyNotificationLayout;
      LinearLayout emptyNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotificationLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws before any binding is returned.
      return new FragmentNotificationsBinding((FrameLayout) rootView, emptyNotificationLayout,
          recyclerView);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message. An
    // id with no matching resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
