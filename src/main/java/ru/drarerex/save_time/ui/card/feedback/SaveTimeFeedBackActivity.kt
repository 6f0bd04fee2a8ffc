/*
 * Shows a review form for a product: image, name, pluses and minuses lists, and a comment field
 * with an optional length limit and counter. Each user edit goes to the injected
 * SaveTimeFeedBackPresenter, which keeps the form state and calls back through the
 * ISaveTimeFeedBackActivity methods to update the counter, toggle the action button, show errors
 * or finish. The product and metadata form travel as Intent extras built by makeIntent and read by
 * the presenter.
 */
package ru.drarerex.save_time.ui.card.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.GoodsProductReviewResult
import ru.drarerex.core.model.network.GoodsProductReviewsMetadataForm
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core_ui.ui.base.BaseActivity
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.ActivitySaveTimeFeedbackBinding

class SaveTimeFeedBackActivity: BaseActivity<ISaveTimeFeedBackActivity>(), ISaveTimeFeedBackActivity {

    companion object {

        /**
         * The keys "product" and "metadata_form" must match what the presenter reads in onExtras,
         * or the screen throws IllegalArgumentException on start.
         */
        fun makeIntent(
            context: Context,
            product: SaveTimeProduct,
            metadataForm: GoodsProductReviewsMetadataForm,
        ): Intent {
            return Intent(context, SaveTimeFeedBackActivity::class.java)
                .putExtra("product", product)
                .putExtra("metadata_form", metadataForm)
        }
    }

    private lateinit var binding: ActivitySaveTimeFeedbackBinding

    private val presenter by inject<SaveTimeFeedBackPresenter>()
    override fun getMvpPresenter() = presenter

    override fun getMvpView() = this

    /**
     * Kept in a field so the same instance can be removed in onDestroy; each text change reaches
     * the presenter, which updates the counter and button state.
     */
    private val commentTextWatcher: TextWatcher = SimpleTextWatcher { text ->
        presenter.processCommentChange(text)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding = ActivitySaveTimeFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ratingBar.gone()

        setSupportActionBar(binding.toolbarLayout.toolbar)

        binding.toolbarLayout.titleTextView.setText(R.string.save_time_feedback_title)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // These widgets report their whole current list on each change, and the presenter replaces
        // its stored list with it.
        binding.plusesView.onItemsChanged = { presenter.processPlusesChange(it) }
        binding.minusesView.onItemsChanged = { presenter.processMinusesChange(it) }

        binding.commentEditText.addTextChangedListener(commentTextWatcher)

        binding.actionTextView.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun onDestroy() {
        binding.commentEditText.removeTextChangedListener(commentTextWatcher)
        super.onDestroy()
    }

    override fun showData(product: SaveTimeProduct, metadataForm: GoodsProductReviewsMetadataForm) {
        // Loads the first image only, or null when the product has no images.
        Glide.with(this)
            .load(product.images?.firstOrNull())
            .into(binding.imageView)

        binding.nameTextView.text = product.name
        // Without a max length no filter is set and input stays unlimited; assigning the array
        // replaces any filters already on the field.
        metadataForm.commentMaxLength?.let {
            binding.commentEditText.filters = arrayOf(InputFilter.LengthFilter(it))
        }
        binding.actionTextView.text = metadataForm.btnLabel
    }

    override fun showRatingUserValue(ratingValue: Int?) {
        binding.ratingBar.rating = ratingValue?.toFloat() ?: 0f
    }

    override fun showCommentCounter(current: Int, total: Int?) {
        // Visible only when text exists and a limit is known, e.g. 12 characters with max 200
        // shows "12/200"; INVISIBLE keeps the counter's space in the layout.
        binding.commentCounterTextView.visibility = if (current > 0 && total != null) View.VISIBLE else View.INVISIBLE
        binding.commentCounterTextView.text = "$current/$total"
    }

    override fun showActionAvailability(available: Boolean) {
        binding.actionTextView.isEnabled = available
    }

    override fun showReviewedSuccess(response: GoodsProductReviewResult) {
        // Returns the server's microalert to the launching screen under "micro_notification"
        // before closing.
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra("micro_notification", response.microalert),
        )
        finish()
    }

    override fun showError(message: String?) {
        // A null message, which the presenter sends for any error other than ClientException,
        // falls back to the generic connection error text.
        toast(
            message ?: getString(R.string.toast_connection_error),
        )
    }
}
