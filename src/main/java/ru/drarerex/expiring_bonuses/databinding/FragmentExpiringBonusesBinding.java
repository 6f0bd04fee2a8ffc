/*
 * Holds typed references to the root FrameLayout of fragment_expiring_bonuses and its
 * containerLayout child. inflate builds the view tree and passes it to bind. bind throws a
 * NullPointerException naming containerLayout when that id is not found under the root.
 */
package ru.drarerex.expiring_bonuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import ru.drarerex.expiring_bonuses.R;

/** Typed references to the views of fragment_expiring_bonuses, written from what its fragment looks up. */
public final class FragmentExpiringBonusesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Private; bind is the only caller, and it has already checked containerLayout for null.
   */
  private FragmentExpiringBonusesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpiringBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is added to it.
   */
  @NonNull
  public static FragmentExpiringBonusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expiring_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiringBonusesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      // The cast requires the root of the passed view tree to be a FrameLayout.
      return new FragmentExpiringBonusesBinding((FrameLayout) rootView, containerLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
