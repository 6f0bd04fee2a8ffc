/*
 * Holds typed references to the required views of the card layout, whose root is a
 * SavingMotionLayout. inflate inflates the layout and passes its root to bind. bind finds each
 * required id under that root in a fixed order, casts it and hands everything to the constructor.
 * If any view is absent, bind throws, so a returned binding has no null field. getRoot and
 * motionLayout both yield the root view.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

import ru.drarerex.core_ui.widgets.custom_views.SavingMotionLayout;
import ru.drarerex.le_click.R;

public final class FragmentLeClickCardBinding implements ViewBinding {
  /**
   * Same object as motionLayout, because bind casts the root for both. A root of another type
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final SavingMotionLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView bonusesTextView;

  @NonNull
  public final TextView checkTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPager imagesViewPager;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SavingMotionLayout motionLayout;

  @NonNull
  public final ViewPager pagesViewPager;

  @NonNull
  public final TextView restaurantNameTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topOfCardView;

  @NonNull
  public final View view1;

  /**
   * Only stores references, in the positional order bind supplies. imagesViewPager and
   * pagesViewPager share the ViewPager type, and three fields are TextView. Swapping their
   * positions in bind's call would exchange the fields without any error.
   */
  private FragmentLeClickCardBinding(@NonNull SavingMotionLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView bonusesTextView,
      @NonNull TextView checkTextView, @NonNull ConstraintLayout contentLayout,
      @NonNull ViewPager imagesViewPager, @NonNull CircleIndicator indicator,
      @NonNull LinearLayout linearLayout, @NonNull SavingMotionLayout motionLayout,
      @NonNull ViewPager pagesViewPager, @NonNull TextView restaurantNameTextView,
      @NonNull TabLayout tabLayout, @NonNull View topOfCardView, @NonNull View view1) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bonusesTextView = bonusesTextView;
    this.checkTextView = checkTextView;
    this.contentLayout = contentLayout;
    this.imagesViewPager = imagesViewPager;
    this.indicator = indicator;
    this.linearLayout = linearLayout;
    this.motionLayout = motionLayout;
    this.pagesViewPager = pagesViewPager;
    this.restaurantNameTextView = restaurantNameTextView;
    this.tabLayout = tabLayout;
    this.topOfCardView = topOfCardView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public SavingMotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeClickCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeClickCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent. The
    // parent is passed only so it can supply layout parameters. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_le_click_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeClickCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the most recently attempted id, so a break reports the first view missing in
    // this order. For example, if both tabLayout and view1 are absent, the message names
    // tabLayout.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bonusesTextView;
      TextView bonusesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusesTextView == null) {
        break missingId;
      }

      id = R.id.checkTextView;
      TextView checkTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkTextView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager imagesViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The cast throws ClassCastException if the view with this id exists but is not a
      // CircleIndicator.
      CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // No lookup and no change to id. If the pagesViewPager lookup that follows breaks, the
      // message still names pagesViewPager, not linearLayout.
      SavingMotionLayout motionLayout = (SavingMotionLayout) rootView;

      id = R.id.pagesViewPager;
      ViewPager pagesViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pagesViewPager == null) {
        break missingId;
      }

      id = R.id.restaurantNameTextView;
      TextView restaurantNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTextView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topOfCardView;
      // Held as a plain View, as is view1, so no cast can fail; only absence breaks out.
      View topOfCardView = ViewBindings.findChildViewById(rootView, id);
      if (topOfCardView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new FragmentLeClickCardBinding((SavingMotionLayout) rootView, backButton,
          bonusesTextView, checkTextView, contentLayout, imagesViewPager, indicator, linearLayout,
          motionLayout, pagesViewPager, restaurantNameTextView, tabLayout, topOfCardView, view1);
    }
    // The numeric id is turned into its resource name for the message. A NullPointerException is
    // thrown instead of returning null, so no partly filled binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
