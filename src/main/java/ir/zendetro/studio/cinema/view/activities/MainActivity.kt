/*
 * Hosts the main screen: it injects a right-side sliding drawer, fills its list from a string
 * array and turns each row click into a navigation action, a new activity or a logout dialog. The
 * ApplicationData from the launch intent goes into the ViewModel's LiveData, and observers copy it
 * back into appData and refresh the drawer header. The auth and subscription screens return
 * updated profile data through a result launcher, which posts it to the same LiveData. On launch,
 * an optional notification payload can open a movie detail or an archive list. A search panel
 * fragment sits in its own frame, and a destination listener, active only between onResume and
 * onPause, hides that frame.
 */
package ir.zendetro.studio.cinema.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.yarolegovich.slidingrootnav.SlideGravity
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder

import ir.zendetro.studio.cinema.App
import app.cinema.adapter.DrawerAdapter
import activity.base.LocaleActivity
import activity.base.BaseFragment
import app.callback.PositionListener
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.DrawerItem
import ir.zendetro.studio.cinema.model.DrawerSimpleItem
import ir.zendetro.studio.cinema.model.Filter
import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import app.enums.PrefKey
import app.date.showMessage
import app.ui.callbacks.splash_subplans.LogoutClickListener
import app.ui.callbacks.splash_subplans.ProfileObserver
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment
import ir.zendetro.studio.cinema.view.fragments.HomeFragment
import app.cinema.ui.callbacks.SearchFragment
import app.auth.viewmodel.MainActivityViewModel
import ir.zendetro.studio.cinema.widget.CustomButton

import taban.p.movies.android.R

/**
 * Drawer row clicks arrive through PositionListener because onCreate sets this activity as the
 * DrawerAdapter's selectionListener.
 */
class MainActivity : LocaleActivity(), PositionListener {

    /**
     * Starts null and is created on the first findViewCached call, so view lookups are cached only
     * after that first use.
     */
    private var viewCache: HashMap<Int, View>? = null
    lateinit var viewModel: MainActivityViewModel
    lateinit var slidingNav: SlidingRootNav
    lateinit var searchFragment: SearchFragment
    /**
     * Kept in step with viewModel.applicationData by the observer added in onCreate; the drawer
     * routes, openSubPlans and the result callback read it.
     */
    @JvmField
    var appData: ApplicationData? = null

