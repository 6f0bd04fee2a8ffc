/*
 * Gives typed access to twelve views of the fragment_save_time_card_info layout, whose root is a
 * NestedScrollView. bind looks each view up by id below the root, in the order the fields are
 * declared, and the private constructor stores them once all are found. inflate is a shortcut that
 * inflates the layout and then calls bind. Unlike the other bindings in this package, it has no
 * nested binding: every field holds a view directly, with borderView typed only as View. A missing
 * id stops binding with a NullPointerException.
 */
package ru.drarerex.save_time.databinding;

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
import ru.drarerex.save_time.R;

public final class FragmentSaveTimeCardInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to NestedScrollView
   * to fill it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final FrameLayout chatDiscussLayout;

  @NonNull
  public final TextView chatDiscussingTextView;

  /**
   * Custom view from the core_ui module. bind finds it by id like any other child, with no
   * explicit cast.
   */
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

  @NonNull
  public final LinearLayout shortLayout;

  @NonNull
  public final TextView showAllTextView;

  @NonNull
  public final LinearLayout similarLayout;

  @NonNull
  public final TextView similarTitleTextView;

  /**
   * Private, so instances come only from bind, which has checked each argument for null first.
   */
  private FragmentSaveTimeCardInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull View borderView, @NonNull FrameLayout chatDiscussLayout,
      @NonNull TextView chatDiscussingTextView, @NonNull ExpandableTextView descriptionTextView,
      @NonNull ConstraintLayout infoLayout, @NonNull LinearLayout largeInvisibleContainer,
      @NonNull LinearLayout largeVisibleContainer, @NonNull RecyclerView recyclerView,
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

  @NonNull
  public static FragmentSaveTimeCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveTimeCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches the view. parent, when present, only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_save_time_card_info, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveTimeCardInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.borderView;
      // findChildViewById searches only below rootView and yields null for an absent id, which the
      // check below turns into a break.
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

      // The cast runs only after all twelve lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new FragmentSaveTimeCardInfoBinding((NestedScrollView) rootView, borderView,
          chatDiscussLayout, chatDiscussingTextView, descriptionTextView, infoLayout,
          largeInvisibleContainer, largeVisibleContainer, recyclerView, shortLayout, showAllTextView,
          similarLayout, similarTitleTextView);
    }
    // id still holds the id that failed, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
