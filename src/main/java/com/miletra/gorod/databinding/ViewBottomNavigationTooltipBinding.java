/*
 * Binds the view_bottom_navigation_tooltip layout: an arrow, a background image, body text, a
 * close button, a guideline and two side icons inside a ConstraintLayout root. bind searches for
 * the seven children in field order and throws on the first absent one, so a returned binding has
 * every field set. The root is exposed twice, through getRoot and through rootLayout, and both
 * refer to the same view. The inflate overloads inflate the layout and always return the result of
 * bind on its root.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.miletra.gorod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBottomNavigationTooltipBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Typed as AppCompatImageView rather than ImageView, so the view with this id must be of that
    * class or the cast in bind throws.
    */
   @NonNull
   public final AppCompatImageView arrowImageView;

   @NonNull
   public final ImageView backgroundImageView;

   @NonNull
   public final TextView bodyTextView;

   @NonNull
   public final ImageButton closeButton;

   /**
    * A Guideline is a view like the others here, so it is looked up and required in the same way.
    */
   @NonNull
   public final Guideline guideline1;

   @NonNull
   public final ImageView leftIconImageView;

   @NonNull
   public final ImageView rightIconImageView;

   /**
    * Not searched for; bind fills it by casting the root view, so it is always the same object
    * that getRoot returns.
    */
   @NonNull
   public final ConstraintLayout rootLayout;

   private ViewBottomNavigationTooltipBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatImageView arrowImageView, @NonNull ImageView backgroundImageView,
       @NonNull TextView bodyTextView, @NonNull ImageButton closeButton, @NonNull Guideline guideline1,
       @NonNull ImageView leftIconImageView, @NonNull ImageView rightIconImageView,
       @NonNull ConstraintLayout rootLayout) {
      this.rootView = rootView;
      this.arrowImageView = arrowImageView;
      this.backgroundImageView = backgroundImageView;
      this.bodyTextView = bodyTextView;
      this.closeButton = closeButton;
      this.guideline1 = guideline1;
      this.leftIconImageView = leftIconImageView;
      this.rightIconImageView = rightIconImageView;
      this.rootLayout = rootLayout;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewBottomNavigationTooltipBinding bind(@NonNull View rootView) {
      // Each lookup records its id first, so a missing view is reported by name below.
      int id;
      // A break out of this block jumps past the return to the exception, with id holding the
      // lookup that failed.
      missingId: {
         // The order of these lookups decides which id is reported when more than one view is
         // absent; arrowImageView is checked first.
         id = R.id.arrowImageView;
         AppCompatImageView arrowImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
         if (arrowImageView == null) {
            break missingId;
         }

         id = R.id.backgroundImageView;
         ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (backgroundImageView == null) {
            break missingId;
         }

         id = R.id.bodyTextView;
         TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (bodyTextView == null) {
            break missingId;
         }

         id = R.id.closeButton;
         ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
         if (closeButton == null) {
            break missingId;
         }

         id = R.id.guideline1;
         Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (guideline1 == null) {
            break missingId;
         }

         id = R.id.leftIconImageView;
         ImageView leftIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (leftIconImageView == null) {
            break missingId;
         }

         id = R.id.rightIconImageView;
         ImageView rightIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (rightIconImageView == null) {
            break missingId;
         }

         // The root is taken directly because it is the view that rootLayout names; it is never
         // searched for among the children.
         ConstraintLayout rootLayout = (ConstraintLayout) rootView;

         // The root is passed twice, once as the private rootView and once as the public
         // rootLayout.
         return new ViewBottomNavigationTooltipBinding((ConstraintLayout) rootView, arrowImageView,
             backgroundImageView, bodyTextView, closeButton, guideline1, leftIconImageView, rightIconImageView,
             rootLayout);
      }
      // getResourceName produces the full id name, for example "com.miletra.gorod:id/closeButton",
      // for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ViewBottomNavigationTooltipBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attaching.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewBottomNavigationTooltipBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used only to build layout params, and attachToRoot stays false so the layout
      // root is returned; the manual addView requires a non-null parent whenever attachToParent is
      // true.
      View root = inflater.inflate(R.layout.view_bottom_navigation_tooltip, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
