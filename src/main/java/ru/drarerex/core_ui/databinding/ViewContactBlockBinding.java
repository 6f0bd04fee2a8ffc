/*
 * Holds direct references to the 23 child views of the view_contact_block layout under a
 * LinearLayout root, so callers reach each view through a field instead of looking it up by id.
 * Either inflate overload loads the layout and hands the root to bind, which resolves every id in
 * a fixed order and only then calls the private constructor, so an instance never exists with a
 * missing view. A layout lacking any expected id makes bind throw a NullPointerException naming
 * that id. Nothing here sets text, images, adapters or listeners on the views.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ViewContactBlockBinding {
  /**
   * The root is kept private and exposed only through getRoot; it is the view a caller attaches to
   * the screen.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * contactDelimiter1 to contactDelimiter4 are four distinct ImageViews, each resolved by its own
   * id in bind.
   */
  @NonNull
  public final ImageView contactDelimiter1;

  @NonNull
  public final ImageView contactDelimiter2;

  @NonNull
  public final ImageView contactDelimiter3;

  @NonNull
  public final ImageView contactDelimiter4;

  @NonNull
  public final TextView dangerInfoTextView;

  /**
   * Each field's type is enforced in bind by assignment from the generic lookup, so a layout view
   * of a different class under the same id fails there with ClassCastException rather than later.
   */
  @NonNull
  public final RelativeLayout hoursContainer;

  @NonNull
  public final TextView hoursLabel;

  @NonNull
  public final TextView hoursTextView;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final TextView metroLabel;

  /**
   * This class only stores the RecyclerView reference; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView metroStationRecycler;

  @NonNull
  public final ImageView mobileImageView;

  @NonNull
  public final RelativeLayout nearestContainer;

  @NonNull
  public final TextView nearestLabel;

  @NonNull
  public final TextView nearestTextView;

  @NonNull
  public final TextView nearestValue;

  @NonNull
  public final RelativeLayout phoneContainer;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final RelativeLayout siteContainer;

  @NonNull
  public final ImageView siteImageView;

  @NonNull
  public final TextView siteLabel;

  @NonNull
  public final TextView siteTextView;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null; the
   * constructor just stores the references.
   */
  private ViewContactBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactDelimiter1, @NonNull ImageView contactDelimiter2,
      @NonNull ImageView contactDelimiter3, @NonNull ImageView contactDelimiter4,
      @NonNull TextView dangerInfoTextView, @NonNull RelativeLayout hoursContainer,
      @NonNull TextView hoursLabel, @NonNull TextView hoursTextView,
      @NonNull RelativeLayout mapContainer, @NonNull TextView metroLabel,
      @NonNull RecyclerView metroStationRecycler, @NonNull ImageView mobileImageView,
      @NonNull RelativeLayout nearestContainer, @NonNull TextView nearestLabel,
      @NonNull TextView nearestTextView, @NonNull TextView nearestValue,
      @NonNull RelativeLayout phoneContainer, @NonNull TextView phoneLabel,
      @NonNull TextView phoneTextView, @NonNull RelativeLayout siteContainer,
      @NonNull ImageView siteImageView, @NonNull TextView siteLabel,
      @NonNull TextView siteTextView) {
    this.rootView = rootView;
    this.contactDelimiter1 = contactDelimiter1;
    this.contactDelimiter2 = contactDelimiter2;
    this.contactDelimiter3 = contactDelimiter3;
    this.contactDelimiter4 = contactDelimiter4;
    this.dangerInfoTextView = dangerInfoTextView;
    this.hoursContainer = hoursContainer;
    this.hoursLabel = hoursLabel;
    this.hoursTextView = hoursTextView;
    this.mapContainer = mapContainer;
    this.metroLabel = metroLabel;
    this.metroStationRecycler = metroStationRecycler;
    this.mobileImageView = mobileImageView;
    this.nearestContainer = nearestContainer;
    this.nearestLabel = nearestLabel;
    this.nearestTextView = nearestTextView;
    this.nearestValue = nearestValue;
    this.phoneContainer = phoneContainer;
    this.phoneLabel = phoneLabel;
    this.phoneTextView = phoneTextView;
    this.siteContainer = siteContainer;
    this.siteImageView = siteImageView;
    this.siteLabel = siteLabel;
    this.siteTextView = siteTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ViewContactBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.view_contact_block, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the constructor call at the end casts it.
   */
  @NonNull
  public static ViewContactBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step stores the id before looking it up, so at any break id holds the id that failed;
    // for example, if hoursLabel is absent, the break at its check leaves id equal to
    // R.id.hoursLabel, the six views before it are found but discarded, and the views after it are
    // never searched.
    missingId: {
      id = R.id.contactDelimiter1;
      ImageView contactDelimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (contactDelimiter1 == null) {
        break missingId;
      }

      id = R.id.contactDelimiter2;
      ImageView contactDelimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (contactDelimiter2 == null) {
        break missingId;
      }

      id = R.id.contactDelimiter3;
      ImageView contactDelimiter3 = ViewBindings.findChildViewById(rootView, id);
      if (contactDelimiter3 == null) {
        break missingId;
      }

      id = R.id.contactDelimiter4;
      ImageView contactDelimiter4 = ViewBindings.findChildViewById(rootView, id);
      if (contactDelimiter4 == null) {
        break missingId;
      }

      id = R.id.dangerInfoTextView;
      TextView dangerInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (dangerInfoTextView == null) {
        break missingId;
      }

      id = R.id.hoursContainer;
      RelativeLayout hoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoursContainer == null) {
        break missingId;
      }

      id = R.id.hoursLabel;
      TextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.hoursTextView;
      TextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.metroLabel;
      TextView metroLabel = ViewBindings.findChildViewById(rootView, id);
      if (metroLabel == null) {
        break missingId;
      }

      id = R.id.metroStationRecycler;
      RecyclerView metroStationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (metroStationRecycler == null) {
        break missingId;
      }

      id = R.id.mobileImageView;
      ImageView mobileImageView = ViewBindings.findChildViewById(rootView, id);
      if (mobileImageView == null) {
        break missingId;
      }

      id = R.id.nearestContainer;
      RelativeLayout nearestContainer = ViewBindings.findChildViewById(rootView, id);
      if (nearestContainer == null) {
        break missingId;
      }

      id = R.id.nearestLabel;
      TextView nearestLabel = ViewBindings.findChildViewById(rootView, id);
      if (nearestLabel == null) {
        break missingId;
      }

      id = R.id.nearestTextView;
      TextView nearestTextView = ViewBindings.findChildViewById(rootView, id);
      if (nearestTextView == null) {
        break missingId;
      }

      id = R.id.nearestValue;
      TextView nearestValue = ViewBindings.findChildViewById(rootView, id);
      if (nearestValue == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      RelativeLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.siteContainer;
      RelativeLayout siteContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteContainer == null) {
        break missingId;
      }

      id = R.id.siteImageView;
      ImageView siteImageView = ViewBindings.findChildViewById(rootView, id);
      if (siteImageView == null) {
        break missingId;
      }

      id = R.id.siteLabel;
      TextView siteLabel = ViewBindings.findChildViewById(rootView, id);
      if (siteLabel == null) {
        break missingId;
      }

      id = R.id.siteTextView;
      TextView siteTextView = ViewBindings.findChildViewById(rootView, id);
      if (siteTextView == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ViewContactBlockBinding((LinearLayout) rootView, contactDelimiter1,
          contactDelimiter2, contactDelimiter3, contactDelimiter4, dangerInfoTextView,
          hoursContainer, hoursLabel, hoursTextView, mapContainer, metroLabel, metroStationRecycler,
          mobileImageView, nearestContainer, nearestLabel, nearestTextView, nearestValue,
          phoneContainer, phoneLabel, phoneTextView, siteContainer, siteImageView, siteLabel,
          siteTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
