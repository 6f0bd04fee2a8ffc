/*
 * Shows the info tab of a restaurant card. newInstance packs a LeClickRestaurantDetails parcel
 * into the fragment arguments, and onCreate hands it to a Moxy presenter. The view-interface
 * overrides are how the presenter fills the screen, opens external apps, asks for location
 * permission and toggles the schedule. Taps on the phone, site, distance, schedule toggle, booking
 * button and about text only forward to the presenter. The view binding exists only between
 * onCreateView and onDestroyView, so those overrides must run while the view is alive. Tags are
 * drawn with Compose inside a ComposeView, and everything else uses classic views and text spans.
 */
package ru.drarerex.le_click.ui.card.info

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import coil.compose.AsyncImage
import kotlin.math.roundToInt
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickRestaurantDetails
import ru.drarerex.core.model.network.LeClickTag
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.White_CCFFFFFF
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.startMapActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.spans.RoundedBackgroundSpan
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.FragmentLeClickCardInfoBinding
import ru.drarerex.le_click.widgets.CustomNoUnderlineURLSpan

class LeClickCardInfoFragment : MvpAppCompatFragment(), ILeClickCardInfoFragment,
    IMainSubscreen {

    /**
     * The presenter instance comes from Koin through get(), and Moxy's delegate keeps it across
     * configuration changes.
     */
    private val presenter: LeClickCardInfoPresenter by moxyPresenter {
        get()
    }

    /**
     * The backing field is null outside the view lifecycle. The binding getter below throws a
     * NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private var _binding: FragmentLeClickCardInfoBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Registered as a field initializer so that registration happens before the fragment is
     * created, which the Activity Result API requires.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The result counts as granted if either requested permission was granted. For
            // example, coarse granted and fine denied gives true.
            presenter.processLocationPermissionResult(it.any { (_, flag) -> flag })
        }

    /**
     * Each tag becomes a chip in a wrapping row, with 6dp between chips on a line and 4dp between
     * lines.
     */
    @Composable
    private fun Tags(
        tags: List<LeClickTag>
    ) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            tags.forEach {
                // Every chip has a fixed height of 46dp, whatever its text size or icon.
                Row(
                    modifier = Modifier
                        .height(46.dp)
                        .background(White_CCFFFFFF)
                        .border(
                            width = 1.dp,
                            color = Grey_E2E5EB,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A tag with a null name still produces a chip, with empty text.
                    Text(
                        text = it.name.orEmpty(),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    )

                    // The spacer and image are added only when icon is non-null. An empty icon
                    // string would still produce an AsyncImage.
                    if (it.icon != null) {
                        Spacer(modifier = Modifier.width(8.dp))
                        AsyncImage(
                            model = it.icon,
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp),
                        )
                    }
                }
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    private fun TagsPreview() {
        // Preview sample with two tags carrying an icon value and two without, so both chip
        // layouts appear side by side.
        return Tags(
            listOf(
                LeClickTag(
                    id = 0,
                    name = "name1",
                    icon = null,
                    group = null,
                ),
                LeClickTag(
                    id = 1,
                    name = "name2",
                    icon = "2",
                    group = null,
                ),
                LeClickTag(
                    id = 2,
                    name = "name3",
                    icon = null,
                    group = null,
                ),
                LeClickTag(
                    id = 3,
                    name = "name4",
                    icon = "4",
                    group = null,
                )
            )
        )
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If getMainNavigation finds no navigation host, the action is silently dropped.
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation, so the presenter receives the details
        // again from the saved arguments. requireNotNull throws IllegalArgumentException when the
        // arguments are missing or hold no parcel under the key.
        presenter.restaurantDetails = (
            requireNotNull(
                arguments?.let {
                    // API 33 and above use the type-safe getParcelable overload. Older versions
                    // fall back to the deprecated untyped one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(
                            KEY_RESTAURANT_DETAILS,
                            LeClickRestaurantDetails::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<LeClickRestaurantDetails>(KEY_RESTAURANT_DETAILS)
                    }
                }
            ) { "RestaurantDetails argument required" }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentLeClickCardInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super so that no view references are held after the view
        // is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            presenter.processActionButtonClick()
        }
        binding.phoneTextView.setOnClickListener {
            presenter.processPhoneClick()
        }
        binding.webTextView.setOnClickListener {
            presenter.processSiteClick()
        }
    }

    override fun openLocationSettings() {
        // Used when the user confirms the location dialog, routed through the presenter.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun openMap(latitude: Double?, longitude: Double?) {
        startMapActivity(latitude, longitude)
    }

    override fun openPhone(phone: String?) {
        // A null phone is passed on as an empty string.
        startDialActivity(phone.orEmpty())
    }

    override fun openSite(url: String?) {
        startBrowserActivity(url.orEmpty())
    }

    override fun requestLocationPermission() {
        // Asks for both coarse and fine location; the answer arrives in the launcher callback
        // above.
        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    override fun showData(details: LeClickRestaurantDetails) {
        // The about HTML becomes styled text. The read-more customisation, link movement and URL
        // handler below all act on this text, so they must come after it is set.
        binding.aboutTextView.text = requireContext().fromHtml(details.about)
        binding.aboutTextView.setOnCustomizeSpannable(::setCustomReadMoreSpan)
        binding.aboutTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.aboutTextView.text as? Spannable)?.setUrlHandler(presenter::processAboutSiteClick)
        // toggleExpandableTextView's performClick also runs this listener, so it reaches
        // processExpandableTextClick as well.
        binding.aboutTextView.setOnClickListener {
            presenter.processExpandableTextClick()
        }

        // Compose content is set only for a non-empty tag list. Otherwise the ComposeView is left
        // without content.
        if (!details.tags.isNullOrEmpty()) {
            binding.composeView.setContent {
                // orEmpty is kept because details.tags is not smart-cast to non-null inside the
                // lambda.
                Tags(details.tags.orEmpty())
            }
        }

        // Phone, site and metro follow the same rule: a null or empty value hides both the icon
        // and the text.
        if (!details.phone.isNullOrEmpty()) {
            binding.phoneTextView.text = details.phone
        } else {
            binding.phoneImageView.gone()
            binding.phoneTextView.gone()
        }

        if (!details.site.isNullOrEmpty()) {
            binding.webTextView.text = details.site
        } else {
            binding.webImageView.gone()
            binding.webTextView.gone()
        }

        if (!details.metroStation?.name.isNullOrEmpty()) {
            binding.metroTextView.text = details.metroStation?.name
        } else {
            binding.metroImageView.gone()
            binding.metroTextView.gone()
        }

        if (!details.address.isNullOrEmpty()) {
            binding.addressTextView.text = details.address
        } else {
            binding.addressTextView.gone()
            binding.addressTextView.gone()
        }

        // The schedule line starts collapsed, showing today's hours followed by the "show" action.
        if (!details.todaySchedule.isNullOrEmpty()) {
            setScheduleSpan(
                details.todaySchedule.orEmpty(),
                getString(R.string.le_click_schedule_action_show)
            )
        } else {
            binding.timeImageView.gone()
            binding.timeTextView.gone()
        }

        // The full schedule is hidden until showSchedule(true, ...) is called.
        binding.scheduleTextView.gone()
        // The button is shown only when bookingAllowed is exactly true. Null or false hides it.
        binding.actionButton.isVisible = details.bookingAllowed == true
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showLocationStateDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.dialog_title_enable_location)
            .setMessage(R.string.dialog_message_enable_location)
            .setPositiveButton(R.string.button_settings) { _, _ ->
                presenter.openLocationSettings()
            }
            .setNegativeButton(getString(android.R.string.cancel)) { _, _ ->

            }
            .create()
            .show()
    }

    override fun showRestaurantGeo(address: String, geo: Double) {
        val geoText = getString(
            R.string.le_click_card_info_geo,
            geo.formatMetersToDistance(requireContext())
        )

        // The address and the distance text are joined by a single space, which is why the span
        // offsets below add 1.
        val spannable = SpannableString(listOf(address, geoText).joinToString(" "))
        // The click span covers only the distance part. For example, an address of length 9 and a
        // geo text of length 7 give a span from 10 to 17, out of 17 characters.
        spannable.setSpan(
            CustomNoUnderlineURLSpan("") { presenter.processDistanceClick() },
            address.length + 1,
            address.length + geoText.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.addressTextView.text = spannable
        binding.addressTextView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the default tap highlight on the distance link.
        binding.addressTextView.highlightColor = android.graphics.Color.TRANSPARENT
    }

    override fun showSchedule(flag: Boolean, text: String?) {
        // When expanded, the line shows the work-time caption with the "hide" action, and
        // scheduleTextView shows text as HTML. When collapsed, text itself becomes the first part
        // of the line next to the "show" action.
        if (flag) {
            setScheduleSpan(
                getString(R.string.le_click_card_info_work_time),
                getString(R.string.le_click_schedule_action_hide)
            )
            binding.scheduleTextView.text = requireContext().fromHtml(text)
            binding.scheduleTextView.visible()
        } else {
            setScheduleSpan(text.orEmpty(), getString(R.string.le_click_schedule_action_show))
            binding.scheduleTextView.gone()
        }
    }

    override fun toggleExpandableTextView() {
        // Simulates a tap on the about text, so its click handling and the listener set in
        // showData both run.
        binding.aboutTextView.performClick()
    }

    // Handle expanded text readMore span
    fun setCustomReadMoreSpan(ssb: Spannable, trimText: CharSequence) {
        // This assumes trimText is the tail of ssb. Both spans cover its last trimText.length
        // characters; for example, a length of 120 with a 9-character trimText styles 111 to 120.
        // A trimText longer than ssb gives a negative start, which setSpan rejects.
        ssb.setSpan(
            RelativeSizeSpan(0.715f),
            (ssb.length - trimText.length),
            (ssb.length),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The rounded background takes two colours and two dimension values from resources, with
        // the first dimension rounded to whole pixels.
        ssb.setSpan(
            RoundedBackgroundSpan(
                ContextCompat.getColor(requireContext(), R.color.blue_f7f9ff),
                ContextCompat.getColor(requireContext(), R.color.grey_707c9b),
                resources.getDimension(R.dimen.size_6).roundToInt(),
                resources.getDimension(R.dimen.size_4),
            ),
            (ssb.length - trimText.length),
            (ssb.length),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun setScheduleSpan(openTimeText: String, showHideText: String) {
        // The two parts are joined by two spaces, hence the +2 in the span offsets. For example,
        // hours of length 11 and "Show" of length 4 put the clickable span at 13 to 17.
        val spannable =
            SpannableString(listOf(openTimeText, showHideText).joinToString(separator = "  "))
        spannable.setSpan(
            CustomNoUnderlineURLSpan("") { presenter.processShowHideClick() },
            openTimeText.length + 2,
            openTimeText.length + showHideText.length + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.timeTextView.text = spannable
        binding.timeTextView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tap highlight on the show/hide link.
        binding.timeTextView.highlightColor = android.graphics.Color.TRANSPARENT
    }

    companion object {
        private const val KEY_RESTAURANT_DETAILS = "le_click_restaurant_details"

        /**
         * Creating the fragment this way supplies the argument that onCreate requires. Creating it
         * without arguments fails in onCreate.
         */
        fun newInstance(
            restaurantDetails: LeClickRestaurantDetails
        ): LeClickCardInfoFragment {
            return LeClickCardInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_RESTAURANT_DETAILS, restaurantDetails)
                }
            }
        }
    }
}
