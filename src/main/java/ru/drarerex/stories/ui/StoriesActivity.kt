/*
 * Shows stories full-screen in a ViewPager2, one fragment page each, built by StoriesAdapter from
 * a StoriesViewModel that Koin creates from the intent extras. The view model's LiveData streams
 * drive the paging, the dialogs and the activity result. A page-change callback and the lifecycle
 * methods tell every fragment that implements IStoriesSubscreen whether to pause. Only the
 * fragment on the settled current page runs, and only while the activity is resumed. Landing on
 * the first or last adapter position closes the screen with a directional slide, and a chosen Link
 * comes back as the "link" extra with RESULT_OK.
 */
package ru.drarerex.stories.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core_ui.utils.setCurrentItem
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.widgets.DepthPageTransformer
import ru.drarerex.stories.R
import ru.drarerex.stories.databinding.ActivityStoriesBinding
import ru.drarerex.stories.ui.adapter.StoriesAdapter
import ru.drarerex.stories.ui.model.StoriesNewNavigationAction

class StoriesActivity : AppCompatActivity(), IStoriesNavigation {

    /**
     * The three parameters are passed in this order: the id (-1 becomes null), the stories list
     * and the link type. Each overload of makeIntent sets only one of the last two, so the other
     * one arrives as null.
     */
    private val viewModel: StoriesViewModel by viewModel {
        parametersOf(
            intent?.getLongExtra(ID, -1)
                ?.takeIf { it != -1L },
            intent?.let {
                // API 33 and newer use the typed getters; older versions use the deprecated
                // untyped ones, where `as?` turns a value of the wrong type into null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayListExtra(STORIES, HomeStory::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayListExtra<HomeStory>(STORIES)
                }
            },
            intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(TYPE, LinkType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra(TYPE) as? LinkType
                }
            }
        )
    }

    private lateinit var binding: ActivityStoriesBinding

    private var adapter: StoriesAdapter? = null

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Becomes true once a scroll callback reports zero offset, meaning the pager rests on a
        // page. The first moving callback after that pauses every subscreen once instead of on
        // every frame of a drag.
        private var isPageSelected = false

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            if (positionOffset > 0f) {
                if (isPageSelected) {
                    //Был выбор
                    isPageSelected = false
                    supportFragmentManager.fragments.forEach {
                        it.asSubscreen()?.onPauseStateChange(true)
                    }
                }
                return
            }
            isPageSelected = true
            // Below RESUMED, every subscreen is told to pause, even the current one.
            val isResumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            supportFragmentManager.fragments.forEach {
                // Only the fragment tagged with the page position keeps running. For example,
                // resting on page 3 while resumed sends false to "f3" and true to "f2" and "f4".
                val isPaused = !isResumed || it.tag != "f$position"
                it.asSubscreen()?.onPauseStateChange(isPaused)
            }
        }

        override fun onPageSelected(position: Int) {
            // Position 0 closes with a left-to-right slide and the last position with a
            // right-to-left slide. The animation is set right after finish() so that it applies to
            // this close.
            if (position == 0) {
                finish()
                setPendingTransition(TransitionDirectionType.LEFT_TO_RIGHT)
            }

            // adapter is non-null here because it is assigned in onCreate before this callback is
            // registered.
            if (position == adapter!!.itemCount - 1) {
                finish()
                setPendingTransition(TransitionDirectionType.RIGHT_TO_LEFT)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityStoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applySystemBarsInsets()

        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // These observers fire only once the lifecycle reaches STARTED, which is after onCreate,
        // so the adapter they use already exists.
        viewModel.showPreviousStoryOrExit.observe(this) { showPreviousStoryOrExit() }
        viewModel.showNextStoryOrExit.observe(this) { showNextStoryOrExit() }

        viewModel.dialog.observe(this) { showDialog(it) }
        viewModel.result.observe(this) { closeResult(it) }
        viewModel.stories.observe(this) { showStories(it) }

        adapter = StoriesAdapter(this)
        binding.viewPager.adapter = adapter
        // Keeping one page alive on each side means neighbour fragments exist and get paused by
        // the loops above.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.setPageTransformer(DepthPageTransformer())
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)

        //Отключение эффекта останова в конце списка
        binding.viewPager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onResume() {
        super.onResume()
        //После возобновления продолжаем текущую историю
        getCurrentSubscreen(binding.viewPager)?.onPauseStateChange(false)
    }

    override fun onPause() {
        //Пока приложение неактивно все истории останавливаем
        supportFragmentManager.fragments.forEach {
            it.asSubscreen()?.onPauseStateChange(true)
        }
        super.onPause()
    }

    override fun onDestroy() {
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroy()
    }

    private fun getCurrentSubscreen(viewPager: ViewPager2): IStoriesSubscreen? {
        // Looks up the fragment by the same "f" plus position tag that the scroll callback relies
        // on.
        val subscreen = if (viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            supportFragmentManager.findFragmentByTag("f" + viewPager.currentItem)?.asSubscreen()
        } else {
            null
        }
        return subscreen
    }

    override fun onNavigationAction(action: StoriesNewNavigationAction) {
        viewModel.processNavigationAction(action)
    }

    private fun showNextStoryOrExit() {
        val currentIndex = binding.viewPager.currentItem
        // A missing adapter counts as zero items. Then 0 < -1 is false and the activity just
        // finishes; with 5 items, index 2 moves to 3 and index 4 finishes.
        val count = binding.viewPager.adapter?.itemCount ?: 0
        if (currentIndex < count - 1) {
            // Calls the core_ui setCurrentItem extension with 300 as its extra argument.
            binding.viewPager.setCurrentItem(currentIndex + 1, 300)
        } else {
            finish()
        }
    }

    private fun showPreviousStoryOrExit() {
        val currentIndex = binding.viewPager.currentItem
        if (currentIndex > 0) {
            binding.viewPager.setCurrentItem(currentIndex - 1, 300)
        } else {
            finish()
        }
    }

    private fun showDialog(dialog: DialogFragment) {
        showDialogFragment(dialog)
    }

    fun closeResult(link: Link) {
        val intent = Intent()
        // The result Intent carries the Link under the key "link" for the caller to read.
        intent.putExtra("link", link)
        setResult(android.app.Activity.RESULT_OK, intent)
        finish()
    }

    fun showStories(stories: Pair<List<HomeStory?>, Int>) {
        // The list may contain null entries. The second value is the start index, and the pager
        // jumps there without smooth scrolling.
        adapter?.setData(stories.first)
        binding.viewPager.setCurrentItem(stories.second, false)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    private fun applySystemBarsInsets() {
        // Edge-to-edge drawing puts the pager under the system bars, so top and bottom padding
        // equal to their insets keeps content clear. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewPager) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(binding.viewPager)
    }

    /**
     * Returns null for fragments that don't implement IStoriesSubscreen, such as dialogs, so the
     * pause loops skip them.
     */
    private fun Fragment.asSubscreen(): IStoriesSubscreen? {
        return when (this) {
            is IStoriesSubscreen -> this
            else -> null
        }
    }

    @Suppress("ReturnCount")
    private fun setPendingTransition(type: TransitionDirectionType) {
        // API 34 and newer register the close transition with overrideActivityTransition; older
        // versions use overridePendingTransition. Both pick right_in and right_out for
        // LEFT_TO_RIGHT and left_in and left_out otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                if (type == TransitionDirectionType.LEFT_TO_RIGHT) R.anim.right_in else R.anim.left_in,
                if (type == TransitionDirectionType.LEFT_TO_RIGHT) R.anim.right_out else R.anim.left_out
            )
            return
        }

        overridePendingTransition(
            if (type == TransitionDirectionType.LEFT_TO_RIGHT) R.anim.right_in else R.anim.left_in,
            if (type == TransitionDirectionType.LEFT_TO_RIGHT) R.anim.right_out else R.anim.left_out
        )
    }

    enum class TransitionDirectionType {
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT
    }

    companion object {

        private const val ID = "id"
        private const val STORIES = "stories"
        private const val TYPE = "type"

        fun makeIntent(context: Context, stories: List<HomeStory>, id: Long): Intent {
            // The list is copied into an ArrayList because the extra must be an ArrayList of
            // parcelables. FLAG_ACTIVITY_NO_ANIMATION suppresses the opening transition.
            return Intent(context, StoriesActivity::class.java)
                .putExtra(ID, id)
                .putExtra(STORIES, ArrayList(stories))
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }

        fun makeIntent(context: Context, id: Long, type: LinkType): Intent {
            // Sends no stories list, so the view model gets a null list and this link type along
            // with the id.
            return Intent(context, StoriesActivity::class.java)
                .putExtra(ID, id)
                .putExtra(TYPE, type)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }
}
