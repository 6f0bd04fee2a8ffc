/*
 * Shows a product's picture, name and rating bar, with pluses and minuses lists and a comment
 * field, and passes every user edit to the presenter, which decides when the action button is
 * enabled and sends the rating and the review. The product and the review form arrive as intent
 * extras written by makeIntent and are handed to the presenter in onCreate, before its first view
 * attach calls showData. Results go back to the caller through setResult: a rating keeps the
 * screen open, while a sent review closes it.
 */
package ru.drarerex.goods.ui.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.bumptech.glide.Glide
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductRatingResult
import ru.drarerex.core.model.network.GoodsProductReviewResult
import ru.drarerex.core.model.network.GoodsProductReviewsMetadataForm
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ActivityGoodsFeedbackBinding

class GoodsFeedbackActivity : MvpAppCompatActivity(), IGoodsFeedbackActivity {

    /**
     * Koin builds the presenter inside moxyPresenter, so Moxy, not this activity, owns its
     * lifetime.
     */
    private val presenter by moxyPresenter { get<GoodsFeedbackPresenter>() }
    private lateinit var binding: ActivityGoodsFeedbackBinding

    /**
     * Kept in a field so that onDestroy removes the same watcher instance that onCreate added.
     */
    private val commentTextWatcher = SimpleTextWatcher {
        presenter.processCommentChange(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed overload; older versions use the untyped one. The extra
        // keys must match those written in makeIntent.
        presenter.product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("product", GoodsProduct::class.java)
        } else {
            intent.getParcelableExtra<GoodsProduct>("product")
        }
        presenter.metadataForm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("metadata_form", GoodsProductReviewsMetadataForm::class.java)
        } else {
            intent.getParcelableExtra<GoodsProductReviewsMetadataForm>("metadata_form")
        }
        binding = ActivityGoodsFeedbackBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        setSupportActionBarToActivity(binding.toolbar, R.string.goods_feedback_title)

        binding.apply {
            plusesView.onItemsChanged = {
                presenter.processPlusesChange(it)
            }
            minusesView.onItemsChanged = {
                presenter.processMinusesChange(it)
            }
            commentEditText.addTextChangedListener(commentTextWatcher)
            // Only user touches are forwarded, because showData and showRatingUserValue also set
            // the rating in code, and passing those on would send a rating the user never chose.
            ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
                if (fromUser) {
                    presenter.processRatingChange(rating)
                }
            }
            actionTextView.setOnClickListener {
                presenter.processActionClick()
            }
        }
    }

    override fun onDestroy() {
        binding.commentEditText.removeTextChangedListener(commentTextWatcher)
        super.onDestroy()
    }

    override fun showActionAvailability(available: Boolean) {
        binding.actionTextView.isEnabled = available
    }

    override fun showCommentCounter(current: Int, total: Int?) {
        // The counter shows only once there is text and a known limit, for example "12/500".
        // INVISIBLE keeps its space in the layout, and the text is set even while it is hidden.
        binding.commentCounterTextView.visibility = if (current > 0 && total != null) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.commentCounterTextView.text = "$current/$total"
    }

    override fun showData(product: GoodsProduct?, metadataForm: GoodsProductReviewsMetadataForm?) {
        Glide.with(this)
            .load(product?.images?.firstOrNull())
            .into(binding.imageView)
        binding.apply {
            nameTextView.text = product?.name
            // Setting the rating here reports fromUser as false, so no rating is sent. With no
            // user rating the bar starts at zero.
            ratingBar.rating = product?.rating?.userValue?.toFloat() ?: 0f
            // The comment length is capped only when the form gives a maximum; otherwise this code
            // sets no filter.
            metadataForm?.commentMaxLength?.let {
                commentEditText.filters = arrayOf(InputFilter.LengthFilter(it))
            }
            actionTextView.text = metadataForm?.btnLabel
        }
    }

    override fun showError(message: String?) {
        // The presenter passes null for any error that is not a ClientException, which brings up
        // the generic connection message.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    /**
     * A saved rating shows a notification and sets an OK result holding the new rating, but the
     * screen stays open so a review can still be written. A later review replaces this result.
     */
    override fun showRatedSuccess(response: GoodsProductRatingResult) {
        response.microalert?.let {
            binding.root.showMicroNotification(
                it.title,
                it.body,
                R.drawable.rect_purple_b16,
                R.drawable.pict_check_mark_white_24,
                -1
            )
        }
        Intent().apply {
            putExtra("rating", response.rating)
        }.let {
            setResult(Activity.RESULT_OK, it)
        }
    }

    override fun showRatingUserValue(ratingValue: Int?) {
        binding.ratingBar.rating = ratingValue?.toFloat() ?: 0F
    }

    /**
     * The result carries the server's notification and the current rating so the caller can show
     * them, then the screen closes.
     */
    override fun showReviewedSuccess(response: GoodsProductReviewResult, rating: GoodsProductRating?) {
        Intent().apply {
            putExtra("micro_notification", response.microalert)
            putExtra("rating", rating)
        }.let {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    companion object {

        /**
         * Both arguments may be null; onCreate reads the extras back under the same keys.
         */
        fun makeIntent(
            context: Context?,
            product: GoodsProduct?,
            metadataForm: GoodsProductReviewsMetadataForm?
        ): Intent {
            return Intent(context, GoodsFeedbackActivity::class.java).apply {
                putExtra("product", product)
                putExtra("metadata_form", metadataForm)
            }
        }
    }
}
