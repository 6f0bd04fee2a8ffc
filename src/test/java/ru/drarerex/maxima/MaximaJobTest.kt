package ru.drarerex.maxima

import android.widget.TextView
import backend.GorodApiStandIn
import backend.P10Host
import backend.P10Host.Companion.unused
import backend.P10Host.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IMaximaRouter
import ru.drarerex.goods.P11Graph
import ru.drarerex.maxima.di.maximaModule

// Maxima (P11): the partner flow opens through IMaximaRouter on its info screen with the stand-in's card.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaximaJobTest {

    private lateinit var api: GorodApiStandIn

    @Before
    fun setUp() {
        api = P11Graph.start(maximaModule)
        GlobalContext.get().loadModules(listOf(module { single { unused<IHelpRouter>() } }))
    }

    @After
    fun tearDown() = P11Graph.stop(api)

    @Test
    fun partnerFlowOpensOnTheInfoScreenWithTheCard() {
        val fragment = GlobalContext.get().get<IMaximaRouter>().getMaximaFragment()
        P10Host.open(fragment)
        val name = waitFor { fragment.view?.findViewById<TextView>(R.id.nameTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("No ads for a month", name)
    }
}
