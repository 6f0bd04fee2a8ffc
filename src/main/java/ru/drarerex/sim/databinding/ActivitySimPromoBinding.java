/*
 * Wraps activity_sim_promo, a CoordinatorLayout screen holding an app bar and toolbar, a scroll
 * view, nested constraint and linear layouts, several image and text views and a StateView. Both
 * inflate overloads build the tree and pass it to bind, which looks up eighteen children in the
 * order the constructor takes them and returns a binding only if every lookup succeeds. The first
 * miss ends binding with a NullPointerException naming that resource, so removing any of these ids
 * from the layout breaks every caller of bind. The root is cast rather than looked up and backs
 * both getRoot and coordinatorLayout.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.sim.R;

public final class ActivitySimPromoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also held in coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * adLayout and ordLayout are two separately bound FrameLayout children, each with its own text
   * view.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView adTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A child ConstraintLayout with its own id, separate from constraintLayout; neither one is the
   * root.
   */
  @NonNull
  public final ConstraintLayout bannerConstraintLayout;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not found by id: bind fills it from the root cast, so it equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout ordLayout;

  @NonNull
  public final TextView ordTextView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * short1Layout and short2Layout are two distinct LinearLayout children, both required by bind.
   */
  @NonNull
  public final LinearLayout short1Layout;

  @NonNull
  public final LinearLayout short2Layout;

  @NonNull
  public final StateView stateView;

  /**
   * subtitle1TextView, subtitle2TextView and textView are separate TextView children, each looked
   * up by its own id.
   */
  @NonNull
  public final TextView subtitle1TextView;

  @NonNull
  public final TextView subtitle2TextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after checking every view for null. Many parameters share a type, five
   * TextView and three LinearLayout among them, so a swapped argument would still compile; order
   * must follow the field list.
   */
  private ActivitySimPromoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull TextView adTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bannerConstraintLayout,
      @NonNull ImageView bannerImageView, @NonNull LinearLayout buttonContainer,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imageView, @NonNull FrameLayout ordLayout, @NonNull TextView ordTextView,
      @NonNull ScrollView scrollView, @NonNull LinearLayout short1Layout,
      @NonNull LinearLayout short2Layout, @NonNull StateView stateView,
      @NonNull TextView subtitle1TextView, @NonNull TextView subtitle2TextView,
      @NonNull TextView textView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTextView = adTextView;
    this.appBarLayout = appBarLayout;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.bannerImageView = bannerImageView;
    this.buttonContainer = buttonContainer;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView = imageView;
    this.ordLayout = ordLayout;
    this.ordTextView = ordTextView;
    this.scrollView = scrollView;
    this.short1Layout = short1Layout;
    this.short2Layout = short2Layout;
    this.stateView = stateView;
    this.subtitle1TextView = subtitle1TextView;
    this.subtitle2TextView = subtitle2TextView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the tree is built without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sim_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimPromoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each null result breaks to the code after this block, where id still holds the failed
    // lookup; success leaves only through the return.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTextView;
      TextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerConstraintLayout;
      ConstraintLayout bannerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Placed between lookups but sets no id; a root of another type throws ClassCastException
      // here instead of reaching the missing-view path.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ordLayout;
      FrameLayout ordLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordLayout == null) {
        break missingId;
      }

      id = R.id.ordTextView;
      TextView ordTextView = ViewBindings.findChildViewById(rootView, id);
      if (ordTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.short1Layout;
      LinearLayout short1Layout = ViewBindings.findChildViewById(rootView, id);
      if (short1Layout == null) {
        break missingId;
      }

      id = R.id.short2Layout;
      LinearLayout short2Layout = ViewBindings.findChildViewById(rootView, id);
      if (short2Layout == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.subtitle1TextView;
      TextView subtitle1TextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1TextView == null) {
        break missingId;
      }

      id = R.id.subtitle2TextView;
      TextView subtitle2TextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2TextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since same-typed views could
      // be swapped without any compile error.
      return new ActivitySimPromoBinding((CoordinatorLayout) rootView, adLayout, adTextView,
          appBarLayout, bannerConstraintLayout, bannerImageView, buttonContainer, constraintLayout,
          coordinatorLayout, imageView, ordLayout, ordTextView, scrollView, short1Layout,
          short2Layout, stateView, subtitle1TextView, subtitle2TextView, textView, toolbar);
    }
    // Example: if subtitle2TextView is absent, the fifteen checks before it pass, id is
    // R.id.subtitle2TextView at the break, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
