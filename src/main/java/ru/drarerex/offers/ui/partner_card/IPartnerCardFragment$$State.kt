/*
 * Stands in for IPartnerCardFragment for the Moxy view-state layer. Each override wraps its
 * arguments in an inner command and passes it to viewCommands.beforeApply, so the command's
 * strategy can update the stored queue. It then calls the same method on each attached view and
 * finishes with afterApply. When no view is attached the method returns right after beforeApply,
 * so only what the strategy kept in the queue survives, and Moxy replays that when a view
 * attaches. Each command carries its method name as its tag and one of three strategies, matching
 * the interface annotations, with unannotated methods using AddToEndSingleStrategy. A new
 * interface method needs a matching override and command here.
 */
package ru.drarerex.offers.ui.partner_card

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BonusPlusDeal
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerBubbleAnchor
import ru.drarerex.core.model.network.PartnerContacts

/**
 * Implements the view interface itself, so a presenter calls it like a view while it fans each
 * call out to every entry in views, one after another.
 */
class `IPartnerCardFragment$$State` : MvpViewState<IPartnerCardFragment>(), IPartnerCardFragment {
    override fun showFavouriteChanged(isFavourite: Boolean) {
        val command = ShowFavouriteChangedCommand(isFavourite)
        // beforeApply runs before the no-view check, so the strategy updates the queue whether or
        // not any view is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which keeps one-execution commands queued until an
        // attaching view runs them.
        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.showFavouriteChanged(isFavourite)
        }

        // For this Skip command nothing was stored, so a call made while no view is attached is
        // lost and never replayed.
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps this command out of the replay queue, so a reattached view does not learn
     * of a favourite change from this path.
     */
    inner class ShowFavouriteChangedCommand(
        val isFavourite: Boolean
    ) : ViewCommand<IPartnerCardFragment>(
        "showFavouriteChanged", SkipStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.showFavouriteChanged(isFavourite)
    }

