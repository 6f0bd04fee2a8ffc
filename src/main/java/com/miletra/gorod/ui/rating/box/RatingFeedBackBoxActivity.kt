/*
 * Hosts the rating feedback fragment in a full-screen activity. makeIntent stores a RateApp and a
 * rating count as extras. onCreate reads them back under the same keys and shows the fragment
 * once, on first creation. Back press closes the whole activity, not just the fragment.
 */
package com.miletra.gorod.ui.rating.box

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

class RatingFeedBackBoxActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the soft keyboard hidden when the screen opens, even though the fragment may
        // contain a text field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        val rateApp = intent.getParcelableExtra<RateApp>("rate_app")
        val ratingCount = intent.getStringExtra("rating_count")
        // If either extra is missing, no fragment is shown and the container stays empty.
        // On recreation the restored fragment is kept as it is.
        if (savedInstanceState == null && rateApp != null && ratingCount != null) {
            showFragment(RatingFeedBackBoxFragment.newInstance(rateApp, ratingCount))
        }
    }

    /**
     * Replaces whatever is in containerLayout and tags the fragment with its class simple name.
     * The transaction is pushed on the back stack, though onBackPressed below finishes the
     * activity before that stack is used.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.containerLayout, fragment, fragment::class.java.simpleName)
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        // Skips fragment back-stack popping, so one back press ends the whole rating flow.
        finish()
    }

    companion object {
        /**
         * The extra keys must match the ones read in onCreate. A caller that skips this intent and
         * omits either extra gets an empty screen.
         */
        fun makeIntent(context: Context, rateApp: RateApp, ratingCount: String): Intent {
            return Intent(context, RatingFeedBackBoxActivity::class.java)
                .putExtra("rate_app", rateApp)
                .putExtra("rating_count", ratingCount)
        }
    }
}
