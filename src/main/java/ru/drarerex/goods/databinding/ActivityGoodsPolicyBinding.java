/*
 * Gives typed access to the children of the activity_goods_policy layout through final fields, so
 * callers need no ID lookups of their own. An instance comes only from inflate or bind, because
 * the constructor is private. inflate builds the view tree and passes its root to bind. bind finds
 * each of the seven required children, stops at the first one that is absent, and otherwise passes
 * them all to the constructor. The CoordinatorLayout root stays private and is returned by
 * getRoot, whose return type narrows the View declared by ViewBinding.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ActivityGoodsPolicyBinding implements ViewBinding {
  /**
   * Holds the view given to bind, already cast to CoordinatorLayout; if the layout root is any
   * other type, bind throws ClassCastException before an instance is built.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final AppCompatTextView agreeTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView disagreeTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityGoodsPolicyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionsLayout, @NonNull AppCompatTextView agreeTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView disagreeTextView,
      @NonNull ScrollView scrollView, @NonNull TextView textView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.agreeTextView = agreeTextView;
    this.appBarLayout = appBarLayout;
    this.disagreeTextView = disagreeTextView;
    this.scrollView = scrollView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and the caller attaches
    // it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent, while parent can still supply LayoutParams; attaching is left to addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_goods_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPolicyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // id holds the ID of the lookup in progress, so after a break it names the absent child; if
    // actionsLayout is found but agreeTextView is not, id is R.id.agreeTextView and the five later
    // lookups are skipped.
    missingId: {
      id = R.id.actionsLayout;
      ConstraintLayout actionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.agreeTextView;
      AppCompatTextView agreeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (agreeTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.disagreeTextView;
      AppCompatTextView disagreeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (disagreeTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivityGoodsPolicyBinding((CoordinatorLayout) rootView, actionsLayout,
          agreeTextView, appBarLayout, disagreeTextView, scrollView, textView, toolbar);
    }
    // getResourceName returns the full form package:type/entry, so an absent toolbar is reported
    // as "Missing required view with ID: <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
