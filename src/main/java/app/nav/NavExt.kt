package app.nav

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.account.navigateToTab
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.navOptions
import app.navigation.DefaultNavOptions
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.FullsizeImageActivity
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Service

/**
 * Any Throwable from navigating is swallowed and turned into false.
 */
fun NavController.tryNavigate(id: Int): Boolean {
    return try {
        navigate(id)
        true
    } catch (ignored: Throwable) {
        false
    }
}

// true while the current destination is the one this fragment's view was shown for;
// the first check stores that destination id in the view's tag
fun Fragment.isSameDestination(): Boolean {
    val currentNavigationFragmentDestinationId = findNavController().currentDestination?.id

    // With no stored tag or no view, the current id is used, so the first call always matches.
    val tag = view?.getTag(2131363880) ?: currentNavigationFragmentDestinationId
    val sameDestination = currentNavigationFragmentDestinationId == tag

    if (sameDestination) {
        // The tag is stored only on a match, so it stays fixed to the first destination. Calls
        // made after leaving it return false.
        view?.setTag(2131363880, tag)
        return true
    }

    return false
}

// if this fragment's destination is still the current one, perform the given navigation
fun Fragment.navigateSafely(
    resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    if (isSameDestination()) {
        findNavController().navigate(resId, args, navOptions, navigatorExtras)
    }
}

// if this fragment's destination is still the current one, perform the given navigation
fun Fragment.navigateToDeepLink(
    deepLink: Uri,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    if (isSameDestination()) {
        findNavController().navigate(deepLink, navOptions, navigatorExtras)
    }
}

// if this fragment's destination is still the current one, perform the given navigation
fun Fragment.navigateToDirections(
    directions: NavDirections,
    navOptions: NavOptions? = null
) {
    if (isSameDestination()) {
        findNavController().navigate(directions, navOptions)
    }
}

// if this fragment's destination is still the current one, perform the given navigation
fun Fragment.navigateWithExtras(directions: NavDirections, navigatorExtras: Navigator.Extras) {
    if (isSameDestination()) {
        findNavController().navigate(directions, navigatorExtras)
    }
}

fun NavController.navigateToService(service: Service, origin: String) {
    val deepLink = Uri.parse(service.getDeeplink(origin))

    // Timeline services switch to the home tab before the deep link is followed.
    if (service.serviceType == "timeline") {
        navigateToTab(BottomTab.getHomeTab())
    }

    // If the check on the deep link passes, navigate to it with the custom animations. Otherwise
    // open a custom-service URL built from the community and service ids.
    if (graph.hasDeepLink(deepLink)) {
        navigate(deepLink, navOptions {
            anim {
                applyAnimations()
            }
        })
    } else {
        val url = "hubapp://communities/${service.communityId}/services/custom/${service.id}?origin=${origin}"
        navigate(Uri.parse(url), DefaultNavOptions.create())
    }
}


/**
 * When no app handles the mailto intent, a toast says so.
 */
fun NavController.sendEmail(email: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:${email}")
    }
    startOrTell(intent)
}

fun NavController.openFullsizeImage(file: File) {
    val intent = Intent(context, FullsizeImageActivity::class.java)
    // putExtra accepts File only as a Parcelable or Serializable value.
    intent.putExtra("file", file)
    context.startActivity(intent)
}

/**
 * Like sendEmail, this tells the user when no dialer handles the intent.
 */
fun NavController.dialPhone(phone: String) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:${phone}")
    }
    startOrTell(intent)
}

private fun NavController.startOrTell(intent: Intent) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.error_filedownloader_app, Toast.LENGTH_LONG).show()
    }
}

fun AnimBuilder.applyAnimations() {
    enter = R.anim.nav_default_enter_anim
    exit = R.anim.nav_default_exit_anim
    popEnter = R.anim.nav_default_pop_enter_anim
    popExit = R.anim.nav_default_pop_exit_anim
}
