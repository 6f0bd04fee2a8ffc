/*
 * Binds the item_raffles_big layout, a CardView root with a Guideline, two ImageViews and three
 * TextViews. inflate produces the tree and bind resolves the six child ids one after another. The
 * binding is built only when every id is found; otherwise bind throws with the name of the first
 * absent id. The fields are final and are set only through the private constructor.
 */
package ru.drarerex.raffles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.raffles.R;

public final class ItemRafflesBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Guideline is a ConstraintLayout helper; it is bound like any other child, so removing its id
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final ImageView partnerIcon;

  @NonNull
  public final TextView partnerName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView whatToDoTextView;

  private ItemRafflesBigBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageMain, @NonNull ImageView partnerIcon, @NonNull TextView partnerName,
      @NonNull TextView title, @NonNull TextView whatToDoTextView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageMain = imageMain;
    this.partnerIcon = partnerIcon;
    this.partnerName = partnerName;
    this.title = title;
    this.whatToDoTextView = whatToDoTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRafflesBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card root is created unattached and without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRafflesBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so that bind receives the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.item_raffles_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRafflesBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The field imageMain maps to the snake_case id image_main; the lookup uses the resource id,
      // not the field name.
      id = R.id.image_main;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.partnerIcon;
      ImageView partnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerIcon == null) {
        break missingId;
      }

      id = R.id.partnerName;
      TextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      // R.id.title is one id shared by every layout that declares it; because the search is scoped
      // to rootView, it only finds this card's title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.whatToDoTextView;
      TextView whatToDoTextView = ViewBindings.findChildViewById(rootView, id);
      if (whatToDoTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CardView.
      return new ItemRafflesBigBinding((CardView) rootView, guideline, imageMain, partnerIcon,
          partnerName, title, whatToDoTextView);
    }
    // For example, when partnerIcon and title are both absent, the message names partnerIcon, the
    // earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
