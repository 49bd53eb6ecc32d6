/*
 * Gives fragments shared plumbing bound to a view model: once a subclass calls initiate, loader,
 * toast, navigation-refresh and session-expiry events from that model become calls on the hosting
 * MainActivity or visible UI. The navigation, title and browser helpers reach the host the same
 * way. Every cast to MainActivity is a safe cast, so under another host those calls do nothing.
 */
package com.welrevia.stl.common

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavDirections
import com.welrevia.stl.R
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.utils.AlertDialogUtils

abstract class BaseFragment<V : BaseViewModel> : DialogFragment(), LifecycleObserver {

    private lateinit var baseViewModel: BaseViewModel

    /**
     * Subclasses must call this once; viewAttached runs before the base observers are registered.
     */
    protected fun initiate(viewModel: BaseViewModel){
        baseViewModel = viewModel
        viewAttached()
        initializeBaseObservers()
    }

    abstract fun viewAttached()

    private fun initializeBaseObservers() {
        // Each observer is tied to the fragment's own lifecycle, and EventObserver forwards an
        // event's content only when getContentIfNotHandled returns it.
        baseViewModel.showLoader.observe(this,EventObserver{
            (requireActivity() as? MainActivity)?.showLoader()
        })
        baseViewModel.hideLoader.observe(this,EventObserver{
            (requireActivity() as? MainActivity)?.hideLoader()
        })
        baseViewModel.eventToast.observe(this,EventObserver{
            Toast.makeText(context,it,Toast.LENGTH_SHORT).show()
        })
        baseViewModel.updateNavigation.observe(this,EventObserver{
            (requireActivity() as? MainActivity)?.refreshNavigation(it)
        })
        // The dialog's only button logs the user out through the host activity.
        baseViewModel.sessionExpired.observe(this,EventObserver{
            AlertDialogUtils.createDialog(
                requireContext(),
                AlertDialogUtils.Companion.AlertDialogModel(
                    title = getString(R.string.your_session_has_expired),
                    message = getString(R.string.you_will_be_redirected_to_the_login_page),
                    positiveTextButton = getString(R.string.ok),
                    positiveButtonCallback = { _,_ ->
                        (requireActivity() as? MainActivity)?.logoutUser()
                    }
                )
            )
        })
    }

    protected fun navigateTo(direction: NavDirections) {
        (requireActivity() as? MainActivity)?.navigationController?.navigate(direction)
    }

    protected fun navigateBack(){
        (requireActivity() as? MainActivity)?.navigationController?.popBackStack()
    }

    protected fun setTitle(title:String){
      (requireActivity() as? MainActivity)?.supportActionBar?.setTitle(title)
    }

    /**
     * Needs an attached activity, since requireActivity throws otherwise.
     */
    fun getAndroidDeviceId(): String {
        return Settings.Secure.getString(
            requireActivity().contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Returns false when there is no context or no launch intent, but a null packageName throws at
     * the !! first. Otherwise it returns true when at least one default activity matches the
     * launch intent.
     */
    fun isPackageInstalled(packageName: String?): Boolean {
        val packageManager = context?.packageManager
        val intent = packageManager?.getLaunchIntentForPackage(packageName!!) ?: return false
        val list = packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return list.size > 0
    }

    fun openCustomTab(uri: Uri) {
        val chromePackage = "com.android.chrome"
        // When that package is present, the page opens in a custom tab pinned to it and tinted
        // amber_500; otherwise a plain ACTION_VIEW intent lets the system pick a handler.
        if (isPackageInstalled(chromePackage)) {
            val customTabsIntent = CustomTabsIntent.Builder().apply {
                setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.amber_500))
            }.build()

            customTabsIntent.intent.setPackage(chromePackage)
            customTabsIntent.launchUrl(requireActivity(), uri)
        } else {
            val viewIntent = Intent(Intent.ACTION_VIEW, uri)
            requireActivity().startActivity(viewIntent)
        }
    }
}
