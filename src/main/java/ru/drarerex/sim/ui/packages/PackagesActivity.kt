/*
 * Shows SIM packages as tabs in a ViewPager2 and passes every user action to PackagesPresenter,
 * which answers through the IPackagesActivity methods. onCreate reads the package type from the
 * starting intent into the presenter and wires the pager, its page-change callback, the retry
 * button and a fragment result listener. The purchase screen is launched through a launcher
 * registered at construction, and its result goes back to the presenter. closeResult ends the flow
 * by returning a link to the caller with RESULT_OK.
 */
package ru.drarerex.sim.ui.packages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.Packages
import ru.drarerex.core.model.network.PackagesTab
import ru.drarerex.core.model.network.SimPackageType
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.ActivitySimPakagesBinding
import ru.drarerex.sim.ui.packages.adapter.PackagesAdapter
import ru.drarerex.sim.ui.purchase.PurchaseActivity

internal class PackagesActivity : MvpAppCompatActivity(), IPackagesActivity {

    companion object {

        /**
         * The type is stored under the same key that onCreate reads back.
         */
        fun makeIntent(context: Context, type: String): Intent {
            return Intent(context, PackagesActivity::class.java).apply {
                putExtra("sim_add_pack_type", type)
            }
        }
    }

    /**
     * The presenter comes from Koin through moxyPresenter, so the same instance outlives activity
     * recreation and replays its queued commands into the new activity.
     */
    private val presenter by moxyPresenter { get<PackagesPresenter>() }

    private lateinit var binding: ActivitySimPakagesBinding
    /**
     * showPackages calls setItems on this adapter, so it must be assigned in onCreate before any
     * show call arrives.
     */
    private lateinit var adapter: PackagesAdapter

    private fun setupWithViewPager(
        tabLayout: TabLayout,
        viewPager: ViewPager2,
        packagesType: List<PackagesTab>
    ) {
        // Tab titles come from the name of the PackagesTab at the same position, so this list must
        // be the one the adapter shows. attach needs the pager to already have an adapter, which
        // onCreate sets.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = packagesType[position].name
        }.attach()
    }

    override fun closeResult(link: Link?) {
        val resultData = Intent()
        // A null link still gives RESULT_OK, with the extra set to null.
        resultData.putExtra("link", link)
        setResult(Activity.RESULT_OK, resultData)
        finish()
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Each selected page index is sent to the presenter, whether the page was chosen by a
            // swipe or a tab tap.
            presenter.processOpenTab(position)
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. The ActivityResult is passed to the presenter unchanged.
     */
    private val purchaseLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            presenter.processPurchaseResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySimPakagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBarToActivity(binding.toolbar)

        // Set on every creation, including after recreation, from the same intent. If the extra is
        // missing, SimPackageType.DEFAULT.type is used.
        presenter.packageType = (
            intent?.getStringExtra("sim_add_pack_type") ?: SimPackageType.DEFAULT.type
        )

        // Results posted under the key sim_next_step are delivered only while this activity is at
        // least started, and are handed to the presenter together with their key.
        supportFragmentManager.setFragmentResultListener("sim_next_step", this) { requestKey, bundle ->
            presenter.processPackagesNextStep(requestKey, bundle)
        }

        // Counter taps and buy taps inside each tab page go straight to the presenter through
        // method references.
        adapter = PackagesAdapter(
            presenter::proceedItemBuyCounterClick,
            presenter::proceedItemBuyPackageClick
        )

        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.metadataStateView.onRetryClick = {
            presenter.processRetryClick()
        }
    }

    override fun onDestroy() {
        // The callback is unregistered before super.onDestroy so the pager stops reporting pages
        // to the presenter once the activity is going away.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroy()
    }

    override fun showPackagesLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // A null message falls back to the generic connection error text, so the error state
        // always has text to show.
        binding.metadataStateView.errorText = (errorMessage ?: getString(R.string.toast_connection_error))
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showPackages(packages: Packages, position: Int) {
        // A null title keeps whatever title the activity already has.
        if (packages.title != null) {
            title = packages.title
        }

        val tabs = packages.tabs

        // Null or empty tabs leave the pager, the tab strip and the current page as they were.
        if (tabs != null && tabs.isNotEmpty()) {
            binding.run { setupWithViewPager(tabLayout, viewPager, tabs) }
            adapter.setItems(tabs)

            // Jumps without animation; for example, position 2 with three tabs shows the third tab
            // at once.
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    override fun showActionState(loadingState: LoadingState, errorMessage: String?) {
        // Only LOADING shows the action spinner; NONE and ERROR both hide it.
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        // An explicit error message is always toasted.
        if (loadingState == LoadingState.ERROR && errorMessage != null) {
            toast(errorMessage)
        }

        // Without a message, the generic connection toast is shown only when the presenter says it
        // is not restoring state to this view, so an ERROR replayed after a restore stays silent.
        if (loadingState == LoadingState.ERROR &&
            errorMessage == null &&
            !presenter.isInRestoreState(this)
        ) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        showDialogFragment(dialog)
    }

    override fun openPayment() {
        // The purchase result comes back through purchaseLauncher to
        // presenter.processPurchaseResult.
        purchaseLauncher.launch(PurchaseActivity.makeIntent(this))
    }
}
