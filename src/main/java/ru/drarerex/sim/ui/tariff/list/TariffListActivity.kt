/*
 * Shows the tariff list and forwards user actions to TariffListPresenter, which drives the screen
 * back through ITariffListActivity calls. onCreate builds the binding, adapter and retry hook that
 * those calls write into. Tapping a tariff opens the about screen through a result launcher whose
 * result goes back to the presenter. The presenter may then reload the list, show a dialog, or end
 * this screen with a link for its caller.
 */
package ru.drarerex.sim.ui.tariff.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.Tariff
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.ActivitySimTariffListBinding
import ru.drarerex.sim.ui.tariff.about.TariffAboutActivity
import ru.drarerex.sim.ui.tariff.list.adapter.TariffAdapter

class TariffListActivity : MvpAppCompatActivity(), ITariffListActivity {

    private lateinit var binding: ActivitySimTariffListBinding
    private lateinit var adapter: TariffAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Registered at construction, before the activity starts, as the result API requires; the
     * result is handed to the presenter untouched.
     */
    private val tariffAboutLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.processTariffAboutResult(result)
        }

    /**
     * The presenter is taken from Koin and kept by Moxy across configuration changes.
     */
    private val presenter: TariffListPresenter by moxyPresenter {
        get<TariffListPresenter>()
    }

    companion object {

        fun makeIntent(context: Context): Intent {
            return Intent(context, TariffListActivity::class.java)
        }
    }

    override fun showData(tariffs: List<Tariff>) {
        adapter.setItems(tariffs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimTariffListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBarToActivity(binding.toolbar, R.string.sim_fragment_tariff_change_title)

        // The adapter reports a clicked position, which the presenter maps back through its own
        // tariffList.
        adapter = TariffAdapter(presenter::proceedItemClick)
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager

        binding.stateView.onRetryClick = (presenter::processRetryClick)

        presenter.log()
    }

    override fun showTariffsLoadingState(loadingState: LoadingState, errorMessage: String?) {
        // A null message falls back to the connection error text, so an ERROR from any non-client
        // failure still shows readable text.
        binding.stateView.errorText = (errorMessage ?: getString(R.string.toast_connection_error))
        binding.stateView.state = (when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        })
    }

    override fun openTariffAbout(tariffId: Long) {
        tariffAboutLauncher.launch(TariffAboutActivity.makeIntent(this, tariffId))
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showDialogFragment(dialogFragment)
    }

    /**
     * Returns the link under the "link" key to whoever started this screen, then closes it.
     */
    override fun closeResult(link: Link) {
        val intent = Intent().apply {
            putExtra("link", link)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
