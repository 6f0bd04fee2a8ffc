/*
 * Binds the activity_sim layout, a CoordinatorLayout tree, to 25 typed view fields. The fields
 * cover an app bar with toolbar, a swipe-to-refresh scroll area, an info card, two tooltip groups
 * and a StateView. inflate builds the tree and delegates to bind. bind looks up 24 children by id
 * in a fixed order and takes the coordinatorLayout field from the root itself. The private
 * constructor runs only after every lookup succeeds, so no field of a returned binding is null.
 * Any failed lookup ends in one shared throw that names the child whose id was being looked up.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.sim.R;

public final class ActivitySimBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final ConstraintLayout cardConstraintLayout;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not a child lookup: bind stores the cast root here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout menuLinearLayout;

  /**
   * Declared as ScrollView, and the lookup casts the found view to that type.
   */
  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final ConstraintLayout refreshConstraintLayout;

  @NonNull
  public final LinearLayout residueLinearLayout;

  @NonNull
  public final TextView residueTitleTextView;

  @NonNull
  public final CardView simInfoCardView;

  /**
   * Declared as the StateView custom widget from the core UI module, so callers get its own API
   * without casting.
   */
  @NonNull
  public final StateView stateView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tariffTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView tooltipArrowImageView;

  @NonNull
  public final ImageView tooltipImageView;

  /**
   * Declared as ImageButton, unlike tooltipImageView, which is an ImageView. The lookup for this
   * id casts to ImageButton.
   */
  @NonNull
  public final ImageButton tooltipImageView2;

  @NonNull
  public final ConstraintLayout tooltipLayout;

  @NonNull
  public final ConstraintLayout tooltipLayout2;

  @NonNull
  public final TextView tooltipTextView;

  @NonNull
  public final TextView tooltipTextView2;

  /**
   * Private, with 26 parameters filled positionally by bind. Adding, removing or reordering a view
   * means updating this list, the field list and the call in bind together.
   */
  private ActivitySimBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView balanceTextView,
      @NonNull ConstraintLayout cardConstraintLayout, @NonNull ImageView cardImageView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout menuLinearLayout, @NonNull ScrollView nestedScrollView,
      @NonNull TextView phoneNumberTextView, @NonNull ConstraintLayout refreshConstraintLayout,
      @NonNull LinearLayout residueLinearLayout, @NonNull TextView residueTitleTextView,
      @NonNull CardView simInfoCardView, @NonNull StateView stateView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tariffTextView,
      @NonNull MaterialToolbar toolbar, @NonNull ImageView tooltipArrowImageView,
      @NonNull ImageView tooltipImageView, @NonNull ImageButton tooltipImageView2,
      @NonNull ConstraintLayout tooltipLayout, @NonNull ConstraintLayout tooltipLayout2,
      @NonNull TextView tooltipTextView, @NonNull TextView tooltipTextView2) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBarLayout = appBarLayout;
    this.balanceTextView = balanceTextView;
    this.cardConstraintLayout = cardConstraintLayout;
    this.cardImageView = cardImageView;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.menuLinearLayout = menuLinearLayout;
    this.nestedScrollView = nestedScrollView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.refreshConstraintLayout = refreshConstraintLayout;
    this.residueLinearLayout = residueLinearLayout;
    this.residueTitleTextView = residueTitleTextView;
    this.simInfoCardView = simInfoCardView;
    this.stateView = stateView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tariffTextView = tariffTextView;
    this.toolbar = toolbar;
    this.tooltipArrowImageView = tooltipArrowImageView;
    this.tooltipImageView = tooltipImageView;
    this.tooltipImageView2 = tooltipImageView2;
    this.tooltipLayout = tooltipLayout;
    this.tooltipLayout2 = tooltipLayout2;
    this.tooltipTextView = tooltipTextView;
    this.tooltipTextView2 = tooltipTextView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root itself. If attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so a break always leaves id at the child that failed.
    // For example, if stateView and toolbar are both absent, the message names stateView, which is
    // checked earlier.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById is generic, and assigning its result to Button casts it. A view of a
      // different class under this id throws ClassCastException, not the missing-view error.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.cardConstraintLayout;
      ConstraintLayout cardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not changed and nothing can break here. A
      // root that is not a CoordinatorLayout throws ClassCastException at this cast, before any
      // later lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.menuLinearLayout;
      LinearLayout menuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLinearLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.refreshConstraintLayout;
      ConstraintLayout refreshConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshConstraintLayout == null) {
        break missingId;
      }

      id = R.id.residueLinearLayout;
      LinearLayout residueLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (residueLinearLayout == null) {
        break missingId;
      }

      id = R.id.residueTitleTextView;
      TextView residueTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (residueTitleTextView == null) {
        break missingId;
      }

      id = R.id.simInfoCardView;
      CardView simInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (simInfoCardView == null) {
        break missingId;
      }

      id = R.id.stateView;
      // Found and cast like the platform views, so the view under this id must be a StateView or a
      // subclass.
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tariffTextView;
      TextView tariffTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltipArrowImageView;
      ImageView tooltipArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrowImageView == null) {
        break missingId;
      }

      id = R.id.tooltipImageView;
      ImageView tooltipImageView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipImageView == null) {
        break missingId;
      }

      id = R.id.tooltipImageView2;
      // Cast to ImageButton, so this id must name an ImageButton in the layout.
      ImageButton tooltipImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipImageView2 == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      ConstraintLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tooltipLayout2;
      ConstraintLayout tooltipLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout2 == null) {
        break missingId;
      }

      id = R.id.tooltipTextView;
      TextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      id = R.id.tooltipTextView2;
      TextView tooltipTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView2 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The arguments follow the constructor's
      // parameter order exactly.
      return new ActivitySimBinding((CoordinatorLayout) rootView, actionButton, appBarLayout,
          balanceTextView, cardConstraintLayout, cardImageView, constraintLayout, coordinatorLayout,
          menuLinearLayout, nestedScrollView, phoneNumberTextView, refreshConstraintLayout,
          residueLinearLayout, residueTitleTextView, simInfoCardView, stateView, swipeRefreshLayout,
          tariffTextView, toolbar, tooltipArrowImageView, tooltipImageView, tooltipImageView2,
          tooltipLayout, tooltipLayout2, tooltipTextView, tooltipTextView2);
    }
    // Reached only through a break. getResourceName converts the last id that was set into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
