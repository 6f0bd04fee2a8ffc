/*
 * Holds typed references to the views of the restaurant info dialog layout, so callers can use
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated view to bind. Both paths end in bind, which finds every
 * required child by id in a fixed order and only then builds the instance through the private
 * constructor. If any required child is absent, no instance is created and bind throws with that
 * child's resource name. The fields are final and set once, so an instance keeps pointing at the
 * same views for its whole life.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.le_click.R;

public final class DialogLeClickRestaurantInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view; it is not looked up by id but is the very view handed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a descendant of the root, found in bind by its same-named id; none
   * can be null, because bind refuses to construct the object when any lookup fails.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView bonusesTextView;

  @NonNull
  public final TextView callTextView;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ConstraintLayout restaurantLayout;

  @NonNull
  public final TextView routeTextView;

  @NonNull
  public final TextView scheduleActionTextView;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final ImageView scheduleLineImageView;

  @NonNull
  public final TextView scheduleTitleTextView;

  @NonNull
  public final TextView scheduleValueTextView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView siteTextView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private DialogLeClickRestaurantInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressTextView,
      @NonNull TextView bonusesTextView, @NonNull TextView callTextView,
      @NonNull ImageView dragImageView, @NonNull TextView infoTextView,
      @NonNull ImageView logoImageView, @NonNull TextView nameTextView,
      @NonNull ConstraintLayout restaurantLayout, @NonNull TextView routeTextView,
      @NonNull TextView scheduleActionTextView, @NonNull ConstraintLayout scheduleLayout,
      @NonNull ImageView scheduleLineImageView, @NonNull TextView scheduleTitleTextView,
      @NonNull TextView scheduleValueTextView, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView siteTextView) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressTextView = addressTextView;
    this.bonusesTextView = bonusesTextView;
    this.callTextView = callTextView;
    this.dragImageView = dragImageView;
    this.infoTextView = infoTextView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.restaurantLayout = restaurantLayout;
    this.routeTextView = routeTextView;
    this.scheduleActionTextView = scheduleActionTextView;
    this.scheduleLayout = scheduleLayout;
    this.scheduleLineImageView = scheduleLineImageView;
    this.scheduleTitleTextView = scheduleTitleTextView;
    this.scheduleValueTextView = scheduleValueTextView;
    this.scrollView = scrollView;
    this.siteTextView = siteTextView;
  }

  /**
   * Declared to return ConstraintLayout rather than View, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add it to a window or view itself.
   */
  @NonNull
  public static DialogLeClickRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeClickRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives layout parameters suited to it, but attachToRoot
    // is false so inflate returns the layout's own root rather than the parent; attaching, if
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_le_click_restaurant_info, parent, false);
    // With attachToParent true the parent is dereferenced, so that combination needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seventeen children in the same order as the fields, searching below rootView with
   * ViewBindings.findChildViewById; the root itself is not searched, since it is taken directly as
   * the ConstraintLayout root.
   */
  @NonNull
  public static DialogLeClickRestaurantInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Before each lookup, id is set to the id about to be searched, so when a lookup returns null
    // and the block is left, id still names that view. For example, if dragImageView is absent,
    // the four earlier lookups succeed, id equals R.id.dragImageView at the break, and no later
    // view is searched; only that one view is reported even if others are missing too.
    missingId: {
      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.bonusesTextView;
      TextView bonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTextView == null) {
        break missingId;
      }

      id = R.id.callTextView;
      TextView callTextView = ViewBindings.findChildViewById(rootView, id);
      if (callTextView == null) {
        break missingId;
      }

      id = R.id.dragImageView;
      ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragImageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.restaurantLayout;
      ConstraintLayout restaurantLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLayout == null) {
        break missingId;
      }

      id = R.id.routeTextView;
      TextView routeTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeTextView == null) {
        break missingId;
      }

      id = R.id.scheduleActionTextView;
      TextView scheduleActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleActionTextView == null) {
        break missingId;
      }

      id = R.id.scheduleLayout;
      ConstraintLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.scheduleLineImageView;
      ImageView scheduleLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLineImageView == null) {
        break missingId;
      }

      id = R.id.scheduleTitleTextView;
      TextView scheduleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitleTextView == null) {
        break missingId;
      }

      id = R.id.scheduleValueTextView;
      TextView scheduleValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleValueTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.siteTextView;
      TextView siteTextView = ViewBindings.findChildViewById(rootView, id);
      if (siteTextView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the cast throws ClassCastException
      // if the given root is not a ConstraintLayout.
      return new DialogLeClickRestaurantInfoBinding((ConstraintLayout) rootView, addressLayout,
          addressTextView, bonusesTextView, callTextView, dragImageView, infoTextView, logoImageView,
          nameTextView, restaurantLayout, routeTextView, scheduleActionTextView, scheduleLayout,
          scheduleLineImageView, scheduleTitleTextView, scheduleValueTextView, scrollView,
          siteTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example ending in id/dragImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
