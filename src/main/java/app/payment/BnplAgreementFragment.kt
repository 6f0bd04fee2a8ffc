/*
 * Shows an agreement page in a WebView sized to the screen height minus a bottom margin, and sends
 * share and return taps to the view model as events. The view model must also implement Callback2.
 * initViews casts it and keeps the result as urlProcessor. The flows subscribed in
 * subscribeViewModel pass errors and URLs to that reference while the fragment is at least
 * STARTED. onStart and onStop report AgreementStarted and AgreementStopped, so the view model sees
 * when the screen becomes visible and hidden.
 */
package app.payment

import android.view.View
import android.webkit.WebChromeClient
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import spay.sdk.R
import spay.sdk.databinding.SpayLayoutBnplAgreementBinding

/**
 * Фрагмент, отображающий соглашение через
 * webView
 */
internal class BnplAgreementFragment :
    BaseFragment<BnplWebViewModel, SpayLayoutBnplAgreementBinding>() {

    private var urlProcessor: Callback2? = null

    /**
     * Создаем View [SpayLayoutBnplAgreementBinding]
     */
    override fun createBinding(): SpayLayoutBnplAgreementBinding {
        return SpayLayoutBnplAgreementBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<BnplWebViewModel> = BnplWebViewModel::class.java

    /**
     * Задаем высоту контейнера, обработчики нажатий и настройки webView
     */
    override fun initViews() {
        // Fails at once if the view model does not implement Callback2, because error and URL
        // events reach the page only through this reference.
        urlProcessor = viewModel as? Callback2
            ?: throw IllegalStateException("AgreementFragmentViewModel must implement UrlProcessInterface!")
        // Height is the full display height in pixels minus the return button's bottom margin; for
        // example, 2400 px minus 48 px gives 2352 px.
        val agreementHeight = requireContext().resources.displayMetrics.heightPixels -
                resources.getDimensionPixelSize(R.dimen.spay_bnpl_return_btn_bottom_margin)
        binding.root.layoutParams.height = agreementHeight
        setupListeners()
        with(binding.spaySlbaWvContent) {
            // With JavaScript and file access turned off, the page renders without scripts and
            // cannot load local files.
            settings.javaScriptEnabled = false
            settings.allowFileAccess = false

            this.webChromeClient = WebChromeClient()
            webViewClient = AgreementWebViewClient(this@BnplAgreementFragment)
        }
    }

    /**
     * Нажатие на иконку в заголовке
     */
    private val onButtonOneClick: (View) -> Unit = {
        viewModel.handleEvent(ShareClicked)
    }


    /**
     * Нажатие на кнопку возврата
     */
    private val onButtonTwoClick: (View) -> Unit = {
        viewModel.handleEvent(ReturnClicked)
    }

    override fun setupListeners() {
        with(binding) {
            spaySlbaApivShareIcon.setOnClickListener(onButtonOneClick)
            spaySlbaСvBtnReturn.setOnClickListener(onButtonTwoClick)
        }
    }

    override fun initData() {
        // When DiHolder has no component, the factory is left as it was.
        DiHolder.component?.let {
            viewModelFactory = it.viewModels.factory()
        }
    }

    override fun subscribeViewModel() {
        // Each collection runs only while the lifecycle is at least STARTED, and null values are
        // dropped, so only real events trigger actions.
        viewModel.successEvent.filterNotNull().subscribeOnState(lifecycleScope, STARTED) {
            success()
        }
        viewModel.errorEvent.filterNotNull().subscribeOnState(lifecycleScope, STARTED) {
            // If urlProcessor has not been set yet, the event is ignored.
            urlProcessor?.onError()
        }
        viewModel.urlEvent.filterNotNull().subscribeOnState(lifecycleScope, STARTED) {
            urlProcessor?.loadUrl(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // This is paired with AgreementStopped in onStop, so each start is followed by a stop
        // event.
        viewModel.handleEvent(AgreementStarted)
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleEvent(AgreementStopped)
    }

    companion object {
        private const val defaultFlag = 0
    }
}
