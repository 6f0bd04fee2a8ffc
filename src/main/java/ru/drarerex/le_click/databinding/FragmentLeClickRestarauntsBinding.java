/*
 * Holds typed references to the views of the fragment_le_click_restaraunts layout, whose root is a
 * CoordinatorLayout. A caller either inflates the layout through one of the two inflate overloads
 * or passes an already inflated root to bind. Both routes end in bind, which looks up each
 * required child by id and hands them all to the private constructor. The object keeps only final
 * references, so it reflects the view tree as it was at bind time and does no later lookups. If
 * any required id is absent, bind throws before an object exists, so a returned binding has every
 * field filled.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.le_click.R;

public final class FragmentLeClickRestarauntsBinding implements ViewBinding {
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
   * Despite its name this is a CoordinatorLayout, and it is the root view itself rather than a
   * child found by id.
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
   * Typed as plain View, so bind applies no cast to it and a view of any class under this id is
   * accepted.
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
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private FragmentLeClickRestarauntsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView borderImageView, @NonNull ImageButton clearButton,
      @NonNull TextView closeTextView, @NonNull CoordinatorLayout constraintLayout,
      @NonNull ImageView emptyImageView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptySubTitleTextView, @NonNull TextView emptyTitleTextView,
      @NonNull TextView filterCounterTextView, @NonNull ImageView filterImageView,
      @NonNull View filterView, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeClickRestarauntsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeClickRestarauntsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; with true,
    // LayoutInflater would return the parent, and bind would then search and cast the wrong view.
    // The parent still supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_le_click_restaraunts, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Child views are looked up by id in a fixed order. A null from findChildViewById ends in a
   * NullPointerException naming that id. A view of a different class fails with ClassCastException
   * at its cast.
   */
  @NonNull
  public static FragmentLeClickRestarauntsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets any failed null check jump past the return to the shared throw; id
    // always holds the id tried last, which is the missing one.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.borderImageView;
      ImageView borderImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (borderImageView == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      TextView closeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      // No lookup or null check here, since the root itself fills this field; a root that is not a
      // CoordinatorLayout fails this cast with ClassCastException before the remaining lookups
      // run.
      CoordinatorLayout constraintLayout = (CoordinatorLayout) rootView;

      id = R.id.emptyImageView;
      ImageView emptyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySubTitleTextView;
      TextView emptySubTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptySubTitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.filterCounterTextView;
      TextView filterCounterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterCounterTextView == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      ImageView filterImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.filterView;
      // The only lookup without a cast, matching the plain View type of its field.
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.locationImageView;
      ImageView locationImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.queryEditText;
      EditText queryEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (queryEditText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // This is the androidx ConstraintLayout, unlike the constraintLayout field, which holds a
      // CoordinatorLayout.
      ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every local is non-null at this point, since each failed lookup left the block; the root
      // is cast again for the rootView field.
      return new FragmentLeClickRestarauntsBinding((CoordinatorLayout) rootView, actionButton,
          appBarLayout, borderImageView, clearButton, closeTextView, constraintLayout, emptyImageView,
          emptyLayout, emptySubTitleTextView, emptyTitleTextView, filterCounterTextView,
          filterImageView, filterView, frameLayout, linearLayout, locationImageView, queryEditText,
          recyclerView, searchImageView, searchLayout, toolbar);
    }
    // getResourceName turns the int id into the form package:id/entry, so a missing toolbar gives
    // a message ending in id/toolbar; an id unknown to the resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
