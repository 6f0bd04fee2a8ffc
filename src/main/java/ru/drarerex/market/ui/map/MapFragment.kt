/*
 * Shows a Yandex MapKit map of clusters and trade points, with a horizontal list of trade points
 * below it. Camera moves, placemark taps, menu clicks and location-permission results are passed
 * to MapPresenter, which calls back through the IMapFragment methods here to draw placemarks, move
 * the camera and show dialogs or loading state. MapKit is initialised in onCreate before the
 * MapView exists, and onStart and onStop are forwarded to MapKit and the view. The view binding
 * lives only between onCreateView and onDestroyView, and nearly every callback dereferences it
 * with !!, so presenter calls that touch the map must arrive while the view exists. Each placemark
 * stores its model in userData, and the tap listeners read it back.
 */
package ru.drarerex.market.ui.map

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
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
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
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.model.network.PartnerMapClusterElement
import ru.drarerex.core_ui.utils.applyMapScreenSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.showPermissionDenialSnackbar
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketMapBinding
import ru.drarerex.market.databinding.ItemMarketMapClusterBinding
import ru.drarerex.market.databinding.ItemMarketMapPointBinding
import ru.drarerex.market.ui.map.adapter.TradePointsAdapter

class MapFragment : MvpAppCompatFragment(), IMapFragment {

    /**
     * The presenter is obtained from Koin inside the moxyPresenter delegate, so Moxy, not the
     * fragment, decides when a new instance is created.
     */
    private val presenter by moxyPresenter { get<MapPresenter>() }
    private var binding: FragmentMarketMapBinding? = null
    /**
     * Child collection created in onViewCreated; clearing it removes only the cluster and point
     * placemarks, not the user-location layer drawn on the same map.
     */
    private var mapObjects: MapObjectCollection? = null
    private var userLocationLayer: UserLocationLayer? = null
    private lateinit var tradePointsAdapter: TradePointsAdapter
    /**
     * Read by onPrepareMenu to enable or disable the location menu item; it starts as true and
     * changes only through setLocationAvailable.
     */
    private var isLocationAvailable = true

    /**
     * Forwards every camera change, including intermediate ones where finished is false, together
     * with the visible region, so the presenter decides when to react; it is added in
     * onViewCreated and removed in onDestroyView.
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
            // Arrow and pin share one icon anchored at its centre (0.5, 0.5), so the middle of the
            // image sits on the user's coordinate; ROTATE lets the arrow turn with the heading.
            userLocationView.arrow.setIcon(
                ImageProvider.fromResource(
                    requireContext(),
                    R.drawable.pict_user_location_32
                ),
                IconStyle().setAnchor(PointF(0.5f, 0.5f))
                    .setRotationType(RotationType.ROTATE)
                    .setZIndex(1f)
                    .setScale(1f)
            )
            userLocationView.pin.useCompositeIcon().setIcon(
                "pin",
                ImageProvider.fromResource(
                    requireContext(),
                    R.drawable.pict_user_location_32
                ),
                IconStyle().setAnchor(PointF(0.5f, 0.5f))
                    .setRotationType(RotationType.ROTATE)
                    .setZIndex(1f)
                    .setScale(1f)
            )
            userLocationView.accuracyCircle.fillColor =
                ContextCompat.getColor(requireContext(), R.color.blue_11254efc)
            userLocationView.accuracyCircle.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.blue_26254efc)
            // Converts 1 dp to pixels for the circle outline, for example 3 px on a screen with
            // density 3.
            userLocationView.accuracyCircle.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                resources.displayMetrics
            )
        }

        // Removal and update events need no handling because the icon styling set on add is kept.
        override fun onObjectRemoved(userLocationView: UserLocationView) {}

        override fun onObjectUpdated(userLocationView: UserLocationView, objectEvent: ObjectEvent) {}
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.options_market_map_location, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            menu.findItem(R.id.item_location)?.isEnabled = isLocationAvailable
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.item_location -> {
                    presenter.processLocationClick()
                    return true
                }
                else -> return false
            }
        }
    }

    /**
     * Returns false when the tapped object carries no MapCluster, is not a placemark or has no
     * geometry, so the tap is not consumed; otherwise the current camera and the map's maximum
     * zoom go to the presenter for choosing how far to zoom in.
     */
    private val clusterTapListener = MapObjectTapListener { mapObject, _ ->
        val mapCluster = mapObject.userData as? MapCluster ?: return@MapObjectTapListener false
        val placemarkMapObject = mapObject as? PlacemarkMapObject ?: return@MapObjectTapListener false
        val point = placemarkMapObject.geometry ?: return@MapObjectTapListener false
        presenter.processClusterClick(
            point = point,
            cameraPosition = binding!!.mapView.mapWindow.map.cameraPosition,
            maxZoom = binding!!.mapView.mapWindow.map.cameraBounds.maxZoom,
            mapCluster = mapCluster
        )
        true
    }

