/*
 * Runs an address-picking screen as a passive Moxy view: it forwards typing, clear, list, menu,
 * button and link events to ChooseAddressPresenter and renders whatever the presenter pushes back
 * through the IChooseAddressActivity callbacks. Typed text flows through the text watcher into
 * processQuery, and the presenter answers with showAddresses, showEmptyError or
 * updateActionButton. The location path runs from the menu item to the presenter, then to
 * checkLocationPermission, then to loadCurrentAddress with the grant flag; the presenter may also
 * ask for the enable-location dialog, whose settings result comes back through
 * processSettingsResult. A successful send ends the screen with RESULT_OK carrying the product id
 * and modal data.
 */
package ru.drarerex.save_time.ui.address

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeAddressError
import ru.drarerex.core.model.network.SaveTimeAddresses
import ru.drarerex.core.model.network.SaveTimeAgreement
import ru.drarerex.core.model.ResultType
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.ActivitySaveTimeChooseAddressBinding
import ru.drarerex.save_time.ui.address.adapter.AddressesAdapter

class ChooseAddressActivity : MvpAppCompatActivity(), IChooseAddressActivity {

    /**
     * The presenter is obtained from Koin inside Moxy's delegate, so Moxy, not this activity, owns
     * its instance.
     */
    private val presenter by moxyPresenter { get<ChooseAddressPresenter>() }

    private lateinit var binding: ActivitySaveTimeChooseAddressBinding

    private lateinit var adapter: AddressesAdapter

