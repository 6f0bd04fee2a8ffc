/*
 * A search box for the partners map: it forwards each trimmed query to onTextWatcher and lets the
 * owner push results back through setSearchResult, which rebuilds a list of tappable rows. The
 * view moves between two states. When collapsed it has a rounded background and hides the
 * delimiter, the results and the clear button. When expanded it has a plain background and shows
 * them. An empty query or the clear button collapses it and fires onClearClick. Tapping a row
 * hides the results. Callbacks left null simply drop their events.
 */
package ru.drarerex.offers.ui.partners_map.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.drarerex.core.model.network.MapSearch
import ru.drarerex.core.model.network.MapSearchType
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersMapSearchBinding
import ru.drarerex.offers.databinding.ViewOffersMapSearchBinding

class MapSearchView : ConstraintLayout {

    /**
     * Assigned in init, which every constructor calls, so all other members may rely on it.
     */
    private lateinit var binding: ViewOffersMapSearchBinding

    var onItemClick: ((MapSearch) -> Unit)? = null
    var onClearClick: (() -> Unit)? = null
    var onTextWatcher: ((String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = ViewOffersMapSearchBinding.inflate(LayoutInflater.from(context), this, true)

        // Trimming makes a whitespace-only query count as empty and collapse the view; for example
        // "  ab " is reported as "ab".
        textWatcher = SimpleTextWatcher { onTextChanged(it.trim().toString()) }
        binding.searchQueryEditText.addTextChangedListener(textWatcher)

        binding.clearImageButton.setOnClickListener {
            clearSearchData()
        }
    }

    private fun clearSearchData() {
        binding.searchLayout.setBackgroundResource(R.drawable.rect_white_b16)
        binding.delimiter.gone()
        binding.searchResultLayout.gone()
        binding.clearImageButton.gone()
        binding.searchQueryEditText.text.clear()
        onClearClick?.invoke()
    }

    private fun onTextChanged(searchTerm: String) {
        // An empty query collapses the view and notifies onClearClick, and "" is still passed on
        // to onTextWatcher afterwards.
        if (searchTerm.isEmpty()) {
            clearSearchData()
        }

        onTextWatcher?.invoke(searchTerm)
    }

    fun setSearchResult(searchResult: List<MapSearch>) {
        binding.searchLayout.setBackgroundResource(R.drawable.rect_white)
        binding.delimiter.visible()
        binding.clearImageButton.visible()
        binding.searchResultLayout.visible()

        // An empty list still expands the panel. The placeholder row keeps its click listener, so
        // tapping it calls onItemClick with that NONE item whose id is 0.
        if (searchResult.isNotEmpty()) {
            bindSearchResult(searchResult)
        } else {
            // Placeholder entry shown when nothing matches
            bindSearchResult(
                listOf(
                    MapSearch(
                        0L,
                        MapSearchType.NONE,
                        null,
                        "Не найдено",
                        null,
                        null
                    )
                )
            )
        }
    }

    private fun bindSearchResult(searchResult: List<MapSearch>) {
        // Old rows are removed first, so each call replaces the list rather than appending to it.
        binding.searchResultLayout.removeAllViews()
        for (item in searchResult) {
            // attachToRoot is false because the row is added explicitly below, after it has been
            // configured.
            val partnerLayoutBinding = ItemOffersMapSearchBinding.inflate(
                LayoutInflater.from(context),
                binding.searchResultLayout,
                false
            )
            // A row tap hides the keyboard and the results but leaves the clear button visible, so
            // the chosen text can still be cleared.
            partnerLayoutBinding.root.setOnClickListener {
                onItemClick?.invoke(item)
                binding.root.hideKeyboard()
                binding.searchLayout.setBackgroundResource(R.drawable.rect_white_b16)
                binding.searchResultLayout.gone()
                binding.delimiter.gone()
            }

            partnerLayoutBinding.nameTextView.text = item.name
            // NONE uses invisible rather than gone, which keeps the icons' space. Any other type
            // leaves the icons as inflated.
            when (item.type) {
                MapSearchType.PARTNER -> {
                    partnerLayoutBinding.iconImageView.setImageResource(R.drawable.pict_market)
                    partnerLayoutBinding.iconImageView.visible()
                    partnerLayoutBinding.imageGo.visible()
                }
                MapSearchType.ADRESS -> {
                    partnerLayoutBinding.iconImageView.setImageResource(R.drawable.pict_place)
                    partnerLayoutBinding.iconImageView.visible()
                    partnerLayoutBinding.imageGo.visible()
                }
                MapSearchType.NONE -> {
                    partnerLayoutBinding.iconImageView.invisible()
                    partnerLayoutBinding.imageGo.invisible()
                }
                else -> {}
            }
            binding.searchResultLayout.addView(partnerLayoutBinding.root)
        }
    }

    /**
     * init creates this watcher, and setSearchText needs this same instance to detach and reattach
     * it.
     */
    private lateinit var textWatcher: SimpleTextWatcher

    // Detaches the watcher so that setting text programmatically does not trigger a search
    fun setSearchText(name: String?) {
        binding.searchQueryEditText.removeTextChangedListener(textWatcher)
        binding.searchQueryEditText.setText(name)
        binding.searchQueryEditText.addTextChangedListener(textWatcher)
        // Only the clear button is shown; the panel stays collapsed.
        binding.clearImageButton.visible()
    }
}
