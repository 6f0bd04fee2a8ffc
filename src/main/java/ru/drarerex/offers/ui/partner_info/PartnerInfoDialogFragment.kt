/*
 * Shows one trade point in a bottom sheet: the partner's logo, its name, the first item's value
 * with an icon, the address, metro stations and working hours, plus a row of action chips. The
 * fragment passes the trade point id from its arguments to the presenter, and the presenter loads
 * the data and calls back through showData. Taps on the chips and on the partner block go to the
 * presenter. The presenter then answers with openDial, openRouteMap or showFragment.
 */
package ru.drarerex.offers.ui.partner_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.MapTradePoint
import ru.drarerex.core.model.network.PartnerIconType
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.startMapActivity
import ru.drarerex.core_ui.widgets.custom_views.contact.ContactMetroStationAdapter
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.DialogOffersMapPartnerBinding
import ru.drarerex.offers.model.MapPartnerInfoChipType
import ru.drarerex.offers.ui.partner_info.adapter.PartnerInfoChipAdapter
import ru.drarerex.core_ui.ui.main.mainNavigation

class PartnerInfoDialogFragment : BaseMvpBottomSheetDialogFragment(), IPartnerInfoDialogFragment, IMainSubscreen {

    companion object {

        /**
         * The id is stored under the key "id", which onCreate reads back. The two keys must stay
         * the same.
         */
        fun newInstance(id: Long): PartnerInfoDialogFragment {
            return PartnerInfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("id", id)
                }
            }
        }

    }

    private var _binding: DialogOffersMapPartnerBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView. Outside that window, _binding is
     * null and this throws.
     */
    private val binding get() = _binding!!
    private var adapter: ContactMetroStationAdapter? = null
    private lateinit var chipAdapter: PartnerInfoChipAdapter
    /**
     * The presenter comes from Koin and is managed by Moxy, so it is kept per fragment rather than
     * per view.
     */
    private val presenter by moxyPresenter {
        get<PartnerInfoDialogPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id has to be set before the presenter's first view attach, because that attach is
        // what starts loading. If the arguments are null, the id stays null and nothing is loaded.
        presenter.id = arguments?.getLong("id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOffersMapPartnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Both the binding and the metro adapter are cleared so that no view references are held
        // after the view is gone.
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new chip adapter is built for every view. Its three callbacks point straight at
        // presenter methods, which decide whether there is enough data to act.
        chipAdapter = PartnerInfoChipAdapter(mutableListOf()).apply {
            onCallClick = presenter::callPhone
        }
        chipAdapter.onInfoClick = presenter::openPartner
        chipAdapter.onRouteClick = presenter::route
        binding.chipViewPager.adapter = chipAdapter
        adapter = ContactMetroStationAdapter(mutableListOf())
        // The metro stations scroll horizontally in a single row.
        binding.metroStationsRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.metroStationsRecyclerView.adapter = adapter
        super.onViewCreated(view, savedInstanceState)
        binding.partnerLayout.setOnClickListener {
            presenter.openPartner()
        }
    }

    /**
     * A null phone is ignored, so no dialer is opened.
     */
    override fun openDial(phone: String?) {
        phone?.let { startDialActivity(it) }
    }

    override fun openRouteMap(latitude: Double?, longitude: Double?) {
        startMapActivity(latitude, longitude)
    }

    override fun showData(tradePoint: MapTradePoint) {
        // The logo is loaded with rounded corners, using the size_8 dimension converted to whole
        // pixels as the radius.
        Glide.with(requireContext())
            .load(tradePoint.partner?.logo)
            .apply(bitmapTransform(RoundedCorners(resources.getDimension(R.dimen.size_8).toInt())))
            .into(binding.logoImageView)
        binding.nameTextView.text = tradePoint.partner?.name
        val item =
            tradePoint.partner?.items?.firstOrNull()
        binding.valueTextView.text = item?.value
        item?.icon?.let {
            // The icon is put at the end (right) position of the value text. Icon types not listed
            // here leave the current drawables as they are.
            when (it) {
                PartnerIconType.BONUSES -> binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    ru.drarerex.core_ui.R.drawable.pict_bonus_circle_black_14,
                    0
                )
                PartnerIconType.COINS -> binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    ru.drarerex.core_ui.R.drawable.pict_jetton_fill_black_14,
                    0
                )
                PartnerIconType.COUPONS -> binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    ru.drarerex.core_ui.R.drawable.pict_coupon_black_16,
                    0
                )
                PartnerIconType.DEALS -> binding.valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    ru.drarerex.core_ui.R.drawable.pict_hot_black_16,
                    0
                )
                else -> {}
            }
        }
        // Each section is hidden when its data is null or blank, while its text is still assigned.
        binding.addressLayout.isVisible = tradePoint.address.isNullOrBlank().not()
        binding.addressTextView.text = tradePoint.address
        binding.metroStationsLayout.isVisible =
            tradePoint.metroStations.isNullOrEmpty().not()
        adapter?.setData(tradePoint.metroStations.orEmpty())
        binding.workingHoursLayout.isVisible =
            tradePoint.schedule.isNullOrBlank().not()
        // The schedule is rendered as HTML, not as plain text.
        binding.workingHoursTextView.text =
            fromHtml(requireContext(), tradePoint.schedule)
        // ROUTE always comes first and INFO last. CALL sits between them only when a non-blank
        // phone exists, so a phone of "" gives [ROUTE, INFO].
        val chips = arrayListOf(MapPartnerInfoChipType.ROUTE)
        if (tradePoint.phone.isNullOrBlank().not()) {
            chips.add(MapPartnerInfoChipType.CALL)
        }
        chips.add(MapPartnerInfoChipType.INFO)
        chipAdapter.addData(chips)
    }

    override fun showFragment(fragment: Fragment) {
        // If mainNavigation is null, the fragment is not shown.
        mainNavigation?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

}