    /**
     * Same checks as the cluster listener, but expects a MapPoint in userData and passes only the
     * placemark position and the point.
     */
    private val pointTapListener = MapObjectTapListener { mapObject, _ ->
        val mapPoint = mapObject.userData as? MapPoint ?: return@MapObjectTapListener false
        val placemarkMapObject = mapObject as? PlacemarkMapObject ?: return@MapObjectTapListener false
        val point = placemarkMapObject.geometry ?: return@MapObjectTapListener false
        presenter.processPointClick(point, mapPoint)
        true
    }

    /**
     * Registered as properties so both launchers exist before the fragment starts; the initial
     * launcher shows no denial snackbar and tells the presenter that the request was the initial
     * one.
     */
    private val initialLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        presenter.processLocationPermissionResult(result.values.any { it }, true)
    }
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val isGranted = result.values.any { it }
        // The lambda is the condition for showing the snackbar, so it appears only when neither
        // location permission was granted.
        showPermissionDenialSnackbar(binding!!.root, R.string.permission_text_location) {
            !isGranted
        }
        presenter.processLocationPermissionResult(isGranted, false)
    }

    /**
     * Invalidating the options menu makes onPrepareMenu run again and apply the new enabled state
     * to the location item.
     */
    private fun setLocationAvailable(isAvailable: Boolean) {
        isLocationAvailable = isAvailable

        requireActivity().invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView inflates the MapView, so MapKit is set up before the map view
        // is created.
        MapKitFactory.initialize(requireContext())
        // Falls back to -1 both when there are no arguments and when the id key is absent.
        presenter.objectId = arguments?.getLong(ARG_OBJECT_ID, -1L) ?: -1L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMarketMapBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        // The camera listener is detached while the binding is still readable, because the map is
        // only reachable through it.
        binding!!.mapView.mapWindow.map.removeCameraListener(cameraListener)
        binding = null

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // MapKit is started before the map view and stopped after it, so the two calls are
        // mirrored in reverse order.
        MapKitFactory.getInstance().onStart()
        binding!!.mapView.onStart()
    }

    override fun onStop() {
        binding!!.mapView.onStop()
        MapKitFactory.getInstance().onStop()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding!!.toolbar, R.string.market_map_title)
        binding!!.coordinatorLayout.applyMapScreenSystemBarsInsetsForApi36Plus(
            binding!!.appBarLayout,
            binding!!.tradePointsRecyclerView
        )

        // Clicks on list items are forwarded straight to the presenter through a method reference.
        tradePointsAdapter = TradePointsAdapter(presenter::processTradePointClick)
        binding!!.tradePointsRecyclerView.adapter = tradePointsAdapter
        binding!!.tradePointsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding!!.tradePointsRecyclerView.setHasFixedSize(true)

        binding!!.mapView.mapWindow.map.addCameraListener(cameraListener)
        // Rotation gestures are off, so the map azimuth changes only through code.
        binding!!.mapView.mapWindow.map.isRotateGesturesEnabled = false

        // The user-location layer is bound to this view's map window and made visible; the
        // listener styles its icons when MapKit adds the location object.
        userLocationLayer =
            MapKitFactory.getInstance().createUserLocationLayer(binding!!.mapView.mapWindow)
        userLocationLayer?.isVisible = true
        userLocationLayer?.setObjectListener(userLocationObjectListener)

        mapObjects = binding!!.mapView.mapWindow.map.mapObjects.addCollection()

        binding!!.stateView.onRetryClick = (presenter::processRetryClick)

        // Tying the provider to viewLifecycleOwner with RESUMED shows the menu only while the view
        // is resumed and removes it when the view is destroyed.
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    override fun openLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun requestLocationPermission(isInitial: Boolean) {
        // Coarse and fine location are requested together; both result callbacks treat the grant
        // of either one as success.
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (isInitial) {
            initialLocationPermissionLauncher.launch(permissions)
        } else {
            locationPermissionLauncher.launch(permissions)
        }
    }

    override fun showCameraPosition(cameraPosition: CameraPosition?) {
        // The camera is moved only when the presenter reports that this view is being restored; a
        // null position leaves the camera where it is.
        if (presenter.isInRestoreState(this)) {
            cameraPosition?.let { binding!!.mapView.mapWindow.map.move(it) }
        }
    }

    override fun showClustersAndPoints(clusters: List<MapCluster>, points: List<MapPoint>) {
        // Every call replaces the whole set: old placemarks are removed, then each cluster and
        // point with both coordinates is added again.
        mapObjects?.clear()

        clusters.asSequence().filter { it.latitude != null && it.longitude != null }.forEach { cluster ->
            val binding =
                ItemMarketMapClusterBinding.inflate(layoutInflater, binding!!.mapView, false)
            // The cluster bubble shows the number of points it contains.
            binding.textView.text = cluster.pointsCount.toString()

            val placemark = mapObjects?.addPlacemark()
            placemark?.geometry = Point(cluster.latitude!!, cluster.longitude!!)
            placemark?.userData = cluster
            // ViewProvider renders the inflated layout into the placemark icon instead of a static
            // image.
            placemark?.setView(ViewProvider(binding.root))
            placemark?.addTapListener(clusterTapListener)
        }

        points.asSequence().filter { it.latitude != null && it.longitude != null }.forEach { mapPoint ->
            val binding =
                ItemMarketMapPointBinding.inflate(layoutInflater, binding!!.mapView, false)
            val placemark = mapObjects?.addPlacemark()

            placemark?.geometry = Point(mapPoint.latitude!!, mapPoint.longitude!!)
            placemark?.userData = mapPoint

            placemark?.addTapListener(pointTapListener)

            val viewProvider = ViewProvider(binding.root)
            placemark?.setView(viewProvider)

            // The logo is loaded asynchronously with Glide tied to this fragment, center-cropped
            // and then rounded with a radius of size_12 and zero margin.
            Glide.with(this)
                .load(mapPoint.logo)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            jp.wasabeef.glide.transformations.RoundedCornersTransformation(resources.getDimension(R.dimen.size_12).toInt(), 0)
                        )
                    )
                )
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The placemark view is re-rendered from a snapshot once the logo is loaded
                        try {
                            binding.logoImageView.setImageDrawable(resource)
                            viewProvider.snapshot()
                            placemark?.setView(viewProvider)
                        } catch (e: Exception) {
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showChildDialogFragment(dialogFragment)
    }

    override fun showError(message: String?) {
        // A null message is replaced by the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showLocationAvailablity(isAvailable: Boolean) {
        setLocationAvailable(isAvailable)
    }

    override fun showLocationDisabled() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.dialog_title_enable_location)
            .setMessage(R.string.dialog_message_enable_location)
            .setPositiveButton(R.string.button_settings) { _, _ ->
                presenter.processLocationSettingsClick()
            }
            .setNegativeButton(R.string.button_cancel) { _, _ -> }
            .show()
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // The error text is set for every state, while the displayed state is mapped one-to-one
        // from LoadingState.
        binding!!.stateView.errorText = (errorMessage)
        binding!!.stateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showTradePoints(items: List<PartnerMapClusterElement>) {
        tradePointsAdapter.items = items
    }

    /**
     * Keeps the current azimuth and tilt and changes only the target and zoom, with a 0.5-second
     * smooth animation.
     */
    override fun zoomOn(point: Point, zoom: Float) {
        val currentCameraPosition = binding!!.mapView.mapWindow.map.cameraPosition

        binding!!.mapView.mapWindow.map.move(
            CameraPosition(
                point,
                zoom,
                currentCameraPosition.azimuth,
                currentCameraPosition.tilt
            ),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )
    }

    /**
     * Does nothing unless all four bounds are present; x is taken as longitude and y as latitude,
     * so xMin 37.5 and yMin 55.7 give the south-west corner Point(55.7, 37.5).
     */
    override fun focusOn(boundingBox: MapBoundingBox) {
        if (boundingBox.xMin != null && boundingBox.yMin != null && boundingBox.xMax != null && boundingBox.yMax != null) {
            val geometry = Geometry.fromBoundingBox(
                BoundingBox(
                    Point(
                        boundingBox.yMin!!.toDouble(),
                        boundingBox.xMin!!.toDouble()
                    ),
                    Point(
                        boundingBox.yMax!!.toDouble(),
                        boundingBox.xMax!!.toDouble()
                    )
                )
            )
            // Map.cameraPosition(geometry) fits the box into the view, and the move is skipped
            // when it yields no position.
            val cameraPosition = binding!!.mapView.mapWindow.map.cameraPosition(geometry)
            cameraPosition?.let { binding!!.mapView.mapWindow.map.move(it) }
        }
    }

    override fun focusOnMyLocation() {
        // Returns without moving when the layer has no known user position yet.
        val userLocationCameraPosition =
            userLocationLayer?.cameraPosition() ?: return
        // The zoom is fixed at 13 while the target, azimuth and tilt come from the user-location
        // camera position.
        val targetPosition = CameraPosition(
            userLocationCameraPosition.target,
            13f,
            userLocationCameraPosition.azimuth,
            userLocationCameraPosition.tilt
        )
        binding!!.mapView.mapWindow.map.move(
            targetPosition,
            Animation(Animation.Type.SMOOTH, 0.75f)
        ) {
            // The presenter receives the completion flag of the 0.75-second animation.
            presenter.processFocusOnMyLocationResult(it)
        }
    }

    companion object {
        private const val ARG_OBJECT_ID = "object_id"

        /**
         * The id is stored in arguments and read back in onCreate, where a missing value becomes
         * -1.
         */
        fun newInstance(objectId: Long) = MapFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_OBJECT_ID, objectId)
            }
        }
    }
}
