/*
 * Gives typed access to the current level card layout view_offers_partner_current_level. It holds
 * ten child views, among them the background, bonus container and text, a crossed layout and
 * crossed-out text, the level number and name, a top-left image, the main container and a small
 * image. inflate builds the tree and bind walks the identifiers in alphabetical order, storing
 * each found view. The binding is created only if none is missing. Callers keep the returned
 * object and read its fields instead of calling findViewById repeatedly.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ViewOffersPartnerCurrentLevelBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot and expected by bind to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout bonusContainerLayout;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final RelativeLayout crossedLayout;

  @NonNull
  public final TextView crossedOutTextView;

  @NonNull
  public final TextView currentLevelNumberTextView;

  @NonNull
  public final ImageView imgTopLeft;

  @NonNull
  public final TextView levelNameTextView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView miniImageView;

  /**
   * The parameters follow the same order as the lookups in bind and the field declarations, so
   * each found view lands in its matching field.
   */
  private ViewOffersPartnerCurrentLevelBinding(@NonNull CardView rootView,
      @NonNull ImageView background, @NonNull RelativeLayout bonusContainerLayout,
      @NonNull TextView bonusTextView, @NonNull RelativeLayout crossedLayout,
      @NonNull TextView crossedOutTextView, @NonNull TextView currentLevelNumberTextView,
      @NonNull ImageView imgTopLeft, @NonNull TextView levelNameTextView,
      @NonNull ConstraintLayout mainContainer, @NonNull ImageView miniImageView) {
    this.rootView = rootView;
    this.background = background;
    this.bonusContainerLayout = bonusContainerLayout;
    this.bonusTextView = bonusTextView;
    this.crossedLayout = crossedLayout;
    this.crossedOutTextView = crossedOutTextView;
    this.currentLevelNumberTextView = currentLevelNumberTextView;
    this.imgTopLeft = imgTopLeft;
    this.levelNameTextView = levelNameTextView;
    this.mainContainer = mainContainer;
    this.miniImageView = miniImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOffersPartnerCurrentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so sizing from the root's layout parameters is left to
    // whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOffersPartnerCurrentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent, if any, only supplies
    // layout parameters. With attachToParent true and parent null, addView throws.
    View root = inflater.inflate(R.layout.view_offers_partner_current_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOffersPartnerCurrentLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Ten lookups run in order, and the first null stops the search. For example, if crossedLayout
    // and miniImageView are both missing, only crossedLayout is named, because the search never
    // reaches miniImageView.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bonusContainerLayout;
      RelativeLayout bonusContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainerLayout == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.crossedLayout;
      RelativeLayout crossedLayout = ViewBindings.findChildViewById(rootView, id);
      if (crossedLayout == null) {
        break missingId;
      }

      id = R.id.crossedOutTextView;
      TextView crossedOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (crossedOutTextView == null) {
        break missingId;
      }

      id = R.id.currentLevelNumberTextView;
      TextView currentLevelNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelNumberTextView == null) {
        break missingId;
      }

      id = R.id.imgTopLeft;
      ImageView imgTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTopLeft == null) {
        break missingId;
      }

      id = R.id.levelNameTextView;
      TextView levelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTextView == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.miniImageView;
      ImageView miniImageView = ViewBindings.findChildViewById(rootView, id);
      if (miniImageView == null) {
        break missingId;
      }

      // All ten views exist at this point; the only way left to fail is the CardView cast when
      // bind is given a tree with another root type.
      return new ViewOffersPartnerCurrentLevelBinding((CardView) rootView, background,
          bonusContainerLayout, bonusTextView, crossedLayout, crossedOutTextView,
          currentLevelNumberTextView, imgTopLeft, levelNameTextView, mainContainer, miniImageView);
    }
    // The identifier left in id after the break is turned into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
