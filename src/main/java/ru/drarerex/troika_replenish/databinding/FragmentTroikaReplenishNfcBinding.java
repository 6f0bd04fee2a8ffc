/*
 * Binds the fragment_troika_replenish_nfc layout, whose root is a CoordinatorLayout, to typed
 * fields. The fields cover the app bar, a nested toolbar, a scrolling content area and a set of
 * empty-state views. bind walks ten ids in order and stores nine of the views directly. The
 * toolbar entry is found as a plain View and passed to ViewToolbarTitleBinding.bind, so callers
 * get that binding object instead of the view. inflate only creates the tree and defers to bind,
 * so both entry points share the same checks and the same failure.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.troika_replenish.R;

public final class FragmentTroikaReplenishNfcBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptySubtitleTextView;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout shortLayout;

  @NonNull
  public final TextView textView;

  /**
   * Holds the binding built from the view found under R.id.toolbarLayout, not that view itself.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  private FragmentTroikaReplenishNfcBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView emptyImageView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptySubtitleTextView, @NonNull TextView emptyTitleTextView,
      @NonNull ScrollView scrollView, @NonNull LinearLayout shortLayout,
      @NonNull TextView textView, @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.emptyImageView = emptyImageView;
    this.emptyLayout = emptyLayout;
    this.emptySubtitleTextView = emptySubtitleTextView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.scrollView = scrollView;
    this.shortLayout = shortLayout;
    this.textView = textView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroikaReplenishNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroikaReplenishNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent throws at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_troika_replenish_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroikaReplenishNfcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ten checks run in this order and stop at the first miss. A layout lacking only
      // scrollView fails on the seventh check and reports scrollView, after the six earlier views
      // have been found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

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

      id = R.id.emptySubtitleTextView;
      TextView emptySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shortLayout;
      LinearLayout shortLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as a plain View because only its id is checked here. Its type and contents are left
      // to ViewToolbarTitleBinding.bind on the next line.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never given null. Any exception it
      // throws leaves this method unchanged rather than going through the missing-view exception
      // below.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // The root is cast to CoordinatorLayout only after every child, including the nested
      // binding, has been resolved.
      return new FragmentTroikaReplenishNfcBinding((CoordinatorLayout) rootView, appBarLayout,
          constraintLayout, emptyImageView, emptyLayout, emptySubtitleTextView, emptyTitleTextView,
          scrollView, shortLayout, textView, binding_toolbarLayout);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
