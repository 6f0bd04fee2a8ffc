/*
 * Inflates the fragment_help_faq layout and holds its root CoordinatorLayout plus sixteen public
 * view fields, among them a search row, a RecyclerView, an empty-state block, two StateView
 * instances, an action button and the toolbar. bind finds fifteen of them by id in a fixed order
 * and stops at the first one that is absent. The sixteenth, coordinator, is the root view itself,
 * so coordinator and getRoot() return the same object. inflate always ends in bind, and the
 * private constructor only copies references, so every field of a built instance is non-null.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.help.R;

public final class FragmentHelpFaqBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton clearImageButton;

  /**
   * Not found by id but taken from the root view in bind, so it is the root itself, not a view
   * nested inside it.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The empty-state layout and its two TextViews are looked up separately and are all required; a
   * layout missing any one of them makes bind throw.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptySubtitleTextView;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  /**
   * searchLayout, searchEditText and clearImageButton are found independently by id, so the
   * container does not need to hold the other two for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Only bind calls this, with rootView and coordinator referring to the same object; parameter
   * order must match the call in bind, so adding a view means editing the field, this signature
   * and that call together.
   */
  private FragmentHelpFaqBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton clearImageButton,
      @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout emptyLayout,
      @NonNull TextView emptySubtitleTextView, @NonNull TextView emptyTitleTextView,
      @NonNull ImageView imageView, @NonNull FrameLayout mainLayout,
      @NonNull StateView metadataStateView, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText, @NonNull ConstraintLayout searchLayout,
      @NonNull MaterialToolbar toolbar, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.appBarLayout = appBarLayout;
    this.clearImageButton = clearImageButton;
    this.coordinator = coordinator;
    this.emptyLayout = emptyLayout;
    this.emptySubtitleTextView = emptySubtitleTextView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.metadataStateView = metadataStateView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root has no parent layout params and stays detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent to supplying layout params; attaching is done by addView below, so
    // attachToParent true with a null parent throws NullPointerException there, before bind runs.
    View root = inflater.inflate(R.layout.fragment_help_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFaqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each search, so after a break it still holds the failing id: if
    // recyclerView is absent, id is R.id.recyclerView and the four later ids are never searched.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clearImageButton;
      ImageButton clearImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (clearImageButton == null) {
        break missingId;
      }

      // The root is cast rather than searched because ViewBindings.findChildViewById looks only
      // among the given view's descendants and never matches that view itself. No null check is
      // needed since rootView is the argument; a root of another class throws ClassCastException
      // here, after the first four lookups.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySubtitleTextView;
      TextView emptySubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // Like the other casts, a widget of another class under this id throws ClassCastException
      // instead of reaching the missing-view message.
      EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as coordinator, so both constructor
      // arguments refer to one CoordinatorLayout.
      return new FragmentHelpFaqBinding((CoordinatorLayout) rootView, actionButton, actionStateView,
          appBarLayout, clearImageButton, coordinator, emptyLayout, emptySubtitleTextView,
          emptyTitleTextView, imageView, mainLayout, metadataStateView, recyclerView, searchEditText,
          searchLayout, toolbar, toolbarContainer);
    }
    // getResourceName turns the failing id into a package:id/name string, so the
    // NullPointerException message names the view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
