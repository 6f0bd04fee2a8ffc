/*
 * Gives typed access to the views of the fragment_profile layout. Inflate creates the tree, bind
 * looks up each required child by id, and the private constructor stores them. Two entries differ
 * from plain lookups. coordinatorLayout is the root itself. toolbarLayout is an included layout
 * wrapped in its own ViewToolbarTitleBinding, so callers reach its children through that nested
 * binding. Any missing required view makes bind throw NullPointerException naming the first id
 * that was not found.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.miletra.gorod.R;
import com.miletra.gorod.ui.profile.custom_view.ProfileAchievementBlock;
import com.miletra.gorod.ui.profile.custom_view.ProfileFavouriteBlock;
import com.miletra.gorod.ui.profile.custom_view.ProfileHeaderView;
import com.miletra.gorod.ui.profile.custom_view.ProfileLoungeBlock;
import com.miletra.gorod.ui.profile.custom_view.ProfileQuestBlock;
import com.google.android.material.appbar.AppBarLayout;

import me.relex.circleindicator.CircleIndicator;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProfileAchievementBlock achievementBlock;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProfileFavouriteBlock favouriteBlock;

  @NonNull
  public final ProfileHeaderView headerView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager levelViewPager;

  @NonNull
  public final ProfileLoungeBlock loungeBlock;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProfileQuestBlock questBlock;

  /**
   * Holds a nested binding, not a view; that binding's root is the view found under
   * R.id.toolbarLayout.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProfileAchievementBlock achievementBlock, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProfileFavouriteBlock favouriteBlock,
      @NonNull ProfileHeaderView headerView, @NonNull CircleIndicator indicator,
      @NonNull ViewPager levelViewPager, @NonNull ProfileLoungeBlock loungeBlock,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProfileQuestBlock questBlock,
      @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.achievementBlock = achievementBlock;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.favouriteBlock = favouriteBlock;
    this.headerView = headerView;
    this.indicator = indicator;
    this.levelViewPager = levelViewPager;
    this.loungeBlock = loungeBlock;
    this.nestedScrollView = nestedScrollView;
    this.questBlock = questBlock;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so the returned root stays
    // the layout's top view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order below. For example, if loungeBlock and questBlock are both absent,
      // the exception names loungeBlock because its check comes first.
      id = R.id.achievementBlock;
      ProfileAchievementBlock achievementBlock = ViewBindings.findChildViewById(rootView, id);
      if (achievementBlock == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This field is the root itself, so it is taken by cast instead of a lookup, which would
      // search only below rootView. The cast needs the layout root to be a CoordinatorLayout, and
      // afterwards both fields refer to the same object.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.favouriteBlock;
      ProfileFavouriteBlock favouriteBlock = ViewBindings.findChildViewById(rootView, id);
      if (favouriteBlock == null) {
        break missingId;
      }

      id = R.id.headerView;
      ProfileHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.levelViewPager;
      ViewPager levelViewPager = ViewBindings.findChildViewById(rootView, id);
      if (levelViewPager == null) {
        break missingId;
      }

      id = R.id.loungeBlock;
      ProfileLoungeBlock loungeBlock = ViewBindings.findChildViewById(rootView, id);
      if (loungeBlock == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.questBlock;
      ProfileQuestBlock questBlock = ViewBindings.findChildViewById(rootView, id);
      if (questBlock == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View, since only the included layout's root is needed to build the
      // nested binding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ViewToolbarTitleBinding.bind always
      // receives a found view.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // The same rootView is cast again for the root field, so rootView and coordinatorLayout are
      // one instance.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, achievementBlock, appBarLayout,
          coordinatorLayout, favouriteBlock, headerView, indicator, levelViewPager, loungeBlock,
          nestedScrollView, questBlock, binding_toolbarLayout);
    }
    // id still holds the value assigned just before the break, which is the id of the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