    /**
     * Kept in a field so the exact same watcher instance can be removed in onDestroy. Every text
     * change reaches the presenter, including the programmatic setText in setAddress.
     */
    private val addressTextWatcher = SimpleTextWatcher {
        binding.clearImageView.isVisible = it.isNotEmpty()
        presenter.processQuery(it)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. The raw ActivityResult is handed to the presenter unchanged.
     */
    private val settingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.processSettingsResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is the "absent" default, so a missing extra or an explicit -1 both become null; for
        // example, an extra of 42 gives productId 42.
        presenter.productId = intent.getLongExtra("product_id", -1L).let { if (it == -1L) null else it }

        binding = ActivitySaveTimeChooseAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbarLayout.titleTextView.text = getString(R.string.save_time_choose_address)

        // Row clicks go straight to the presenter; the adapter holds no selection logic of its
        // own.
        adapter = AddressesAdapter(presenter::processAddressClick)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        presenter.log()

        binding.addressEditText.addTextChangedListener(addressTextWatcher)
        binding.clearImageView.setOnClickListener {
            presenter.processClearClick()
        }

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
        // The progress-button library needs the button bound before showActionProgress can call
        // showProgress or hideProgress on it. The text animator smooths the swap between the label
        // and the spinner.
        bindProgressButton(binding.actionButton)
        binding.actionButton.attachTextChangeAnimator()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options_save_time_choose_address, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the location item is consumed here; every other item falls through to the default
        // handling.
        return if (item.itemId == R.id.item_location) {
            presenter.processLocationClick()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        binding.addressEditText.removeTextChangedListener(addressTextWatcher)
        super.onDestroy()
    }

    /**
     * The button is disabled while progress shows, so repeated taps cannot trigger another action
     * mid-request. Leaving progress restores the fixed action label rather than any previous text.
     */
    override fun showActionProgress(isInProgress: Boolean) {
        binding.actionButton.isEnabled = !isInProgress

        if (isInProgress) {
            binding.actionButton.showProgress {
                progressColor = Color.WHITE
            }
        } else {
            binding.actionButton.hideProgress(R.string.save_time_choose_address_action_button)
        }
    }

    /**
     * The composite listener has two parts. The snackbar part offers a settings shortcut on any
     * denial, while the second part always calls loadCurrentAddress, passing false on denial so
     * the presenter is told either way.
     */
    override fun checkLocationPermission() {
        Dexter.withContext(this)
            .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(
                CompositeMultiplePermissionsListener(
                    SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                        .with(binding.root, R.string.permission_text_location)
                        .withOpenSettingsButton(R.string.button_settings)
                        .build(),
                    object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            presenter.loadCurrentAddress(report.areAllPermissionsGranted())
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
                            token: PermissionToken
                        ) {
                            // Continues straight to the system prompt without showing any custom
                            // rationale first.
                            token.continuePermissionRequest()
                        }
                    }
                )
            ).check()

    }

    /**
     * The positive button routes through the presenter instead of launching settings directly,
     * which leaves the decision with the presenter. Cancel just dismisses the dialog.
     */
    override fun showLocationStateDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_enable_location)
            .setMessage(R.string.dialog_message_enable_location)
            .setPositiveButton(R.string.button_settings) { _, _ ->
                presenter.openLocationSettings()
            }.setNegativeButton(R.string.button_cancel) { _, _ -> }
            .show()
    }

    override fun openLocationSettings() {
        settingLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * There are three outcomes. SUCCESS with a message shows the yellow info panel, ERROR with a
     * message shows the red one, and anything else shows the list. For example, a SUCCESS result
     * with a null message falls to the list branch, and null elements render as an empty list. The
     * rules layout is hidden only in the two panel branches.
     */
    override fun showAddresses(data: SaveTimeAddresses) {
        if (data.result == ResultType.SUCCESS && data.message != null) {
            binding.rulesActionLayout.gone()
            Glide.with(this)
                .load(R.drawable.pict_geo_mark_yellow)
                .into(binding.infoImageView)
            binding.emptyTitleTextView.text = data.message?.name
            binding.subtitleTextView.text = data.message?.body
            binding.recyclerView.gone()
            binding.infoLayout.visible()
        } else if (data.result == ResultType.ERROR && data.message != null) {
            binding.rulesActionLayout.gone()
            Glide.with(this)
                .load(R.drawable.pict_geo_mark_red)
                .into(binding.infoImageView)
            binding.emptyTitleTextView.text = data.message?.name
            binding.subtitleTextView.text = data.message?.body
            binding.recyclerView.gone()
            binding.infoLayout.visible()
        } else {
            binding.recyclerView.visible()
            binding.infoLayout.gone()
            adapter.setItems(data.elements.orEmpty())
        }
    }

    /**
     * Mirrors the ERROR branch of showAddresses, using the error model's message instead.
     */
    override fun showEmptyError(data: SaveTimeAddressError) {
        binding.rulesActionLayout.gone()
        Glide.with(this)
            .load(R.drawable.pict_geo_mark_red)
            .into(binding.infoImageView)
        binding.emptyTitleTextView.text = data.message?.name
        binding.subtitleTextView.text = data.message?.body
        binding.recyclerView.gone()
        binding.infoLayout.visible()
    }

    /**
     * A null agreement or body renders as empty text. Links inside the HTML are sent to
     * presenter.processLinkClick; the safe cast skips installing the handler whenever the
     * displayed text is not a Spannable.
     */
    override fun updateActionButton(isVisible: Boolean, agreement: SaveTimeAgreement?) {
        binding.conditionsTextView.text = HtmlCompat.fromHtml(agreement?.body.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.conditionsTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.conditionsTextView.text as? Spannable)?.setUrlHandler(presenter::processLinkClick)
        if (isVisible) {
            binding.rulesActionLayout.visible()
        } else binding.rulesActionLayout.gone()
    }

    /**
     * The router is fetched from Koin on each call, and it supplies the dialog fragment for the
     * given symbolic name.
     */
    override fun openRegulations(symName: String) {
        showDialogFragment(get<IHelpRouter>().getRegulationsDialogFragment(symName))
    }

    /**
     * Moving the cursor to the end keeps further typing appended. Because the watcher is attached,
     * this setText also triggers processQuery and updates the clear icon.
     */
    override fun setAddress(address: String?) {
        binding.addressEditText.setText(address)
        binding.addressEditText.setSelection(binding.addressEditText.length())
    }

    /**
     * The caller receives the product id under "product_id" and the modal model under
     * "modal_data".
     */
    override fun showAddressSendingSuccess(productId: Long?, errorModal: ErrorModal?) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("product_id", productId)
            putExtra("modal_data", errorModal)
        })
        finish()
    }

    /**
     * A null message falls back to the generic connection-error text.
     */
    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    companion object {
        /**
         * Builds the launch intent for this screen. With the default null productId, onCreate
         * leaves presenter.productId null.
         */
        fun makeIntent(context: Context, productId: Long? = null): Intent {
            return Intent(context, ChooseAddressActivity::class.java)
                .putExtra("product_id", productId)
        }
    }
}
