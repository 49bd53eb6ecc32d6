/*
 * Hosts the app's navigation shell: a toolbar, a side drawer and a bottom navigation bar, all tied
 * to one NavController. onCreate inflates the layout, wires the toolbar, the navigation graph and
 * the drawer, registers observers on MainViewModel and then asks it to load the stored user. Each
 * user update, and each logout event, feeds refreshNavigation, which swaps the bottom menu and
 * picks the start screen for the role. Fragments reach the loader, the controller and the toolbar
 * icon through the public members.
 */
package com.welrevia.stl.ui.main

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.NavigationUiSaveStateControl
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.welrevia.stl.BuildConfig
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseActivity
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: ActivityMainBinding
    private val viewModel: MainViewModel by viewModels()
    private lateinit var navController: NavController
    private var loadingIndicatorDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme whatever the system setting is, before any view is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Setup navigation components
        setupToolbar()
        setupUserNavigation()
        setupDrawerNavigation()
        setupObservers()
        // The result arrives through the userDetails observer registered just above, so the first
        // menu is only chosen once this value is posted.
        viewModel.loadUserDetails()
    }

    override fun onResume() {
        super.onResume()
        // The drawer header is refilled on every resume, showing the device's ANDROID_ID and the
        // build's version name.
        val headerView = binding.navigationView.getHeaderView(0)
        if (headerView != null) {
            val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            val textView = headerView.findViewById<TextView>(R.id.device_id)
            textView?.text = getString(R.string.device_id_s, androidId)
            val versionTextView = headerView.findViewById<TextView>(R.id.app_version)
            versionTextView?.text = getString(R.string.app_version_s, BuildConfig.VERSION_NAME)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextColor(
            getColor(R.color.white) // Change toolbar title color
        )
        binding.toolbar.setNavigationOnClickListener {
            val drawerLayout = binding.drawerLayout
            if (drawerLayout.isDrawerOpen(GravityCompat.START))
                drawerLayout.closeDrawers()
            else
                drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    @OptIn(NavigationUiSaveStateControl::class)
    private fun setupUserNavigation() {
        // Throws a ClassCastException if the container is not a NavHostFragment, and every later
        // navigation call relies on this lateinit field.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        // Pass the top level destinations to the app bar configuration
        val topLevelDestinations = setOf(
            R.id.navigation_dashboard,
            R.id.navigation_results,
            R.id.navigation_transaction,
            R.id.navigation_login,
            R.id.navigation_account
        )
        // Define the screens where the bottom navigation should be visible
        val bottomNavVisibleDestinations = setOf(
            R.id.navigation_dashboard,
            R.id.navigation_results,
            R.id.navigation_transaction,
            R.id.navigation_login,
            R.id.navigation_account
        )

        // Top-level screens show the drawer icon instead of an Up arrow, and when nothing is left
        // to pop the fallback listener reports that navigating up was not handled.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        // The false argument turns off saving and restoring each tab's back stack, which is why
        // this method needs the opt-in annotation.
        NavigationUI.setupWithNavController(binding.navView, navController, false)
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        // Any destination outside the set, such as a detail screen, hides the bottom bar entirely.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.navView.visibility = if (destination.id in bottomNavVisibleDestinations) View.VISIBLE else View.GONE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Opens the drawer when the current screen is top-level, and otherwise pops the back
        // stack.
        return NavigationUI.navigateUp(navController, binding.drawerLayout)
    }

    private fun setupDrawerNavigation() {
        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            binding.drawerLayout.closeDrawers()
            // Returning false leaves the tapped item unhighlighted; the listener only closes the
            // drawer.
            false
        }
    }

    fun showLoader() { binding.loader.visibility = View.VISIBLE }
    fun hideLoader() { binding.loader.visibility = View.GONE }
    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    val navigationController: NavController get() = navController
    fun updateIcon(iconId: Int) { supportActionBar?.setHomeAsUpIndicator(iconId) }

    fun refreshNavigation(userRoles: UserRoles, navigateToLogin: Boolean = false) {
        hideLoader()
        // Clearing first stops a second inflation from adding duplicate items. For example, an
        // ADMIN gets the authenticated menu and is sent to the dashboard, while any role not
        // matched by the branches leaves the bar empty.
        binding.navView.menu.clear()
        when (userRoles) {
            UserRoles.ADMIN, UserRoles.AGENT, UserRoles.BETTOR, UserRoles.TELLER, UserRoles.USER -> {
                binding.navView.inflateMenu(R.menu.bottom_nav_menu_authenticated)
                navController.navigate(R.id.navigation_dashboard)
            }

            UserRoles.NON_USER -> {
                binding.navView.inflateMenu(R.menu.bottom_nav_menu_public)
                if (navigateToLogin) {
                    // Only the logout path asks for this.
                    navController.navigate(R.id.navigation_login)
                } else if (navController.currentDestination?.id != R.id.navigation_results) {
                    // Results is also the graph's start: navigating again would stack a second one.
                    navController.navigate(R.id.navigation_results)
                }
            }

            else -> {}
        }
        binding.drawerLayout.closeDrawers()
    }

    fun logoutUser() {
        viewModel.executeLogout()
    }

    private fun setupObservers() {
        viewModel.logoutUser.observe(this, EventObserver { logoutUser ->
            hideLoader()
            if (logoutUser) {
                // A logout always lands on the login screen with the public menu.
                refreshNavigation(userRoles = UserRoles.NON_USER, true)
            }
        })

        viewModel.userDetails.observe(this) { userDetail ->
            if (userDetail != null) {
                // A missing type is passed as an empty string, and the branches in
                // refreshNavigation decide what the resulting role shows.
                val role = UserRoles.toUserRole(userDetail.type?: "")
                refreshNavigation(role)
            } else {
                refreshNavigation(userRoles = UserRoles.NON_USER)
            }
        }
    }
}