    /**
     * With AddToEndSingleStrategy, a newer showContactsLoading drops the older one and goes to the
     * end of the queue, so a reattached view gets only the latest partner.
     */
    override fun showContactsLoading(partner: Partner) {
        val command = ShowContactsLoadingCommand(partner)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.showContactsLoading(partner)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowContactsLoadingCommand(
        val partner: Partner
    ) : ViewCommand<IPartnerCardFragment>(
        "showContactsLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.showContactsLoading(partner)
    }

    /**
     * This command and showContactsLoading are different commands, so neither replaces the other.
     * After loading(A) and then showContacts(c, A), a reattached view replays both, loading first.
     * Calling loading again moves it behind the contacts entry.
     */
    override fun showContacts(contacts: PartnerContacts?, partner: Partner?) {
        val command = ShowContactsCommand(contacts, partner)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.showContacts(contacts, partner)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both fields may be null and are stored as given; the command holds these references and
     * replays them unchanged.
     */
    inner class ShowContactsCommand(
        val contacts: PartnerContacts?,
        val partner: Partner?,
    ) : ViewCommand<IPartnerCardFragment>(
        "showContacts", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.showContacts(contacts, partner)
    }

    /**
     * The list, the flag and the partner travel in one command, so they replay together. Calls
     * with (listA, true) and then (listB, false) leave only (listB, false) queued.
     */
    override fun showCoupons(coupons: List<CouponProduct>, isMoreVisible: Boolean, partner: Partner?) {
        val command = ShowCouponsCommand(coupons, isMoreVisible, partner)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.showCoupons(coupons, isMoreVisible, partner)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowCouponsCommand(
        val coupons: List<CouponProduct>,
        val isMoreVisible: Boolean,
        val partner: Partner?,
    ) : ViewCommand<IPartnerCardFragment>(
        "showCoupons", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.showCoupons(coupons, isMoreVisible, partner)
    }

    /**
     * Replaces any earlier linked-partners command; an empty list is stored like any other and is
     * what a reattached view receives.
     */
    override fun showLinkedPartners(partners: List<Partner>) {
        val command = ShowLinkedPartnersCommand(partners)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.showLinkedPartners(partners)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLinkedPartnersCommand(
        val partners: List<Partner>,
    ) : ViewCommand<IPartnerCardFragment>(
        "showLinkedPartners", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.showLinkedPartners(partners)
    }

    /**
     * Only the latest state and message are replayed. After calls with states s1 and then s2, a
     * new view sees s2 with its message, never s1.
     */
    override fun showPartnerLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowPartnerLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.showPartnerLoadingState(loadingState, errorMessage)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPartnerLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?,
    ) : ViewCommand<IPartnerCardFragment>(
        "showPartnerLoadingState", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.showPartnerLoadingState(loadingState, errorMessage)
    }

    /**
     * Same rule as the other state commands: the last deals list replaces earlier ones in the
     * queue.
     */
    override fun showDeals(deals: List<BonusPlusDeal>) {
        val command = ShowDealsCommand(deals)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.showDeals(deals)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDealsCommand(
        val deals: List<BonusPlusDeal>
    ) : ViewCommand<IPartnerCardFragment>(
        "showDeals", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.showDeals(deals)
    }

    /**
     * showPartner and showPartnerLoadingState are queued separately, so a reattached view receives
     * both, in the order of their latest calls.
     */
    override fun showPartner(partner: Partner) {
        val command = ShowPartnerCommand(partner)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.showPartner(partner)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPartnerCommand(
        val partner: Partner
    ) : ViewCommand<IPartnerCardFragment>(
        "showPartner", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.showPartner(partner)
    }

    /**
     * OneExecutionStateStrategy appends the command, and afterApply removes it once attached views
     * have run it, so each error shows once. If no view is attached it waits instead: two errors
     * raised while detached both replay in order on the next attach, and are then removed.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.showError(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        val message: String?,
    ) : ViewCommand<IPartnerCardFragment>(
        "showError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.showError(message)
    }

    /**
     * A request made while no view is attached is not dropped; it fires once when a view attaches.
     */
    override fun requestLocationPermission() {
        val command = RequestLocationPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.requestLocationPermission()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so the command has no fields and apply repeats the bare call.
     */
    inner class RequestLocationPermissionCommand : ViewCommand<IPartnerCardFragment>(
        "requestLocationPermission", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.requestLocationPermission()
    }

    /**
     * scrollToCoupons and scrollTo are separate one-shot commands; if both are queued while
     * detached, both run on attach in call order.
     */
    override fun scrollToCoupons() {
        val command = ScrollToCouponsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.scrollToCoupons()
        }

        viewCommands.afterApply(command)
    }

    inner class ScrollToCouponsCommand : ViewCommand<IPartnerCardFragment>(
        "scrollToCoupons", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.scrollToCoupons()
    }

    /**
     * The anchor is captured when the command is built, so a replay scrolls to the anchor given at
     * call time.
     */
    override fun scrollTo(anchor: PartnerBubbleAnchor) {
        val command = ScrollToCommand(anchor)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.scrollTo(anchor)
        }

        viewCommands.afterApply(command)
    }

    inner class ScrollToCommand(
        val anchor: PartnerBubbleAnchor
    ) : ViewCommand<IPartnerCardFragment>(
        "scrollTo", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.scrollTo(anchor)
    }

    /**
     * Carries no data, so nothing merges repeated calls: three calls while detached replay three
     * updates.
     */
    override fun updateCoupons() {
        val command = UpdateCouponsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.updateCoupons()
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateCouponsCommand : ViewCommand<IPartnerCardFragment>(
        "updateCoupons", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.updateCoupons()
    }

    /**
     * The share text is fixed at call time and delivered once.
     */
    override fun openSharing(text: String) {
        val command = OpenSharingCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.openSharing(text)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSharingCommand(
        val text: String
    ) : ViewCommand<IPartnerCardFragment>(
        "openSharing", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.openSharing(text)
    }

    /**
     * The partner object passed here is what the view receives, even on a delayed replay.
     */
    override fun openHowTo(partner: Partner) {
        val command = OpenHowToCommand(partner)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.openHowTo(partner)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenHowToCommand(
        val partner: Partner
    ) : ViewCommand<IPartnerCardFragment>(
        "openHowTo", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.openHowTo(partner)
    }

    /**
     * The id is held as a value in the command, so replay uses the number given at call time.
     */
    override fun openEarnInfo(partnerId: Long) {
        val command = OpenEarnInfoCommand(partnerId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.openEarnInfo(partnerId)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenEarnInfoCommand(
        val partnerId: Long
    ) : ViewCommand<IPartnerCardFragment>(
        "openEarnInfo", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.openEarnInfo(partnerId)
    }

    /**
     * Same one-shot handling as openEarnInfo: queued while detached, run once, then removed.
     */
    override fun openSpendInfo(partnerId: Long) {
        val command = OpenSpendInfoCommand(partnerId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.openSpendInfo(partnerId)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSpendInfoCommand(
        val partnerId: Long
    ) : ViewCommand<IPartnerCardFragment>(
        "openSpendInfo", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.openSpendInfo(partnerId)
    }

    /**
     * The phone string reaches the view exactly as given; nothing here checks or formats it.
     */
    override fun openDial(phone: String) {
        val command = OpenDialCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.openDial(phone)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenDialCommand(
        val phone: String
    ) : ViewCommand<IPartnerCardFragment>(
        "openDial", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.openDial(phone)
    }

    /**
     * One-shot, so a reattached view does not repeat a navigation it already performed; an action
     * issued while detached runs once on attach.
     */
    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.makeNavigationAction(action)
        }

        viewCommands.afterApply(command)
    }

    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction
    ) : ViewCommand<IPartnerCardFragment>(
        "makeNavigationAction", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.makeNavigationAction(action)
    }

    /**
     * The link is passed on as given and delivered once, like the other open commands.
     */
    override fun openLinkInBrowser(link: String) {
        val command = OpenLinkInBrowserCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.openLinkInBrowser(link)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenLinkInBrowserCommand(
        val link: String
    ) : ViewCommand<IPartnerCardFragment>(
        "openLinkInBrowser", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IPartnerCardFragment) = fragment.openLinkInBrowser(link)
    }
}
