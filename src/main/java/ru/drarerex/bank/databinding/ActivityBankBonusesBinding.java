/*
 * Inflates or binds the activity_bank_bonuses layout and holds direct references to ten named
 * descendants under a CoordinatorLayout root. Both inflate overloads funnel into bind, which looks
 * each child up once by ID, in field order, and either builds the binding or throws naming the
 * first ID it could not find. After construction every field is final and non-null, so callers
 * read views without further lookups.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

public final class ActivityBankBonusesBinding implements ViewBinding {
  public final AppBarLayout appBarLayout;

  public final TextView bonusesValueTextView;

  public final ConstraintLayout cashbackBanner;

  public final ImageView cashbackLogoImageView;

  public final TextView cashbackSubtitleTextView;

  public final TextView cashbackTitleTextView;

  public final LinearLayout howToContainer;

  public final TextView howToTitle;

  public final ScrollView scrollView;

  public final MaterialToolbar toolbar;

  /**
   * Typed as CoordinatorLayout, so bind's cast fails with ClassCastException if the layout's root
   * is another type.
   */
  private final CoordinatorLayout rootView;

  private ActivityBankBonusesBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, TextView bonusesValueTextView,
      ConstraintLayout cashbackBanner, ImageView cashbackLogoImageView,
      TextView cashbackSubtitleTextView, TextView cashbackTitleTextView,
      LinearLayout howToContainer, TextView howToTitle,
      ScrollView scrollView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bonusesValueTextView = bonusesValueTextView;
    this.cashbackBanner = cashbackBanner;
    this.cashbackLogoImageView = cashbackLogoImageView;
    this.cashbackSubtitleTextView = cashbackSubtitleTextView;
    this.cashbackTitleTextView = cashbackTitleTextView;
    this.howToContainer = howToContainer;
    this.howToTitle = howToTitle;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityBankBonusesBinding inflate(LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  public static ActivityBankBonusesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // without adding the view; attachment happens in the next step, and only there does a null
    // parent matter, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_bank_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view of this layout, so it can be used on a view created elsewhere
   * instead of calling inflate.
   */
  public static ActivityBankBonusesBinding bind(View rootView) {
    // On the first missing child, id still holds that child's id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both appBarLayout and toolbar
      // are absent only appBarLayout is reported.
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches; the cast throws ClassCastException instead if the view exists but has
      // another type.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bonusesValueTextView;
      TextView bonusesValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusesValueTextView == null) {
        break missingId;
      }

      id = R.id.cashbackBanner;
      ConstraintLayout cashbackBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cashbackBanner == null) {
        break missingId;
      }

      id = R.id.cashbackLogoImageView;
      ImageView cashbackLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cashbackLogoImageView == null) {
        break missingId;
      }

      id = R.id.cashbackSubtitleTextView;
      TextView cashbackSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashbackSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.cashbackTitleTextView;
      TextView cashbackTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashbackTitleTextView == null) {
        break missingId;
      }

      id = R.id.howToContainer;
      LinearLayout howToContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (howToContainer == null) {
        break missingId;
      }

      id = R.id.howToTitle;
      TextView howToTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (howToTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast happens here, after the
      // children were found.
      return new ActivityBankBonusesBinding((CoordinatorLayout) rootView, appBarLayout,
          bonusesValueTextView, cashbackBanner, cashbackLogoImageView, cashbackSubtitleTextView,
          cashbackTitleTextView, howToContainer, howToTitle, scrollView, toolbar);
    }
    // getResourceName gives the full package:type/entry form, so a missing toolbar appears as text
    // ending in :id/toolbar in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
