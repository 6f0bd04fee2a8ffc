/*
 * Hosts the app's bottom-navigation tabs, built from the server's nav bar. Each tab keeps a stack
 * of fragment tags, and all their fragments live in contentLayout, shown, hidden and
 * lifecycle-capped by showTop. The Moxy presenter, taken from Koin, receives taps, intents, back
 * presses and activity results, and calls back into the push, pop, clear, tab-switch and open
 * methods here. The stacks, the current tab, the tag counter and the fragments pushed before any
 * tab existed are saved to the Bundle and restored in onCreate, and showNavigation keeps them when
 * the bar matches.
 */
package com.miletra.gorod.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ActivityMainBinding
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.BottomNavigationTab
import ru.drarerex.core.model.entity.BottomNavigationTooltip
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BodyLink
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.IntroSplashScreen
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core.model.network.SystemNavBar
import ru.drarerex.core.model.network.SystemNavBarElement
import ru.drarerex.core.model.network.SystemNavBarElementType
import ru.drarerex.core.routers.IAuthRouter
import ru.drarerex.core.routers.IBonusPlusRouter
import ru.drarerex.core.routers.IFacilitiesRouter
import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.routers.IIntroRouter
import ru.drarerex.core.routers.ILivetexRouter
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IProfileRouter
import ru.drarerex.core.routers.IRatingRouter
import ru.drarerex.core.routers.ISearchRouter
import ru.drarerex.core.routers.ISimRouter
import ru.drarerex.core.routers.IStoriesRouter
import ru.drarerex.core.routers.ITroikaConfirmationRouter
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.core.routers.IWebChatRouter
import ru.drarerex.core.routers.IWebViewRouter
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.startMarketActivity

/**
 * The bottom-navigation host. Each tab keeps its own stack of fragments in contentLayout; the
 * tabs come from the server's nav bar, and the presenter routes links and actions to them.
 */
class MainActivity : MvpAppCompatActivity(), IMainActivity, IMainNavigation {

