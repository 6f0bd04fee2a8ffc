/*
 * Shows the restaurant feedback form and forwards every rating, pluses, minuses and comment edit,
 * plus the submit tap, to the presenter. It then renders whatever the presenter sends back. The
 * restaurant id travels in the intent extra written by makeIntent and is handed to the presenter
 * in onCreate, before any listener is attached. A rated result shows a small notification on the
 * screen. A reviewed result returns the notification and rating to the caller and closes the
 * screen.
 */
package ru.drarerex.le_click.ui.card.feedback

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.LeClickRestaurantRatingResult
import ru.drarerex.core.model.network.LeClickRestaurantReviewResult
import ru.drarerex.core.model.network.LeClickReviewMetadata
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.ActivityLeClickCardFeedbackBinding

class LeClickFeedbackActivity : MvpAppCompatActivity(), ILeClickFeedbackActivity {

    /**
     * The presenter instance comes from Koin, and moxyPresenter ties its lifetime to Moxy rather
     * than to this activity instance.
     */
    private val presenter: LeClickFeedbackPresenter by moxyPresenter {
        get()
    }

    private lateinit var binding: ActivityLeClickCardFeedbackBinding

    private val commentTextWatcher = SimpleTextWatcher {
        presenter.processCommentChange(it)
    }

    companion object {

        fun makeIntent(context: Context, id: Long): Intent {
            return Intent(context, LeClickFeedbackActivity::class.java).putExtra("restaurant_id", id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to -1 when the extra is missing, for example when the activity is started
        // without makeIntent.
        presenter.id = intent.getLongExtra("restaurant_id", -1L)

        binding = ActivityLeClickCardFeedbackBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBarToActivity(binding.toolbar)

        // Only user drags are forwarded, so setting the rating in code from showData does not echo
        // back to the presenter.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                presenter.processRatingChange(rating)
            }
        }

        binding.plusesView.onItemsChanged = presenter::processPlusesChange
        binding.minusesView.onItemsChanged = presenter::processMinusesChange

        // The watcher is kept in a field so that onDestroy can remove the same instance.
        binding.commentEditText.addTextChangedListener(commentTextWatcher)

        binding.actionTextView.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun onDestroy() {
        binding.commentEditText.removeTextChangedListener(commentTextWatcher)
        super.onDestroy()
    }

    override fun showData(metadata: LeClickReviewMetadata) {
        title = metadata.title

        metadata.restaurant?.let { restaurant ->
            if (!restaurant.image.isNullOrEmpty()) {
                Glide.with(this)
                    .load(restaurant.image)
                    .centerCrop()
                    .into(binding.imageView)
            }

            if (!restaurant.name.isNullOrEmpty()) {
                binding.nameTextView.text = restaurant.name
            }
        }

        metadata.placeholders?.let { placeholders ->
            if (!placeholders.advantages.isNullOrEmpty()) {
                binding.plusesView.let { plusesView ->
                    plusesView.removeAllViews()
                    plusesView.setItems(placeholders.advantages!!)
                }
            }

            if (!placeholders.disadvantages.isNullOrEmpty()) {
                binding.minusesView.let { minusesView ->
                    minusesView.removeAllViews()
                    minusesView.setItems(placeholders.disadvantages!!)
                }
            }

            if (!placeholders.comment.isNullOrEmpty()) {
                // Setting the placeholder comment also fires the text watcher, so the presenter
                // receives it as a comment change.
                binding.commentEditText.setText(placeholders.comment)
            }
        }

        // This is applied on every call, unlike the fields above, which keep their old content
        // when a placeholder is empty; missing placeholders or a missing rating reset the bar to
        // 0.
        binding.ratingBar.rating = metadata.placeholders?.rating?.toFloat() ?: 0f
    }

    override fun showActionAvailability(isValid: Boolean) {
        binding.actionTextView.isEnabled = isValid
    }

    override fun showCommentCounter(length: Int, maxLength: Int) {
        // INVISIBLE keeps the counter's space in the layout; length 12 with maxLength 300 shows
        // 12/300.
        binding.commentCounterTextView.visibility = if (length > 0) View.VISIBLE else View.INVISIBLE
        binding.commentCounterTextView.text = "$length/$maxLength"
    }

    override fun showRatedSuccess(response: LeClickRestaurantRatingResult) {
        // Nothing is shown when the response has no microalert.
        response.microalert?.run {
            binding.root.showMicroNotification(title, body, R.drawable.rect_purple_b16, R.drawable.pict_check_mark_white_24, Color.WHITE)
        }
    }

    override fun showReviewedSuccess(response: LeClickRestaurantReviewResult, rating: Int?) {
        // The caller receives the microalert and the rating, which may be null, and then the
        // screen finishes.
        setResult(
            RESULT_OK, Intent()
                .putExtra("micro_notification", response.microalert)
                .putExtra("restaurant_rating", rating)
        )
        finish()
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }
}
