/*
 * Bottom-sheet dialog that shows a short card for one restaurant. The restaurant id comes in
 * through the newInstance arguments and is handed to a Koin-provided Moxy presenter in onCreate.
 * Clicks on the card go to the presenter, which answers through the IRestaurantInfoFragment
 * methods. showData fills the rows and shows or hides them, showSchedule switches between today's
 * schedule and the full schedule, and the one-off methods start dial, map or browser activities or
 * pass a navigation action up. The binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.le_click.ui.restaurant_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.koin.android.ext.android.getKoin
import moxy.ktx.moxyPresenter
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickRestaurantDetailsShort
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.startMapActivity
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.DialogLeClickRestaurantInfoBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class RestaurantInfoFragment : BaseMvpBottomSheetDialogFragment(), IRestaurantInfoFragment,
    IMainSubscreen {

    companion object {

        /**
         * Use this factory so the id is placed in the arguments. A fragment made with the bare
         * constructor ends up with id -1.
         */
        fun newInstance(id: Long): RestaurantInfoFragment {
            return RestaurantInfoFragment().also {
                it.arguments = Bundle().apply {
                    // The key "id" must match the key read in onCreate.
                    putLong("id", id)
                }
            }
        }
    }

    private var _binding: DialogLeClickRestaurantInfoBinding? = null
    /**
     * Throws a NullPointerException if accessed before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The factory lambda runs when Moxy needs a new presenter instance, and Koin supplies that
     * instance.
     */
    private val presenter: RestaurantInfoPresenter by moxyPresenter {
        getKoin().get<RestaurantInfoPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is assigned on every onCreate, including after recreation. It falls back to -1
        // when the arguments are missing or have no id.
        presenter.id = arguments?.getLong("id", -1L) ?: -1L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogLeClickRestaurantInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment does not hold the destroyed view
        // hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both restaurantLayout and infoTextView lead to processInfoClick.
        binding.restaurantLayout.setOnClickListener { presenter.processInfoClick() }
        binding.scheduleActionTextView.setOnClickListener { presenter.processScheduleActionClick() }
        binding.routeTextView.setOnClickListener { presenter.processRouteClick() }
        binding.callTextView.setOnClickListener { presenter.processCallClick() }
        binding.siteTextView.setOnClickListener { presenter.processSiteClick() }
        binding.infoTextView.setOnClickListener { presenter.processInfoClick() }

        presenter.log()
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If getMainNavigation returns null, the action is dropped without notice.
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun openBrowser(url: String) {
        startBrowserActivity(url)
    }

    override fun openDial(phone: String) {
        startDialActivity(phone)
    }

    override fun openRouteMap(latitude: Double, longitude: Double) {
        startMapActivity(latitude, longitude)
    }

    override fun showData(restaurant: LeClickRestaurantDetailsShort) {
        with(binding) {
            // The corner radius matches the one in the cluster list row: the size_8 dimension
            // truncated to Int pixels.
            Glide.with(requireContext())
                .load(restaurant.logo)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(
                            resources.getDimension(R.dimen.size_8).toInt(), 0
                        )
                    )
                )
                .into(logoImageView)

            nameTextView.text = restaurant.name

            // If either cashback or bonuses is null, the text is empty. Otherwise the number is
            // shown through toString.
            bonusesTextView.text = restaurant.cashback?.bonuses?.toString().orEmpty()

            // Each row is hidden when its source is null or blank. For example, an address of "  "
            // hides addressLayout, although the text is still assigned on the next line.
            addressLayout.visibility = if (!restaurant.address.isNullOrBlank()) View.VISIBLE else View.GONE
            addressTextView.text = restaurant.address

            // The schedule row depends on todaySchedule, but its expand action depends on
            // schedule, so the row can show with no toggle, or the toggle can be set while the row
            // is hidden.
            scheduleLayout.visibility = if (!restaurant.todaySchedule.isNullOrBlank()) View.VISIBLE else View.GONE
            scheduleActionTextView.visibility = if (!restaurant.schedule.isNullOrBlank()) View.VISIBLE else View.GONE
            // The route row needs both coordinates to be non-null. A value of 0.0 still counts as
            // present.
            routeTextView.visibility =
                if (restaurant.latitude != null && restaurant.longitude != null) View.VISIBLE else View.GONE
            callTextView.visibility = if (!restaurant.phone.isNullOrBlank()) View.VISIBLE else View.GONE
            siteTextView.visibility = if (!restaurant.site.isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }

    override fun showSchedule(restaurant: LeClickRestaurantDetailsShort, isExpanded: Boolean) {
        // Expanded: the button offers to hide, and the full schedule is parsed from HTML and shown
        // in the regular font.
        if (isExpanded) {
            binding.scheduleActionTextView.text =
                getString(R.string.le_click_schedule_action_hide)

            binding.scheduleValueTextView.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)

            binding.scheduleValueTextView.text =
                fromHtml(requireContext(), restaurant.schedule)

            // This return stops the collapsed branch below from overwriting the expanded content.
            return
        }

        // Collapsed: the button offers to show, and today's schedule is shown as plain text in the
        // medium font.
        binding.scheduleActionTextView.text = getString(R.string.le_click_schedule_action_show)

        binding.scheduleValueTextView.typeface =
            ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)

        binding.scheduleValueTextView.text = restaurant.todaySchedule
    }

}