    /**
     * hides the search panel whenever the destination changes
     */
    private val navListener = object : NavController.OnDestinationChangedListener {
        // Runs only while the activity is resumed, because onResume adds this listener and onPause
        // removes it.
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            (findViewCached(R.id.search_frame_lyt) as FrameLayout).visibility = View.INVISIBLE
        }
    }

    /**
     * handle drawer menu clicks
     */
    override fun onPositionChanged(position: Int) {
        // Positions follow the order of R.array.drawer_items: 0 home, 1 categories, 2 favourites,
        // 3 settings, 4 logout. Any other position does nothing.
        if (position == 0) {
            // Only the first child of the nav host is inspected. When it is already HomeFragment
            // the menu is closed instead of pushing a second home destination.
            if (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.firstOrNull() is HomeFragment)
                slidingNav.closeMenu(true)
            else
                navigateToDestination(R.id.action_global_homeFragment, false)
        } else if (position == 2)
            // Favourites needs a login, so a logged-out user gets the authentication prompt and
            // the menu stays open.
            navigateToDestination(R.id.action_global_favFragment, true)
        else if (position == 1)
            navigateToDestination(R.id.action_global_categoriesFragment, false)
        else if (position == 3) {
            val i = Intent(this, SettingsActivity::class.java)
            // When appData is null the settings screen receives a null "data" extra.
            i.putExtra("data", appData?.externalPages)
            startActivity(i)
        } else if (position == 4) {
            // The login flag is read from preferences on every click and counts as false when it
            // was never stored.
            val isLoggined = App.prefHelper.getBoolean(PrefKey.IS_LOGIN.toString(), false)
            if (isLoggined) {
                AlertDialog.Builder(this)
                        .setTitle(getString(R.string.exit))
                        .setMessage(getString(R.string.are_you_sure_to_logout))
                        .setPositiveButton(getString(R.string.yes), LogoutClickListener(this))
                        .setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
            } else {
                showMessage(getString(R.string.not_logined_yet))
            }
        }
    }

    /**
     * global helper / util for all child fragments to navigate in the app easily by providing
     * app nav layout resource ID directly
     */
    fun navigateToDestination(navId: Int, needsAuthentication: Boolean) {
        // The check runs only when needsAuthentication is true. On a failed check nothing is
        // navigated and the drawer is left as it was.
        if (needsAuthentication && !App.prefHelper.getBoolean(PrefKey.IS_LOGIN.toString(), false))
            showAuthenticationPrompt()
        else {
            findNavController(R.id.nav_host_fragment)
                    .navigate(navId)
            // The menu is closed only after a successful navigate call.
            slidingNav.closeMenu(true)
        }
    }

    /**
     * helper function to navigate to archive fragment from outside
     */
    fun navigateToArchive(params: GetPostsParams) {
        // Archive navigation works directly on the NavHostFragment because it can run from
        // onCreate, before a destination is shown.
        val navHostFragment = supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment)
        val navController: NavController? = navHostFragment?.let {
            NavHostFragment.findNavController(it)
        }
        // If the current screen is already an ArchiveFragment, the self action stacks a new
        // archive with the new params. Any other screen uses the global action, as does the case
        // with no child fragment yet (null, on launch).
        val current = navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
        //currentFragment == null =>on launch
        val b = Bundle()
        // The archive screen receives the params as a Serializable under the key "params".
        b.putSerializable("params", params)
        current?.apply {
            if (this is ArchiveFragment)
                navController?.navigate(R.id.action_archiveFragment_self, b)
                        ?: return@apply
            else
                navController?.navigate(R.id.action_global_archiveFragment, b)
                        ?: return@apply
        } ?: navController?.navigate(R.id.action_global_archiveFragment, b)
        ?: return
    }

    /**
     * pre-selects the given category and/or genre in the search panel
     */
    fun applySearchQuery(cat: String? = null, genre: String? = null) {
        // Only non-null arguments are applied. searchFragment must already be set, which onCreate
        // does before its notification handling calls this.
        cat?.let { searchFragment.selectCategoryById(it) }
        genre?.let { searchFragment.selectGenreById(it) }
    }

    /**
     * Shared by launchAuth and openSubPlans, so both screens report back through the one callback
     * registered in init.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * move app user to auth screen
     */
    fun launchAuth() {
        val intent = Intent(this, AuthActivity::class.java)
        intent.putExtra("appData",
                        viewModel.applicationData.value)
        // Whatever AuthActivity returns is handled by the callback in init.
        activityResultLauncher.launch(intent)
    }

    fun openSubPlans() {
        val isLoggined = App.prefHelper.getBoolean(PrefKey.IS_LOGIN.toString(),
                                   false)
        if (isLoggined) {
            val intent = Intent(this, SubPlansActivity::class.java)
            intent.putExtra("profileData", appData?.profileData)
            // The subscription screen gets the current profile, which may be null if appData is
            // null.
            activityResultLauncher.launch(intent)
        } else {
            showAuthenticationPrompt()
        }
    }

    /**
     * receives the updated profile data returned by the auth and subscription screens
     * and publishes the application data again so its observers are notified
     */
    init {
        // Registration happens during construction, before the activity is created, which the
        // Activity Result API requires. Only RESULT_FIRST_USER is handled; RESULT_OK and
        // RESULT_CANCELED are ignored.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_FIRST_USER) {
                result.data?.apply {
                    // When appData is null the safe call skips the assignment, and the unchanged
                    // null is still posted.
                    appData?.profileData = extras?.get("data") as ProfileData
                    // Posting appData again fires both observers from onCreate, so the drawer
                    // header shows the new profile.
                    viewModel.applicationData.value = appData
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Forces light mode for the app no matter what the system theme is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        viewModel = ViewModelProvider(this)[MainActivityViewModel::class.java]
        // The launch intent is expected to carry ApplicationData under "data". Later code
        // dereferences appData with !!.
        appData = intent.extras?.get("data") as ApplicationData
        viewModel.applicationData.value = appData
        // The drawer slides in from the right, starts closed, and blocks clicks on the content
        // while it is open.
        slidingNav = SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.nav_menu)
                .withGravity(SlideGravity.RIGHT)
                .inject()
        SlidingRootNavBuilder(this).withMenuLayout(R.layout.nav_menu)
        val items = ArrayList<DrawerItem<DrawerAdapter.DrawerViewHolder>>()
        val drawerItemsRv = findViewCached(R.id.drawer_items_rv) as RecyclerView
        // One drawer row is built per string in this array, and its index becomes the position
        // passed to onPositionChanged.
        val titles = resources.getStringArray(R.array.drawer_items)
        val icon = ContextCompat.getDrawable(this, R.drawable.drawer_item_ic)
        titles.forEachIndexed { index, title ->
            val item: DrawerItem<DrawerAdapter.DrawerViewHolder> = DrawerSimpleItem(icon, title)
            // the first drawer entry starts selected
            if (index == 0)
                // Pre-checks the home row, since the app opens on home.
                item.setChecked(true)
            items.add(item)
        }
        val adapter = DrawerAdapter(items)
        adapter.selectionListener = this
        drawerItemsRv.adapter = adapter
        (findViewCached(R.id.close_menu_btn) as ImageButton).setOnClickListener {
            slidingNav.closeMenu()
        }
        // When subscriptions are turned off in the app options, the whole buy-subscription section
        // is removed from the drawer layout.
        if (!appData!!.options.subscription)
            (findViewCached(R.id.buy_sub_lyt) as LinearLayout).visibility = View.GONE
        // Later posts, such as the one from the result callback, replace the appData field here.
        viewModel.applicationData.observe(this, Observer { appData = it })
        // The drawer header follows the login state and the profile.
        viewModel.applicationData.observe(this, ProfileObserver<Any>(this))
        // The search panel is added once into search_frame_lyt; after a configuration change the
        // restored panel is used. navListener hides that frame on every destination change.
        searchFragment = supportFragmentManager.findFragmentById(R.id.search_frame_lyt) as? SearchFragment ?: SearchFragment()
        // Adding only when not yet added keeps a restored panel from being attached a second time.
        if (!searchFragment.isAdded) supportFragmentManager.beginTransaction()
                .add(R.id.search_frame_lyt, searchFragment)
                .commit()
        (findViewCached(R.id.my_account_btn) as LinearLayout).setOnClickListener {
            val isLoggined = App.prefHelper.getBoolean(PrefKey.IS_LOGIN.toString(), false)
            if (isLoggined)
                // A logged-out user gets the authentication prompt instead of the profile screen.
                findNavController(R.id.nav_host_fragment)
                        .navigate(R.id.action_global_profileFragment)
            else
                showAuthenticationPrompt()
        }
        (findViewCached(R.id.buy_sub_btn) as LinearLayout).setOnClickListener {
            openSubPlans()
        }
        (findViewCached(R.id.login_btn) as CustomButton).setOnClickListener {
            launchAuth()
        }
        // The fetch runs only while the search options are still empty, so a recreated activity
        // that keeps its ViewModel does not fetch again.
        if (viewModel.searchOptionsLiveData.value == null)
            viewModel.fetchRemoteData()
        // A notification payload is a Bundle under "notifData" holding "target" and "target_id". A
        // missing target_id becomes an empty string and skips all routing.
        intent?.extras?.get("notifData")?.let {
            val bundle = it as Bundle
            val targetId = bundle.getString("target_id", "")
            val target = bundle.getString("target", "")
            if (targetId.isNotEmpty() && (target != null)) {
                // "posts" opens the movie detail for targetId through the current fragment. If
                // that fragment is not a BaseFragment, nothing happens.
                when (target) {
                    "posts" ->
                        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.firstOrNull()
                                as? BaseFragment)?.let { BaseFragment.`openMovieDetail$default`(it, null, targetId, 1, null) }
                    "cat" -> {
                        val params = GetPostsParams()
                        // For a target_id of "12", the archive opens filtered on category 12. A
                        // non-numeric id makes toInt throw.
                        params.filters["category"] = Filter("category", targetId.toInt())
                        this.navigateToArchive(params)
                        // The search panel also pre-selects the same category, so it matches the
                        // archive filter.
                        applySearchQuery(cat = targetId)
                    }
                    "genres" -> {
                        val params = GetPostsParams()
                        // Genres filter on the "cat_film_category" key, not "category", and then
                        // pre-select the genre in the search panel.
                        params.filters["cat_film_category"] = Filter("cat_film_category", targetId.toInt())
                        this.navigateToArchive(params)
                        applySearchQuery(genre = targetId)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val navController = findNavController(R.id.nav_host_fragment)
        // Detaching here keeps the listener from running while the activity is paused.
        navController.removeOnDestinationChangedListener(navListener)
    }

    override fun onResume() {
        super.onResume()
        val navController = findNavController(R.id.nav_host_fragment)
        navController.addOnDestinationChangedListener(navListener)
    }

    /**
     * Helper method for finding views
     */
    fun findViewCached(@IdRes id: Int): View {
        // The map is created here on first use.
        if (viewCache == null) viewCache = HashMap()
        val view = viewCache!![id]
        // On a cache miss the view is looked up once and stored, and later calls with the same id
        // return the stored view.
        return view ?: findViewById<View>(id).also { viewCache!![id] = it }
    }
}
