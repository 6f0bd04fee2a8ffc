/*
 * Starts its own Koin graph from the repo, storage, managers and profile modules plus a test
 * module, signs in against GorodApiStandIn's server, and takes IProfileRouter from that graph.
 * Each test opens a fragment in a ScreenHost, digs its view model out of the fragment's
 * ViewModelStore, and polls the model's state flow or the composed nodes with waitFor. The retry
 * tests rebind IQuestRepository with a proxy that fails one named call once and forwards
 * everything else to the original repository. tearDown stops Koin so the next test's startKoin
 * finds no running graph.
 */
package ru.drarerex.profile

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import coil3.SingletonImageLoader
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import backend.composeNodes
import backend.tap
import backend.text
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.model.entity.AvatarShopTab
import ru.drarerex.core.model.entity.ProfileTab
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.IQuestRepository
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IProfileRouter
import ru.drarerex.managers.di.managersModule
import ru.drarerex.profile.di.profileModule
import ru.drarerex.profile.model.AchievementItem
import ru.drarerex.profile.model.AvatarButton
import ru.drarerex.profile.ui.achievements.AchievementsFragment
import ru.drarerex.profile.ui.achievements.AchievementsViewModel
import ru.drarerex.profile.ui.avatar_shop.AvatarShopScreenState
import ru.drarerex.profile.ui.avatar_shop.AvatarShopViewAction
import ru.drarerex.profile.ui.avatar_shop.AvatarShopViewModel
import ru.drarerex.profile.ui.profile.ProfileFragment
import ru.drarerex.profile.ui.profile.header_profile.HeaderProfileViewModel
import ru.drarerex.profile.ui.profile.tab_avatar.TabAvatarViewModel
import ru.drarerex.profile.ui.profile.tab_profile.TabProfileViewModel
import ru.drarerex.profile.ui.quest.QuestFragment
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule
import java.lang.reflect.Proxy

