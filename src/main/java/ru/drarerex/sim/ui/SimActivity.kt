/*
 * Renders a SIM summary screen and passes every user action to SimPresenter, which drives the
 * screen back through the ISimActivity callbacks. showSimData rebuilds the menu row, the SIM card
 * block and the residue counters from one SimMain payload. It also records which inflated arrow
 * views and menu labels the tooltip methods later show or hide. Child screens open through result
 * launchers, and the management dialog reports back through a fragment result keyed "management".
 * Each result is handed to a matching presenter method.
 */
package ru.drarerex.sim.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.SimMainCountersItem
import ru.drarerex.core.model.network.SimMainMenu
import ru.drarerex.core.model.network.SimPackageType
import ru.drarerex.core.model.network.SimTooltip
import ru.drarerex.core.model.network.SimMain
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.isSameValue
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.ActivitySimBinding
import ru.drarerex.sim.databinding.ItemSimMainMenuBinding
import ru.drarerex.sim.databinding.ItemSimMainResidueBinding
import ru.drarerex.sim.ui.faq.FaqActivity
import ru.drarerex.sim.ui.management.ManagementDialogFragment
import ru.drarerex.sim.ui.order_history.OrderHistoryActivity
import ru.drarerex.sim.ui.packages.PackagesActivity
import ru.drarerex.sim.ui.purchase.PurchaseActivity
import ru.drarerex.sim.ui.tariff.about.TariffAboutActivity
import ru.drarerex.sim.ui.tariff.list.TariffListActivity
import java.util.Calendar
import java.util.Date

class SimActivity : MvpAppCompatActivity(), ISimActivity {

    /**
     * Set in onCreate and dereferenced with !! by every view callback, so the presenter must not
     * call into the view before onCreate has run.
     */
    private var binding: ActivitySimBinding? = null
    /**
     * Holds the tooltip arrow of the menu item whose SimMainMenu has a tooltip. If several items
     * have one, only the last inflated arrow is kept.
     */
    private var menuArrowImageView: ImageView? = null
    /**
     * Same as the menu arrow, but for residue counters: it points at the last counter item that
     * carries a tooltip.
     */
    private var residueArrowImageView: ImageView? = null

    /**
     * Moxy keeps the presenter in its own delegate rather than the activity instance, and the
     * instance itself comes from Koin.
     */
    private val presenter: SimPresenter by moxyPresenter {
        get<SimPresenter>()
    }

