/*
 * Binds the views of the sign-up stations layout to typed fields so callers can reach them without
 * their own lookups. Either use one of the two inflate methods, which both end in bind, or call
 * bind on a view tree already inflated from that layout. bind resolves twelve child views by id in
 * a fixed order and builds the object only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. The resulting object keeps its views in final
 * fields and does not change after construction.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view that was found under the root.
 */
public final class FragmentAuthSignUpTroikaStationsBinding {
  /**
   * Top of the inflated tree. bind casts the passed view to CoordinatorLayout, so a root of any
   * other type fails with ClassCastException, and only after all twelve lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Each station has an edit text and an input layout under separate ids; bind requires both views
   * of each pair.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView firstStationEditText;

  @NonNull
  public final TextInputLayout firstStationInputLayout;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final AppCompatAutoCompleteTextView secondStationEditText;

  @NonNull
  public final TextInputLayout secondStationInputLayout;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores views that bind has already checked and does no checks itself, which is why it has
   * to stay private to keep the non-null guarantee on the fields.
   */
  private FragmentAuthSignUpTroikaStationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatAutoCompleteTextView firstStationEditText,
      @NonNull TextInputLayout firstStationInputLayout, @NonNull StateView metadataStateView,
      @NonNull AppCompatAutoCompleteTextView secondStationEditText,
      @NonNull TextInputLayout secondStationInputLayout, @NonNull Button skipButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.appBarLayout = appBarLayout;
    this.firstStationEditText = firstStationEditText;
    this.firstStationInputLayout = firstStationInputLayout;
    this.metadataStateView = metadataStateView;
    this.secondStationEditText = secondStationEditText;
    this.secondStationInputLayout = secondStationInputLayout;
    this.skipButton = skipButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that was passed to bind, typed as CoordinatorLayout.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is not attached
   * anywhere, so the caller has to add it to a parent later.
   */
  @NonNull
  public static FragmentAuthSignUpTroikaStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignUpTroikaStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent without adding it. It also keeps the return value as the layout root;
    // with attachToRoot true the inflater would return parent, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_auth_sign_up_troika_stations, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so if bind then throws, the view is still attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSignUpTroikaStationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves this block with id set to the view that was not found. The block cannot
    // end by falling through, because its last statement returns.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the children of rootView and their subtrees, and returns null
      // rather than throwing when no view has the id.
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

      id = R.id.firstStationEditText;
      AppCompatAutoCompleteTextView firstStationEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstStationEditText == null) {
        break missingId;
      }

      id = R.id.firstStationInputLayout;
      TextInputLayout firstStationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstStationInputLayout == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.secondStationEditText;
      AppCompatAutoCompleteTextView secondStationEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondStationEditText == null) {
        break missingId;
      }

      id = R.id.secondStationInputLayout;
      TextInputLayout secondStationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondStationInputLayout == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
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

      // Reached only when all twelve lookups found a view.
      return new FragmentAuthSignUpTroikaStationsBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, appBarLayout, firstStationEditText, firstStationInputLayout,
          metadataStateView, secondStationEditText, secondStationInputLayout, skipButton,
          subtitleTextView, titleTextView, toolbar);
    }
    // For example, if actionButton and actionStateView are found but appBarLayout is not, id still
    // holds R.id.appBarLayout and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
