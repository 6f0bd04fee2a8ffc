/*
 * Binds the "other" screen layout to 23 public typed fields, all under a CoordinatorLayout root.
 * These are mostly text views, plus a MenuView, a contacts list, a scroll view and an included
 * toolbar. Callers either inflate the layout or pass an existing root to bind. bind resolves the
 * 23 ids in alphabetical field order and then returns a binding whose fields are all set, or
 * throws on the first absent id. The toolbar is the only child held as a nested binding rather
 * than as a view, and every reference is final once constructed.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.market.ui.custom_view.MenuView;

public final class FragmentOtherBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns it already typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView alertsTitleTextView;

  @NonNull
  public final TextView answersTextView;

  @NonNull
  public final TextView capabilityTitleTextView;

  /**
   * A custom view class, so the layout must place a MenuView (or subclass) under this id for bind
   * to succeed.
   */
  @NonNull
  public final MenuView categoriesView;

  @NonNull
  public final RecyclerView contactsRecyclerView;

  @NonNull
  public final TextView exitTextView;

  @NonNull
  public final TextView helpTitleTextView;

  @NonNull
  public final TextView notificationsTextView;

  @NonNull
  public final TextView operationsHistoryTextView;

  @NonNull
  public final TextView othersTextView;

  @NonNull
  public final TextView passwordTitleTextView;

  @NonNull
  public final TextView passwordValueTextView;

  @NonNull
  public final TextView promoCodesCountTextView;

  @NonNull
  public final TextView promoCodesTextView;

  @NonNull
  public final TextView rateAppTextView;

  @NonNull
  public final TextView rulesTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView settingsTextView;

  @NonNull
  public final TextView settingsTitleTextView;

  /**
   * Holds the included toolbar's binding, not a view. Its root is the view found under
   * R.id.toolbarLayout, and its child views are reached through it.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  @NonNull
  public final TextView tutorialChatTextView;

  @NonNull
  public final TextView updatesTextView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument. Fields are final and set once here.
   */
  private FragmentOtherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView alertsTitleTextView, @NonNull TextView answersTextView,
      @NonNull TextView capabilityTitleTextView, @NonNull MenuView categoriesView,
      @NonNull RecyclerView contactsRecyclerView, @NonNull TextView exitTextView,
      @NonNull TextView helpTitleTextView, @NonNull TextView notificationsTextView,
      @NonNull TextView operationsHistoryTextView, @NonNull TextView othersTextView,
      @NonNull TextView passwordTitleTextView, @NonNull TextView passwordValueTextView,
      @NonNull TextView promoCodesCountTextView, @NonNull TextView promoCodesTextView,
      @NonNull TextView rateAppTextView, @NonNull TextView rulesTextView,
      @NonNull ScrollView scrollView, @NonNull TextView settingsTextView,
      @NonNull TextView settingsTitleTextView, @NonNull ViewToolbarTitleBinding toolbarLayout,
      @NonNull TextView tutorialChatTextView, @NonNull TextView updatesTextView,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.alertsTitleTextView = alertsTitleTextView;
    this.answersTextView = answersTextView;
    this.capabilityTitleTextView = capabilityTitleTextView;
    this.categoriesView = categoriesView;
    this.contactsRecyclerView = contactsRecyclerView;
    this.exitTextView = exitTextView;
    this.helpTitleTextView = helpTitleTextView;
    this.notificationsTextView = notificationsTextView;
    this.operationsHistoryTextView = operationsHistoryTextView;
    this.othersTextView = othersTextView;
    this.passwordTitleTextView = passwordTitleTextView;
    this.passwordValueTextView = passwordValueTextView;
    this.promoCodesCountTextView = promoCodesCountTextView;
    this.promoCodesTextView = promoCodesTextView;
    this.rateAppTextView = rateAppTextView;
    this.rulesTextView = rulesTextView;
    this.scrollView = scrollView;
    this.settingsTextView = settingsTextView;
    this.settingsTitleTextView = settingsTitleTextView;
    this.toolbarLayout = toolbarLayout;
    this.tutorialChatTextView = tutorialChatTextView;
    this.updatesTextView = updatesTextView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is responsible for adding the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attachToRoot false so that the inflated root, not the parent, is
    // what bind receives. Attaching to the parent is then done separately below.
    View root = inflater.inflate(R.layout.fragment_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it stays in scope after a break and can be turned
    // into the error message.
    int id;
    missingId: {
      id = R.id.alertsTitleTextView;
      TextView alertsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertsTitleTextView == null) {
        break missingId;
      }

      id = R.id.answersTextView;
      TextView answersTextView = ViewBindings.findChildViewById(rootView, id);
      if (answersTextView == null) {
        break missingId;
      }

      id = R.id.capabilityTitleTextView;
      TextView capabilityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (capabilityTitleTextView == null) {
        break missingId;
      }

      id = R.id.categoriesView;
      // findChildViewById is generic and returns whatever view carries the id. If that view is not
      // a MenuView, this assignment throws ClassCastException instead of reaching the missing-view
      // error.
      MenuView categoriesView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesView == null) {
        break missingId;
      }

      id = R.id.contactsRecyclerView;
      RecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecyclerView == null) {
        break missingId;
      }

      id = R.id.exitTextView;
      TextView exitTextView = ViewBindings.findChildViewById(rootView, id);
      if (exitTextView == null) {
        break missingId;
      }

      id = R.id.helpTitleTextView;
      TextView helpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTitleTextView == null) {
        break missingId;
      }

      id = R.id.notificationsTextView;
      TextView notificationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTextView == null) {
        break missingId;
      }

      id = R.id.operationsHistoryTextView;
      TextView operationsHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationsHistoryTextView == null) {
        break missingId;
      }

      id = R.id.othersTextView;
      TextView othersTextView = ViewBindings.findChildViewById(rootView, id);
      if (othersTextView == null) {
        break missingId;
      }

      id = R.id.passwordTitleTextView;
      TextView passwordTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitleTextView == null) {
        break missingId;
      }

      id = R.id.passwordValueTextView;
      TextView passwordValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordValueTextView == null) {
        break missingId;
      }

      id = R.id.promoCodesCountTextView;
      TextView promoCodesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodesCountTextView == null) {
        break missingId;
      }

      id = R.id.promoCodesTextView;
      TextView promoCodesTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodesTextView == null) {
        break missingId;
      }

      id = R.id.rateAppTextView;
      TextView rateAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateAppTextView == null) {
        break missingId;
      }

      id = R.id.rulesTextView;
      TextView rulesTextView = ViewBindings.findChildViewById(rootView, id);
      if (rulesTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The scroll view is looked up like any other child, so the lookups work whether the other
      // views sit inside it or beside it.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingsTextView;
      TextView settingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsTextView == null) {
        break missingId;
      }

      id = R.id.settingsTitleTextView;
      TextView settingsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View, because only the included layout's binding uses it directly.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // This nested bind runs before the last three lookups. Any failure inside the toolbar's own
      // bind therefore surfaces ahead of a later missing id in this method.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      id = R.id.tutorialChatTextView;
      TextView tutorialChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialChatTextView == null) {
        break missingId;
      }

      id = R.id.updatesTextView;
      TextView updatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatesTextView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Since most of them are TextView,
      // swapping two still compiles but wires the wrong view to a field.
      return new FragmentOtherBinding((CoordinatorLayout) rootView, alertsTitleTextView,
          answersTextView, capabilityTitleTextView, categoriesView, contactsRecyclerView,
          exitTextView, helpTitleTextView, notificationsTextView, operationsHistoryTextView,
          othersTextView, passwordTitleTextView, passwordValueTextView, promoCodesCountTextView,
          promoCodesTextView, rateAppTextView, rulesTextView, scrollView, settingsTextView,
          settingsTitleTextView, binding_toolbarLayout, tutorialChatTextView, updatesTextView,
          versionTextView);
    }
    // For a missing versionTextView, the message ends with that view's full resource name, such as
    // com.miletra.gorod:id/versionTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // guarding against a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
