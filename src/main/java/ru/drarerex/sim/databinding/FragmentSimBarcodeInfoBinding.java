/*
 * Binds six views of fragment_sim_barcode_info under a CoordinatorLayout root, including a
 * StateView from the core_ui widgets. inflate creates the tree without attaching it, optionally
 * adds it to the parent, and delegates to bind. bind resolves the toolbar, title, subtitle, card
 * image, action button and metadataStateView in that order. All six must be present, or it throws
 * NullPointerException with the resource name of the first one absent. The fields are final and
 * set only by the constructor, so holders can read them without null checks.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.sim.R;

/** Holds the views of the fragment_sim_barcode_info layout that the code reads. */
public final class FragmentSimBarcodeInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView subtitleTextView;
  @NonNull
  public final ImageView cardImageView;
  @NonNull
  public final Button actionButton;
  /**
   * Typed as StateView, so the layout must declare that class or a subclass under
   * metadataStateView; any other view there fails the typed assignment in bind.
   */
  @NonNull
  public final StateView metadataStateView;

  private FragmentSimBarcodeInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull ImageView cardImageView, @NonNull Button actionButton, @NonNull StateView metadataStateView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.cardImageView = cardImageView;
    this.actionButton = actionButton;
    this.metadataStateView = metadataStateView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimBarcodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimBarcodeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so the root is added at most
    // once, by addView below.
    View root = inflater.inflate(R.layout.fragment_sim_barcode_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimBarcodeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Example: if cardImageView is absent, the first three lookups succeed and id is set to
    // R.id.cardImageView. The null check then breaks out and the message names cardImageView, so
    // actionButton and metadataStateView are never looked up.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }
      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      return new FragmentSimBarcodeInfoBinding((CoordinatorLayout) rootView, toolbar, titleTextView, subtitleTextView, cardImageView, actionButton, metadataStateView);
    }
    // If the id has no name in these resources, getResourceName throws Resources.NotFoundException
    // instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
