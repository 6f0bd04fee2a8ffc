/*
 * Gives typed access to the views of fragment_goods_card_info, whose root is a NestedScrollView,
 * through thirteen public final fields. One of those fields, scrollView, is the root itself.
 * inflate builds the tree and hands its root to bind. bind resolves the ids in a fixed order and
 * either returns a fully populated instance or throws, naming the first id it failed to find.
 * Fields are set once in the private constructor, so callers read the views directly and the
 * references never change afterwards.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.ExpandableTextView;
import ru.drarerex.goods.R;

public final class FragmentGoodsCardInfoBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as scrollView, because bind derives both from the single
   * root view it receives.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View borderView;

  @NonNull
  public final FrameLayout chatDiscussLayout;

  @NonNull
  public final TextView chatDiscussingTextView;

  @NonNull
  public final ExpandableTextView descriptionTextView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout largeInvisibleContainer;

  @NonNull
  public final LinearLayout largeVisibleContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by id lookup. It is the root view cast to NestedScrollView in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout shortLayout;

  @NonNull
  public final TextView showAllTextView;

  @NonNull
  public final LinearLayout similarLayout;

  @NonNull
  public final TextView similarTitleTextView;

  /**
   * Private, so the only way to obtain an instance is through bind, after all fourteen references
   * have been checked for null.
   */
  private FragmentGoodsCardInfoBinding(@NonNull NestedScrollView rootView, @NonNull View borderView,
      @NonNull FrameLayout chatDiscussLayout, @NonNull TextView chatDiscussingTextView,
      @NonNull ExpandableTextView descriptionTextView, @NonNull ConstraintLayout infoLayout,
      @NonNull LinearLayout largeInvisibleContainer, @NonNull LinearLayout largeVisibleContainer,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout shortLayout, @NonNull TextView showAllTextView,
      @NonNull LinearLayout similarLayout, @NonNull TextView similarTitleTextView) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.chatDiscussLayout = chatDiscussLayout;
    this.chatDiscussingTextView = chatDiscussingTextView;
    this.descriptionTextView = descriptionTextView;
    this.infoLayout = infoLayout;
    this.largeInvisibleContainer = largeInvisibleContainer;
    this.largeVisibleContainer = largeVisibleContainer;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shortLayout = shortLayout;
    this.showAllTextView = showAllTextView;
    this.similarLayout = similarLayout;
    this.similarTitleTextView = similarTitleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root receives no parent layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentGoodsCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. attachToParent decides whether addView
   * runs afterwards. If it is true while parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static FragmentGoodsCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goods_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated root of this layout. Each id is searched for among its
   * descendants. A view with the right id but the wrong class makes the assignment throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentGoodsCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming exactly the
    // missing view. For example, if borderView is found but chatDiscussLayout is not, id holds
    // R.id.chatDiscussLayout and the message ends with that resource's name.
    missingId: {
      id = R.id.borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.chatDiscussLayout;
      FrameLayout chatDiscussLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatDiscussLayout == null) {
        break missingId;
      }

      id = R.id.chatDiscussingTextView;
      TextView chatDiscussingTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatDiscussingTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      ExpandableTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.largeInvisibleContainer;
      LinearLayout largeInvisibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (largeInvisibleContainer == null) {
        break missingId;
      }

      id = R.id.largeVisibleContainer;
      LinearLayout largeVisibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (largeVisibleContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken by a cast rather than findChildViewById, because that lookup only searches the
      // root's children and below and would never match the root itself. A root of another type
      // throws ClassCastException here, before the remaining lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.shortLayout;
      LinearLayout shortLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortLayout == null) {
        break missingId;
      }

      id = R.id.showAllTextView;
      TextView showAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (showAllTextView == null) {
        break missingId;
      }

      id = R.id.similarLayout;
      LinearLayout similarLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarLayout == null) {
        break missingId;
      }

      id = R.id.similarTitleTextView;
      TextView similarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (similarTitleTextView == null) {
        break missingId;
      }

      return new FragmentGoodsCardInfoBinding((NestedScrollView) rootView, borderView,
          chatDiscussLayout, chatDiscussingTextView, descriptionTextView, infoLayout,
          largeInvisibleContainer, largeVisibleContainer, recyclerView, scrollView, shortLayout,
          showAllTextView, similarLayout, similarTitleTextView);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into a
    // package:id/name string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
