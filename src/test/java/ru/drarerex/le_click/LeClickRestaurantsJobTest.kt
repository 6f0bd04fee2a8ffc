package ru.drarerex.le_click

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.waitFor
import backend.textView
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.routers.ILeClickRouter
import ru.drarerex.le_click.ui.card.LeClickCardFragment
import ru.drarerex.le_click.ui.card.comments.LeClickCardCommentsFragment
import ru.drarerex.core.model.network.LeClickRestaurant
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.le_click.ui.map.MapFragment
import ru.drarerex.le_click.ui.restaurants.RestaurantsFragment

// le_click, Koin as App starts it on the API stand-in: the restaurants section opens through ILeClickRouter
// as MainPresenter opens it, shows the categories; a category opens its restaurants, a restaurant its card with
// its details, each with its pictures; a category's location icon opens its restaurants on the map.
@RunWith(RobolectricTestRunner::class)
class LeClickRestaurantsJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens [fragment] as the main screen pushes it and taps the list row showing [text] and its picture; answers the screen that opens. */
    private fun tap(fragment: Fragment, text: String): Fragment {
        val host = ScreenHost.open(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val row = waitFor { (0 until list.childCount).map(list::getChildAt).firstOrNull { text in texts(it) && it.findViewById<ImageView>(R.id.imageView).drawable != null } }
        assertTrue("$text in ${texts(list)}", row != null)
        row!!.performClick()
        return waitFor { (host.actions.lastOrNull() as? MainNavigationAction.PushFragment)?.fragment }!!
    }

    @Test
    fun aCategoryListsItsRestaurantsAndARestaurantOpensItsCard() {
        val restaurants = tap(GlobalContext.get().get<ILeClickRouter>().getLeClickFragment(), "European")
        assertTrue(restaurants is RestaurantsFragment)
        val card = tap(restaurants, "Mari Vanna") // with two reviews
        assertEquals(listOf("Mari Vanna", "White Rabbit", "Grand Cru", "Erwin"),
            (restaurants.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as ListAdapter<*, *>).currentList.map { (it as LeClickRestaurant).name })
        assertTrue(card is LeClickCardFragment)
        ScreenHost.open(card)
        assertEquals("Mari Vanna", waitFor { card.view?.findViewById<TextView>(R.id.restaurantNameTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        // its gallery's first picture is drawn behind the back arrow
        assertTrue(waitFor { (card.requireView().findViewById<ViewPager>(R.id.imagesViewPager).getChildAt(0) as? ImageView)?.drawable } != null)
        // its info page offers the booking, its reviews page lists the reviews
        assertTrue(waitFor { texts(card.requireView()).takeIf { it.containsAll(listOf("Book a table", "Guest 1", "Visit 1 to Mari Vanna")) } } != null)
        // a finger on the reviews tab, then on the first review's complaint icon: the sheet lists the reasons, "Spam" is
        // picked and sent, and the microalert says the complaint is sent
        (textView(card.requireView(), "Reviews 2")!!.parent as View).performClick() // a tab takes the tap in its own performClick
        val comments = card.childFragmentManager.fragments.first { it is LeClickCardCommentsFragment }
        val review = waitFor { comments.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0) // with its reviewer's picture
            ?.takeIf { it.findViewById<ImageView>(R.id.avatarImageView).drawable != null } }
        backend.tap(review!!.findViewById(R.id.reportImageView))
        val sheet = waitFor { comments.parentFragmentManager.fragments.firstNotNullOfOrNull { (it as? DialogFragment)?.view }?.takeIf { textView(it, "Spam") != null } }!!
        assertTrue(texts(sheet).containsAll(listOf("What is wrong with the review?", "Insults", "Spam")))
        backend.tap(textView(sheet, "Spam")!!)
        val send = textView(sheet, "Send complaint")!!
        assertTrue(send.isEnabled)
        backend.tap(send)
        val alert = waitFor { card.requireActivity().findViewById<TextView>(com.androidadvance.topsnackbar.R.id.snackbar_text) }
        assertEquals("Complaint sent We will check the review", alert?.text?.toString())
    }

    // A category's map shows its restaurants; with the device's location known (St Petersburg, from GPS), the toolbar's
    // My location moves the map there, far from them, where it shows none.
    @Test
    fun aCategorysMapShowsItsRestaurantsAndMyLocationMovesItToTheDevice() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 59.94; longitude = 30.31 })
        val restaurants = tap(GlobalContext.get().get<ILeClickRouter>().getLeClickFragment(), "European")
        val host = ScreenHost.open(restaurants)
        restaurants.requireView().findViewById<View>(R.id.locationImageView).performClick()
        val map = waitFor { (host.actions.lastOrNull() as? MainNavigationAction.PushFragment)?.fragment as? MapFragment }!!
        val mapHost = ScreenHost.open(map)
        val objects = MapFragment::class.java.getDeclaredField("mapObjects").apply { isAccessible = true }
        fun shown() = (objects.get(map) as MapObjectCollection?)?.placemarks?.map { (it.userData as MapPoint).id }
        assertEquals(listOf(2L, 5L, 8L, 11L), waitFor { shown()?.takeIf { it.isNotEmpty() } })
        backend.finger(waitFor { mapHost.findViewById<View>(R.id.item_location) }!!) // the toolbar's My location icon
        val camera = map.requireView().findViewById<MapView>(R.id.mapView).mapWindow.map
        assertEquals(Point(59.94, 30.31), waitFor { camera.cameraPosition.target.takeIf { it == Point(59.94, 30.31) } })
        assertEquals(emptyList<Long>(), waitFor { shown()?.takeIf { it.isEmpty() } })
    }
}
