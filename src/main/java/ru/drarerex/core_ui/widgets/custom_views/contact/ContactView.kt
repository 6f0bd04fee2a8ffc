/*
 * Shows a contact block of phone, site, opening hours, nearest district with distance, a map entry
 * and a horizontal list of metro stations. The host sets the click callbacks, then calls bindData,
 * setMetroStation and setNearLabel. Every constructor runs init first, so the binding and the
 * adapter exist before those calls. bindData hides each block whose data is empty along with a
 * neighbouring delimiter, then works out the delimiters again from the containers' final
 * visibility.
 */
package ru.drarerex.core_ui.widgets.custom_views.contact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ru.drarerex.core.model.network.MetroStation
import ru.drarerex.core.model.network.SiteLink
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ViewContactBlockBinding
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.isNotVisible
import ru.drarerex.core_ui.utils.visible

class ContactView : LinearLayout {

    /**
     * Invoked with the phone string or site url from the last bindData call; while null, taps do
     * nothing.
     */
    var onPhoneClick: ((String) -> Unit)? = null
    var onSiteClick: ((String) -> Unit)? = null
    var onMapClick: (() -> Unit)? = null

    lateinit var binding: ViewContactBlockBinding

    private var adapter: ContactMetroStationAdapter? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Inflates the layout attached to this view and wires the metro list to an initially empty
     * adapter; the map click reads onMapClick at tap time, so the callback may be assigned later.
     */
    private fun init() {
        binding = ViewContactBlockBinding.inflate(LayoutInflater.from(context), this, true)
        adapter = ContactMetroStationAdapter(ArrayList())

        binding.metroStationRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.metroStationRecycler.adapter = adapter

        binding.mapContainer.setOnClickListener {
            onMapClick?.invoke()
        }
    }

    fun bindData(
        contactPhone: String?,
        site: SiteLink?,
        schedule: String?,
        nearestDistrict: String?,
        distance: Double?,
        isShowMap: Boolean
    ) {
        // The first three delimiters start visible on every call, so a view bound again can show
        // ones that an earlier bind hid; the checks below hide them again where needed.
        binding.contactDelimiter1.visible()
        binding.contactDelimiter2.visible()
        binding.contactDelimiter3.visible()
        if (contactPhone.isNullOrEmpty()) {
            binding.phoneContainer.gone()
            binding.contactDelimiter1.gone()
        } else {
            // The listener captures this call's contactPhone and replaces any listener set by a
            // previous bind.
            binding.phoneContainer.setOnClickListener {
                onPhoneClick?.invoke(contactPhone)
            }
            binding.phoneTextView.text = contactPhone
            binding.phoneContainer.visible()
        }

        if (site?.url.isNullOrEmpty()) {
            binding.siteContainer.gone()
            binding.contactDelimiter3.gone()
        } else {
            site?.url?.let { url ->
                binding.siteContainer.setOnClickListener {
                    onSiteClick?.invoke(url)
                }
            }
            binding.siteTextView.text = site?.name
            binding.siteContainer.visible()
        }

        if (schedule.isNullOrEmpty()) {
            binding.hoursContainer.gone()
            binding.contactDelimiter2.gone()
        } else {
            binding.hoursTextView.text = schedule
            binding.hoursContainer.visible()
        }

        if (nearestDistrict.isNullOrEmpty()) {
            binding.nearestContainer.gone()
            binding.contactDelimiter1.gone()
        } else {
            binding.nearestTextView.text = nearestDistrict
            binding.nearestContainer.visible()
            // The distance is formatted by formatMetersToDistance and inserted into a string
            // resource; when it is null, the distance text and its visibility are left untouched.
            distance?.let {
                binding.nearestValue.text = context.getString(
                    R.string.block_contact_distance_offline,
                    it.formatMetersToDistance(context)
                )
                binding.nearestValue.visible()
            }
        }

        if (isShowMap) {
            binding.mapContainer.visible()
            binding.contactDelimiter4.visible()
        } else {
            binding.mapContainer.gone()
            binding.contactDelimiter4.gone()
        }

        // Hide delimiters that no longer separate two visible blocks
        if (binding.nearestContainer.isNotVisible() ||
            binding.phoneContainer.isNotVisible() && binding.hoursContainer.isNotVisible() &&
            binding.siteContainer.isNotVisible()
        ) {
            // Because && binds tighter than ||, this hides the first delimiter when the nearest
            // block is hidden or when phone, hours and site are all hidden.
            binding.contactDelimiter1.gone()
        }
        if (binding.nearestContainer.isNotVisible() && binding.phoneContainer.isNotVisible() ||
            binding.hoursContainer.isNotVisible() && binding.siteContainer.isNotVisible()
        ) {
            // Hidden when nearest and phone are both hidden or when hours and site are both
            // hidden; with only hours visible, all three delimiters end up gone.
            binding.contactDelimiter2.gone()
        }
        if (binding.nearestContainer.isNotVisible() && binding.phoneContainer.isNotVisible() &&
            binding.hoursContainer.isNotVisible() || binding.siteContainer.isNotVisible()
        ) {
            binding.contactDelimiter3.gone()
        }
    }

    fun setMetroStation(metroStations: List<MetroStation>) {
        if (metroStations.isNotEmpty()) {
            binding.metroLabel.visible()
            binding.metroStationRecycler.visible()
        } else {
            binding.metroLabel.gone()
            binding.metroStationRecycler.gone()
        }
        adapter?.setData(metroStations)
    }

    fun setNearLabel(isPointAddress: Boolean) {
        binding.nearestLabel.text = context.getString(
            if (isPointAddress) R.string.block_contact_nearest else R.string.block_contact_nearest_false
        )
    }
}
