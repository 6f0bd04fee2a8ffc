/*
 * Shows partners on a Yandex map as clusters and single points, with a search field, a horizontal
 * list of partners for a tapped cluster, and the user's own location. Taps, camera moves, search
 * input and the location menu item are passed to the injected MapPresenter. The presenter answers
 * through the IMapFragment methods below: camera moves, redrawn placemarks, partner lists, dialogs
 * and pushed fragments. MapKit is initialized in onCreate, before onCreateView inflates the layout
 * holding the map view, and onStart/onStop pass lifecycle events on to both the map view and
 * MapKit. The view binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.offers.ui.partners_map

import android.Manifest
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.content.Intent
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import org.koin.android.ext.android.inject

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapData
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.model.network.MapSearch
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.FragmentOffersMapPartnersBinding
import ru.drarerex.offers.databinding.ItemOffersMapClusterBinding
import ru.drarerex.offers.databinding.ItemOffersMapPointBinding
import ru.drarerex.offers.ui.partners_map.adapter.ClusterPartnersAdapter
import ru.drarerex.core_ui.ui.main.mainNavigation

class MapFragment : BaseFragment<IMapFragment>(), IMapFragment, IMainSubscreen, CameraListener, UserLocationObjectListener {

    companion object {
        /**
         * The optional partner goes into the arguments under the "partner" key; a null partner is
         * stored as a null value, so the key is present either way.
         */
        fun newInstance(partner: PartnerResponse? = null): MapFragment {
            val fragment = MapFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("partner", partner)
            }
            return fragment
        }
    }

    private var _binding: FragmentOffersMapPartnersBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that span; listeners and callbacks that read it depend on the view still being alive.
     */
    private val binding get() = _binding!!

    private val presenter by inject<MapPresenter>()

    private lateinit var adapter: ClusterPartnersAdapter

    /**
     * Shared by every cluster placemark; the MapCluster is recovered from the userData set in
     * showClustersAndPoints. It returns false, so the tap is not consumed, when the object carries
     * no cluster or is not a placemark. Otherwise it passes the cluster position, the current
     * camera and the map's max zoom to the presenter and returns true.
     */
    private val clusterTapListener = MapObjectTapListener { mapObject: MapObject, _: Point ->
        val cluster = mapObject.userData as? MapCluster ?: return@MapObjectTapListener false
        val point: Point = (mapObject as? PlacemarkMapObject)?.geometry ?: return@MapObjectTapListener false
        val cameraPosition = binding.mapView.map.cameraPosition
        presenter.processClusterClick(
            point,
            cameraPosition,
            binding.mapView.map.maxZoom,
            cluster
        )
        true
    }

    /**
     * Returns false only when the object is not a placemark; if the userData is not a MapPoint,
     * the tap is still consumed but nothing else happens.
     */
    private val pointTapListener = MapObjectTapListener { mapObject: MapObject, _: Point ->
        val point: Point = (mapObject as? PlacemarkMapObject)?.geometry ?: return@MapObjectTapListener false
        val mapPoint: MapPoint? = (mapObject as? PlacemarkMapObject)?.userData as? MapPoint
        mapPoint?.let { presenter.processPointClick(it, point) }
        true
    }

    /**
     * Null until onCreateOptionsMenu runs, so every lookup of the location item is a no-op before
     * then.
     */
    private var optionsMenu: Menu? = null

    /**
     * Created in onViewCreated against this view's map window; focusOnMyLocation uses it to read
     * the camera position for the user's location.
     */
    private var userLocationLayer: UserLocationLayer? = null

    override fun getMvpView(): MapFragment {
        return this
    }

    override fun getMvpPresenter(): MapPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
        MapKitFactory.initialize(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOffersMapPartnersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.mapView.map.addCameraListener(this)

        // The adapter is lateinit, so it has to be assigned here before any showClusterPartners
        // call. The click callback resolves the row with getOrNull, so a stale or out-of-range
        // position is ignored instead of throwing.
        adapter = ClusterPartnersAdapter { position: Int, point: Point ->
            adapter.items.getOrNull(position)
                ?.also { presenter.processPointClick(it, point) }
        }
        binding.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            it.setHasFixedSize(true)
        }

        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.setText(R.string.offers_map_title)

        // Text changes go to the presenter's search, a picked result is handed over with the map's
        // max zoom, and clearing resets the result.
        binding.mapSearchView.apply {
            setOnTextWatcher(presenter::searchMapData)
            setOnItemClick { presenter.processClickSearchItem(it, binding.mapView.map.maxZoom) }
            setOnClearClick(presenter::clearSearchResult)
        }

        // With rotation off, the azimuth only changes through code; focusOnMyLocation and zoomOn
        // copy the current azimuth and tilt.
        binding.mapView.map.isRotateGesturesEnabled = false

        userLocationLayer = MapKitFactory.getInstance().createUserLocationLayer(binding.mapView.mapWindow)
        userLocationLayer?.run {
            isVisible = true
        }
        // Makes this fragment receive onObjectAdded, onObjectRemoved and onObjectUpdated for the
        // user location marker.
        userLocationLayer?.setObjectListener(this)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onDestroyView() {
        // Must run before _binding is cleared, because the listener is removed through the
        // binding.
        binding.mapView.map.removeCameraListener(this)
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        optionsMenu = menu
        inflater.inflate(R.menu.options_offers_fragment_map, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.item_location) {
            presenter.processLocationClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called many times while the camera moves. The visible region, as its bottom-left and
     * top-right corners, goes to the presenter only when a move finishes, so data is not requested
     * for every step in between.
     */
    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateSource: CameraUpdateReason,
        isFinishedMove: Boolean
    ) {
        if (isFinishedMove) {
            presenter.updateMapBounds(
                map.visibleRegion.bottomLeft,
                map.visibleRegion.topRight
            )
        }
        // Any camera change enables the location item again after focusOnMyLocation disabled it on
        // arrival.
        optionsMenu?.findItem(R.id.item_location)?.isEnabled = true

        // Only moves made by the user's gestures hide the partner list; camera moves started in
        // code, such as zoomOn, leave it showing.
        if (cameraUpdateSource == CameraUpdateReason.GESTURES) {
            binding.recyclerView.gone()
        }
    }

    /**
     * The arrow and the pin use the same drawable, anchored at its center and rotated with the
     * heading. The accuracy circle gets its fill and stroke colors, and its 1 dp stroke width is
     * converted to pixels for the current display density.
     */
    override fun onObjectAdded(userLocationView: UserLocationView) {
        userLocationView.arrow.setIcon(
            ImageProvider.fromResource(requireContext(), R.drawable.pict_user_arrow),
            IconStyle().setAnchor(PointF(0.5f, 0.5f))
                .setRotationType(RotationType.ROTATE)
                .setZIndex(1f)
                .setScale(1f)
        )
        userLocationView.pin.useCompositeIcon().setIcon(
            "pin",
            ImageProvider.fromResource(requireContext(), R.drawable.pict_user_arrow),
            IconStyle().setAnchor(PointF(0.5f, 0.5f))
                .setRotationType(RotationType.ROTATE)
                .setZIndex(1f)
                .setScale(1f)
        )

        userLocationView.accuracyCircle.fillColor = ContextCompat.getColor(requireContext(), R.color.blue_11254efc)
        userLocationView.accuracyCircle.strokeColor = ContextCompat.getColor(requireContext(), R.color.blue_26254efc)
        userLocationView.accuracyCircle.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            resources.displayMetrics
        )
    }

    override fun onObjectRemoved(userLocationView: UserLocationView) {}

    /**
     * Every location update is reported, not only the first fix.
     */
    override fun onObjectUpdated(userLocationView: UserLocationView, event: ObjectEvent) {
        presenter.processUserLocationFound()
    }

    /**
     * Moves instantly, with no animation, to a camera that fits a fixed box given as its
     * south-west and north-east corners in latitude, longitude order.
     */
    override fun focusOnMoscow() {
        binding.mapView.map.move(
            binding.mapView.map.cameraPosition(
                BoundingBox(
                    Point(55.49761924984121, 37.33861721199091),
                    Point(55.97790909800028, 37.87945152906204)
                )
            )
        )
    }

    /**
     * The box uses x for longitude and y for latitude, while Point takes latitude first, so xMin =
     * 37, yMin = 55 becomes Point(55, 37). If any of the four bounds is null, the camera does not
     * move.
     */
    override fun focusOn(mapBoundingBox: MapBoundingBox) {
        mapBoundingBox.run {
            val xMin = this.xMin
            val yMin = this.yMin
            val xMax = this.xMax
            val yMax = this.yMax
            if (xMin != null && yMin != null && xMax != null && yMax != null) {
                binding.mapView.map.move(
                    binding.mapView.map.cameraPosition(
                        BoundingBox(
                            Point(yMin, xMin),
                            Point(yMax, xMax)
                        )
                    )
                )
            }
        }
    }

    /**
     * cameraPosition() is null while the user's location is unknown, and because run is inline,
     * the return exits focusOnMyLocation without moving. Otherwise the camera moves to the user's
     * position at zoom 13 and keeps its azimuth and tilt. The move lasts 0.75 s when the user
     * asked for it and is instant otherwise.
     */
    override fun focusOnMyLocation(byUser: Boolean) {
        userLocationLayer?.run {
            val position = cameraPosition() ?: return
            val newPosition = CameraPosition(
                position.target,
                /* zoom = */
                13f,
                /* azimuth = */
                position.azimuth,
                /* tilt = */
                position.tilt
            )
            val duration = if (byUser) 0.75f else 0f
            binding.mapView.map.move(
                newPosition,
                Animation(Animation.Type.SMOOTH, duration)
            ) {
                // The callback gets true when the move completes, which disables the item while
                // the map is centered on the user; an interrupted move leaves it enabled.
                optionsMenu?.findItem(R.id.item_location)?.isEnabled = !it
            }
        }
    }

    /**
     * Keeps the current azimuth and tilt and animates for 0.5 s without a completion callback.
     */
    override fun zoomOn(point: Point, zoom: Float) {
        val position = binding.mapView.map.cameraPosition
        binding.mapView.map.move(
            CameraPosition(point, zoom, position.azimuth, position.tilt),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )
    }

    /**
     * Both listeners receive the result. The snackbar listener shows a message with a settings
     * button when any permission is denied. The second listener calls both presenter methods as
     * soon as the check completes, without reading the report, so they also run after a denial.
     */
    override fun checkLocationPermission(byUser: Boolean) {
        Dexter.withContext(requireContext())
            .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(
                CompositeMultiplePermissionsListener(
                    SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                        .with(view, R.string.permission_text_location)
                        .withOpenSettingsButton(R.string.button_settings)
                        .build(),
                    object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                            presenter.processLocationPermissionSuccess(byUser)
                            presenter.processLocationStateChanged()
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            list: List<PermissionRequest>,
                            permissionToken: PermissionToken
                        ) {
                            // Goes on to the system request without showing a custom rationale
                            // first.
                            permissionToken.continuePermissionRequest()
                        }
                    }
                )
            )
            .check()
    }

    /**
     * The positive button sends the user to settings through the presenter; the negative button
     * only dismisses the dialog.
     */
    override fun showLocationStateDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.dialog_title_enable_location)
            .setMessage(R.string.dialog_message_enable_location)
            .setPositiveButton(R.string.button_settings) { _, _ ->
                presenter.openLocationSettings()
            }
            .setNegativeButton(getString(android.R.string.no)) { _, _ -> }
            .create()
            .show()
    }

    override fun showFragment(fragment: Fragment) {
        // If mainNavigation is null, the fragment is not pushed.
        mainNavigation?.onNavigationAction(
            MainNavigationAction.PushFragment(fragment)
        )
    }

    override fun openLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun showClustersAndPoints(data: MapData) {
        // Removes every earlier placemark first, so each call redraws the full set given in data.
        binding.mapView.map.mapObjects.clear()
        // Clusters without both coordinates are skipped, so the !! calls below only run on entries
        // whose coordinates were non-null in the filter. Each cluster's view shows its
        // pointsCount.
        data.clusters?.asSequence()?.filter {
            it.latitude != null && it.longitude != null
        }?.forEach { cluster ->
            val clusterBinding = ItemOffersMapClusterBinding.inflate(layoutInflater, binding.mapView, false).also {
                it.textView.text = cluster.pointsCount.toString()
            }
            binding.mapView.map.mapObjects.addPlacemark(
                Point(cluster.latitude!!, cluster.longitude!!),
                ViewProvider(clusterBinding.root)
            ).apply {
                userData = cluster
                addTapListener(clusterTapListener)
            }
        }
        data.points?.asSequence()?.filter {
            it.latitude != null && it.longitude != null
        }?.forEach { point ->
            val pointBinding = ItemOffersMapPointBinding.inflate(layoutInflater, binding.mapView, false)
            val provider = ViewProvider(pointBinding.root)
            val placemark = binding.mapView.map.mapObjects.addPlacemark(
                Point(point.latitude!!, point.longitude!!),
                provider
            ).apply {
                userData = point
                addTapListener(pointTapListener)
            }
            // Center-crops the logo and rounds its corners by the size_12 dimension, with no
            // margin.
            val transformation = MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    resources.getDimension(R.dimen.size_12).toInt(),
                    0
                )
            )
            // Glide.with(this) ties the request to the fragment's lifecycle. A null logo leaves
            // the placemark showing its initial view.
            Glide.with(this)
                .load(point.partner?.logo)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Any exception while updating the placemark is ignored, which leaves the
                        // placemark with the view it already shows.
                        try {
                            // re-render the placemark view once the logo is loaded
                            pointBinding.logoImageView.setImageDrawable(resource)
                            // The ViewProvider image is taken from the view, so it must be
                            // captured again after the drawable changes before setView replaces
                            // the placemark's image.
                            provider.snapshot()
                            placemark.setView(provider)
                        } catch (e: Exception) { }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    override fun updateSearchPreviewResult(data: List<MapSearch>) {
        binding.mapSearchView.setSearchResult(data)
    }

    /**
     * An empty list hides the partner strip instead of showing an empty row.
     */
    override fun showClusterPartners(data: List<MapPoint>, point: Point) {
        if (data.isNotEmpty()) {
            binding.recyclerView.visible()
            adapter.setData(data, point)
        } else {
            binding.recyclerView.gone()
        }
    }

    override fun showDialogFragment(dialogFragment: DialogFragment) {
        showChildDialogFragment(dialogFragment)
    }

    override fun setSearchText(name: String?) {
        binding.mapSearchView.setSearchText(name)
    }

    /**
     * A null message falls back to the generic connection error text.
     */
    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }
}
