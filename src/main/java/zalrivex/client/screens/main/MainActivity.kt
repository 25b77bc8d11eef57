/*
 * Hosts the main screen: a data-bound layout with a drawer and toolbar driven by one navigation
 * graph. The graph's start destination and the drawer items that are visible are chosen from the
 * user's approval flag and the runtime permission check: disabled account, permission request or
 * SOS. The graph is rebuilt at start-up and after request code 101 returns. A destination listener
 * restyles the toolbar for each fragment; it is added in onCreate and onResume and removed in
 * onPause. MapKit follows the activity's start and stop, and any event from the view model sends
 * the user to SplashActivity.
 */
package zalrivex.client.screens.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController

import app.zalrivex.client.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.yandex.mapkit.MapKitFactory

import de.hdodenhof.circleimageview.CircleImageView

import app.di.AppState
import app.di.main.LogoutAction
import app.di.main.MainActivityBase
import app.location.LocationTracker
import app.panic.dialog.DecisionDialog
import app.rx.consumers.AppUtils
import zalrivex.client.databinding.MainBinding
import zalrivex.client.panic.services.PowerButtonService
import zalrivex.client.screens.splash.SplashActivity

import java.util.HashSet

class MainActivity : MainActivityBase() {

    /**
     * Assigned in onCreate by DataBindingUtil and read only after that.
     */
    private lateinit var binding: MainBinding

    /**
     * Activity-scoped; its user picks the start destination and fills the drawer header.
     */
    val viewModel: MainViewModel by viewModels()

    /**
     * Taken from the binding in onCreate; both the logout handler and onSupportNavigateUp need it.
     */
    private lateinit var drawerLayout: DrawerLayout

    /**
     * Assigned in onCreate once the graph is set; navigateToStartDestination and the lifecycle
     * methods depend on it.
     */
    private lateinit var navController: NavController

    /**
     * Keys toolbar styling on the destination's simple class name. For example, "a.b.SosFragment"
     * is split on dots and the last part is "SosFragment". The cast assumes every destination in
     * the graph is a fragment destination.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination: NavDestination, _ ->
        val dest = (destination as FragmentNavigator.Destination).className

        // Any name not listed leaves the toolbar as navigation left it.
        when (dest.split(".").last()) {
            "PermissionFragment" -> {
                findViewById<MaterialToolbar>(R.id.tbMain).setNavigationIcon(R.drawable.ic_menu_toggle)
                // A non-null theme config gives a black menu icon; otherwise the icon is white.
                if (AppState.themeConfig != null) {
                    tintNavigationIcon(android.R.color.black)
                } else {
                    tintNavigationIcon(R.color.white)
                }
                findViewById<MaterialToolbar>(R.id.tbMain).setTitle(R.string.sos_label)
            }
            "HistoryFragment" -> {
                findViewById<MaterialToolbar>(R.id.tbMain).setNavigationIcon(R.drawable.ic_menu_toggle)
                // History and profile always get a white icon and keep the title that navigation
                // set.
                findViewById<MaterialToolbar>(R.id.tbMain).navigationIcon?.setTint(getColor(R.color.white))
            }
            "DisabledAccountFragment" -> {
                findViewById<MaterialToolbar>(R.id.tbMain).setNavigationIcon(R.drawable.ic_menu_toggle)
                if (AppState.themeConfig != null) {
                    tintNavigationIcon(android.R.color.black)
                } else {
                    tintNavigationIcon(R.color.white)
                }
                findViewById<MaterialToolbar>(R.id.tbMain).setTitle(R.string.sos_label)
            }
            "ViewProfileFragment" -> {
                findViewById<MaterialToolbar>(R.id.tbMain).setNavigationIcon(R.drawable.ic_menu_toggle)
                findViewById<MaterialToolbar>(R.id.tbMain).navigationIcon?.setTint(getColor(R.color.white))
                // Reloads the header from viewModel.user, including a fresh photo fetch, each time
                // the profile screen opens.
                setupDrawerHeader()
            }
            "SosFragment" -> {
                findViewById<MaterialToolbar>(R.id.tbMain).setNavigationIcon(R.drawable.ic_menu_toggle)
                if (AppState.themeConfig != null) {
                    tintNavigationIcon(android.R.color.black)
                } else {
                    tintNavigationIcon(R.color.white)
                }
                findViewById<MaterialToolbar>(R.id.tbMain).setTitle(R.string.sos_label)
            }
        }
    }

    /**
     * On each ACTION_DOWN, if an EditText has focus and the touch lands outside it, focus is
     * cleared and the keyboard is hidden. The event is still passed to super, so the touched view
     * receives it as normal.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { viewTouched ->
                if (viewTouched is EditText) {
                    val viewRect = Rect()
                    // getGlobalVisibleRect gives screen coordinates, which match rawX and rawY.
                    viewTouched.getGlobalVisibleRect(viewRect)
                    if (!viewRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        (viewTouched).clearFocus()
                        val imm =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(viewTouched.windowToken, 0)
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Fills drawer header view 0 from viewModel.user and installs the logout handler. With a null
     * user the header is left as it was, but the logout handler is still set.
     */
    private fun setupDrawerHeader() {
        viewModel.user?.let {
            findViewById<NavigationView>(R.id.navView).getHeaderView(0)
                .findViewById<AppCompatTextView>(R.id.tvUserName).text =
                it.fullName
            findViewById<NavigationView>(R.id.navView).getHeaderView(0)
                .findViewById<AppCompatTextView>(R.id.tvPhoneNumber).text = it.phone

            // Loads the photo from serverUrl + "me/photo" with the access token as a Bearer
            // header. The timeout is 60 * 1000 = 60000 ms. Disk and memory caching are off, so
            // every call downloads the image again.
            Glide.with(this).load(
                GlideUrl(
                    AppUtils.serverUrl + "me/photo",
                    LazyHeaders.Builder()
                        .addHeader("Authorization", "Bearer ${viewModel.userRepository.accessToken}")
                        .build()
                )
            ).timeout(60 * 1000)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(findViewById<NavigationView>(R.id.navView).getHeaderView(0)
                    .findViewById<CircleImageView>(R.id.ivAvatar))
        }

        findViewById<NavigationView>(R.id.navView).menu.findItem(R.id.navLogout)
            .setOnMenuItemClickListener {
                // Closes the drawer before the confirmation dialog opens over it.
                drawerLayout.closeDrawer(GravityCompat.START)

                // Logout runs only through LogoutAction when the user confirms; cancel just
                // dismisses the dialog.
                DecisionDialog(
                    R.string.logout,
                    R.string.log_out_confirmation,
                    R.string.yes,
                    LogoutAction(this@MainActivity),
                    R.string.cancel
                ).show(supportFragmentManager, "logOutDialog")

                // Returning false leaves the click unconsumed, so other menu handlers may still
                // run.
                false
            }
    }

