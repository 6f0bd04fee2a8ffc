/*
 * Binds the fragment's inflated layout and exposes twenty-four of its views as typed, non-null
 * public fields, with the CoordinatorLayout root kept behind getRoot. Both inflate overloads
 * delegate to bind, which resolves every id beneath the root in alphabetical field order. It
 * builds the instance only when none of the lookups is null and otherwise throws naming the first
 * missing id. A caller therefore either gets a fully populated binding or an exception, never a
 * partial one.
 */
package ru.drarerex.other.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.other.R;

public final class FragmentOtherBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the passed view to CoordinatorLayout
   * before storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and assigned once, from a lookup that bind has already checked for
   * null.
   */
  @NonNull
  public final TextView alertsTitleTextView;

  @NonNull
  public final TextView answersTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView capabilityTitleTextView;

  /**
   * Exposed exactly as found; nothing here sets an adapter or layout manager on it, so that is
   * left to the caller.
   */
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
  public final TextView privacyTextView;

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
   * The toolbar is stored as its concrete MaterialToolbar type, so the layout must declare that
   * class under this id.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tutorialChatTextView;

  @NonNull
  public final TextView updatesTextView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Parameter order matches the field order, the lookup order in bind and the argument list at the
   * end of bind. Adding or removing a view means changing all four together.
   */
  private FragmentOtherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView alertsTitleTextView, @NonNull TextView answersTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView capabilityTitleTextView,
      @NonNull RecyclerView contactsRecyclerView, @NonNull TextView exitTextView,
      @NonNull TextView helpTitleTextView, @NonNull TextView notificationsTextView,
      @NonNull TextView operationsHistoryTextView, @NonNull TextView othersTextView,
      @NonNull TextView passwordTitleTextView, @NonNull TextView passwordValueTextView,
      @NonNull TextView privacyTextView, @NonNull TextView promoCodesCountTextView,
      @NonNull TextView promoCodesTextView, @NonNull TextView rateAppTextView,
      @NonNull TextView rulesTextView, @NonNull ScrollView scrollView,
      @NonNull TextView settingsTextView, @NonNull TextView settingsTitleTextView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tutorialChatTextView,
      @NonNull TextView updatesTextView, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.alertsTitleTextView = alertsTitleTextView;
    this.answersTextView = answersTextView;
    this.appBarLayout = appBarLayout;
    this.capabilityTitleTextView = capabilityTitleTextView;
    this.contactsRecyclerView = contactsRecyclerView;
    this.exitTextView = exitTextView;
    this.helpTitleTextView = helpTitleTextView;
    this.notificationsTextView = notificationsTextView;
    this.operationsHistoryTextView = operationsHistoryTextView;
    this.othersTextView = othersTextView;
    this.passwordTitleTextView = passwordTitleTextView;
    this.passwordValueTextView = passwordValueTextView;
    this.privacyTextView = privacyTextView;
    this.promoCodesCountTextView = promoCodesCountTextView;
    this.promoCodesTextView = promoCodesTextView;
    this.rateAppTextView = rateAppTextView;
    this.rulesTextView = rulesTextView;
    this.scrollView = scrollView;
    this.settingsTextView = settingsTextView;
    this.settingsTitleTextView = settingsTitleTextView;
    this.toolbar = toolbar;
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
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; the
    // parent, when given, only supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_other, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherBinding bind(@NonNull View rootView) {
    // Records the id being resolved so that, after a break, it still identifies the view that was
    // not found.
    int id;
    // Every lookup breaks out of this labeled block on null and skips the return below. Only the
    // first missing id in this order is reported; if both toolbar and versionTextView were absent,
    // the message would name toolbar.
    missingId: {
      id = R.id.alertsTitleTextView;
      // findChildViewById looks only among the root's descendants and returns null when the root
      // is not a ViewGroup.
      TextView alertsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertsTitleTextView == null) {
        break missingId;
      }

      id = R.id.answersTextView;
      TextView answersTextView = ViewBindings.findChildViewById(rootView, id);
      if (answersTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // findChildViewById is generic, so the type is checked only by the cast in this assignment.
      // A view of another class under this id throws ClassCastException here rather than breaking
      // to the error path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.capabilityTitleTextView;
      TextView capabilityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (capabilityTitleTextView == null) {
        break missingId;
      }

      id = R.id.contactsRecyclerView;
      // Same unchecked generic lookup: the view under this id must be a RecyclerView or the
      // assignment throws.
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

      id = R.id.privacyTextView;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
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
      // The view under this id must be a ScrollView; a different scrolling container would fail
      // the cast at this assignment.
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

      id = R.id.toolbar;
      // Needs a MaterialToolbar specifically, not just any toolbar, for the assignment to succeed.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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
      // Last of the twenty-four lookups; falling through its check means every id resolved and the
      // return below runs.
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if bind was given a view of
      // another class.
      return new FragmentOtherBinding((CoordinatorLayout) rootView, alertsTitleTextView,
          answersTextView, appBarLayout, capabilityTitleTextView, contactsRecyclerView, exitTextView,
          helpTitleTextView, notificationsTextView, operationsHistoryTextView, othersTextView,
          passwordTitleTextView, passwordValueTextView, privacyTextView, promoCodesCountTextView,
          promoCodesTextView, rateAppTextView, rulesTextView, scrollView, settingsTextView,
          settingsTitleTextView, toolbar, tutorialChatTextView, updatesTextView, versionTextView);
    }
    // Converts the failed numeric id into its package:id/entry resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