    /**
     * Labels of the inflated menu items, made invisible while the menu tooltip is open and visible
     * again when it closes. showSimData replaces the list, so it only refers to the current menu
     * views.
     */
    private var menuTextViewList: MutableList<TextView> = mutableListOf()

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        presenter.processRefresh()
    }

    /**
     * The launchers are registered as field initializers, which satisfies the rule that
     * registerForActivityResult runs before the activity is started. Each one sends its raw
     * ActivityResult to its own presenter method.
     */
    private val purchaseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        presenter.processPurchaseResult(result)
    }

    private val packagesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        presenter.processPackagesResult(result)
    }

    private val tariffAboutLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        presenter.processTariffAboutResult(result)
    }

    private val tariffListLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        presenter.processTariffListResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySimBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        setSupportActionBarToActivity(binding.toolbar)
        // Clears labels from any earlier inflation, since the list belongs to views that
        // setContentView has just replaced.
        menuTextViewList.clear()

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        binding.simInfoCardView.setOnClickListener {
            presenter.precessSimCardViewClick()
        }

        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.grey_707c9b))
        binding.swipeRefreshLayout.setOnRefreshListener(refreshListener)

        // The retry button in the state view calls the presenter directly through a function
        // reference.
        binding.stateView.onRetryClick = (presenter::processRetryClick)

        presenter.log()

        // Only results set under the "management" key reach the presenter, and the listener is
        // tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "management",
            this
        ) { key, result ->
            presenter.processManagementResult(key, result)
        }
    }

    /**
     * Inflates without attaching and then adds the view, so the LinearLayout params set below take
     * effect. A width of 0 with weight 1 splits the row evenly; for example, four items each get a
     * quarter.
     */
    private fun addBoundMenuItem(parent: ViewGroup, menu: SimMainMenu) {
        val menuItemBinding = ItemSimMainMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        Glide.with(parent)
            .load(menu.icon)
            .into(menuItemBinding.imageView)

        menuItemBinding.textView.text = menu.name

        menuItemBinding.textView.visible()
        // The arrow is made invisible rather than gone, so it keeps its space and showing it later
        // does not shift the label.
        menuItemBinding.tooltipArrowImageView.invisible()

        // An item without a link gets no click listener and stays inert.
        menu.link?.let { link ->
            menuItemBinding.root.setOnClickListener {
                presenter.processMenuItemClick(link)
            }
        }

        if (menu.tooltip != null) {
            menuArrowImageView = menuItemBinding.tooltipArrowImageView
        }

        menuTextViewList.add(menuItemBinding.textView)

        menuItemBinding.root.layoutParams = LinearLayout.LayoutParams(0,
            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)

        parent.addView(menuItemBinding.root)
    }

    private fun addBoundResidueItem(parent: ViewGroup, item: SimMainCountersItem) {
        val residueItemBinding = ItemSimMainResidueBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // A null important flag is treated the same as false and gives the yellow indicator.
        if (item.important == true) {
            residueItemBinding.progressBar.setIndicatorColor(ContextCompat.getColor(parent.context, R.color.red_fb0164))
        } else {
            residueItemBinding.progressBar.setIndicatorColor(ContextCompat.getColor(parent.context, R.color.yellow_FFC328))
        }
        // progress is a fraction scaled to percent, and toInt truncates. For example, 0.375 gives
        // 37, and null gives 0.
        residueItemBinding.progressBar.progress = ((item.progress ?: 0.0) * 100).toInt()
        residueItemBinding.countTextView.text = item.value
        residueItemBinding.textView.text = item.unit

        if (item.description.isNullOrEmpty().not()) {
            residueItemBinding.residueDayCountTextView.visible()
            residueItemBinding.residueDayCountTextView.text = item.description
        } else {
            residueItemBinding.residueDayCountTextView.gone()
        }

        residueItemBinding.tooltipArrowImageView.invisible()
        if (item.tooltip != null) {
            residueArrowImageView = residueItemBinding.tooltipArrowImageView
        }

        // The listener is always attached, but a click does nothing when the counter has no type.
        residueItemBinding.root.setOnClickListener {
            item.type?.let { type ->
                presenter.processResidueClick(type)
            }
        }

        residueItemBinding.root.layoutParams = LinearLayout.LayoutParams(0,
            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)

        parent.addView(residueItemBinding.root)
    }

    /**
     * Builds the action bar subtitle for the date. Today and yesterday use a today or yesterday
     * string with the PATTERN_4 time. Other dates in the current year pair PATTERN_10 with the
     * time, and earlier years use PATTERN_16.
     */
    private fun formatToReadable(date: Date, context: Context): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val today = Calendar.getInstance()
        val isSameYear = today.isSameValue(calendar, Calendar.YEAR)
        val isToday = today.isSameValue(calendar, Calendar.DAY_OF_YEAR) && isSameYear
        // This shifts today back one day, so isSameYear and isToday must be computed before it.
        // The yesterday check then compares the year against the shifted calendar, so on January 1
        // a date of December 31 of the previous year still counts as yesterday.
        today.add(Calendar.DATE, -1)
        val isYesterday = today.isSameValue(calendar, Calendar.DAY_OF_YEAR) &&
            today.isSameValue(calendar, Calendar.YEAR)
        if (isToday) {
            return context.getString(R.string.sim_datetime_today, date.format(DatePattern.PATTERN_4))
        } else {
            if (isYesterday) {
                return context.getString(R.string.sim_datetime_yesterday, date.format(DatePattern.PATTERN_4))
            } else {
                if (isSameYear) {
                    return context.getString(
                        R.string.sim_datetime_other,
                        date.format(DatePattern.PATTERN_10),
                        (date.format(DatePattern.PATTERN_4))
                    )
                }
                return context.getString(R.string.sim_datetime_other,
                    date.format(DatePattern.PATTERN_16), (date.format(DatePattern.PATTERN_4)))
            }
        }
    }

    /**
     * Hides both tooltip layouts and whichever item arrows were recorded, then restores the menu
     * labels that showMenuTooltip made invisible.
     */
    override fun closeAllTooltips() {
        binding!!.tooltipLayout.gone()
        binding!!.tooltipArrowImageView.gone()
        binding!!.tooltipLayout2.gone()
        residueArrowImageView?.gone()
        menuArrowImageView?.gone()
        for (i in menuTextViewList) {
            i.visible()
        }
    }

    /**
     * Closes only the menu tooltip and leaves the card or residue tooltip in the shared first
     * layout untouched.
     */
    override fun closeMenuTooltip() {
        menuArrowImageView?.gone()
        binding!!.tooltipLayout2.gone()
        for (i in menuTextViewList) {
            i.visible()
        }
    }

    /**
     * Returns RESULT_OK with the link under the "link" extra and finishes, handing navigation back
     * to whichever screen started this one.
     */
    override fun closeResult(link: Link?) {
        val resultIntent = Intent().apply {
            this.putExtra("link", link)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun finishRefreshing() {
        binding!!.swipeRefreshLayout.isRefreshing = false
    }

    override fun openFaq() {
        startActivity(FaqActivity.makeIntent(this))
    }

    override fun openOrderHistory() {
        startActivity(OrderHistoryActivity.makeIntent(this))
    }

    /**
     * Passes type.type, the value carried by SimPackageType, rather than the enum-like object
     * itself.
     */
    override fun openPackages(type: SimPackageType) {
        packagesLauncher.launch(PackagesActivity.makeIntent(this, type.type))
    }

    override fun openPayment() {
        purchaseLauncher.launch(PurchaseActivity.makeIntent(this))
    }

    override fun openTariffInfo(tariffId: Long) {
        tariffAboutLauncher.launch(TariffAboutActivity.makeIntent(this, tariffId))
    }

    override fun openTariffList() {
        tariffListLauncher.launch(TariffListActivity.makeIntent(this))
    }

    /**
     * Finishes with RESULT_OK and an empty intent, unlike closeResult, which adds a link.
     */
    override fun processSim() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * The card and residue tooltips share tooltipLayout. Each method re-anchors it by setting
     * topToBottom, so whichever is shown last decides its position and text.
     */
    override fun showCardTooltip(tooltip: SimTooltip) {
        val layoutParams = binding!!.tooltipLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = binding!!.tooltipArrowImageView.id
        binding!!.tooltipLayout.layoutParams = layoutParams
        binding!!.tooltipTextView.text = tooltip.body
        binding!!.tooltipArrowImageView.visible()
        binding!!.tooltipLayout.visible()

        // The image is hidden first and shown again only when the tooltip has an icon, so an icon
        // from an earlier tooltip does not linger.
        binding!!.tooltipImageView.gone()
        tooltip.icon?.let { icon ->
            Glide.with(this)
                .load(icon)
                .into(binding!!.tooltipImageView)

            binding!!.tooltipImageView.visible()
        }

        tooltip.link?.let { link ->
            binding!!.tooltipLayout.setOnClickListener {
                presenter.processTooltipClick(link)
            }
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        showDialogFragment(dialog)
    }

    /**
     * If the text does not parse with PATTERN_DEFAULT, the subtitle is set to null and therefore
     * cleared.
     */
    override fun showLastRefreshText(text: String) {
        supportActionBar?.let { actionBar ->
            actionBar.subtitle =
                text.parseDate(DatePattern.PATTERN_DEFAULT)?.let {
                    formatToReadable(it, this)
                }
        }
    }

    /**
     * The menu labels are made invisible to give room to tooltipLayout2, which is shown over the
     * menu row. closeMenuTooltip and closeAllTooltips make them visible again.
     */
    override fun showMenuTooltip(tooltip: SimTooltip) {
        for (i in menuTextViewList) {
            i.invisible()
        }
        menuArrowImageView?.visible()

        binding!!.tooltipArrowImageView.gone()
        binding!!.tooltipTextView2.text = tooltip.body
        binding!!.tooltipLayout2.visible()

        tooltip.link?.let { link ->
            binding!!.tooltipLayout2.setOnClickListener {
                presenter.processTooltipClick(link)
            }
        }

        // The close icon sends the tooltip id, so the presenter can tell which tooltip was
        // dismissed.
        binding!!.tooltipImageView2.setOnClickListener {
            presenter.processCloseTooltip(tooltip.id)
        }
    }

    /**
     * Anchors the shared tooltipLayout below the residue row instead of the card arrow, and hides
     * the card arrow so only the counter's arrow points at it.
     */
    override fun showResidueTooltip(tooltip: SimTooltip) {
        val layoutParams = binding!!.tooltipLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = binding!!.residueLinearLayout.id
        binding!!.tooltipLayout.layoutParams = layoutParams
        residueArrowImageView?.let {
            it.visible()
        }
        binding!!.tooltipArrowImageView.gone()

        binding!!.tooltipTextView.text = tooltip.body
        binding!!.tooltipLayout.visible()

        if (tooltip.icon != null) {
            Glide.with(this)
                .load(tooltip.icon)
                .into(binding!!.tooltipImageView)

            binding!!.tooltipImageView.visible()
        } else {
            binding!!.tooltipImageView.gone()
        }

        tooltip.link?.let { link ->
            binding!!.tooltipLayout.setOnClickListener {
                presenter.processTooltipClick(link)
            }
        }
    }

    /**
     * The recorded arrows and labels are reset first, so the tooltip methods never touch views
     * from a previous render. Menu and residue items are inflated before their tooltips are shown,
     * because those tooltips rely on the references that inflation sets.
     */
    override fun showSimData(data: SimMain) = data.run {
        menuArrowImageView = null
        residueArrowImageView = null
        menuTextViewList = mutableListOf()

        title.let(::setTitle)

        binding!!.menuLinearLayout.removeAllViews()
        menu.orEmpty().forEach { menuItem ->
            addBoundMenuItem(binding!!.menuLinearLayout, menuItem)
        }
        // An inactive SIM has its card disabled and dimmed to 0.3 alpha, and its residue row is
        // hidden.
        if (activated == true) {
            binding!!.simInfoCardView.isEnabled = true
            binding!!.cardConstraintLayout.alpha = 1f
        } else {
            binding!!.simInfoCardView.isEnabled = false
            binding!!.cardConstraintLayout.alpha = 0.3f
            binding!!.residueLinearLayout.gone()
        }
        info?.let { info ->
            binding!!.tariffTextView.text = info.tariff?.name
            binding!!.balanceTextView.text = info.balance
            binding!!.phoneNumberTextView.text = info.phone

            Glide.with(this@SimActivity)
                .load(info.card)
                .into(binding!!.cardImageView)
        }
        binding!!.actionButton.text = btnLabel

        // Each menu tooltip found is shown in turn into the single tooltipLayout2, so only the
        // last one stays displayed.
        menu.orEmpty().forEach { menu ->
            menu.tooltip?.let { tooltip ->
                showMenuTooltip(tooltip)
            }
        }

        // The card tooltip is shown after the menu tooltips, but a residue tooltip shown later in
        // the counters loop takes over the same layout.
        info?.tooltip?.let { tooltip ->
            showCardTooltip(tooltip)
        }

        // Old counters are removed on every render, even for an inactive SIM, so stale items never
        // remain.
        binding!!.residueLinearLayout.removeAllViews()
        if (activated == true) {
            counters?.items.orEmpty().forEach { counter ->
                addBoundResidueItem(binding!!.residueLinearLayout, counter)
                // The title and row are made visible inside the loop, so an active SIM with no
                // counters leaves them in their previous visibility.
                binding!!.residueTitleTextView.text = counters?.name
                binding!!.residueTitleTextView.visible()
                binding!!.residueLinearLayout.visible()
                counter.tooltip?.let { tooltip ->
                    showResidueTooltip(tooltip)
                }
            }
        } else {
            binding!!.residueTitleTextView.gone()
            binding!!.residueLinearLayout.gone()
        }
    }

    /**
     * A null error message falls back to the generic connection error text. Each LoadingState
     * value maps to exactly one StateView state.
     */
    override fun showSimLoadingState(loadingState: LoadingState, errorMessage: String?) {
        binding!!.stateView.errorText = (errorMessage ?: getString(R.string.toast_connection_error))
        binding!!.stateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showSimManagementDialog() {
        showDialogFragment(ManagementDialogFragment.newInstance())
    }

    companion object {
        /**
         * Any Context can build the intent, and it carries no extras.
         */
        fun makeIntent(context: Context): Intent {
            return Intent(context, SimActivity::class.java)
        }
    }
}
