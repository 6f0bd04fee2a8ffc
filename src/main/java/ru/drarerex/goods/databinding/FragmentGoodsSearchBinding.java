/*
 * Binds R.layout.fragment_goods_search to eleven typed references: ten child views found by id,
 * and rootLayout, which is the CoordinatorLayout root itself. Both inflate overloads end in bind.
 * bind either builds the object with every view present or throws, naming the first missing id.
 * The private constructor only stores what bind passes.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.goods.R;

public final class FragmentGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView borderImageView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptySubtitleTextView;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final EditText queryEditText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView and getRoot(), exposed under a public name. It is not a separate
   * child view.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView searchImageView;

  private FragmentGoodsSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView borderImageView,
      @NonNull ImageButton clearButton, @NonNull TextView closeTextView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubtitleTextView,
      @NonNull TextView emptyTitleTextView, @NonNull EditText queryEditText,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootLayout,
      @NonNull ImageView searchImageView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.borderImageView = borderImageView;
    this.clearButton = clearButton;
    this.closeTextView = closeTextView;
    this.emptyLayout = emptyLayout;
    this.emptySubtitleTextView = emptySubtitleTextView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.queryEditText = queryEditText;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.searchImageView = searchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand afterwards, so the binding wraps the
   * layout root. If attachToParent is true with a null parent, addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten id-bearing views in order and breaks to the throw on the first null. A view
   * present under the right id but of an incompatible class fails with ClassCastException instead.
   */
  @NonNull
  public static FragmentGoodsSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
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

      // Needs no lookup and leaves id unchanged, since it is just rootView cast, so a break from
      // the next lookup still reports searchImageView's id. The cast runs before that lookup, so a
      // root that is not a CoordinatorLayout fails here with ClassCastException, even if
      // searchImageView is also missing.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      // rootView and rootLayout are passed as the same object, so getRoot() and rootLayout are
      // interchangeable.
      return new FragmentGoodsSearchBinding((CoordinatorLayout) rootView, appBarLayout,
          borderImageView, clearButton, closeTextView, emptyLayout, emptySubtitleTextView,
          emptyTitleTextView, queryEditText, recyclerView, rootLayout, searchImageView);
    }
    // Resolves the id of the failed lookup to its package:id/name form. Example: a layout without
    // clearButton gives the prefix followed by a resource name ending in id/clearButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
