/*
 * Binds the item_home_services_block layout, the widest binding here, with a CardView root and
 * fourteen required children. These include two LinearLayout card containers, an ExpandableLayout,
 * toggle images inside a FrameLayout, counter and all-services texts, and several images. Callers
 * get an instance either by inflating the layout or by binding an existing root. bind finds each
 * child by id in alphabetical order of id names and throws on the first one missing. Every field
 * is final and non-null once construction succeeds, so the holder gives direct access to the whole
 * block without further lookups.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.drarerex.home.R;

public final class ItemHomeServicesBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView allServices;

  @NonNull
  public final RelativeLayout allServicesLayout;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final ImageView delimiter;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView hideLastDelimiter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout invisibleCardsContainer;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView toggleBottomImageView;

  @NonNull
  public final FrameLayout toggleLayout;

  @NonNull
  public final ImageView toggleTopImageView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout visibleCardsContainer;

  /**
   * Called only from bind, after all fourteen lookups have returned non-null views. Each argument
   * is stored unchanged in its matching final field.
   */
  private ItemHomeServicesBlockBinding(@NonNull CardView rootView, @NonNull TextView allServices,
      @NonNull RelativeLayout allServicesLayout, @NonNull TextView counterTextView,
      @NonNull ImageView delimiter, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView hideLastDelimiter, @NonNull ImageView image,
      @NonNull LinearLayout invisibleCardsContainer, @NonNull ImageView logoImageView,
      @NonNull ImageView toggleBottomImageView, @NonNull FrameLayout toggleLayout,
      @NonNull ImageView toggleTopImageView, @NonNull RelativeLayout topLayout,
      @NonNull LinearLayout visibleCardsContainer) {
    this.rootView = rootView;
    this.allServices = allServices;
    this.allServicesLayout = allServicesLayout;
    this.counterTextView = counterTextView;
    this.delimiter = delimiter;
    this.expandableLayout = expandableLayout;
    this.hideLastDelimiter = hideLastDelimiter;
    this.image = image;
    this.invisibleCardsContainer = invisibleCardsContainer;
    this.logoImageView = logoImageView;
    this.toggleBottomImageView = toggleBottomImageView;
    this.toggleLayout = toggleLayout;
    this.toggleTopImageView = toggleTopImageView;
    this.topLayout = topLayout;
    this.visibleCardsContainer = visibleCardsContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeServicesBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the CardView root carries no parent layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeServicesBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the CardView root itself. The
    // parent, if any, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_home_services_block, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater. parent must be non-null whenever
      // attachToParent is true, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeServicesBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the fourteen lookups. If, say, the first twelve are found but
    // topLayout is not, the break leaves id equal to R.id.topLayout and the message names it.
    missingId: {
      id = R.id.allServices;
      TextView allServices = ViewBindings.findChildViewById(rootView, id);
      if (allServices == null) {
        break missingId;
      }

      id = R.id.allServicesLayout;
      RelativeLayout allServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (allServicesLayout == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.delimiter;
      ImageView delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      // The lookup is typed by the target variable, so the view with this id must be an
      // ExpandableLayout from the imported library, not a plain layout.
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.hideLastDelimiter;
      ImageView hideLastDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (hideLastDelimiter == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invisibleCardsContainer;
      // invisibleCardsContainer and visibleCardsContainer are separate required LinearLayouts. The
      // absence of either stops binding.
      LinearLayout invisibleCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (invisibleCardsContainer == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.toggleBottomImageView;
      ImageView toggleBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (toggleBottomImageView == null) {
        break missingId;
      }

      id = R.id.toggleLayout;
      FrameLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.toggleTopImageView;
      ImageView toggleTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (toggleTopImageView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.visibleCardsContainer;
      LinearLayout visibleCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (visibleCardsContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the layout
      // root is not a CardView.
      return new ItemHomeServicesBlockBinding((CardView) rootView, allServices, allServicesLayout,
          counterTextView, delimiter, expandableLayout, hideLastDelimiter, image,
          invisibleCardsContainer, logoImageView, toggleBottomImageView, toggleLayout,
          toggleTopImageView, topLayout, visibleCardsContainer);
    }
    // Resolves the id left by the failing lookup to its full resource name, so the message reads
    // like Missing required view with ID: package:id/toggleLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
