/*
 * Binds the view_bottom_navigation layout: a LinearLayout of tabs and a
 * BottomNavigationTooltipView under a ConstraintLayout root. bind checks both children in order
 * and returns a fully filled binding or throws with the first missing id. Both inflate overloads
 * inflate the layout and hand its root to bind.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miletra.gorod.R;
import com.miletra.gorod.widgets.custom_views.BottomNavigationTooltipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBottomNavigationBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LinearLayout tabsLayout;

   @NonNull
   public final BottomNavigationTooltipView tooltipView;

   private ViewBottomNavigationBinding(@NonNull ConstraintLayout rootView,
       @NonNull LinearLayout tabsLayout, @NonNull BottomNavigationTooltipView tooltipView) {
      this.rootView = rootView;
      this.tabsLayout = tabsLayout;
      this.tooltipView = tooltipView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewBottomNavigationBinding bind(@NonNull View rootView) {
      // Each lookup records its id first, so a missing view is reported by name below.
      int id;
      // Exiting this block by break skips the constructor and reaches the error path with id still
      // set to the failed lookup.
      missingId: {
         id = R.id.tabsLayout;
         LinearLayout tabsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (tabsLayout == null) {
            break missingId;
         }

         id = R.id.tooltipView;
         // The lookup returns a plain View; if the view with this id is not a
         // BottomNavigationTooltipView, the cast throws ClassCastException rather than returning
         // null.
         BottomNavigationTooltipView tooltipView = (BottomNavigationTooltipView) ViewBindings.findChildViewById(rootView, id);
         if (tooltipView == null) {
            break missingId;
         }

         // The root itself is cast, not searched for, so the layout's top element must be a
         // ConstraintLayout.
         return new ViewBottomNavigationBinding((ConstraintLayout) rootView, tabsLayout, tooltipView);
      }
      // Builds a readable message from the id's full name, such as
      // "com.miletra.gorod:id/tooltipView".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached, with no parent to supply layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the layout root comes back; the addView below needs a non-null
      // parent when attachToParent is true.
      View root = inflater.inflate(R.layout.view_bottom_navigation, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
