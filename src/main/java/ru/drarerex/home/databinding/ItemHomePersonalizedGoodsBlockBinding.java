/*
 * Binds the item_home_personalized_goods_block layout: a title, a more button, a RecyclerView and
 * a CircleIndicator2 inside a ConstraintLayout root. Callers inflate through either inflate
 * overload or call bind on an existing root. bind resolves the four children by id and returns
 * them in a single immutable holder. Any child that cannot be found makes bind throw instead of
 * returning a partial binding.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator2;

import ru.drarerex.home.R;

public final class ItemHomePersonalizedGoodsBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator2 circleIndicator;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private ItemHomePersonalizedGoodsBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator2 circleIndicator, @NonNull ImageButton moreButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePersonalizedGoodsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePersonalizedGoodsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root rather than the parent.
    // attachToParent is then honoured by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_personalized_goods_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePersonalizedGoodsBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id. Breaking out of this block on the first null result leaves
    // that id for the error message, so with circleIndicator present but moreButton absent the
    // message names moreButton.
    missingId: {
      id = R.id.circleIndicator;
      CircleIndicator2 circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException for a root of another type.
      return new ItemHomePersonalizedGoodsBlockBinding((ConstraintLayout) rootView,
          circleIndicator, moreButton, recyclerView, titleTextView);
    }
    // Resolves the last id tried to its resource name, so the exception text reads like Missing
    // required view with ID: package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
