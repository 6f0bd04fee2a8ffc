/*
 * Shows the onboarding data that OnboardingPresenter loads and sends user clicks back to it. The
 * presenter comes from Koin through moxyPresenter, so Moxy keeps it across view re-creation. It
 * calls showOnboarding when data arrives and the other view methods for errors and navigation.
 * showOnboarding fills the binding and rebuilds one row per step, whose clicks reach
 * processStepClick. The prize button calls processPrizeClick.
 */
package ru.drarerex.onboarding.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.Onboarding
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.onboarding.databinding.FragmentOnboardingBinding
import ru.drarerex.onboarding.databinding.ItemOnboardingStepBinding
import ru.drarerex.onboarding.ui.quiz.QuizActivity

/** The onboarding tab: header, the steps (one StepHolder row each), the prize and the tutorial chat button. */
class OnboardingFragment : MvpAppCompatFragment(), IOnboardingFragment, IMainSubscreen {

    private var viewBinding: FragmentOnboardingBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView clears
     * viewBinding.
     */
    private val binding: FragmentOnboardingBinding get() = viewBinding!!

    private val presenter by moxyPresenter { get<OnboardingPresenter>() }

    companion object {
        fun newInstance() = OnboardingFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container only provides layout params; the fragment manager attaches the returned
        // root itself.
        viewBinding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        binding.tutorialChatButton.setOnClickListener { startActivity(ru.drarerex.onboarding.ui.tutorial_chat.TutorialChatActivity.makeIntent(requireContext())) }
        // The presenter completes the onboarding and then reloads, so showOnboarding runs again
        // afterwards.
        binding.prizeButtonLayout.setOnClickListener { presenter.processPrizeClick() }
    }

    override fun onDestroyView() {
        // Releases the view tree while the fragment object may live on, for example on the back
        // stack.
        viewBinding = null
        super.onDestroyView()
    }

    override fun showOnboarding(onboarding: Onboarding) {
        binding.onboardingTitleTextView.text = onboarding.title
        binding.onboardingSubtitleTextView.text = onboarding.subtitle
        // Missing counts fall back to zero, e.g. completedStepsCount 2 with 5 steps shows "2/5",
        // and both null show "0/0".
        binding.stepsProgressTextView.text = "${onboarding.completedStepsCount ?: 0}/${onboarding.steps?.size ?: 0}"
        binding.tutorialChatButton.text = onboarding.trainingBtnLabel
        // Old rows must go first, since showOnboarding runs again after every reload and on Moxy
        // replay; without this, rows would pile up.
        binding.stepsLayout.removeAllViews()
        onboarding.steps?.forEach { step ->
            val item = ItemOnboardingStepBinding.inflate(layoutInflater, binding.stepsLayout, false)
            // Each row gets the step plus a bound reference to the presenter's processStepClick.
            StepHolder(item, presenter::processStepClick).bind(step)
            binding.stepsLayout.addView(item.root)
        }
        binding.prizeTitleTextView.text = onboarding.prize?.name
        binding.prizeSubtitleTextView.text = onboarding.prize?.subtitle
        binding.prizeButtonTextView.text = onboarding.prize?.button?.label
        // Disabled only when completed is exactly true; null or false leaves the button clickable.
        binding.prizeButtonLayout.isEnabled = onboarding.completed != true
        // Glide runs only when the prize button has an icon; otherwise the image view keeps
        // whatever it showed before.
        onboarding.prize?.button?.icon?.let { Glide.with(this).load(it).into(binding.prizeButtonImageView) }
    }

    override fun showError(message: String?) {
        // A null message falls back to the module's connection-error string.
        toast(message ?: getString(ru.drarerex.onboarding.R.string.toast_connection_error))
    }

    override fun showFragment(fragment: Fragment) {
        // When getMainNavigation returns null, the push is dropped without any notice.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }

    override fun openQuiz() {
        startActivity(QuizActivity.makeIntent(requireContext()))
    }
}
