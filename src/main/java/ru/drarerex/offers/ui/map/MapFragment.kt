/*
 * Shows partner trade points on a Yandex MapKit map as cluster and point placemarks, with a search
 * field and a horizontal list of trade points, and acts as a passive Moxy view for MapPresenter.
 * Camera moves, placemark taps, search input, permission results and menu clicks go to the
 * presenter, and the presenter calls back the IMapFragment methods to move the camera, redraw
 * placemarks, show search results and show loading state. The view binding is valid only between
 * onCreateView and onDestroyView. Every placemark carries its MapCluster or MapPoint as userData,
 * so the tap listeners can get the model back from the map object. MapKit is initialized in
 * onCreate, before the map view is inflated, and MapKit and the MapView are started and stopped
 * together in onStart and onStop.
 */
package ru.drarerex.offers.ui.map

import android.Manifest
import android.content.Intent
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Build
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
import androidx.core.view.isVisible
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
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapCluster
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.model.network.MapSearch
import ru.drarerex.core.model.network.MapSearchType
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerMapClusterElement
import ru.drarerex.core_ui.utils.applyMapScreenSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.showPermissionDenialSnackbar
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.FragmentOffersMapBinding
import ru.drarerex.offers.databinding.ItemOffersMapClusterBinding
import ru.drarerex.offers.databinding.ItemOffersMapPointBinding
import ru.drarerex.offers.databinding.ItemOffersMapSearchBinding
import ru.drarerex.offers.ui.map.adapter.TradePointsAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class MapFragment : MvpAppCompatFragment(), IMapFragment {

    private var _binding: FragmentOffersMapBinding? = null
    /**
     * Non-null accessor over _binding. Reading it before onCreateView or after onDestroyView
     * throws, so any callback that uses it must run only while the view exists.
     */
    private val binding: FragmentOffersMapBinding get() = _binding!!

    /**
     * The presenter comes from Koin, and Moxy holds it through its moxyPresenter delegate rather
     * than this fragment instance owning it.
     */
    private val presenter by moxyPresenter { get<MapPresenter>() }

    /**
     * Created in onViewCreated for the current map window, so calls made before that do nothing
     * because of the safe calls.
     */
    private var userLocationLayer: UserLocationLayer? = null
    /**
     * A child collection of the map's root collection. showClustersAndPoints clears only what was
     * added here.
     */
    private var mapObjects: MapObjectCollection? = null
    private lateinit var tradePointsAdapter: TradePointsAdapter

    /**
     * Read by onPrepareMenu to enable the location item. It starts as true, so the item stays
     * enabled until the presenter reports otherwise.
     */
    private var isLocationAvailable = true

    /**
     * Kept in a field so the same instance can be detached and reattached in showSearchQuery and
     * removed in onDestroyView.
     */
    private val searchQueryTextWatcher = SimpleTextWatcher { s -> presenter.processSearchQueryInput(s) }

    /**
     * Forwards each camera change together with the visible region. isFinished tells the presenter
     * whether the movement has ended or is still in progress.
     */
    private val cameraListener =
        CameraListener { map, cameraPosition, cameraUpdateReason, isFinished ->
            presenter.processCameraPositionChange(
                map.visibleRegion,
                cameraPosition,
                cameraUpdateReason,
                isFinished
            )
        }

    /**
     * Styles the user-location marker once, when MapKit adds it. The arrow and the composite pin
     * get the same drawable, and the accuracy circle gets its colours and stroke.
     */
    private val userLocationObjectListener = object : UserLocationObjectListener {
        override fun onObjectAdded(view: UserLocationView) {
            // An anchor of (0.5, 0.5) centres the icon on the location, and ROTATE lets MapKit
            // turn the icon with the heading.
            view.arrow.setIcon(
                ImageProvider.fromResource(requireContext(), R.drawable.pict_user_location_32),
                IconStyle()
                    .setAnchor(PointF(0.5f, 0.5f))
                    .setRotationType(RotationType.ROTATE)
                    .setZIndex(1f)
                    .setScale(1f),
            )

            view.pin
                .useCompositeIcon()
                .setIcon(
                    "pin",
                    ImageProvider.fromResource(
                        requireContext(),
                        R.drawable.pict_user_location_32,
                    ),
                    IconStyle()
                        .setAnchor(PointF(0.5f, 0.5f))
                        .setRotationType(RotationType.ROTATE)
                        .setZIndex(1f)
                        .setScale(1f),
                )

            // Fill and stroke colours of the accuracy circle come from colour resources.
            view.accuracyCircle.fillColor =
                ContextCompat.getColor(requireContext(), R.color.blue_11254efc)
            view.accuracyCircle.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.blue_26254efc)
            // Converts 1 dp to pixels for the screen density. For example, with a density of 3.0
            // the stroke is 3 px wide.
            view.accuracyCircle.strokeWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    resources.displayMetrics,
                )
        }

        // Removal and updates need no handling, because the styling is applied only in
        // onObjectAdded.
        override fun onObjectRemoved(view: UserLocationView) = Unit
        override fun onObjectUpdated(view: UserLocationView, event: ObjectEvent) = Unit
    }

    /**
     * Registered in onViewCreated with viewLifecycleOwner and RESUMED, so the menu is present only
     * while the view is resumed and is removed with the view.
     */
    private val menuProvider = object : MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.options_offers_fragment_map, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            // Runs again after setLocationAvailable calls invalidateOptionsMenu. The safe call
            // skips the update if the item is absent.
            menu.findItem(R.id.item_location)?.isEnabled = isLocationAvailable
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Returning true consumes the location click, and false leaves every other item to
            // other handlers.
            return when (menuItem.itemId) {
                R.id.item_location -> {
                    presenter.processLocationClick()
                    true
                }
                else -> false
            }
        }

    }

    /**
     * Returns false, so the tap is not consumed, when the object carries no MapCluster or is not a
     * placemark. Otherwise it passes the cluster's position, the current camera and the map's
     * maximum zoom so the presenter can choose a target zoom.
     */
    private val clusterTapListener = MapObjectTapListener { mapObject, _ ->
        val cluster = mapObject.userData as? MapCluster ?: return@MapObjectTapListener false
        val point = (mapObject as? PlacemarkMapObject)?.geometry ?: return@MapObjectTapListener false

        presenter.processClusterClick(
            point,
            binding.mapView.mapWindow.map.cameraPosition,
            binding.mapView.mapWindow.map.cameraBounds.maxZoom,
            cluster
        )

        return@MapObjectTapListener true
    }

    /**
     * Works the same way for single points. A tap is consumed only when the userData is a MapPoint
     * and the object is a placemark.
     */
    private val pointTapListener = MapObjectTapListener { mapObject, _ ->
        val point = mapObject.userData as? MapPoint ?: return@MapObjectTapListener false
        val geometry = (mapObject as? PlacemarkMapObject)?.geometry ?: return@MapObjectTapListener false

        presenter.processPointClick(geometry, point)

        return@MapObjectTapListener true
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val initialLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val isGranted = result.any { permissionResult -> permissionResult.value == true }
        // The true flag marks this as the initial request, and this path shows no denial snackbar.
        presenter.processLocationPermissionResult(isGranted, true)
    }

    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val isGranted = result.any { permissionResult -> permissionResult.value == true }
        // Later requests pass a condition that is true only when neither location permission was
        // granted.
        showPermissionDenialSnackbar(
            binding.root,
            R.string.permission_text_location,
        ) { !isGranted }
        presenter.processLocationPermissionResult(isGranted, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapKit has to be initialized before the MapView in the layout is inflated in
        // onCreateView and before getInstance is used.
        MapKitFactory.initialize(requireContext())
        // The partner is null when there are no arguments or when newInstance was given null.
        presenter.partner = (
            arguments?.let {
                // API 33 added the typed getParcelable, and older versions use the deprecated
                // untyped form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(PARTNER_ARGUMENT, Partner::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Partner>(PARTNER_ARGUMENT)
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOffersMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Listeners are removed while the binding still exists, because they cannot be reached
        // after it is nulled.
        binding.searchQueryEditText.removeTextChangedListener(searchQueryTextWatcher)
        binding.mapView.mapWindow.map.removeCameraListener(cameraListener)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // MapKit starts before the MapView and stops after it, in mirrored order.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.offers_map_title)
        // Applies system-bar insets to the app bar and the trade-point list.
        binding.coordinatorLayout.applyMapScreenSystemBarsInsetsForApi36Plus(
            binding.appBarLayout,
            binding.tradePointsRecyclerView,
        )

        // A tap on a trade-point card is handed to the presenter with that element.
        tradePointsAdapter = TradePointsAdapter { point -> presenter.processTradePointClick(point) }
        binding.tradePointsRecyclerView.adapter = tradePointsAdapter
        binding.tradePointsRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false,
        )
        // The list's size does not depend on its content, so adapter changes don't trigger a full
        // re-layout of the RecyclerView.
        binding.tradePointsRecyclerView.setHasFixedSize(true)

        binding.searchClearButton.setOnClickListener {
            // Setting null text fires the watcher once it is attached, so the presenter receives
            // the cleared query like typed input.
            binding.searchQueryEditText.text = null
        }

        binding.mapView.mapWindow.map.addCameraListener(cameraListener)
        // Rotation gestures are off. zoomOn and focusOnMyLocation still copy the current azimuth
        // instead of resetting it.
        binding.mapView.mapWindow.map.isRotateGesturesEnabled = false

        userLocationLayer = MapKitFactory
            .getInstance()
            .createUserLocationLayer(binding.mapView.mapWindow)
        userLocationLayer?.isVisible = true
        userLocationLayer?.setObjectListener(userLocationObjectListener)

        // Placemarks go into this separate collection so clearing them leaves the rest of the
        // map's objects alone.
        mapObjects = binding.mapView.mapWindow.map.mapObjects.addCollection()

        // The StateView retry button reloads through the presenter.
        binding.stateView.onRetryClick = presenter::processRetryClick

        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The watcher is added only after the field's saved text is restored, so that, as in
        // showSearchQuery, the restored text is not reported to the presenter as fresh user input.
        binding.searchQueryEditText.addTextChangedListener(searchQueryTextWatcher)
    }

    override fun cancelSearch() {
        binding.searchQueryEditText.clearFocus()
        binding.root.hideKeyboard()
    }

    /**
     * The camera moves only when all four edges are present, and a partial box is ignored. x is
     * treated as longitude and y as latitude, because Point takes (latitude, longitude). For
     * example, xMin=37.5 and yMin=55.7 become Point(55.7, 37.5) as the south-west corner. The map
     * computes a position that fits the box and moves there without animation.
     */
    override fun focusOn(boundingBox: MapBoundingBox) {
        if (
            boundingBox.xMin != null &&
            boundingBox.yMin != null &&
            boundingBox.xMax != null &&
            boundingBox.yMax != null
        ) {
            val geometry = Geometry.fromBoundingBox(
                BoundingBox(
                    Point(boundingBox.yMin!!.toDouble(), boundingBox.xMin!!.toDouble()),
                    Point(boundingBox.yMax!!.toDouble(), boundingBox.xMax!!.toDouble()),
                )
            )

            val position = binding.mapView.mapWindow.map.cameraPosition(geometry)
            binding.mapView.mapWindow.map.move(position)
        }
    }

    override fun focusOnMyLocation() {
        // Does nothing while the layer has no camera position. Otherwise it moves to the user's
        // location at a fixed zoom of 13, keeps azimuth and tilt, animates for 0.75 s and reports
        // the completed flag to the presenter.
        userLocationLayer?.cameraPosition()?.also { cameraPosition ->
            binding.mapView.mapWindow.map.move(
                CameraPosition(
                    cameraPosition.target,
                    13f,
                    cameraPosition.azimuth,
                    cameraPosition.tilt,
                ),
                Animation(Animation.Type.SMOOTH, 0.75f),
            ) { completed -> presenter.processFocusOnMyLocationResult(completed) }
        }
    }

    override fun openLocationSettings() {
        // Opens the system screen for turning on location sources.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun requestLocationPermission(isInitial: Boolean) {
        // Both coarse and fine permissions are requested, and the result handlers accept either
        // one.
        val requestedPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // The choice of launcher decides whether a denial snackbar can appear and which flag the
        // presenter receives.
        if (isInitial) {
            initialLocationPermissionLauncher.launch(requestedPermissions)
        } else {
            locationPermissionLauncher.launch(requestedPermissions)
        }
    }

    override fun showCameraPosition(cameraPosition: CameraPosition) {
        // Applied only while Moxy is replaying saved commands to a reattached view. During normal
        // use the camera stays where the user put it.
        if (presenter.isInRestoreState(this)) {
            binding.mapView.mapWindow.map.move(cameraPosition)
        }
    }

    override fun showClustersAndPoints(clusters: List<MapCluster>, points: List<MapPoint>) {
        // Performs a full redraw: all earlier placemarks in the collection are removed first.
        mapObjects?.clear()

        // Clusters without both coordinates are skipped, so the non-null assertions below cannot
        // fail.
        clusters.asSequence()
            .filter { it.latitude != null && it.longitude != null }
            .forEach { cluster ->
                val view = ItemOffersMapClusterBinding.inflate(layoutInflater, binding.mapView, false)
                // A cluster placemark is drawn as a view showing the number of points it holds.
                view.textView.text = cluster.pointsCount.toString()
                mapObjects?.addPlacemark()?.also {
                    it.geometry = Point(cluster.latitude!!, cluster.longitude!!)
                    it.userData = cluster
                    it.setView(ViewProvider(view.root))
                    it.addTapListener(clusterTapListener)
                }
            }

        points.asSequence()
            .filter { it.latitude != null && it.longitude != null }
            .forEach { point ->
                val view = ItemOffersMapPointBinding.inflate(layoutInflater, binding.mapView, false)
                // The point placemark is added at once without a view and gets its logo view only
                // when Glide delivers the image.
                val placemark = mapObjects?.addPlacemark()?.also {
                    it.geometry = Point(point.latitude!!, point.longitude!!)
                    it.userData = point
                    it.addTapListener(pointTapListener)
                }
                val viewProvider = ViewProvider(view.root)
                // The logo is centre-cropped, then its corners are rounded with a radius of
                // size_12 and a margin of 0.
                val transformation = MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        resources.getDimension(R.dimen.size_12).toInt(),
                        0,
                    ),
                )
                // Glide.with(this) ties the request to this fragment's lifecycle.
                Glide.with(this)
                    .load(point.logo)
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // snapshot re-renders the view after the logo is set, so the placemark
                            // shows the updated bitmap. Any exception is ignored, and that
                            // placemark is left without the logo view.
                            try {
                                view.logoImageView.setImageDrawable(resource)
                                viewProvider.snapshot()
                                placemark?.setView(viewProvider)
                            } catch (e: Exception) {
                                Unit
                            }
                        }

                        // Nothing is released here, because the drawable stays in the detached
                        // item view.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            Unit
                        }
                    })
            }
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showChildDialogFragment(dialogFragment)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showLocationAvailablity(isAvailable: Boolean) {
        // Stores the flag and refreshes the menu through setLocationAvailable.
        setLocationAvailable(isAvailable)
    }

    override fun showLocationDisabled() {
        // Offers to open location settings through the presenter. Cancel only dismisses the
        // dialog.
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
        // The error text is set before the state, so it is already in place when ERROR is shown.
        binding.stateView.errorText = errorMessage
        binding.stateView.state = (
            when (loadingState) {
                // Maps LoadingState to StateView states one to one. The when is exhaustive over
                // the three values.
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showSearchClearAvailability(isAvailable: Boolean) {
        binding.searchClearButton.isVisible = isAvailable
    }

    override fun showSearchQuery(query: String?) {
        // The watcher is detached around setText so that text set from code is not echoed back to
        // the presenter as user input.
        binding.searchQueryEditText.removeTextChangedListener(searchQueryTextWatcher)
        binding.searchQueryEditText.setText(query)
        binding.searchQueryEditText.addTextChangedListener(searchQueryTextWatcher)
    }

    override fun showSearchResult(items: List<MapSearch>, showEmptyExpanation: Boolean) {
        // Three cases follow. An empty list with explanation shows one row with index 0 and no
        // icons. An empty list without explanation collapses the results and swaps the background.
        // A non-empty list rebuilds one row per item.
        if (items.isEmpty() && showEmptyExpanation) {
            binding.searchBackgroundImageView.setImageResource(R.drawable.rect_white)
            binding.searchDelimiterImageView.visible()
            binding.searchResultsLayout.visible()
            binding.searchResultsLayout.removeAllViews()
            // This row still has a click listener, which reports index 0 to the presenter.
            addBoundSearchResultView(
                parent = binding.searchResultsLayout,
                index = 0,
                name = getString(R.string.offers_empty_title),
                type = null,
            )
        } else if (items.isEmpty()) {
            // Collapsed state uses the rect_white_b16 background and hides the delimiter and the
            // results.
            binding.searchBackgroundImageView.setImageResource(R.drawable.rect_white_b16)
            binding.searchDelimiterImageView.gone()
            binding.searchResultsLayout.gone()
        } else {
            binding.searchBackgroundImageView.setImageResource(R.drawable.rect_white)
            binding.searchDelimiterImageView.visible()
            binding.searchResultsLayout.visible()
            // Old rows are removed before adding new ones, so row positions match the list
            // indices.
            binding.searchResultsLayout.removeAllViews()
            items.forEachIndexed { index, mapSearch ->
                addBoundSearchResultView(
                    parent = binding.searchResultsLayout,
                    index = index,
                    name = mapSearch.name.orEmpty(),
                    type = mapSearch.type,
                )
            }
        }
    }

    override fun showTradePoints(items: List<PartnerMapClusterElement>) {
        // The adapter takes the whole new list in place of the previous one.
        tradePointsAdapter.items = items
    }

    override fun zoomOn(point: Point, zoom: Float) {
        val cameraPosition = binding.mapView.mapWindow.map.cameraPosition
        // Keeps the current azimuth and tilt, animates smoothly for 0.5 s and passes no completion
        // callback.
        binding.mapView.mapWindow.map.move(
            CameraPosition(
                point,
                zoom,
                cameraPosition.azimuth,
                cameraPosition.tilt,
            ),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null,
        )
    }

    private fun setLocationAvailable(value: Boolean) {
        isLocationAvailable = value
        // invalidateOptionsMenu makes onPrepareMenu run again and read the new value.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Inflates one search row and adds it to parent. The index is reported back on click, so it
     * must match the item's position in the list the presenter sent. A null name becomes an empty
     * string.
     */
    private fun addBoundSearchResultView(
        parent: ViewGroup,
        index: Int,
        name: String,
        type: MapSearchType?
    ) {
        val itemBinding = ItemOffersMapSearchBinding.inflate(layoutInflater, parent, false)
        itemBinding.nameTextView.text = name

        // A null type, as in the empty-result row, makes the icons invisible rather than gone, so
        // they keep their space and the text stays aligned.
        when (type) {
            MapSearchType.ADRESS -> {
                itemBinding.iconImageView.setImageResource(
                    R.drawable.pict_marker_grey_tertiary_24
                )
                itemBinding.iconImageView.visible()
                itemBinding.imageGo.visible()
            }
            MapSearchType.PARTNER -> {
                itemBinding.iconImageView.setImageResource(
                    R.drawable.pict_market_grey_tertiary_24
                )
                itemBinding.iconImageView.visible()
                itemBinding.imageGo.visible()
            }
            else -> {
                itemBinding.iconImageView.invisible()
                itemBinding.imageGo.invisible()
            }
        }

        itemBinding.root.setOnClickListener {
            // The click passes the map's maximum zoom so the presenter can clamp the zoom it
            // chooses.
            presenter.processSearchResultItemClick(
                index,
                binding.mapView.mapWindow.map.cameraBounds.maxZoom,
            )
        }

        parent.addView(itemBinding.root)
    }

    companion object {

        private const val PARTNER_ARGUMENT = "partner"

        /**
         * The partner may be null. It is stored under the key that onCreate reads.
         */
        fun newInstance(partner: Partner?): MapFragment = MapFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PARTNER_ARGUMENT, partner)
            }
        }

    }

}
