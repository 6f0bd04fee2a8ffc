/*
 * Hosts the success screen shown after a rating has been chosen. makeIntent packs the rating data,
 * choice ids and free-text answer into three extras. onCreate reads them back under the same keys
 * and hands them to the fragment, which sends the rating and shows the result. Back press closes
 * the whole activity, so the user never sees the container left empty.
 */
package com.miletra.gorod.ui.rating.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ActivityRatingBinding
import ru.drarerex.core.model.network.RateApp

class RatingFeedBackSuccessActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        val ratingApp = intent.getParcelableExtra<RateApp>("rate_app")
        val choicesId = intent.getStringExtra("choices_id")
        val otherAnswer = intent.getStringExtra("other_answer")

        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment itself and adding it again would duplicate it. If any extra is missing, the
        // container stays empty.
        if (savedInstanceState == null && ratingApp != null && choicesId != null && otherAnswer != null)
            showFragment(
                RatingFeedBackSuccessFragment
                    .newInstance(ratingApp, choicesId, otherAnswer))
    }

    /**
     * Uses replace, so a second call swaps the shown fragment instead of stacking it. The tag is
     * the fragment's simple class name.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.containerLayout, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Finishes the activity instead of letting back pop the entry added in showFragment, which
     * would leave a blank container.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        /**
         * The keys here must match the ones onCreate reads.
         */
        fun makeIntent(context: Context, rateApp: RateApp, choicesId: String, otherAnswer: String): Intent {
            return Intent(context, RatingFeedBackSuccessActivity::class.java)
                .putExtra("rate_app", rateApp)
                .putExtra("choices_id", choicesId)
                .putExtra("other_answer", otherAnswer)
        }
    }
}
