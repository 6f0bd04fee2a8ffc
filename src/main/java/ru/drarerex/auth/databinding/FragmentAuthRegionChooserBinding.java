/*
 * Binds the region chooser layout, whose root is a CoordinatorLayout, to ten typed child fields.
 * The two inflate overloads create the tree and pass its root to bind. bind looks up each child by
 * id in alphabetical field order and returns a new instance only when all ten are present.
 * Otherwise it reports the first missing id by resource name and stops.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

/**
 * Instances hold only references to the views and do not own them. The views live as long as the
 * tree from getRoot does, and this class keeps nothing else.
 */
public final class FragmentAuthRegionChooserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * metadataStateView is bound from its own id, separate from actionStateView, so the two fields
   * refer to different StateView instances even though they share a type.
   */
  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final TextInputEditText regionEditText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reachable only from bind, after all ten lookups returned non-null views, so no field is ever
   * stored as null.
   */
  private FragmentAuthRegionChooserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputLayout inputLayout,
      @NonNull StateView metadataStateView, @NonNull TextInputEditText regionEditText,
      @NonNull ScrollView scrollView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.appBarLayout = appBarLayout;
    this.inputLayout = inputLayout;
    this.metadataStateView = metadataStateView;
    this.regionEditText = regionEditText;
    this.scrollView = scrollView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and no attachment. Under standard LayoutInflater behaviour,
   * the root's layout_ attributes from the XML then have no parent to produce layout parameters.
   */
  @NonNull
  public static FragmentAuthRegionChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthRegionChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only when asked. A caller that passes a
    // null parent must also pass false, or addView below will be called on null.
    View root = inflater.inflate(R.layout.fragment_auth_region_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthRegionChooserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, whichever step breaks out, the throw below
      // can turn that exact id into a readable resource name.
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

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.regionEditText;
      TextInputEditText regionEditText = ViewBindings.findChildViewById(rootView, id);
      if (regionEditText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a CoordinatorLayout. Any other root type
      // throws ClassCastException after all lookups have already succeeded.
      return new FragmentAuthRegionChooserBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, appBarLayout, inputLayout, metadataStateView, regionEditText, scrollView,
          subtitleTextView, titleTextView, toolbar);
    }
    // Example: if the toolbar is absent but every earlier view exists, id equals R.id.toolbar
    // here, because the loop stopped at that step. The message then ends with the toolbar's
    // resource name, in the package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
