/*
 * Shows restaurants on a Yandex map as cluster and single-point placemarks and acts as the passive
 * view for LeClickMapPresenter. Taps on placemarks, list items, the location menu item and
 * finished camera moves are forwarded to the presenter. The presenter answers through the
 * ILeClickMapFragment methods, which move the camera, redraw placemarks, fill the horizontal
 * restaurant strip or open dialogs. MapKit must be initialized in onCreate before the MapView is
 * inflated. Its lifecycle is forwarded in onStart and onStop. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.drarerex.le_click.ui.map

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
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
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map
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
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.network.LeClickCluster
import ru.drarerex.core.model.network.LeClickMapData
import ru.drarerex.core.model.network.LeClickPoint
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.FragmentLeClickMapBinding
import ru.drarerex.le_click.databinding.ItemLeClickMapClusterBinding
import ru.drarerex.le_click.databinding.ItemLeClickMapPointBinding
import ru.drarerex.le_click.ui.map.adapter.ClusterRestaurantsAdapter
import ru.drarerex.le_click.ui.map.restaurant_info.LeClickRestaurantInfoFragment

/**
 * Registers itself as the map's camera listener and as the user location layer's object listener,
 * so camera changes and location marker styling are handled here directly.
 */
class LeClickMapFragment : MvpAppCompatFragment(),
    ILeClickMapFragment,
    CameraListener,
    UserLocationObjectListener {

    /**
     * The presenter is resolved from the Koin default scope, and Moxy keeps it alive across view
     * recreation.
     */
    private val presenter by moxyPresenter { getDefaultScope().get<LeClickMapPresenter>() }
    /**
     * Throws if read before onCreateView or after onDestroyView, so map and recycler calls must
     * stay inside the view's lifetime.
     */
    private val binding get() = _binding!!

    private var _binding: FragmentLeClickMapBinding? = null
    private var adapter: ClusterRestaurantsAdapter? = null
    /**
     * Kept so camera callbacks can enable or disable the location item outside
     * onCreateOptionsMenu.
     */
    private var optionsMenu: Menu? = null
    private var userLocationLayer: UserLocationLayer? = null

    private val clusterTapListener = MapObjectTapListener { mapObject, _ ->
        val cluster = mapObject.userData as? LeClickCluster ?: return@MapObjectTapListener false
        val clusterPoint = (mapObject as? PlacemarkMapObject)?.geometry
            ?: return@MapObjectTapListener false

        // The current camera position and the map's max zoom are passed so the presenter can
        // decide how far to zoom into the tapped cluster.
        presenter.processClusterClick(
            clusterPoint,
            binding.mapView.map.cameraPosition,
            binding.mapView.map.maxZoom,
            cluster
        )
        true
    }

    private val pointTapListener = MapObjectTapListener { mapObject, _ ->
        val pointPoint = (mapObject as? PlacemarkMapObject)?.geometry
            ?: return@MapObjectTapListener false

        // A tap on a placemark without point data is still consumed, because true is returned
        // either way.
        val mapPoint = mapObject.userData as? LeClickPoint
        if (mapPoint != null) {
            presenter.processPointClick(mapPoint, pointPoint)
        }
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapKit must be initialized before the MapView in the layout is inflated in onCreateView.
        MapKitFactory.initialize(requireContext())
        setHasOptionsMenu(true)
        // A missing argument reads as the default -1, which takeIf turns into null. For example,
        // newInstance() stores nothing, so categoryId becomes null. An explicit -1 is also treated
        // as no category.
        presenter.categoryId = arguments?.getLong(ARG_CATEGORY_ID, -1L)
            ?.takeIf { it != -1L }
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
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.setText(R.string.le_click_map_title)
        binding.mapView.map.addCameraListener(this)
        // Rotation gestures are disabled, so the azimuth copied in later camera moves stays as the
        // map reports it.
        binding.mapView.map.isRotateGesturesEnabled = false

        // The user location layer draws on the same map window, and its markers are styled in
        // onObjectAdded.
        userLocationLayer = MapKitFactory
            .getInstance()
            .createUserLocationLayer(binding.mapView.mapWindow)
            .apply { isVisible = true }

        userLocationLayer?.setObjectListener(this)

        // The adapter reports a position and a point. The item is read back from the adapter's own
        // list, and getOrNull ignores positions that are no longer in range.
        adapter = ClusterRestaurantsAdapter { position, point ->
            val mapPoint = this.adapter?.items?.getOrNull(position)
            if (mapPoint != null) {
                presenter.processPointClick(mapPoint, point)
            }
        }

        with(binding.recyclerView) {
            adapter = this@LeClickMapFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Both the MapView and the MapKit instance need start and stop calls, or the map does not
        // render or release resources.
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onDestroyView() {
        // The listener is removed while the binding is still set, because binding throws once
        // _binding is null.
        binding.mapView.map.removeCameraListener(this)
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        optionsMenu = menu
        inflater.inflate(R.menu.options_le_click_fragment_map, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_location -> {
                presenter.processLocationClick()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun focusOnMoscow() {
        val boundingBox = BoundingBox(
            Point(MOSCOW_TOP_LATITUDE, MOSCOW_TOP_LONGITUDE),
            Point(MOSCOW_BOTTOM_LATITUDE, MOSCOW_BOTTOM_LONGITUDE)
        )
        val newCameraPosition = binding.mapView.map.cameraPosition(boundingBox)
        // Moves without animation to the camera position that fits the box built from the two
        // corner constants.
        binding.mapView.map.move(newCameraPosition)
    }

    override fun focusOnPoint(latitude: Double, longitude: Double) {
        // Azimuth and tilt are kept, and only the target changes, with a fixed zoom of 10 over a
        // 0.75 second smooth animation.
        val cameraPosition = binding.mapView.map.cameraPosition
        binding.mapView.map.move(
            CameraPosition(
                Point(latitude, longitude),
                10f,
                cameraPosition.azimuth,
                cameraPosition.tilt
            ),
            Animation(Animation.Type.SMOOTH, 0.75f)
        ) {}
    }

    override fun zoomOn(point: Point, zoom: Float) {
        val cameraPosition = binding.mapView.map.cameraPosition
        // The zoom level comes from the presenter. Azimuth and tilt are preserved, and no
        // completion callback is needed.
        binding.mapView.map.move(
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

    override fun showClustersAndPoints(
        data: LeClickMapData,
        pair: Pair<Point, Point>
    ) {
        // Every earlier placemark is removed, including cluster, point and any other map objects,
        // before the new set is added.
        binding.mapView.map.mapObjects.clear()
        // The camera is refit to the stored bounds only when Moxy is replaying state into a
        // recreated view. In a normal update the user's current view is left alone.
        if (presenter.isInRestoreState(this)) {
            val box = BoundingBox(
                Point(pair.first.latitude, pair.first.longitude),
                Point(pair.second.latitude, pair.second.longitude)
            )
            val cameraPosition = binding.mapView.map.cameraPosition(box)
            binding.mapView.map.move(cameraPosition)
        }

        // Entries lacking either coordinate are filtered out, which is what the !! below relies
        // on.
        data.clusters
            ?.asSequence()
            ?.filter { it.latitude != null && it.longitude != null }
            ?.forEach { cluster ->
                val itemBinding = ItemLeClickMapClusterBinding.inflate(
                    layoutInflater,
                    binding.mapView,
                    false
                )
                // The cluster marker shows its count, for example "12" for a cluster with
                // pointsCount 12.
                itemBinding.textView.text = cluster.pointsCount.toString()

                val placemarkMapObject =
                    binding.mapView.map.mapObjects.addPlacemark(
                        Point(
                            cluster.latitude!!,
                            cluster.longitude!!
                        ),
                        ViewProvider(itemBinding.root)
                    )
                // The cluster is attached as userData so clusterTapListener can read it back on
                // tap.
                placemarkMapObject.userData = cluster
                placemarkMapObject.addTapListener(clusterTapListener)
            }

        data.restaurants
            ?.asSequence()
            ?.filter { it.latitude != null && it.longitude != null }
            ?.forEach { point ->
                val itemBinding = ItemLeClickMapPointBinding.inflate(
                    layoutInflater,
                    binding.mapView,
                    false
                )

                // The provider is kept in a variable so the same instance can be re-snapshotted
                // once the logo loads.
                val viewProvider = ViewProvider(itemBinding.root)

                val placemarkMapObject =
                    binding.mapView.map.mapObjects.addPlacemark(
                        Point(point.latitude!!, point.longitude!!),
                        viewProvider
                    )
                // The point is attached as userData so pointTapListener can pass it to the
                // presenter.
                placemarkMapObject.userData = point
                placemarkMapObject.addTapListener(pointTapListener)

                // The logo is first center-cropped and then given rounded corners with the size_12
                // dimension as radius and zero margin.
                val logoTransformation = MultiTransformation<Bitmap>(
                    CenterCrop(),
                    RoundedCornersTransformation(resources.getDimension(R.dimen.size_12).toInt(), 0)
                )

                // The request is bound to this fragment's lifecycle, so Glide stops pending loads
                // with the fragment.
                Glide
                    .with(this)
                    .load(point.logo)
                    .apply(RequestOptions.bitmapTransform(logoTransformation))
                    .into(object : CustomTarget<Drawable>() {

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // A ViewProvider image is a snapshot, so setting the drawable alone
                            // does not change the placemark. snapshot re-renders the view, and
                            // setView pushes the new image. Any exception is dropped, and the
                            // placemark keeps its logo-less image.
                            try {
                                itemBinding.logoImageView.setImageDrawable(resource)
                                viewProvider.snapshot()
                                placemarkMapObject.setView(viewProvider)
                            } catch (ex: Exception) {
                                // Ignore
                            }
                        }
                    })
            }
    }

    override fun showMapPoints(data: List<LeClickPoint>, point: Point) {
        adapter?.setData(data, point)
        // The strip is visible only when the list has at least one restaurant.
        binding.recyclerView.visibility = if (data.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        isFinishedMove: Boolean
    ) {
        // Bounds are sent only when a move has finished, so an animated pan triggers one reload
        // instead of one per frame.
        if (isFinishedMove) {
            presenter.updateMapBounds(
                map.visibleRegion.bottomLeft,
                map.visibleRegion.topRight
            )
        }

        // Any camera change re-enables the location item, which focusOnMyLocation disables after
        // it centres on the user.
        optionsMenu?.findItem(R.id.item_location)?.isEnabled = true

        // Only user gestures hide the strip. Camera moves started by code, such as zoomOn, leave
        // it shown.
        if (cameraUpdateReason == CameraUpdateReason.GESTURES) {
            binding.recyclerView.gone()
        }
    }

    override fun onObjectAdded(userLocationView: UserLocationView) {
        // The arrow, shown while moving, is centred on the location and rotates with the heading.
        userLocationView.arrow.setIcon(
            ImageProvider.fromResource(requireContext(), R.drawable.pict_user_arrow),
            IconStyle()
                .setAnchor(PointF(0.5f, 0.5f))
                .setRotationType(RotationType.ROTATE)
                .setZIndex(1.0f)
                .setScale(1.0f)
        )

        // The pin, shown while standing, reuses the arrow drawable and style, so both states look
        // the same.
        userLocationView.pin.useCompositeIcon()
            .setIcon(
                "pin",
                ImageProvider.fromResource(requireContext(), R.drawable.pict_user_arrow),
                IconStyle()
                    .setAnchor(PointF(0.5f, 0.5f))
                    .setRotationType(RotationType.ROTATE)
                    .setZIndex(1.0f)
                    .setScale(1.0f)
            )

        userLocationView.accuracyCircle.fillColor =
            ContextCompat.getColor(requireContext(), R.color.blue_11254efc)

        userLocationView.accuracyCircle.strokeColor =
            ContextCompat.getColor(requireContext(), R.color.blue_26254efc)

        // Converts 1 dp to pixels. At density 2.0 the stroke is 2 px wide.
        userLocationView.accuracyCircle.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics
        )
    }

    override fun onObjectRemoved(userLocationView: UserLocationView) {}

    override fun onObjectUpdated(
        userLocationView: UserLocationView,
        objectEvent: ObjectEvent
    ) {
    }

    override fun checkLocationPermission(byUser: Boolean) {
        // Asks for fine location. If it is denied, the snackbar listener shows a message with a
        // button leading to settings.
        Dexter.withContext(requireContext())
            .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(CompositeMultiplePermissionsListener(
                SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                    .with(view, R.string.permission_text_location)
                    .withOpenSettingsButton(R.string.button_settings)
                    .build(),
                object : MultiplePermissionsListener {

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // The request continues without showing a custom rationale first.
                        token.continuePermissionRequest()
                    }

                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // The report is not inspected here. The presenter gets only the byUser
                        // flag and must check the permission state itself.
                        presenter.processLocationPermissionSuccess(byUser)
                    }
                }))
            .check()
    }

    /**
     * The settings button goes through the presenter, which then calls openLocationSettings. The
     * negative button only closes the dialog.
     */
    override fun showLocationStateDialog() {
        AlertDialog
            .Builder(requireActivity())
            .setTitle(R.string.dialog_title_enable_location)
            .setMessage(R.string.dialog_message_enable_location)
            .setPositiveButton(R.string.button_settings) { _, _ ->
                presenter.openLocationSettings()
            }
            .setNegativeButton(getString(android.R.string.no)) { _, _ -> }
            .create()
            .show()
    }

    override fun focusOnMyLocation() {
        // The layer has no camera position until a location is known. In that case the call
        // returns without moving.
        val cameraPosition = userLocationLayer?.cameraPosition() ?: return
        binding.mapView.map.move(
            CameraPosition(
                cameraPosition.target,
                13f,
                cameraPosition.azimuth,
                cameraPosition.tilt
            ),
            Animation(Animation.Type.SMOOTH, 0.75f),
        ) { success ->
            optionsMenu?.findItem(R.id.item_location)?.isEnabled = !success
        }
    }

    override fun openLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun openRestaurantInfoDialog(mapPoint: LeClickPoint) {
        showChildDialogFragment(LeClickRestaurantInfoFragment.newInstance(mapPoint))
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    companion object {

        private const val MOSCOW_TOP_LATITUDE = 55.49761924984121
        private const val MOSCOW_TOP_LONGITUDE = 37.33861721199091

        private const val MOSCOW_BOTTOM_LATITUDE = 55.97790909800028
        private const val MOSCOW_BOTTOM_LONGITUDE = 37.87945152906204

        private const val ARG_CATEGORY_ID = "category_id"

        /**
         * The category is stored only when it is non-null, so onCreate sees the missing key and
         * sets presenter.categoryId to null.
         */
        fun newInstance(categoryId: Long? = null): LeClickMapFragment {
            val fragment = LeClickMapFragment()
            fragment.arguments = Bundle().apply {
                if (categoryId != null) {
                    putLong(ARG_CATEGORY_ID, categoryId)
                }
            }
            return fragment
        }
    }
}
