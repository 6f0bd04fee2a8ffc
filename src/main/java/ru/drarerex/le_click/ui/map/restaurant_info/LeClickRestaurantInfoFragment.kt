/*
 * Shows the details of one map point in a bottom sheet and turns taps into presenter calls. The
 * point travels from newInstance through the fragment arguments into presenter.mapPoint in
 * onCreate. The presenter then calls showData when it first attaches a view. Each tap goes to a
 * presenter handler, which checks the point's data and calls back one of the view methods here to
 * update widgets or start another activity. The view binding exists only between onCreateView and
 * onDestroyView, so every callback that touches widgets relies on the view being alive.
 */
package ru.drarerex.le_click.ui.map.restaurant_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickPoint
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.startDealActivity
import ru.drarerex.core_ui.utils.startMapActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.DialogLeClickRestaurantInfoBinding

class LeClickRestaurantInfoFragment : BaseMvpBottomSheetDialogFragment(), ILeClickRestaurantInfoFragment, IMainSubscreen {

    /**
     * The Moxy delegate builds the presenter through Koin's get, so its dependencies come from the
     * Koin graph.
     */
    private val presenter by moxyPresenter { get<LeClickRestaurantInfoPresenter>() }

    private var _binding: DialogLeClickRestaurantInfoBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Asks for the sheet to open fully expanded rather than peeking.
     */
    override fun getStateMode(): Int? {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        private const val MAP_POINT = "map_point"

        /**
         * Passes the point through a Bundle rather than a field, so the fragment can rebuild it
         * from its arguments after recreation.
         */
        fun newInstance(mapPoint: LeClickPoint): LeClickRestaurantInfoFragment {
            return LeClickRestaurantInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(MAP_POINT, mapPoint)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the presenter's first view attach, which reads mapPoint. If the
        // argument is missing, mapPoint stays null: the sheet shows no data and every tap handler
        // returns without acting.
        presenter.mapPoint = arguments?.getParcelable<LeClickPoint>(MAP_POINT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogLeClickRestaurantInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both infoImageView and clickableView lead to the same info action.
        binding.closeTooltipTextView.setOnClickListener { presenter.processCloseTooltip() }
        binding.scheduleActionTextView.setOnClickListener { presenter.processScheduleVisibleChange() }
        binding.routeTextView.setOnClickListener { presenter.processDistanceClick() }
        binding.phoneImageView.setOnClickListener { presenter.processPhoneClick() }
        binding.siteImageView.setOnClickListener { presenter.processSiteClick() }
        binding.infoImageView.setOnClickListener { presenter.processInfoClick() }
        binding.clickableView.setOnClickListener { presenter.processInfoClick() }
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun showData(mapPoint: LeClickPoint) {
        // Rounds the logo corners with a radius taken from the size_10 dimension, converted to
        // whole pixels, and a margin of 0.
        val transformation = RoundedCornersTransformation(resources.getDimension(R.dimen.size_10).toInt(), 0)
        Glide.with(requireActivity())
            .load(mapPoint.logo)
            .apply(RequestOptions.bitmapTransform(transformation))
            .into(binding.imageView)

        binding.titleTextView.text = mapPoint.name
        binding.addressTextView.text = mapPoint.address
        // Shows an empty string when cashback or bonuses is null.
        binding.bonusesTextView.text = mapPoint.cashback?.bonuses?.toString().orEmpty()
        // The route text is set only when a distance is known; otherwise the layout's default text
        // stays.
        if (mapPoint.distance != null) {
            binding.routeTextView.text = getString(R.string.le_click_map_dialog_info, mapPoint.distance?.formatMetersToDistance(requireContext()))
        }

        if (!mapPoint.site.isNullOrBlank()) {
            binding.siteImageView.visible()
        } else {
            binding.siteImageView.gone()
        }

        if (!mapPoint.phone.isNullOrBlank()) {
            binding.phoneImageView.visible()
        } else {
            binding.phoneImageView.gone()
        }

        // The tooltip block appears only when the cashback carries a tooltip. A null body leaves
        // the text empty while the block stays visible.
        if (mapPoint.cashback?.tooltip != null) {
            binding.tooltipTextView.text = mapPoint.cashback?.tooltip?.body

            binding.tooltipLayout.visible()
        } else {
            binding.tooltipLayout.gone()
        }

        // Starts the schedule collapsed: it shows today's line and the "show" label, and hides the
        // full schedule. This matches the presenter's initial scheduleIsVisible of false.
        binding.scheduleActionTextView.text = getString(R.string.le_click_schedule_action_show)
        binding.scheduleValueTextView.gone()
        binding.scheduleTodayTextView.text = mapPoint.todaySchedule
        binding.scheduleTodayTextView.visible()
    }

    override fun closeTooltip() {
        binding.tooltipLayout.gone()
    }

    /**
     * When isVisible is true, the full schedule, parsed as legacy-mode HTML, replaces today's line
     * and the label switches to "hide". When false, the view reverts to the collapsed layout set
     * in showData.
     */
    override fun scheduleVisibleChange(isVisible: Boolean, schedule: String) {
        if (isVisible) {
            binding.scheduleActionTextView.text = getString(R.string.le_click_schedule_action_hide)
            binding.scheduleValueTextView.text = HtmlCompat.fromHtml(schedule, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.scheduleValueTextView.visible()
            binding.scheduleTodayTextView.gone()
        } else {
            binding.scheduleActionTextView.text = getString(R.string.le_click_schedule_action_show)
            binding.scheduleValueTextView.gone()
            binding.scheduleTodayTextView.visible()
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation is found for this fragment, the action is silently dropped.
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun openSite(url: String) {
        startBrowserActivity(url)
    }

    override fun openRouteMap(latitude: Double, longitude: Double) {
        startMapActivity(latitude, longitude)
    }

    override fun openPhone(phone: String) {
        startDealActivity(phone)
    }

}
