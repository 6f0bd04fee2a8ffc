package modern.payments.ecomAndroid

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filterNotNull
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.binding.EcomBottomSheetDialogFragment
import viewmodel.ViewModelFactory
import ecom.viewmodel.EcomActivityViewModel

class EcomActivity : AppCompatActivity() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<@JvmSuppressWildcards EcomActivityViewModel>
    private lateinit var viewModel : EcomActivityViewModel
    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private var crashHandler: Thread.UncaughtExceptionHandler? = null

    @Synchronized
    private fun showBottomSheet(show: Boolean) {
        if (show) {
            // Returns if a sheet fragment already exists, so repeated events add at most one.
            supportFragmentManager.fragments.forEach {
                if (it is EcomBottomSheetDialogFragment) return
            }
            supportFragmentManager
                .beginTransaction()
                .add(EcomBottomSheetDialogFragment(), "EcomBottomSheetDialogFragment")
                .commit()
        } else {
            // Dismisses only when the first fragment is the sheet; otherwise nothing is dismissed.
            val dialog = supportFragmentManager.fragments.getOrNull(0) as? EcomBottomSheetDialogFragment
            dialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // After the process died the SDK's graph is gone: the saved sheet can't be restored without
        // it, so nothing saved is restored and the activity closes.
        val paymentFlow = EcomSdk.getPaymentFlowSubcomponent()
        super.onCreate(savedInstanceState.takeIf { paymentFlow != null })
        // Must run before the next line, which reads the lateinit factory.
        paymentFlow?.injectActivity(this) ?: return finish()
        viewModel = ViewModelProvider(this, viewModelFactory).get(EcomActivityViewModel::class.java)
        // Must follow the viewModel assignment, since the handler uses it.
        installCrashHandler()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.bottomSheetShowEvent.filterNotNull().let { flow ->
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect {
                        it.handleEvent {
                            showBottomSheet(true)
                        }
                    }
                }
            }
        }
    }

    private fun installCrashHandler() {
        // Sets the process-wide default handler for all threads; after the report the previous one
        // still gets the exception, and it is put back at destroy.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        crashHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
            viewModel.reportException(throwable)
            previousHandler?.uncaughtException(thread, throwable)
        }
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    override fun onDestroy() {
        if (Thread.getDefaultUncaughtExceptionHandler() === crashHandler) Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        super.onDestroy()
    }

    companion object
}
