/*
 * Shows a map of restaurants as cluster and single-point placemarks, marks the user's location,
 * and passes camera moves, taps, permission results and menu clicks to a Moxy presenter, which
 * drives the screen back through the IMapFragment methods. A camera change reports the visible
 * region to the presenter, and the presenter answers with showClustersAndPoints, which rebuilds
 * every placemark. MapKit is initialised in onCreate before the MapView is inflated, and
 * onStart/onStop pass lifecycle events to MapKit and the MapView. The view binding, the placemark
 * collection and the adapter exist only from onViewCreated until onDestroyView. An optional
 * category id reaches the presenter through the fragment arguments set by newInstance.
 */
package ru.drarerex.le_click.ui.map

import android.Manifest
import android.content.Intent
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.LeClickClusterElement
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core_ui.utils.applyMapScreenSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.showPermissionDenialSnackbar
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.FragmentLeClickMapBinding
import ru.drarerex.le_click.databinding.ItemLeClickMapClusterBinding
import ru.drarerex.le_click.databinding.ItemLeClickMapPointBinding
import ru.drarerex.le_click.ui.map.adapter.ClusterRestaurantsAdapter

class MapFragment : MvpAppCompatFragment(), IMapFragment {

    /**
     * Moxy runs the factory lambda when it needs a presenter instance, and Koin supplies that
     * instance through get.
     */
    private val presenter by moxyPresenter { get<MapPresenter>() }
    private var _binding: FragmentLeClickMapBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so the tap listeners, permission
     * callbacks and view methods that use it must only run while the view exists.
     */
    private val binding get() = _binding!!
    private var userLocationLayer: UserLocationLayer? = null
    /**
     * Starts as true and is read in onPrepareMenu to enable or disable the location menu item;
     * only setLocationAvailable changes it.
     */
    private var isLocationAvailable = true
    /**
     * A child collection created in onViewCreated, so clearing it removes only the cluster and
     * point placemarks and not the user location marker.
     */
    private var mapObjects: MapObjectCollection? = null
    /**
     * Assigned in onViewCreated, so showClusterRestaurants must not be called before the view is
     * created.
     */
    private lateinit var clusterRestaurantsAdapter: ClusterRestaurantsAdapter

    /**
     * Fires on every camera change, both during a move and when it ends, and passes the current
     * visible region so the presenter can decide what to load for the shown area.
     */
    private val cameraListener = CameraListener { map, cameraPosition, cameraUpdateReason, finished ->
        presenter.processCameraPositionChange(
            map.visibleRegion,
            cameraPosition,
            cameraUpdateReason,
            finished
        )
    }

    private val userLocationObjectListener = object : UserLocationObjectListener {

        override fun onObjectAdded(userLocationView: UserLocationView) {
            // The arrow and the pin get the same drawable, so the user marker looks the same in
            // both states; the 0.5/0.5 anchor centres the icon on the location.
            userLocationView.arrow.setIcon(
                ImageProvider.fromResource(
                    requireContext(),
                    R.drawable.pict_user_location_32
                ),
                IconStyle()
                    .setAnchor(PointF(0.5f, 0.5f))
                    .setRotationType(RotationType.ROTATE)
                    .setZIndex(1f)
                    .setScale(1f)
            )

            // The pin takes a composite icon, and this sets its single layer, named "pin".
            userLocationView.pin.useCompositeIcon().setIcon(
                "pin",
                ImageProvider.fromResource(
                    requireContext(),
                    R.drawable.pict_user_location_32
                ),
                IconStyle()
                    .setAnchor(PointF(0.5f, 0.5f))
                    .setRotationType(RotationType.ROTATE)
                    .setZIndex(1f)
                    .setScale(1f)
            )

            userLocationView.accuracyCircle.fillColor = ContextCompat.getColor(
                requireContext(),
                R.color.blue_11254efc
            )
            userLocationView.accuracyCircle.strokeColor = ContextCompat.getColor(
                requireContext(),
                R.color.blue_26254efc
            )
            // One dp converted to pixels for the current screen; at a density of 3 the stroke is 3
            // px wide.
            userLocationView.accuracyCircle.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                resources.displayMetrics
            )
        }