    companion object {

        // True between onCreate and onDestroy of an instance, so trampolines can reuse it.
        private var created = false
        /**
         * Counts instances that have run onCreate but not onDestroy. created is derived from it,
         * so with two instances alive and one destroyed (2 to 1) created stays true.
         */
        private var createdCount = 0

        fun isCreated(): Boolean = created

        /**
         * Carries the action as a Parcelable extra under gorod_action, the key readGorodAction
         * reads back; a null action reads back as null.
         */
        fun makeIntent(context: Context, gorodAction: GorodAction? = null): Intent {
            return Intent(context, MainActivity::class.java).putExtra("gorod_action", gorodAction)
        }

        /**
         * With CLEAR_TOP and SINGLE_TOP, an instance already in the task has the activities above
         * it closed and gets the intent in onNewIntent instead of being recreated.
         */
        fun makeIntentClearTop(context: Context, gorodAction: GorodAction?): Intent {
            return makeIntent(context, gorodAction)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        /**
         * Starts in a new task after clearing the existing one, so any current instance is
         * destroyed and a new one runs onCreate with this action.
         */
        fun makeIntentClearTask(context: Context, gorodAction: GorodAction?): Intent {
            return makeIntent(context, gorodAction)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        /**
         * A missing link maps to GorodAction.None; a link becomes a Push action carrying it, with
         * both other fields null.
         */
        fun makeIntentClearTask(context: Context, bodyLink: BodyLink?): Intent {
            return makeIntentClearTask(
                context,
                bodyLink?.let { GorodAction.Push(it, null, null) } ?: GorodAction.None
            )
        }
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * Built by Koin when Moxy first needs it; the user events below are forwarded to it.
     */
    private val presenter by moxyPresenter { getKoin().get<MainPresenter>() }

    /**
     * Koin's inject is lazy: each router is resolved on its first use, not when the activity is
     * made.
     */
    private val authRouter: IAuthRouter by inject()
    private val homeRouter: IHomeRouter by inject()
    private val goodsRouter: IGoodsRouter by inject()
    private val webChatRouter: IWebChatRouter by inject()
    private val webViewRouter: IWebViewRouter by inject()
    private val facilitiesRouter: IFacilitiesRouter by inject()
    private val bonusPlusRouter: IBonusPlusRouter by inject()
    private val profileRouter: IProfileRouter by inject()
    private val searchRouter: ISearchRouter by inject()
    private val introRouter: IIntroRouter by inject()
    private val ratingRouter: IRatingRouter by inject()
    private val livetexRouter: ILivetexRouter by inject()
    private val simRouter: ISimRouter by inject()
    private val storiesRouter: IStoriesRouter by inject()
    private val helpRouter: IHelpRouter by inject()
    private val marketRouter: IMarketRouter by inject()
    private val troikaReplenishRouter: ITroikaReplenishRouter by inject()
    private val troikaConfirmationRouter: ITroikaConfirmationRouter by inject()

    // The nav bar's elements, and for each tab the tags of its fragments, root first.
    private var elements: List<SystemNavBarElement> = emptyList()
    /**
     * Indexed like elements: stacks[i] holds tab i's fragment tags, root first and top last; a tab
     * not yet visited has an empty list.
     */
    private var stacks: MutableList<ArrayList<String>> = mutableListOf()
    /**
     * Index of the shown tab in both elements and stacks; reset to 0 whenever the tabs are
     * rebuilt.
     */
    private var currentTab = 0
    // Tags of fragments pushed before any tab existed; the first tab built takes them over its root.
    private val looseTags = ArrayList<String>()
    /**
     * Next number for a fragment tag. It is saved with the stacks so tags made after a restore do
     * not repeat those of the fragments the fragment manager restored.
     */
    private var fragmentCounter = 0
    /**
     * True only while addFragment's commitNow runs, telling pushFragment that it is being called
     * from inside that transaction.
     */
    private var adding = false
    // The toolbars the screens made the action bar as their views were made, latest last.
    private val toolbars = ArrayList<Toolbar>()

    /**
     * The launchers are registered as fields, during construction and so before the activity
     * starts, as registerForActivityResult requires; each passes its result to its own presenter
     * handler.
     */
    private val introLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { presenter.processIntroResult(it) }
    private val feedBackLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { presenter.processFeedBackResult(it) }
    private val nfcLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { presenter.processNfcResult(it) }
    private val ratingFeedbackLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { presenter.processRatingFeedbackResult(it) }
    private val simActivationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { presenter.processSimActivationResult(it) }
    private val simLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { presenter.processSimResult(it) }
    private val storiesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { presenter.processStoriesResult(it) }
    private val troikaConfirmationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { presenter.processTroikaConfirmationResult(it) }
    private val notificationsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Every toolbar made the action bar goes to the end of toolbars, removed first so it appears
     * once; e.g. [A, B] then A again gives [B, A].
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        toolbar?.let { toolbars.remove(it); toolbars.add(it) }
    }

    /**
     * Enabled from the start, so every back press reaches the presenter instead of the default
     * back handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            presenter.processBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        createdCount++
        created = true

        savedInstanceState?.let { state ->
            currentTab = state.getInt("current_tab")
            fragmentCounter = state.getInt("fragment_counter")
            val count = state.getInt("stacks_count")
            // Rebuilt from stack_0 to stack_(count-1) as saved, with a missing list becoming
            // empty. The fragments themselves were restored by super.onCreate under the same tags.
            stacks = MutableList(count) { state.getStringArrayList("stack_$it") ?: arrayListOf() }
            looseTags.addAll(state.getStringArrayList("loose_tags").orEmpty())
        }
        // Set before the presenter attaches, so the nav bar's arrival handles the action.
        if (savedInstanceState == null) {
            // Only a fresh start reads the launching intent; a recreated activity leaves the
            // presenter's action as it is.
            presenter.gorodAction = readGorodAction(intent)
        }

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding.bottomNavigationView.onTabSelected = { position ->
            presenter.logNavigationTabClick(position)
            selectTab(position)
        }
        binding.bottomNavigationView.onTooltipClick = { presenter.processTooltipClick(it) }
        binding.bottomNavigationView.onTooltipClosed = { presenter.processTooltipClosed(it) }

        // Results under these three dialog keys go to the presenter with their key; the listeners
        // follow this activity's lifecycle.
        for (key in listOf("rating", "troika_confirmation_result", "intro_modal")) {
            supportFragmentManager.setFragmentResultListener(key, this) { requestKey, result ->
                presenter.processDialogResult(requestKey, result)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A later intent's action replaces the presenter's and is processed right away.
        presenter.gorodAction = readGorodAction(intent)
        presenter.processGorodAction()
    }

    override fun onResume() {
        super.onResume()
        presenter.processAppResume()
    }

    override fun onPause() {
        presenter.processAppPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("current_tab", currentTab)
        outState.putInt("fragment_counter", fragmentCounter)
        // The count is stored with the lists stack_0 to stack_(n-1), the keys onCreate reads back;
        // the two must stay in step.
        outState.putInt("stacks_count", stacks.size)
        stacks.forEachIndexed { index, stack -> outState.putStringArrayList("stack_$index", stack) }
        outState.putStringArrayList("loose_tags", looseTags)
    }

    override fun onDestroy() {
        // With no instance left the flag falls to false; e.g. one alive goes from 1 to 0, giving
        // false.
        createdCount--
        created = createdCount > 0
        super.onDestroy()
    }

    override fun onNavigationAction(action: MainNavigationAction) {
        presenter.processNavigationAction(action)
    }

    private fun readGorodAction(intent: Intent): GorodAction? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up use the typed getter; older versions use the untyped one, typed by the
            // return type. No extra gives null.
            intent.getParcelableExtra("gorod_action", GorodAction::class.java)
        } else {
            intent.getParcelableExtra("gorod_action")
        }
    }

    //region Tabs

    override fun showNavigation(navBar: SystemNavBar) {
        val newElements = navBar.elements.orEmpty()
        // A restored activity, or the same bar shown again, keeps its tabs' stacks.
        val keepStacks = stacks.size == newElements.size &&
            (elements.isEmpty() || elements.map { it.type } == newElements.map { it.type })
        // elements is replaced only after keepStacks compared the old types with the new. For
        // example, when restored with three stacks and elements still empty, a three-tab bar keeps
        // them, but [DASHBOARD, CHAT] becoming [DASHBOARD, SCANNER] does not.
        elements = newElements
        if (!keepStacks) {
            // A changed bar removes every fragment of every tab, then starts each tab with an
            // empty stack on tab 0; fragments in looseTags are left as they are.
            stacks.forEach { stack -> stack.forEach { removeFragment(it) } }
            stacks = MutableList(elements.size) { arrayListOf() }
            currentTab = 0
        }

        binding.bottomNavigationView.isMainActionEnabled = navBar.highlightCenterpiece == true
        binding.bottomNavigationView.tabs = elements.map { BottomNavigationTab(it.name, it.image) }
        // -1 when no element has a tooltip; getOrNull then gives null and the bar shows none.
        val tooltipPosition = elements.indexOfFirst { it.tooltip != null }
        binding.bottomNavigationView.tooltip = elements.getOrNull(tooltipPosition)?.tooltip?.let {
            BottomNavigationTooltip(tooltipPosition, it.body, it.icon)
        }
        if (elements.isNotEmpty()) {
            // Clamped into the bar's range, e.g. 4 with three tabs becomes 2; with no tabs nothing
            // is selected.
            binding.bottomNavigationView.setSelectedTab(currentTab.coerceIn(elements.indices))
        }
    }

    /**
     * Builds a tab's root screen by its type; an element with no type gives null, and selectTab
     * then shows nothing for it.
     */
    private fun tabRootFragment(element: SystemNavBarElement): Fragment? {
        return when (element.type) {
            SystemNavBarElementType.DASHBOARD -> homeRouter.getHomeFragment()
            SystemNavBarElementType.SCANNER -> goodsRouter.getGoodsScannerFragment()
            SystemNavBarElementType.CHAT -> webChatRouter.getWebChatFragment()
            SystemNavBarElementType.CASHBACK -> goodsRouter.getDashboardFragment()
            SystemNavBarElementType.SERVICE_SHOWCASE ->
                webViewRouter.getWebViewFragment(element.objectId, element.analyticsLabel ?: "")
            SystemNavBarElementType.FACILITIES -> facilitiesRouter.getFacilitiesFragment()
            SystemNavBarElementType.BONUS_PLUS -> bonusPlusRouter.getBonusPlusFragment()
            SystemNavBarElementType.PROFILE_AVATAR -> profileRouter.getProfileFragment()
            SystemNavBarElementType.SEARCH -> searchRouter.getSearchFragment()
            null -> null
        }
    }

    private fun selectTab(position: Int) {
        val element = elements.getOrNull(position) ?: return
        currentTab = position
        val stack = stacks[position]
        // A tab's root fragment is made on its first visit.
        if (stack.isEmpty()) {
            val fragment = tabRootFragment(element) ?: return
            stack.add(addFragment(fragment))
            // Fragments pushed before any tab existed go on top of this first-built root, so Back
            // returns through them to it; looseTags is emptied so no other tab takes them.
            stack.addAll(looseTags)
            looseTags.clear()
        }
        showTop()
    }

    // Switches to the tab of this type, first giving it a new root when one is passed.
    private fun switchTab(type: SystemNavBarElementType, rootFragment: Fragment? = null): Boolean {
        // The first tab of this type counts; with none, the callers that have a fallback push the
        // screen on the current tab instead.
        val position = elements.indexOfFirst { it.type == type }
        if (position < 0) {
            return false
        }
        if (rootFragment != null) {
            // A new root clears the tab: its old fragments are removed and the new one becomes the
            // stack's only entry.
            stacks[position].forEach { removeFragment(it) }
            stacks[position].clear()
            stacks[position].add(addFragment(rootFragment))
        }
        binding.bottomNavigationView.setSelectedTab(position)
        return true
    }

    private fun addFragment(fragment: Fragment): String {
        // Tags are unique per counter value, e.g. counter 7 gives main_fragment_7 and leaves 8.
        val tag = "main_fragment_${fragmentCounter++}"
        adding = true
        // commitNow makes the fragment findable by its tag as soon as this returns, which showTop
        // and the stacks rely on.
        supportFragmentManager.beginTransaction()
            .add(R.id.contentLayout, fragment, tag)
            .commitNow()
        adding = false
        return tag
    }

    private fun removeFragment(tag: String) {
        supportFragmentManager.findFragmentByTag(tag)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
    }

    // Shows the top fragment of the current tab and hides every other one: the other tabs' tops stay started with
    // their views, and the screens under a tab's top are held at CREATED as a back stack holds them (views
    // destroyed, their state saved), so their data waits until they are shown again.
    private fun showTop() {
        val top = stacks.getOrNull(currentTab)?.lastOrNull()
        // Tops of all tabs; e.g. stacks [[a, b], [c]] on tab 0 shows b at RESUMED, hides c at
        // STARTED and a at CREATED.
        val tops = stacks.mapNotNull { it.lastOrNull() }
        val transaction = supportFragmentManager.beginTransaction()
        stacks.flatten().forEach { tag ->
            supportFragmentManager.findFragmentByTag(tag)?.let {
                if (tag == top) transaction.show(it).setMaxLifecycle(it, Lifecycle.State.RESUMED)
                else transaction.hide(it).setMaxLifecycle(it, if (tag in tops) Lifecycle.State.STARTED else Lifecycle.State.CREATED)
            }
        }
        // Committed at once so the top's view and toolbar exist for the checks below.
        transaction.commitNow()
        val topFragment = top?.let { supportFragmentManager.findFragmentByTag(it) }
        // A screen whose view is made again (after Back) makes its toolbar the action bar as the view is made, before
        // it starts and takes its data, so its title lands on its own toolbar; a tab's top shown again with the view it
        // kept gets its latest toolbar made the action bar again here, with the title that toolbar holds, Back and its
        // menu. The toolbars of destroyed views are let go.
        val actionBar = toolbars.lastOrNull()
        // actionBar was taken before this, so a toolbar dropped here can still be compared. A
        // toolbar whose view was destroyed no longer reaches contentLayout through its parents and
        // is dropped.
        toolbars.retainAll { it.isUnder(binding.contentLayout) }
        // The top's latest toolbar is set only when it is not already the action bar.
        topFragment?.view?.let { view -> toolbars.lastOrNull { it.isUnder(view) } }?.takeIf { it != actionBar }?.let { toolbar ->
            val title = toolbar.title
            // The toolbar's title is read before setSupportActionBarToActivity and set back as the
            // activity title after it, so the title the toolbar held is the one shown.
            setSupportActionBarToActivity(toolbar)
            this.title = title
        }
        // The bar is hidden only when the top screen is an IMainSubscreen answering true; no top
        // leaves it shown.
        val isHidden = (topFragment as? IMainSubscreen)?.isBottomNavigationHidden() == true
        binding.bottomNavigationView.visibility = if (isHidden) View.GONE else View.VISIBLE
        binding.bottomContentSpace.visibility = if (isHidden) View.GONE else View.VISIBLE
    }

    /**
     * True when view is this view or one of its ancestors, found by walking parent links until a
     * parent is not a View.
     */
    private fun View.isUnder(view: View): Boolean = generateSequence(this) { it.parent as? View }.any { it == view }

    override fun pushFragment(fragment: Fragment) {
        // A fragment that pushes another as it starts does so inside addFragment's transaction:
        // that push waits until the transaction is done, as a host's commit() would.
        if (adding) {
            // Posted to run after the current message, by which time adding is false and the push
            // goes through normally.
            binding.root.post { pushFragment(fragment) }
            return
        }
        val stack = stacks.getOrNull(currentTab)
        if (stack == null) {
            // No tabs yet: the fragment stands alone in the content until the first tab takes it.
            looseTags.add(addFragment(fragment))
            return
        }
        stack.add(addFragment(fragment))
        // showTop resumes the new fragment and drops this tab's previous top to CREATED.
        showTop()
    }

    override fun popFragment(depth: Int) {
        val stack = stacks.getOrNull(currentTab) ?: return
        // The root is never removed: depth 3 on a stack of two pops one fragment, and depth 0 pops
        // none but still refreshes and notifies.
        repeat(depth) {
            if (stack.size > 1) {
                removeFragment(stack.removeAt(stack.size - 1))
            }
        }
        showTop()
        // onRoot is true when only the tab's root is left.
        notifyStackCleared(stack.size == 1)
    }

    override fun clearTo(to: Class<*>?) {
        val stack = stacks.getOrNull(currentTab) ?: return
        // Pops until the top is an instance of to or only the root is left; a null to pops
        // straight to the root. For example, [root, A, B, C] with to = A leaves [root, A].
        while (stack.size > 1) {
            val top = supportFragmentManager.findFragmentByTag(stack.last())
            if (to != null && to.isInstance(top)) {
                break
            }
            removeFragment(stack.removeAt(stack.size - 1))
        }
        showTop()
        notifyStackCleared(stack.size == 1)
    }

    private fun notifyStackCleared(onRoot: Boolean) {
        val top = stacks.getOrNull(currentTab)?.lastOrNull()?.let { supportFragmentManager.findFragmentByTag(it) }
        (top as? IMainSubscreen)?.onStackCleared(onRoot)
    }

    override fun performBack() {
        val stack = stacks.getOrNull(currentTab)
        // Back pops within the tab first, then goes to the first tab, and closes the activity only
        // on the first tab's root or when there are no tabs.
        when {
            stack != null && stack.size > 1 -> popFragment(1)
            currentTab != 0 && elements.isNotEmpty() -> binding.bottomNavigationView.setSelectedTab(0)
            else -> finish()
        }
    }

    override fun switchTabToHome() {
        switchTab(SystemNavBarElementType.DASHBOARD)
    }

    override fun switchTabToBonusPlus(targetScreen: BonusPlusHeaderType) {
        // With no bonus tab in the bar, the built screen is pushed on the current tab instead of
        // becoming a tab root.
        val fragment = bonusPlusRouter.getBonusPlusFragment(targetScreen)
        if (!switchTab(SystemNavBarElementType.BONUS_PLUS, fragment)) {
            pushFragment(fragment)
        }
    }

    override fun switchTabToScanner() {
        if (!switchTab(SystemNavBarElementType.SCANNER)) {
            pushFragment(goodsRouter.getGoodsScannerFragment())
        }
    }

    override fun switchTabToGoods() {
        if (!switchTab(SystemNavBarElementType.CASHBACK)) {
            pushFragment(goodsRouter.getDashboardFragment())
        }
    }

    override fun switchTabToChat(chatId: String?, productId: Long?) {
        // The chat opens at chatId and productId, either as the chat tab's new root or, with no
        // chat tab, pushed on the current tab.
        val fragment = webChatRouter.getWebChatFragment(chatId, productId)
        if (!switchTab(SystemNavBarElementType.CHAT, fragment)) {
            pushFragment(fragment)
        }
    }

    override fun switchTabToShowCase(id: Long) {
        // A showcase tab counts only if its objectId matches, and it is selected with its stack as
        // it is; no match pushes a web view with an empty label.
        val position = elements.indexOfFirst {
            it.type == SystemNavBarElementType.SERVICE_SHOWCASE && it.objectId == id
        }
        if (position >= 0) {
            binding.bottomNavigationView.setSelectedTab(position)
        } else {
            pushFragment(webViewRouter.getWebViewFragment(id, ""))
        }
    }

    override fun switchTabTo(type: SystemNavBarElementType) {
        switchTab(type)
    }

    //endregion

    //region Screens

    override fun pushDialogFragment(dialogFragment: DialogFragment) {
        showDialogFragment(dialogFragment)
    }

    override fun showMicroNotification(microNotification: MicroNotification) {
        binding.root.showMicroNotification(microNotification.title, microNotification.body)
    }

    override fun showLogoutConfirmation() {
        // Only the positive button reaches the presenter; Cancel just closes the dialog.
        AlertDialog.Builder(this)
            .setMessage(R.string.main_logout_confirmation)
            .setPositiveButton(R.string.main_logout) { _, _ -> presenter.processLogoutConfirm() }
            .setNegativeButton(R.string.main_cancel, null)
            .show()
    }

    override fun showOpenMarketConfirmation() {
        AlertDialog.Builder(this)
            .setMessage(R.string.main_open_market_confirmation)
            .setPositiveButton(R.string.main_open_market) { _, _ -> presenter.processOpenMarketConfirmed() }
            .setNegativeButton(R.string.main_cancel, null)
            .show()
    }

    override fun showUpdateDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.main_update_downloaded)
            .setPositiveButton(R.string.main_update) { _, _ -> startMarketActivity() }
            .setNegativeButton(R.string.main_cancel, null)
            .show()
    }

