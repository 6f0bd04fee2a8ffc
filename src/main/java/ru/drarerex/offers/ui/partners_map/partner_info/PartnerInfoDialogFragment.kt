/*
 * Shows one map point's partner card, address, opening hours, metro stations and action chips in a
 * bottom sheet that opens expanded. newInstance puts the MapPoint in the arguments under
 * "map_point", the key the presenter reads in onExtras, and the presenter then calls bindView.
 * bindView rebuilds the partner card, and initTradePoint shows or hides the schedule and metro
 * rows and fills the chips. Chip and card clicks go back to the presenter, which calls openDeal,
 * openRouteMap or showFragment here. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.offers.ui.partners_map.partner_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.MapPartnerInfoChipType
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.startDealActivity
import ru.drarerex.core_ui.utils.startMapActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.contact.ContactMetroStationAdapter
import ru.drarerex.offers.databinding.DialogOffersMapPartnerBinding
import ru.drarerex.offers.databinding.ItemOffersHorizontalPartnerBinding
import ru.drarerex.offers.ui.offers.adapter.partner.HorizontalPartnerHolder
import ru.drarerex.offers.ui.partners_map.adapter.PartnerInfoChipAdapter
import ru.drarerex.core_ui.ui.main.mainNavigation

class PartnerInfoDialogFragment : BaseBottomSheetDialogFragment<IPartnerInfoDialogFragment>(),
    IPartnerInfoDialogFragment,
    IMainSubscreen {

    companion object {

        /**
         * The key must match the one read in PartnerInfoDialogPresenter.onExtras, or the presenter
         * gets no MapPoint and binds nothing.
         */
        fun newInstance(mapPoint: MapPoint): PartnerInfoDialogFragment {
            val fragment = PartnerInfoDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("map_point", mapPoint)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved lazily from Koin on first access.
     */
    private val presenter by inject<PartnerInfoDialogPresenter>()

    override val mvpPresenter: PartnerInfoDialogPresenter
        get() = presenter

    override val mvpView: PartnerInfoDialogFragment
        get() = this

    /**
     * Asks the base sheet to open fully expanded rather than peeking.
     */
    override val stateMode: Int?
        get() = BottomSheetBehavior.STATE_EXPANDED

    override fun useDefaultStyle(): Boolean = true

    private var viewBinding: DialogOffersMapPartnerBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView, so every use must fall inside
     * the view's lifetime.
     */
    private val binding get() = viewBinding!!
    private lateinit var chipAdapter: PartnerInfoChipAdapter
    private var adapter: ContactMetroStationAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogOffersMapPartnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        chipAdapter = PartnerInfoChipAdapter(mutableListOf())
        // The chip handlers take no arguments; the presenter acts on the MapPoint it already
        // holds.
        chipAdapter.onCallClick = presenter::callPhone
        chipAdapter.onInfoClick = presenter::openPartner
        chipAdapter.onRouteClick = presenter::route
        binding.chipViewPager.adapter = chipAdapter

        adapter = ContactMetroStationAdapter(mutableListOf())
        binding.metroStationRecycler.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.metroStationRecycler.adapter = adapter
        // Both adapters are created before super runs, so chipAdapter, which is lateinit, is
        // already set if bindView is reached from that call.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Drops the reference so the fragment does not keep the destroyed views.
        viewBinding = null
        super.onDestroyView()
    }

    override fun bindView(mapPoint: MapPoint) {
        // If there is no partner, no card is shown, but the schedule, metro and chip sections are
        // still set up.
        mapPoint.partner?.let { partner ->
            // Удаление предыдущего офера
            binding.partnerContainer.removeAllViews()
            // Бинд оффера
            val bind = ItemOffersHorizontalPartnerBinding.inflate(
                layoutInflater,
                binding.partnerContainer,
                false
            )
            // Tapping the card opens the same partner screen as the info chip.
            val holder = HorizontalPartnerHolder(bind) { presenter.openPartner() }
            holder.bind(partner)
            // Flattens the card and clears its side margins so it sits flush in the sheet.
            bind.cardView.cardElevation = 0f
            bind.cardView.layoutParams = (bind.cardView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = 0
                marginEnd = 0
            }
            // The card's presence text is replaced with this point's address.
            bind.presenceTypeTextView.text = mapPoint.address
            binding.partnerContainer.addView(bind.root)
        }

        initTradePoint(mapPoint)
    }

    private fun initTradePoint(mapPoint: MapPoint) {
        with(binding) {
            // When there is no schedule, the label, its divider and the value are all hidden
            // together.
            if (mapPoint.schedule != null) {
                openingHours.text = mapPoint.schedule
                divider1.visible()
                openingHoursLabel.visible()
                openingHours.visible()
            } else {
                divider1.gone()
                openingHoursLabel.gone()
                openingHours.gone()
            }

            // Both a null list and an empty list hide the metro section.
            if (mapPoint.metroStations?.isNotEmpty() == true) {
                adapter?.setData(mapPoint.metroStations ?: emptyList())
                divider.visible()
                metroLabel.visible()
                metroStationRecycler.visible()
            } else {
                divider.gone()
                metroLabel.gone()
                metroStationRecycler.gone()
            }

            // ROUTE is always added first and INFO last, with CALL between them only when a phone
            // exists, for example [ROUTE, INFO] without a phone and [ROUTE, CALL, INFO] with one.
            val data = arrayListOf(MapPartnerInfoChipType.ROUTE)
            if (mapPoint.phone != null) {
                data.add(MapPartnerInfoChipType.CALL)
            }
            data.add(MapPartnerInfoChipType.INFO)
            chipAdapter.addData(data)
        }
    }

    override fun openDeal(phone: String) = startDealActivity(phone = phone)

    override fun openRouteMap(latitude: Double?, longitude: Double?) =
        startMapActivity(latitude = latitude, longitude = longitude)

    override fun showFragment(fragment: Fragment) {
        // Does nothing when mainNavigation is null; otherwise the fragment is pushed onto the main
        // navigation stack.
        mainNavigation?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }
}
