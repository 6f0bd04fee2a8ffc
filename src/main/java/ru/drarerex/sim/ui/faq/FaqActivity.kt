/*
 * Presents a FAQ screen as a vertical list of expandable cards, each with a title, an optional
 * HTML body and optional name/value rows. The Moxy presenter loads the data and calls showMetadata
 * to rebuild the list and showMetadataLoadingState to drive the StateView. Both callbacks read the
 * lateinit binding, which onCreate assigns, so they depend on running after onCreate. Retry taps
 * on the StateView go straight back to the presenter.
 */
package ru.drarerex.sim.ui.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SimFaq
import ru.drarerex.core.model.network.SimFaqRow
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.ActivitySimFaqBinding
import ru.drarerex.sim.databinding.ItemSimFaqBinding
import ru.drarerex.sim.databinding.ItemSimFaqRowBinding

internal class FaqActivity : MvpAppCompatActivity(), IFaqActivity {

    /**
     * get() resolves the FaqPresenter from Koin inside the factory lambda that Moxy calls when it
     * creates the presenter.
     */
    private val presenter: FaqPresenter by moxyPresenter { get() }

    private lateinit var binding: ActivitySimFaqBinding

    companion object {

        /**
         * Builds an explicit intent with no extras, because the screen takes no arguments and the
         * presenter fetches everything itself.
         */
        fun makeIntent(context: Context): Intent {
            return Intent(context, FaqActivity::class.java)
        }
    }

    private fun addBoundFaqItem(
        parent: ViewGroup,
        faq: SimFaq
    ) {
        // The card is inflated with attachToParent false, filled and wired, and only then added to
        // parent.
        val binding =
            ItemSimFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                titleTextView.text = faq.name
                // The body stays hidden unless it is non-null, and is rendered as HTML through
                // fromHtml; the elvis fallback only satisfies the type, since body was checked
                // just above.
                if (faq.body != null) {
                    subtitleTextView.text = fromHtml(this@FaqActivity, faq.body ?: "")
                    subtitleTextView.visible()
                }
                // Rows go into shortLayout, which is made visible on each iteration; with null or
                // empty rows it keeps the visibility set in its layout.
                if (faq.rows.isNullOrEmpty().not()) {
                    faq.rows?.forEach { row ->
                        shortLayout.visible()
                        addBoundFaqRowItem(shortLayout, row)
                    }

                }
                // Tapping anywhere on the card toggles expansion and rotates the arrow to 180 when
                // opening and back to 0 when closing, so the arrow matches the state only while
                // this listener is the only thing that expands the layout.
                root.setOnClickListener {
                    if (expandableLayout.isExpanded()) {
                        expandableLayout.collapse()
                        arrowImageView.animate().rotation(0f).start()
                    } else {
                        expandableLayout.expand()
                        arrowImageView.animate().rotation(180f).start()
                    }
                }
                // Title color follows the expansion state code reported by the layout
                expandableLayout.setOnExpansionUpdateListener { _, state ->
                    when (state) {
                        // Any state code other than 1 or 2 leaves the title color unchanged.
                        1 -> {
                            titleTextView.setTextColor(
                                ContextCompat.getColor(
                                    parent.context,
                                    R.color.grey_1d1d1b
                                )
                            )
                        }
                        2 -> {
                            titleTextView.setTextColor(
                                ContextCompat.getColor(
                                    parent.context,
                                    R.color.grey_707c9b
                                )
                            )
                        }
                    }
                }
            }
        parent.addView(binding.root)
    }

    private fun addBoundFaqRowItem(
        parent: ViewGroup,
        row: SimFaqRow
    ) {
        // Follows the same inflate, fill, then add pattern for a single name/value row.
        val binding =
            ItemSimFaqRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                nameTextView.text = row.name
                valueTextView.text = row.value
            }
        parent.addView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivitySimFaqBinding.inflate(layoutInflater).apply {
            // binding has to be assigned here, before any presenter callback touches it.
            binding = this
            setContentView(root)

            this@FaqActivity.setSupportActionBarToActivity(
                toolbar,
                R.string.sim_fragment_faq_title
            )

            // Retry reuses the presenter's full load path.
            stateView.onRetryClick = (presenter::processRetryClick)
        }
        // Logs the screen opening on every onCreate, so a recreated activity logs it again.
        presenter.log()
    }


    override fun showMetadata(faqs: List<SimFaq>) {
        with(binding) {
            // The container is cleared first, so a repeated delivery after a retry or a replay
            // replaces the cards instead of appending duplicates.
            linearContainer.removeAllViews()
            faqs.forEach {
                addBoundFaqItem(linearContainer, it)
            }
        }
    }

    override fun showMetadataLoadingState(
        loadingState: LoadingState,
        errorMessage: String?
    ) {
        // Error text is set on every call, including non-error states, and falls back to the
        // generic connection error string when no message is given.
        binding.stateView.errorText = (
            errorMessage ?: getString(R.string.toast_connection_error)
        )
        // The exhaustive when maps each LoadingState onto a StateView state, with NONE becoming
        // NOT_LOADING.
        binding.stateView.state = (when (loadingState) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
        })
    }
}
