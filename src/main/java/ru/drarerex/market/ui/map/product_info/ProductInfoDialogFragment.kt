/*
 * Bottom sheet that shows one map point: the partner logo and name, the address, optional opening
 * hours and metro stations, and a row of action chips. newInstance puts the point into the
 * arguments under "map_point", the key the presenter's onExtras reads it from. The presenter then
 * calls bindView with that point. Chip taps go back to the presenter, which answers through
 * openDeal or openRouteMap, and these start the dial or map activity.
 */
package ru.drarerex.market.ui.map.product_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.MapPartnerInfoChipType
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.startMapActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.contact.ContactMetroStationAdapter
import ru.drarerex.market.R
import ru.drarerex.market.databinding.DialogMarketMapProductBinding
import ru.drarerex.market.ui.map.product_info.adapter.ProductInfoChipAdapter

class ProductInfoDialogFragment :
    BaseBottomSheetDialogFragment<IProductInfoDialogFragment>(),
    IProductInfoDialogFragment {

    /**
     * Resolved through Koin the first time it is accessed.
     */
    private val presenter by inject<ProductInfoDialogPresenter>()
    private var _binding: DialogMarketMapProductBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * initTradePoint calls addData on this adapter, so bindView must not run before onViewCreated
     * has set it.
     */
    private lateinit var chipAdapter: ProductInfoChipAdapter
    private var adapter: ContactMetroStationAdapter? = null
    /**
     * The sheet opens fully expanded.
     */
    override fun getStateMode(): Int? {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun useDefaultStyle(): Boolean {
        return true
    }

    override fun getMvpPresenter(): ProductInfoDialogPresenter {
        return presenter
    }

    override fun getMvpView(): ProductInfoDialogFragment {
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMarketMapProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts with no chips; initTradePoint supplies them once a point is bound.
        chipAdapter = ProductInfoChipAdapter(mutableListOf())
        chipAdapter.onCallClick = {
            presenter.callPhone()
        }

        chipAdapter.onRouteClick = {
            presenter.route()
        }
        binding.chipViewPager.setAdapter(chipAdapter)

        adapter = ContactMetroStationAdapter(mutableListOf())
        binding.metroStationRecycler.layoutManager =
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        binding.metroStationRecycler.adapter = adapter
        // The adapters and chip callbacks are set before the base class's onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)

        // An empty listener makes the layout clickable, so a tap on it is handled there and does
        // nothing.
        binding.partnerInfoLayout.setOnClickListener { }
    }

    override fun bindView(mapPoint: MapPoint) {
        // The trade point sections are filled first, then the logo and the title.
        initTradePoint(mapPoint)
        Glide.with(requireContext())
            .load(mapPoint.partner?.logo)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        resources.getDimension(
                            R.dimen.size_8
                        ).toInt()
                    )
                )
            )
            .into(binding.image)

        binding.titleTextView.text = mapPoint.partner?.name
    }

    private fun initTradePoint(mapPoint: MapPoint) {
        // Only a null schedule hides the hours section; an empty string still shows the label, the
        // divider and a blank value.
        if (mapPoint.schedule != null) {
            binding.openingHours.text = mapPoint.schedule
            binding.apply {
                divider1.visible()
                openingHoursLabel.visible()
                openingHours.visible()
            }
        } else {
            binding.apply {
                divider1.gone()
                openingHoursLabel.gone()
                openingHours.gone()
            }
        }



        // The metro section is shown only for a non-empty list; when adapter is null, setData is
        // skipped but the section is still made visible.
        if (!mapPoint.metroStations.isNullOrEmpty()) {
            adapter?.setData(mapPoint.metroStations ?: listOf())
            binding.apply {
                divider.visible()
                metroLabel.visible()
                metroStationRecycler.visible()
            }
        } else {
            binding.apply {
                divider.gone()
                metroLabel.gone()
                metroStationRecycler.gone()
            }
        }

        binding.presenceTypeTextView.text = mapPoint.address
        // ROUTE is always the first chip, and CALL follows only when a phone exists. With a null
        // phone, addData receives [ROUTE]; with a phone, [ROUTE, CALL].
        val items = arrayListOf(MapPartnerInfoChipType.ROUTE)
        if (mapPoint.phone != null) {
            items.add(MapPartnerInfoChipType.CALL)
        }
        chipAdapter.addData(items)
    }

    companion object {

        fun newInstance(
            mapPoint: MapPoint,
        ) = ProductInfoDialogFragment()
            .apply {
                // Stored as a Parcelable under the same key the presenter reads back.
                arguments = bundleOf(
                    "map_point" to mapPoint
                )
            }
    }

    override fun openDeal(phone: String) {
        startDialActivity(phone)
    }

    override fun openRouteMap(latitude: Double?, longitude: Double?) {
        // Null coordinates are passed on unchanged.
        startMapActivity(latitude, longitude)
    }
}
