/*
 * Opens the raffles screen through IRafflesRouter in a bare host activity over an in-memory
 * IRafflesRepository. Each test checks either the tabs and prize list or the error shown on a
 * failed load. Every test starts Koin in open with its own repository, and tearDown stops it.
 */
package ru.drarerex.raffles

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.drarerex.core.model.network.RafflePrizeFull
import ru.drarerex.core.model.network.RaffleType
import ru.drarerex.core.model.network.RafflesInfoResponse
import ru.drarerex.core.repositories.IRafflesRepository
import ru.drarerex.core.routers.IRafflesRouter
import ru.drarerex.raffles.di.rafflesModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RafflesScreenTest {

    /**
     * A minimal host activity. The theme is set before super.onCreate so views inflate with it,
     * and the content is a FrameLayout under android.R.id.custom, the container open replaces.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.miletra.gorod.R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = android.R.id.custom })
        }
    }

    /**
     * With fail set, only the types call errors; the info and prizes calls succeed either way.
     */
    private class Repo(val fail: Boolean = false) : IRafflesRepository {
        /**
         * Records the typeId of every prize request in order, so a test can see which type loaded
         * first.
         */
        val prizeRequests = mutableListOf<Long?>()
        /**
         * Type 2 has a null name; the first test expects only the two named types to become tabs.
         */
        override fun getRafflesTypes(): Single<List<RaffleType>> = if (fail) Single.error(RuntimeException()) else
            Single.just(listOf(type(1, "Summer"), type(2, null), type(3, "Winter")))
        override fun getRafflesInfo() = Single.just(RafflesInfoResponse(7, "Rules", "<b>body</b>", null))
        override fun getRafflesPrizes(typeId: Long?): Single<List<RafflePrizeFull>> {
            prizeRequests += typeId
            // Three prizes, with ids 0 to 2.
            return Single.just(List(3) { RafflePrizeFull(it.toLong(), "Prize $it", null, null, null, null, null, null, null, null) })
        }
        private fun type(id: Long, name: String?) =
            RaffleType(id, name, null, false, null, null, null, false, "Winners", null, null)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(repo: Repo): Host {
        // Koin starts here rather than in a @Before, so each test chooses the repository bound to
        // IRafflesRepository.
        startKoin { modules(rafflesModule, module { single<IRafflesRepository> { repo } }) }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = org.koin.core.context.GlobalContext.get().get<IRafflesRouter>().getRafflesFragment()
        // commitNow attaches the fragment synchronously, so its views exist before the looper is
        // advanced.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.custom, fragment).commitNow()
        // Advances the main looper by one second so posted and delayed work the screen queued runs
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return host
    }

    @Test
    fun routerOpensTheRafflesWithATabPerNamedTypeAndThePrizesOfTheFirst() {
        val repo = Repo()
        val host = open(repo)

        val tabs = host.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Summer", "Winter"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The first prize request is for type 1, the first type in the list.
        assertEquals(1L, repo.prizeRequests.first())
        val list = host.findViewById<ViewPager>(R.id.viewPager).findViewById<RecyclerView>(R.id.recyclerView)
        // the info header plus one row per prize
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun aFailedLoadShowsTheConnectionErrorAndNoTabs() {
        val host = open(Repo(fail = true))

        // getRafflesTypes errors, so no tab is created and the connection error toast is the
        // latest one.
        assertEquals(0, host.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        assertEquals(host.getString(R.string.toast_connection_error), ShadowToast.getTextOfLatestToast())
    }
}