    override fun requestNotificationsPermission() {
        // Before API 33 notifications need no runtime permission, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun openLivetex() {
        startActivity(livetexRouter.getLivetexActivity(this))
    }

    override fun openAuthIntro() {
        startActivity(authRouter.getIntroActivity(this, true, GorodAction.None))
        finish()
    }

    override fun openSignIn() {
        startActivity(authRouter.getClearTaskSignInActivity(this, GorodAction.None))
        finish()
    }

    override fun openIntro(intro: IntroSplashScreen, screen: IntroScreen) {
        introLauncher.launch(introRouter.getIntroActivity(this, intro, screen))
    }

    override fun openModalIntro(data: IntroSplashScreen) {
        showDialogFragment(introRouter.getIntroModal(data))
    }

    override fun openRatingFeedback(rating: String, rateApp: RateApp) {
        ratingFeedbackLauncher.launch(ratingRouter.getRatingFeedBackBoxActivity(this, rateApp, rating))
    }

    override fun openGooglePlay() {
        startMarketActivity()
    }

    override fun openLinkInBrowser(link: String) {
        startBrowserActivity(link)
    }

    override fun openNfc() {
        nfcLauncher.launch(troikaReplenishRouter.getNfcActivity(this))
    }

    override fun openTroikaConfirmation() {
        troikaConfirmationLauncher.launch(troikaConfirmationRouter.getTroikaConfirmationActivity(this))
    }

