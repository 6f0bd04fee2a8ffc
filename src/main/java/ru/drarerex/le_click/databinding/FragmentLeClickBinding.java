/*
 * Keeps typed references to the twenty-one views of the fragment_le_click layout, among them a
 * toolbar, a query field with a clear button, filter controls, a RecyclerView and an empty-state
 * group. inflate builds the layout and always delegates to bind, which looks up twenty children by
 * id in field order and then calls the private constructor. The one field not looked up,
 * constraintLayout, is the root view itself. If any lookup fails, bind throws NullPointerException
 * naming the first missing id, and no instance exists; otherwise every public field is set once
 * and never null.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.le_click.R;

public final class FragmentLeClickBinding implements ViewBinding {
  /**
   * rootView and constraintLayout refer to the same CoordinatorLayout, because bind passes the
   * same cast root view for both arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView borderImageView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView closeTextView;

  /**
   * Not found by id: bind assigns it the root view directly, since the lookup helper searches only
   * below the root and would not return the root itself.
   */
  @NonNull
  public final CoordinatorLayout constraintLayout;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptySubTitleTextView;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final TextView filterCounterTextView;

  @NonNull
  public final ImageView filterImageView;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts any
   * view type carrying this id.
   */
  @NonNull
  public final View filterView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final EditText queryEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private FragmentLeClickBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView borderImageView,
      @NonNull ImageButton clearButton, @NonNull TextView closeTextView,
      @NonNull CoordinatorLayout constraintLayout, @NonNull ImageView emptyImageView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubTitleTextView,
      @NonNull TextView emptyTitleTextView, @NonNull TextView filterCounterTextView,
      @NonNull ImageView filterImageView, @NonNull View filterView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull ImageView locationImageView, @NonNull EditText queryEditText,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchImageView,
      @NonNull ConstraintLayout searchLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBarLayout = appBarLayout;
    this.borderImageView = borderImageView;
    this.clearButton = clearButton;
    this.closeTextView = closeTextView;
    this.constraintLayout = constraintLayout;
    this.emptyImageView = emptyImageView;
    this.emptyLayout = emptyLayout;
    this.emptySubTitleTextView = emptySubTitleTextView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.filterCounterTextView = filterCounterTextView;
    this.filterImageView = filterImageView;
    this.filterView = filterView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.locationImageView = locationImageView;
    this.queryEditText = queryEditText;
    this.recyclerView = recyclerView;
    this.searchImageView = searchImageView;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout type, so callers can use coordinator features on the root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is attached
   * nowhere; the caller must add it itself, for example by returning it from a fragment's view
   * creation.
   */
  @NonNull
  public static FragmentLeClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToRoot is false so the layout root is
    // returned and handed to bind, and attaching happens by hand below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_le_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty id lookups run in field order; the first null result ends the search, so a layout
   * missing several views reports only the earliest one in this order.
   */
  @NonNull
  public static FragmentLeClickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // id is updated before every lookup so that, after a break, it names the view not found. For
    // example, if appBarLayout is absent, actionButton is found, id becomes R.id.appBarLayout, the
    // lookup returns null, and control jumps past the return to the exception with that id.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.borderImageView;
      ImageView borderImageView = ViewBindings.findChildViewById(rootView, id);
      if (borderImageView == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a CoordinatorLayout fails with
      // ClassCastException here, after five lookups and before any later id is checked.
      CoordinatorLayout constraintLayout = (CoordinatorLayout) rootView;

      id = R.id.emptyImageView;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySubTitleTextView;
      TextView emptySubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptySubTitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.filterCounterTextView;
      TextView filterCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterCounterTextView == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      ImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.filterView;
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.locationImageView;
      ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.queryEditText;
      EditText queryEditText = ViewBindings.findChildViewById(rootView, id);
      if (queryEditText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; rootView is cast again for the root field
      // and is the same object as constraintLayout.
      return new FragmentLeClickBinding((CoordinatorLayout) rootView, actionButton, appBarLayout,
          borderImageView, clearButton, closeTextView, constraintLayout, emptyImageView, emptyLayout,
          emptySubTitleTextView, emptyTitleTextView, filterCounterTextView, filterImageView,
          filterView, frameLayout, linearLayout, locationImageView, queryEditText, recyclerView,
          searchImageView, searchLayout, toolbar);
    }
    // getResourceName gives the id's package:type/entry form, so the message ends with, for
    // example, id/appBarLayout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