        // Nothing to undo or update, because styling is applied once when the marker is added.
        override fun onObjectRemoved(userLocationView: UserLocationView) { }

        override fun onObjectUpdated(userLocationView: UserLocationView, event: ObjectEvent) { }
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.options_le_click_fragment_map, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Returns true only for the location item, so every other item is left to other menu
            // handlers.
            return if (menuItem.itemId == R.id.item_location) {
                presenter.processLocationClick()

                true
            } else {
                false
            }
        }

        override fun onPrepareMenu(menu: Menu) {
            // Runs again after setLocationAvailable invalidates the options menu, so the item
            // follows the latest availability.
            menu.findItem(R.id.item_location)?.isEnabled = isLocationAvailable
        }
    }

    /**
     * The userData set in showClustersAndPoints identifies the tapped cluster; returning false
     * when it is not a MapCluster or the object is not a placemark leaves the tap unhandled.
     */
    private val clusterTapListener = MapObjectTapListener { mapObject, _ ->
        val mapCluster = mapObject.userData as? MapCluster ?: return@MapObjectTapListener false
        val point = (mapObject as? PlacemarkMapObject)?.geometry ?: return@MapObjectTapListener false

        // The current camera position and the map's maximum zoom are passed so the presenter can
        // choose how far to zoom in on the cluster.
        presenter.processClusterClick(
            point,
            binding.mapView.mapWindow.map.cameraPosition,
            binding.mapView.mapWindow.map.cameraBounds.maxZoom,
            mapCluster
        )

        true
    }

    /**
     * Works like the cluster listener, but only for placemarks whose userData is a MapPoint.
     */
    private val pointTapListener = MapObjectTapListener { mapObject, _ ->
        val mapPoint = mapObject.userData as? MapPoint ?: return@MapObjectTapListener false
        val point = (mapObject as? PlacemarkMapObject)?.geometry ?: return@MapObjectTapListener false
        presenter.processPointClick(point, mapPoint)
        true
    }

    /**
     * Launchers are registered as fields, while the fragment is still being created, as the
     * activity result API requires. This one handles the first request, which shows no denial
     * snackbar.
     */
    private val initialLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
            val granted = grantResults.any {
                it.value
            }

            presenter.processLocationPermissionResult(granted, true)
        }

    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
            val granted = grantResults.any {
                it.value
            }

            // The last argument is a lambda returning true only when neither location permission
            // was granted.
            showPermissionDenialSnackbar(
                binding.root,
                R.string.permission_text_location
            ) { !granted }

            presenter.processLocationPermissionResult(granted, false)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onCreateView inflates the layout that contains the MapView.
        MapKitFactory.initialize(requireContext())

        // Without the key the id is null; with it, the stored Long is read, and -1 comes back only
        // if the stored value is not a Long.
        presenter.categoryId = (
            if (arguments?.containsKey(KEY_CATEGORY_ID) == true) {
                arguments?.getLong(KEY_CATEGORY_ID, -1)
            } else {
                null
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeClickMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.le_click_map_title)
        binding.coordinatorLayout.applyMapScreenSystemBarsInsetsForApi36Plus(
            binding.appBarLayout,
            binding.clusterRestaurantsRecyclerView
        )

        clusterRestaurantsAdapter = ClusterRestaurantsAdapter {
            presenter.processClusterRestaurantClick(it)
        }

        binding.clusterRestaurantsRecyclerView.apply {
            adapter = clusterRestaurantsAdapter
            // Horizontal list of the restaurants in the selected cluster.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }

        binding.mapView.mapWindow.map.apply {
            addCameraListener(cameraListener)
            // Turning off rotation gestures keeps the user from changing the azimuth; zoomOn and
            // focusOnMyLocation keep whatever azimuth the camera already has.
            isRotateGesturesEnabled = false
        }

        // The layer is bound to this MapView's window; its object listener styles the marker once
        // MapKit adds it.
        userLocationLayer = MapKitFactory.getInstance().createUserLocationLayer(binding.mapView.mapWindow).apply {
            isVisible = true
        }
        userLocationLayer?.setObjectListener(userLocationObjectListener)

        mapObjects = binding.mapView.mapWindow.map.mapObjects.addCollection()

        binding.stateView.onRetryClick = {
            presenter.processRetryClick()
        }

        // Bound to the view lifecycle and the RESUMED state, so the menu shows only while the
        // fragment is resumed and is removed with the view.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        presenter.log()
    }

    override fun onDestroyView() {
        // Removed while the binding still exists, so the listener can no longer call the presenter
        // after the view is gone.
        binding.mapView.mapWindow.map.removeCameraListener(cameraListener)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // MapKit is started before the MapView, and onStop stops them in the reverse order.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    override fun requestLocationPermission(isInitial: Boolean) {
        if (isInitial) {
            initialLocationPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else {
            locationPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }

    /**
     * Any missing coordinate leaves the camera where it is. x holds longitude and y holds
     * latitude, since Point takes latitude first: xMin 37.5 and yMin 55.7 give the corner
     * Point(55.7, 37.5).
     */
    override fun focusOn(boundingBox: MapBoundingBox) {
        if (boundingBox.xMin == null ||
            boundingBox.yMin == null ||
            boundingBox.xMax == null ||
            boundingBox.yMax == null
        ) {
            return
        }

        val geometry = Geometry.fromBoundingBox(
            BoundingBox(
                Point(
                    boundingBox.yMin!!,
                    boundingBox.xMin!!
                ),
                Point(
                    boundingBox.yMax!!,
                    boundingBox.xMax!!
                )
            )
        )
        // Computes the camera position that fits the box on screen; the move that follows has no
        // animation.
        val cameraPosition = binding.mapView.mapWindow.map.cameraPosition(geometry)

        binding.mapView.mapWindow.map.move(cameraPosition)
    }

    override fun focusOnMyLocation() {
        // If the layer has no position yet, nothing moves and the presenter is not told of any
        // result.
        userLocationLayer?.cameraPosition()?.let {
            // Keeps the layer's target, azimuth and tilt but fixes the zoom at 13.
            val cameraPosition = CameraPosition(
                it.target,
                13f,
                it.azimuth,
                it.tilt,
            )

            // A smooth 0.75-second move; the callback tells the presenter whether it completed.
            binding.mapView.mapWindow.map.move(
                cameraPosition,
                Animation(Animation.Type.SMOOTH, 0.75f)
            ) { completed ->
                presenter.processFocusOnMyLocationResult(completed)
            }
        }
    }

    override fun showCameraPosition(cameraPosition: CameraPosition) {
        // Moves the camera, without animation, only when the presenter's isInRestoreState returns
        // true for this view.
        if (presenter.isInRestoreState(this)) {
            binding.mapView.mapWindow.map.move(cameraPosition)
        }
    }

    override fun showClusterRestaurants(items: List<LeClickClusterElement>) {
        clusterRestaurantsAdapter.items = items
    }

    override fun showClustersAndPoints(clusters: List<MapCluster>, points: List<MapPoint>) {
        // Every call replaces all earlier placemarks, so the map shows only the latest clusters
        // and points; items missing latitude or longitude are skipped.
        mapObjects?.clear()

        clusters.asSequence()
            .filter {
                it.latitude != null && it.longitude != null
            }
            .forEach {
                // Inflated against the MapView only for layout parameters and never attached;
                // ViewProvider renders it as the placemark image.
                val bindingView = ItemLeClickMapClusterBinding.inflate(layoutInflater, binding.mapView, false)
                bindingView.textView.text = it.pointsCount.toString()

                mapObjects?.addPlacemark()?.apply {
                    geometry = Point(it.latitude!!, it.longitude!!)
                    userData = it
                    setView(ViewProvider(bindingView.root))

                    addTapListener(clusterTapListener)
                }
            }

        points.asSequence()
            .filter {
                it.latitude != null && it.longitude != null
            }
            .forEach {
                val bindingView = ItemLeClickMapPointBinding.inflate(layoutInflater, binding.mapView, false)
                // The placemark gets its view before the logo loads, so it shows the layout
                // without the logo at first.
                val placemarkMapObject = mapObjects?.addPlacemark()?.apply {
                    geometry = Point(it.latitude!!, it.longitude!!)
                    userData = it
                    addTapListener(pointTapListener)
                }
                val viewProvider = ViewProvider(bindingView.root)
                placemarkMapObject?.setView(viewProvider)
                // The logo is first cropped to a circle, then given rounded corners with a radius
                // of size_12 and a margin of 0.
                val transformation = MultiTransformation(
                    CircleCrop(),
                    RoundedCornersTransformation(resources.getDimension(R.dimen.size_12).toInt(), 0)
                )

                // Glide.with(this) ties the request to the fragment's lifecycle.
                Glide
                    .with(this)
                    .load(it.logo)
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // Exceptions here are swallowed, so a failed render leaves the
                            // placemark as it was. If the logo never loads, the placemark keeps
                            // its initial view without the logo.
                            try {
                                bindingView.logoImageView.setImageDrawable(resource)
                                // The provider has to take a new snapshot of the changed layout,
                                // and setView passes it to the placemark; setting the drawable
                                // alone does not change the map image.
                                viewProvider.snapshot()
                                placemarkMapObject?.setView(viewProvider)
                            } catch (_: Exception) { }
                        }

                        // Nothing is held that needs releasing once the logo has been drawn into
                        // the placemark.
                        override fun onLoadCleared(placeholder: Drawable?) { }
                    })
            }
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showChildDialogFragment(dialogFragment)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showLocationAvailablity(isAvailable: Boolean) {
        setLocationAvailable(isAvailable)
    }

    override fun showLocationDisabled() {
        // Cancel only dismisses the dialog; Settings lets the presenter decide what happens next.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.dialog_title_enable_location)
            .setMessage(R.string.dialog_message_enable_location)
            .setPositiveButton(R.string.button_settings) { _, _ ->
                presenter.processLocationSettingsClick()
            }
            .setNegativeButton(R.string.button_cancel) { _, _ ->
            }
            .show()
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // The error text is set in every state, so a null message clears old text before the state
        // changes.
        binding.stateView.errorText = (errorMessage)
        // The when must cover every LoadingState value, so a new value will not compile until it
        // has a branch here.
        binding.stateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun zoomOn(point: Point, zoom: Float) {
        // Keeps the current azimuth and tilt and changes only the target and zoom, in a smooth
        // half-second move with no completion callback.
        val cameraPosition = binding.mapView.mapWindow.map.cameraPosition
        binding.mapView.mapWindow.map.move(
            CameraPosition(
                point,
                zoom,
                cameraPosition.azimuth,
                cameraPosition.tilt
            ),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )
    }

    private fun setLocationAvailable(isAvailable: Boolean) {
        isLocationAvailable = isAvailable
        // Invalidating the options menu makes onPrepareMenu run again with the new flag.
        requireActivity().invalidateOptionsMenu()
    }

    companion object {

        private const val KEY_CATEGORY_ID = "category_id"

        fun newInstance(categoryId: Long? = null): MapFragment {
            return MapFragment().apply {
                val bundle = Bundle()

                // The key is stored only for a non-null id, which lets onCreate tell "no category"
                // (null) apart from a real id.
                categoryId?.let { bundle.putLong(KEY_CATEGORY_ID, it) }

                arguments = bundle
            }
        }
    }
}