    override fun openSimPromo() {
        simActivationLauncher.launch(simRouter.getPromoActivity(this))
    }

    override fun openSim() {
        simLauncher.launch(simRouter.getSimActivity(this))
    }

    override fun openTraining(trainingId: Long) {
        // Trainings, polls and videos share storiesLauncher and differ only by LinkType.
        storiesLauncher.launch(storiesRouter.getStoriesActivity(this, trainingId, LinkType.TRAINING))
    }

    override fun openPoll(pollId: Long) {
        storiesLauncher.launch(storiesRouter.getStoriesActivity(this, pollId, LinkType.POLL))
    }

    override fun openVideo(videoId: Long) {
        storiesLauncher.launch(storiesRouter.getStoriesActivity(this, videoId, LinkType.VIDEO))
    }

    override fun openStories(stories: List<HomeStory>, id: Long) {
        storiesLauncher.launch(storiesRouter.getStoriesActivity(this, stories, id))
    }

    override fun openWebService(id: Long) {
        startActivity(marketRouter.getWebServiceActivity(this, id))
    }

    override fun openFeedBack() {
        feedBackLauncher.launch(helpRouter.getFeedBackActivity(this))
    }

    override fun openRegulations(objectId: Long) {
        showDialogFragment(helpRouter.getRegulationsDialogFragment(objectId))
    }

    override fun openRegulations(symName: String) {
        showDialogFragment(helpRouter.getRegulationsDialogFragment(symName))
    }

    //endregion
}
