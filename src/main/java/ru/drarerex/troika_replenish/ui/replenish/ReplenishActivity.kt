/*
 * Hosts the Troika replenishment flow. It is started with a TroikaReplenishMethodType extra,
 * passes that type to ReplenishPresenter, and shows the roubles or bonuses form in
 * containerLayout, while later screens are stacked on top through pushFragment. Each result method
 * puts at most one value under its own extra key, sets RESULT_OK and finishes, so the caller tells
 * the outcomes apart by which key is present, not by the result code.
 */
package ru.drarerex.troika_replenish.ui.replenish

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.TroikaReplenishMethodType
import ru.drarerex.core.model.network.TroikaReplenishModal
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.ActivityTroikaReplenishBinding
import ru.drarerex.troika_replenish.ui.bonuses_replenish.BonusesReplenishFragment
import ru.drarerex.troika_replenish.ui.roubles_replenish.RoublesReplenishFragment

class ReplenishActivity : MvpAppCompatActivity(), IReplenishActivity, IReplenishNavigation {

    /**
     * Assigned in onCreate before setContentView and never cleared, so the non-null assertion
     * there always holds.
     */
    private var binding: ActivityTroikaReplenishBinding? = null

    /**
     * moxyPresenter ties the presenter's lifetime to this view and obtains the instance from Koin.
     */
    private val presenter by moxyPresenter { get<ReplenishPresenter>() }

    companion object {
        /**
         * The "type" key must match the one read in onCreate, which throws if it is missing.
         */
        fun makeIntent(
            context: Context,
            type: TroikaReplenishMethodType,
        ): Intent {
            return Intent(context, ReplenishActivity::class.java)
                .putExtra("type", type)
        }
    }

    /**
     * Carries no extras at all, so the caller sees RESULT_OK with none of the keys used by the
     * other overloads.
     */
    override fun setResult() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun setResult(couponId: Long) {
        val intent = Intent()
        intent.putExtra("coupon_id", couponId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun setResult(paymentUid: String) {
        val intent = Intent()
        intent.putExtra("payment_uid", paymentUid)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Link is stored as a Parcelable or Serializable extra, so the caller must read it back with
     * the matching getter.
     */
    override fun setResult(link: Link) {
        val intent = Intent()
        intent.putExtra("link", link)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun setResult(modal: TroikaReplenishModal) {
        val intent = Intent()
        intent.putExtra("replenish_status", modal)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTroikaReplenishBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // On API 33+ the typed getter is used; older versions use the untyped one with a safe
        // cast, so a value of the wrong type becomes null and triggers the exception.
        val typeOfReplenish =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("type", TroikaReplenishMethodType::class.java)
            } else {
                intent.getSerializableExtra("type") as? TroikaReplenishMethodType
            } ?: throw IllegalArgumentException("Type argument required")

        presenter.setType(typeOfReplenish)
    }

    /**
     * Replace plus addToBackStack means a back press pops this screen and restores the previous
     * one.
     */
    override fun pushFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Errors are also reported as RESULT_OK and are told apart only by the "modal_data" key.
     */
    override fun setErrorResult(modal: ResultModal) {
        val intent = Intent()
        intent.putExtra("modal_data", modal)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showForm(type: TroikaReplenishMethodType) {
        // After recreation the FragmentManager has already restored the form, so adding it again
        // would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) == null) {
            val fragment = when (type) {
                TroikaReplenishMethodType.ROUBLES -> {
                    RoublesReplenishFragment.newInstance()
                }
                TroikaReplenishMethodType.BONUSES -> {
                    BonusesReplenishFragment.newInstance()
                }
            }

            // The first form is not put on the back stack, so backing out of it leaves the
            // activity.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.containerLayout, fragment)
                .commit()
        }
    }
}
