/*
 * Order-history screen that hosts whatever fragment its presenter supplies. onCreate inflates the
 * layout; the Moxy presenter, resolved through Koin and kept across recreation, then pushes the
 * initial fragment through showInitFragment, which swaps it into containerLayout.
 */
package ru.drarerex.sim.ui.order_history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.ActivitySimOrderHistoryBinding

class OrderHistoryActivity : MvpAppCompatActivity(), IOrderHistoryActivity {

    private var binding: ActivitySimOrderHistoryBinding? = null

    private val presenter: OrderHistoryPresenter by moxyPresenter {
        get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimOrderHistoryBinding.inflate(layoutInflater)
        binding?.apply {
            setContentView(root)
        }
    }

    override fun showInitFragment(fragment: Fragment) {
        // replace discards any fragment already in containerLayout, so a replayed command leaves
        // one copy rather than stacking.
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .commit()
    }

    companion object {
        /**
         * Takes no extras.
         */
        fun makeIntent(context: Context): Intent {
            return Intent(context, OrderHistoryActivity::class.java)
        }
    }
}