    /**
     * Inflates a fresh graph, picks the start destination from hasRequiredPermissions alone and
     * hides the disabled-account item in both branches. Setting a new graph replaces the
     * controller's current back stack with the new start destination.
     */
    private fun initNavGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graphInflater = navController.navInflater

        val navGraph = graphInflater.inflate(R.navigation.navigation_main)

        val navView = findViewById<NavigationView>(R.id.navView)
        val menu = navView.menu
        if (AppUtils.hasRequiredPermissions(this)) {
            navGraph.setStartDestination(R.id.sosFragment)
            menu.findItem(R.id.permissionFragment).isVisible = false
            menu.findItem(R.id.disabledAccountFragment).isVisible = false
            menu.findItem(R.id.sosFragment).isVisible = true
        } else {
            navGraph.setStartDestination(R.id.permissionFragment)
            menu.findItem(R.id.disabledAccountFragment).isVisible = false
            menu.findItem(R.id.permissionFragment).isVisible = true
            menu.findItem(R.id.sosFragment).isVisible = false
        }

        val navControllerMain = navHostFragment.navController
        navControllerMain.setGraph(navGraph, null)
    }

    /**
     * Does the same as initNavGraph but leaves the disabled-account item untouched. It sets the
     * graph on the navController field, so it must run after onCreate assigns that field.
     */
    private fun navigateToStartDestination() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment
        // This local controller only supplies the inflater; the field receives the graph below.
        val navController = navHostFragment.navController
        val graphInflater = navController.navInflater

        val navGraph = graphInflater.inflate(R.navigation.navigation_main)

        val navView = findViewById<NavigationView>(R.id.navView)
        val menu = navView.menu
        if (AppUtils.hasRequiredPermissions(this)) {
            navGraph.setStartDestination(R.id.sosFragment)
            menu.findItem(R.id.permissionFragment).isVisible = false
            menu.findItem(R.id.sosFragment).isVisible = true
        } else {
            navGraph.setStartDestination(R.id.permissionFragment)
            menu.findItem(R.id.permissionFragment).isVisible = true
            menu.findItem(R.id.sosFragment).isVisible = false
        }

        this.navController.setGraph(navGraph, null)
    }

    /**
     * Resolves a color resource to a color and tints the toolbar's menu icon; nothing happens when
     * there is no icon.
     */
    private fun tintNavigationIcon(
        @ColorRes color: Int
    ) {
        findViewById<MaterialToolbar>(R.id.tbMain).navigationIcon?.setTint(
            ContextCompat.getColor(
                this,
                color
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MapKitFactory.initialize(this)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_main
        )
        // The toolbar must be the support action bar before it is bound to the nav controller
        // below.
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.tbMain))

        binding.viewModel = viewModel
        // Lets LiveData in the layout's bindings update with this activity's lifecycle.
        binding.lifecycleOwner = this
        drawerLayout = binding.drawerLayout

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment
        val graphInflater = navHostFragment.navController.navInflater

        val navGraph = graphInflater.inflate(R.navigation.navigation_main)

        val navView = findViewById<NavigationView>(R.id.navView)
        val menu = navView.menu
        // An account with isApproved == 0 only gets the disabled account screen
        if (viewModel.user?.isApproved != 0) {
            if (!AppUtils.hasRequiredPermissions(this)) {
                navGraph.setStartDestination(R.id.permissionFragment)
                menu.findItem(R.id.sosFragment).isVisible = false
                menu.findItem(R.id.disabledAccountFragment).isVisible = false
                menu.findItem(R.id.permissionFragment).isVisible = true
            } else {
                navGraph.setStartDestination(R.id.sosFragment)
                menu.findItem(R.id.sosFragment).isVisible = true
                menu.findItem(R.id.disabledAccountFragment).isVisible = false
                menu.findItem(R.id.permissionFragment).isVisible = false
            }
        } else {
            navGraph.setStartDestination(R.id.disabledAccountFragment)
            menu.findItem(R.id.permissionFragment).isVisible = false
            menu.findItem(R.id.sosFragment).isVisible = false
            menu.findItem(R.id.disabledAccountFragment).isVisible = true
        }

        // The graph must be set before the toolbar and drawer are bound to this controller.
        navHostFragment.navController.setGraph(navGraph, null)

        navController = navHostFragment.navController
        // All five screens count as top level, so the toolbar shows the drawer toggle rather than
        // a back arrow on each of them. FalseSupplier reports up as unhandled when navigation
        // cannot go further.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.sosFragment,
                R.id.viewProfileFragment,
                R.id.historyFragment,
                R.id.permissionFragment,
                R.id.disabledAccountFragment
            ),
            drawerLayout,
            FalseSupplier
        )
        val navigationView: NavigationView = binding.navigationView
        // Drawer menu item ids match destination ids, such as R.id.sosFragment, so selecting an
        // item navigates to that destination.
        navigationView.setupWithNavController(navController)
        val toolbar: MaterialToolbar = findViewById(R.id.tbMain)
        toolbar.setupWithNavController(navController, appBarConfiguration)

        setupDrawerHeader()

        // Any emission, whatever its value, opens SplashActivity and finishes this activity.
        viewModel.eventSubject.observe(
            this
        ) {
            val navigator = ActivityNavigator(this)
            val navRequest = navigator.createDestination()
                .setIntent(Intent(this@MainActivity, SplashActivity::class.java))
            navigator.navigate(navRequest, null, null, null)
            finish()
        }

        navController.addOnDestinationChangedListener(destinationListener)

        // Requires every LocationTracker permission to be granted; this is a separate check from
        // hasRequiredPermissions.
        val permissionsGranted =
            LocationTracker.permissions.all {
                ContextCompat.checkSelfPermission(
                    this,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }

        // Disabled accounts keep the graph set above. Otherwise the graph is rebuilt: with
        // permissions granted, navigateToStartDestination runs and PowerButtonService is started;
        // without them, initNavGraph runs.
        if (viewModel.user?.isApproved != 0) {
            if (permissionsGranted) {
                navigateToStartDestination()
                val permissionForegroundService = Intent(this, PowerButtonService::class.java)
                startService(permissionForegroundService)
            } else {
                initNavGraph()
            }
        }
    }

    /**
     * While paused the listener is detached, so the toolbar misses destination changes until
     * onResume adds it back.
     */
    override fun onPause() {
        navController.removeOnDestinationChangedListener(destinationListener)

        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 101 is handled, and only the first grant result is checked. For
        // example, a grant while on PermissionFragment passes the "SosFragment" test, so the graph
        // is rebuilt. A denial, or an empty result from a cancelled request, rebuilds the graph
        // unless the permission screen is already showing.
        if (requestCode == 101) {
            val currentDestination = navController.currentDestination

            if (currentDestination != null) {
                val destination = (currentDestination as FragmentNavigator.Destination).className
                val fragmentName = destination.split(".").last()

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (fragmentName != "SosFragment") {
                        navigateToStartDestination()
                    }
                } else if (fragmentName != "PermissionFragment") {
                    initNavGraph()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onStart() {
        super.onStart()

        // MapKit is started and stopped along with the activity's visibility.
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        MapKitFactory.getInstance().onStop()

        super.onStop()
    }

    /**
     * Walks nested graphs through their start destinations until it reaches a screen that is not a
     * graph. For example, a root graph that starts at sosFragment yields {sosFragment}. The drawer
     * layout is included so that navigating up from that screen can open the drawer.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.mainHostFragment)
        var graph: NavDestination? = navController.graph

        // The start destination of the graph is the only top level destination here
        val topLevelDestinations = HashSet<Int>()
        while (graph is NavGraph) {
            graph = graph.findNode(graph.startDestination)
        }
        topLevelDestinations.add(graph!!.id)

        return NavigationUI.navigateUp(
            navController,
            AppBarConfiguration.Builder(topLevelDestinations)
                .setDrawerLayout(drawerLayout)
                .build()
        )
    }
}