// The profile tab (its avatar tab's level, quests and achievements with their pictures) and the avatar shop open through
// IProfileRouter and show what the API stand-in answers for the signed-in user; an avatar bought through YooKassa is checked and, unpaid, refused.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobTest {

    /**
     * Started in setUp and stopped in tearDown. Two tests stop it at their start so every request
     * they cause fails.
     */
    private val api = GorodApiStandIn()
    /**
     * The number signed in with. The profile header's username is expected to equal it.
     */
    private val phone = "+79990001122"
    /**
     * Set only at the end of setUp, once the graph exists and the user is signed in.
     */
    private lateinit var router: IProfileRouter

    // The market's YooKassa screen is another part's: its intent is all the shop needs here.
    private val market = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMarketRouter::class.java)) { _, m, args ->
        if (m.name == "getYooKassa") Intent("yookassa").putExtra("url", args[1] as String) else null
    } as IMarketRouter

    @Before
    fun setUp() {
        // Started before anything else, since signIn below is handed this api.
        api.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Puts WorkManager in synchronous test mode, so a WorkManager.getInstance call made while
        // building the graph finds an instance instead of throwing.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // Registers the graph globally, which is what the later GlobalContext.get() calls and
        // loadKoinModules act on.
        val koin = startKoin {
            androidContext(app)
            modules(repoModule, storageModule, managersModule, profileModule, module {
                single { AppInfo(1, "test") } // App's appModule gives it
                // The proxy above: getYooKassa answers with an intent carrying its second argument
                // as the "url" extra, and every other call answers null.
                single { market }
                // Registers under each of these interfaces whatever ScreenHost.unused returns for
                // it, so a lookup of that type resolves.
                single { unused<ru.drarerex.core.routers.IHelpRouter>() }
                single { unused<ru.drarerex.core.routers.IOnboardingRouter>() }
                single { unused<ru.drarerex.core.routers.IPromoCodesRouter>() }
                single { unused<ru.drarerex.core.routers.ITroikaReplenishRouter>() }
                single { unused<ru.drarerex.core.managers.IWidgetManager>() }
            })
        }.koin
        // Signs in with this phone once the graph is running.
        backend.signIn(api, phone)
        router = koin.get()
    }

    @After
    fun tearDown() {
        // Also drops any IQuestRepository rebinding a test made with loadKoinModules.
        stopKoin()
        api.stop()
    }

    /**
     * Polls the store's keys for the first view model of type T, so it waits until the fragment
     * has created it. keys() is restricted API, hence the suppression, and the `!!` fails the test
     * if none appears in time.
     */
    @Suppress("RestrictedApi")
    private inline fun <reified T> ViewModelStore.find() = waitFor { keys().firstNotNullOfOrNull { get(it) as? T } }!!

    /**
     * Opens the avatar shop on the given tab and returns its host, used for started activities and
     * string lookups, with the shop's view model.
     */
    private fun shop(tab: AvatarShopTab = AvatarShopTab.CHARACTERS): Pair<ScreenHost, AvatarShopViewModel> {
        val fragment = router.getAvatarShop(tab)
        val host = ScreenHost.open(fragment)
        val model = fragment.viewModelStore.find<AvatarShopViewModel>()
        // The value is dropped; this only waits until the characters are loaded and the character
        // tab has a button, which click and the button assertions rely on.
        waitFor { model.state().takeIf { it.characters.isNotEmpty() && it.characterTab.button != null } }
        return host to model
    }

    // The profile tab composes two pagers: under a loaded machine its answers take longer than one waitFor.
    private fun <T> waitLonger(value: () -> T?): T? = waitFor(value) ?: waitFor(value) ?: waitFor(value)

    /**
     * Reads the current value without waiting. Callers wrap it in waitFor wherever the value may
     * still change.
     */
    private fun AvatarShopViewModel.state(): AvatarShopScreenState = container.stateFlow.value

    private fun AvatarShopViewModel.click(name: String) {
        // Searches characters first, then backgrounds. first throws NoSuchElementException if no
        // item has that name.
        val item = (state().characters + state().backgrounds).first { it.name == name }
        process(AvatarShopViewAction.OnCharacterClick(item))
        // Blocks until the tab has selected this item, so the caller's next read sees the
        // selection. On a timeout waitFor returns null and the caller's assertions fail instead.
        waitFor { state().characterTab.selectedAvatarId.takeIf { it == item.id } }
    }

    @Test
    fun profileTabOpensFromTheRouterAndShowsTheAccount() {
        val fragment = router.getProfileFragment()
        // Compares exact classes, so a subclass of ProfileFragment would not pass.
        assertEquals(ProfileFragment::class.java, fragment.javaClass)
        ScreenHost.open(fragment)
        val header = fragment.viewModelStore.find<HeaderProfileViewModel>()
        val tab = fragment.viewModelStore.find<TabProfileViewModel>()
        // An empty username means not yet loaded, so the poll waits until it is filled.
        assertEquals(phone, waitLonger { header.container.stateFlow.value.username.takeIf { it.isNotEmpty() } })
        assertEquals("Moscow", header.container.stateFlow.value.regionName)
        // coins is a string and empty until loaded. A null contactCenter makes the next line
        // compare "4321" with null and fail.
        assertEquals("40", waitLonger { tab.container.stateFlow.value.coins.takeIf { it.isNotEmpty() } })
        assertEquals("4321", tab.container.stateFlow.value.contactCenter?.password)
    }

    @Test
    fun aFailedProfileLoadEndsTheTabsLoading() {
        api.stop() // the server is gone: every call fails
        val fragment = router.getProfileFragment()
        ScreenHost.open(fragment)
        val tab = fragment.viewModelStore.find<TabProfileViewModel>()
        // The poll yields None only once loading has ended; if it never ends, waitLonger returns
        // null and assertEquals(None, null) fails.
        assertEquals(ScreenState.None, waitLonger { tab.container.stateFlow.value.screenState.takeIf { it == ScreenState.None } })
    }

    @Test
    fun avatarTabShowsTheQuestsAndAchievementsWithTheirPictures() {
        val fragment = router.getProfileFragment(ProfileTab.AVATAR)
        ScreenHost.open(fragment)
        val tab = fragment.viewModelStore.find<TabAvatarViewModel>()
        // Both lists must be non-empty, because the picture list below takes first() of each.
        val state = waitLonger { tab.container.stateFlow.value.takeIf { it.questGroups.isNotEmpty() && it.achievements.isNotEmpty() } }!!
        // the current level's card, the quest pager's first group and the achievements' preview: laid out, the tab fetches their pictures
        // to draw them (into Coil's disk cache; decoding them needs native graphics)
        val pictures = listOf(state.levels.first { it.isCurrent }.image, state.questGroups.first().image) + (state.achievements.first() as AchievementItem.PreviewBlock).items.map { it.image }
        // The `!!` requires the app's image loader to have a disk cache.
        val fetched = SingletonImageLoader.get(fragment.requireContext()).diskCache!!
        // A url counts as fetched once openSnapshot returns a snapshot, which use closes at once;
        // a null url or a missing entry counts as not fetched. The block returns the list itself,
        // so the assertion compares pictures with pictures, or with null on a timeout.
        assertEquals(pictures, waitLonger { composeNodes(fragment.requireView()); pictures.takeIf { p -> p.all { url -> url != null && fetched.openSnapshot(url)?.use { true } == true } } })
    }

    @Test
    fun avatarShopListsTheItemsAndShowsTheChosenOnes() {
        val (_, model) = shop()
        // Captured once after shop()'s wait, when characters and the character tab are ready.
        // Backgrounds, purchases and coins may come later, so they are polled below.
        val state = model.state()
        assertEquals(listOf("Fox", "Owl", "Bear"), state.characters.map { it.name })
        assertEquals(listOf("Park", "Metro"), waitFor { model.state().backgrounds.map { it.name }.takeIf { it.size == 2 } })
        assertEquals(listOf("Fox", "Park"), waitFor { model.state().purchases.map { it.name }.takeIf { it.size == 2 } })
        assertEquals("Fox", state.characterTab.name)
        // Fox is the chosen character, so its button reads CHOSEN.
        assertEquals(AvatarButton.CHOSEN, state.characterTab.button)
        assertEquals("40", waitFor { model.state().coins.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun anUnpaidPurchaseIsCheckedAndRefused() {
        val (host, model) = shop()
        model.click("Bear")
        // The cast throws ClassCastException if Bear's button is anything other than a price.
        assertEquals("99", (model.state().characterTab.button as AvatarButton.Price).price.value)

        model.process(AvatarShopViewAction.OnActionClick)
        // Pressing the action on the priced Bear starts an activity for result from the host. Its
        // intent is the one the market proxy built, so its url extra is what getYooKassa received.
        val payment = waitFor { shadowOf(host).nextStartedActivityForResult }!!.intent
        assertEquals("https://yookassa.example/pay/3", payment.getStringExtra("url"))

        // YooKassa closes as if paid: the purchase check answers unpaid, so the shop says so and Bear stays unbought.
        model.processPurchaseResult(ActivityResult(Activity.RESULT_OK, null))
        assertEquals(host.getString(R.string.purchase_error_description), waitFor { ShadowToast.getTextOfLatestToast() })
        // After the refusal, Bear is still not owned and its button is still a price.
        assertEquals(false, model.state().characters.first { it.name == "Bear" }.owned)
        assertEquals(AvatarButton.Price::class.java, model.state().characterTab.button!!.javaClass)
    }

    @Test
    fun theButtonFollowsChosenOwnedFreeAndPriceAndAFreeItemIsTaken() {
        val (_, model) = shop()
        model.click("Owl")
        // Owl is not owned and costs nothing, so its button reads FREE.
        assertEquals(AvatarButton.FREE, model.state().characterTab.button)

        model.process(AvatarShopViewAction.OnActionClick)
        // The action on a free item takes it: the button turns OWNED and purchases grow from Fox
        // and Park to Fox, Owl and Park.
        assertEquals(AvatarButton.OWNED, waitFor { model.state().characterTab.button.takeIf { it == AvatarButton.OWNED } })
        assertEquals(listOf("Fox", "Owl", "Park"), waitFor { model.state().purchases.map { it.name }.takeIf { it.size == 3 } })

        model.process(AvatarShopViewAction.OnActionClick) // choose the owned Owl
        assertEquals("Owl", waitFor { model.state().characterTab.name.takeIf { it == "Owl" } })
        assertEquals(AvatarButton.CHOSEN, model.state().characterTab.button)
        // Choosing clears the selection, so the tab falls back to the chosen character with no
        // selected id.
        assertEquals(null, model.state().characterTab.selectedAvatarId)
    }

    @Test
    fun aPaymentResultWithoutAPaymentOrWithAnUnknownCodeIsAnError() {
        val (host, model) = shop()
        model.click("Bear")
        model.processPurchaseResult(ActivityResult(Activity.RESULT_OK, null)) // no YooKassa payment was started
        // With no payment started, an OK result shows payment_error_desc.
        assertEquals(host.getString(R.string.payment_error_desc), waitFor { ShadowToast.getTextOfLatestToast() })

        // RESULT_FIRST_USER is neither RESULT_OK nor RESULT_CANCELED.
        model.processPurchaseResult(ActivityResult(Activity.RESULT_FIRST_USER, null))
        assertEquals(host.getString(R.string.error_occurred_description), waitFor {
            // Skips the previous toast's text, so the poll waits for the toast this result
            // produces.
            ShadowToast.getTextOfLatestToast().takeIf { it != host.getString(R.string.payment_error_desc) } })
    }

    // A quest whose load fails shows the error view; its retry loads the quest again.
    @Test
    fun aFailedQuestLoadShowsTheErrorAndItsRetryLoadsTheQuest() {
        // The original repository is captured before the rebinding, so the proxy forwards to it
        // and not to itself.
        val quests = GlobalContext.get().get<IQuestRepository>()
        // The first getQuestDetails call sees 1 > 0, gets the error and leaves fails at 0. Every
        // later call sees 0 > 0 as false and is forwarded.
        var fails = 1
        // Rebinds IQuestRepository in the running graph before the fragment exists, so its view
        // model resolves the proxy.
        loadKoinModules(module {
            // A Java proxy gets null args for a no-argument method, hence args.orEmpty() before
            // spreading them into invoke.
            single<IQuestRepository> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IQuestRepository::class.java)) { _, m, args ->
                if (m.name == "getQuestDetails" && fails-- > 0) Single.error<Any>(java.io.IOException("offline")) else m.invoke(quests, *args.orEmpty())
            } as IQuestRepository }
        })
        val fragment = QuestFragment.newInstance(10)
        ScreenHost.open(fragment)
        val retry = fragment.getString(R.string.button_retry)
        // The first load failed, so the retry button is on screen; tapping it sends the second
        // getQuestDetails through to the original repository.
        tap(waitFor { composeNodes(fragment.requireView()).firstOrNull { it.text() == retry } }!!)
        assertEquals("Fill in the profile", waitFor { composeNodes(fragment.requireView()).firstNotNullOfOrNull { it.text()?.takeIf { t -> t == "Fill in the profile" } } })
    }

    // Achievements whose load fails show the error view; its retry loads them.
    @Test
    fun aFailedAchievementsLoadShowsTheErrorAndItsRetryLoadsThem() {
        val quests = GlobalContext.get().get<IQuestRepository>()
        // As in the quest test: only the first getAchievements call fails.
        var fails = 1
        loadKoinModules(module {
            single<IQuestRepository> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IQuestRepository::class.java)) { _, m, args ->
                if (m.name == "getAchievements" && fails-- > 0) Single.error<Any>(java.io.IOException("offline")) else m.invoke(quests, *args.orEmpty())
            } as IQuestRepository }
        })
        val fragment = AchievementsFragment.newInstance()
        ScreenHost.open(fragment)
        val retry = fragment.getString(R.string.button_retry)
        tap(waitFor { composeNodes(fragment.requireView()).firstOrNull { it.text() == retry } }!!)
        // Taken after the retry, so its state holds the second, successful load.
        val model = fragment.viewModelStore.find<AchievementsViewModel>()
        // Waits for a non-empty list, then checks the names and their order.
        assertEquals(listOf("First top-up", "Coupon hunter", "Explorer"), waitFor { model.container.stateFlow.value.allAchievements.map { it.name }.takeIf { it.isNotEmpty() } })
    }

    // A failed avatar load ends the avatar header's loading, as a failed profile load ends the profile header's.
    @Test
    fun aFailedAvatarLoadEndsTheAvatarHeadersLoading() {
        api.stop() // the server is gone: every call fails
        val fragment = router.getProfileFragment(ProfileTab.AVATAR)
        ScreenHost.open(fragment)
        // Polls for the avatar header's view model, which sits in the same store as the tab's.
        val header = fragment.viewModelStore.find<ru.drarerex.profile.ui.profile.header_avatar.HeaderAvatarViewModel>()
        assertEquals(ScreenState.None, waitLonger { header.container.stateFlow.value.screenState.takeIf { it == ScreenState.None } })
    }

    // The quest list whose load fails shows the error view; its retry loads the quest groups again.
    @Test
    fun aFailedQuestListLoadShowsTheErrorAndItsRetryLoadsTheGroups() {
        val quests = GlobalContext.get().get<IQuestRepository>()
        // Only the first getQuestsGroupsExpanded call fails; the retry's call is forwarded.
        var fails = 1
        loadKoinModules(module {
            single<IQuestRepository> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IQuestRepository::class.java)) { _, m, args ->
                if (m.name == "getQuestsGroupsExpanded" && fails-- > 0) Single.error<Any>(java.io.IOException("offline")) else m.invoke(quests, *args.orEmpty())
            } as IQuestRepository }
        })
        // Opens the quest list through the router, so it resolves the rebinding made above.
        val fragment = router.getQuestsFragment()
        ScreenHost.open(fragment)
        val retry = fragment.getString(R.string.button_retry)
        tap(waitFor { composeNodes(fragment.requireView()).firstOrNull { it.text() == retry } }!!)
        // Polls the composed nodes until a group titled "Getting started" appears.
        assertEquals("Getting started", waitFor { composeNodes(fragment.requireView()).firstNotNullOfOrNull { it.text()?.takeIf { t -> t == "Getting started" } } })
    }
}
