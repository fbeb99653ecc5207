package app.nav

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.account.navigateToTab
import app.navigation.DefaultNavOptions
import com.ixretec.ixretec.activity.FullsizeImageActivity
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Service
import d2.B_2
import d2.D_2
import d2.H_2
import d2.c_2
import d2.o_2
import d2.u_2

/**
 * Any Throwable from navigating is swallowed and turned into false.
 */
fun o_2.tryNavigate(id: Int): Boolean {
    return try {
        B(id)
        true
    } catch (ignored: Throwable) {
        false
    }
}

// true while the current destination is the one this fragment's view was shown for;
// the first check stores that destination id in the view's tag
fun Fragment.isSameDestination(): Boolean {
    val currentNavigationFragmentDestinationId = findNavController().F()?.I()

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
    navOptions: B_2? = null,
    navigatorExtras: H_2.a_2? = null
) {
    if (isSameDestination()) {
        findNavController().V(resId, args, navOptions, navigatorExtras)
    }
}

// if this fragment's destination is still the current one, perform the given navigation
fun Fragment.navigateToDeepLink(
    deepLink: Uri,
    navOptions: B_2? = null,
    navigatorExtras: H_2.a_2? = null
) {
    if (isSameDestination()) {
        findNavController().X(deepLink, navOptions, navigatorExtras)
    }
}

// if this fragment's destination is still the current one, perform the given navigation
fun Fragment.navigateToDirections(
    directions: u_2,
    navOptions: B_2? = null
) {
    if (isSameDestination()) {
        findNavController().b0(directions, navOptions)
    }
}

// if this fragment's destination is still the current one, perform the given navigation
fun Fragment.navigateWithExtras(directions: u_2, navigatorExtras: H_2.a_2) {
    if (isSameDestination()) {
        findNavController().c0(directions, navigatorExtras)
    }
}

fun o_2.navigateToService(service: Service, origin: String) {
    val deepLink = Uri.parse(service.getDeeplink(origin))

    // Timeline services switch to the home tab before the deep link is followed.
    if (service.serviceType == "timeline") {
        navigateToTab(BottomTab.getHomeTab())
    }

    // If the check on the deep link passes, navigate to it with the custom animations. Otherwise
    // open a custom-service URL built from the community and service ids.
    if (H().Q(deepLink)) {
        W(deepLink, D_2.a {
            a {
                applyAnimations()
            }
        })
    } else {
        val url = "hubapp://communities/${service.communityId}/services/custom/${service.id}?origin=${origin}"
        W(Uri.parse(url), DefaultNavOptions.create())
    }
}


/**
 * startActivity throws ActivityNotFoundException when no app handles the mailto intent.
 */
fun o_2.sendEmail(email: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:${email}")
    }
    C().startActivity(intent)
}

fun o_2.openFullsizeImage(file: File) {
    val intent = Intent(C(), FullsizeImageActivity::class.java)
    // putExtra accepts File only as a Parcelable or Serializable value.
    intent.putExtra("file", file)
    C().startActivity(intent)
}

/**
 * Like sendEmail, this throws ActivityNotFoundException when no dialer handles the intent.
 */
fun o_2.dialPhone(phone: String) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:${phone}")
    }
    C().startActivity(intent)
}

fun c_2.applyAnimations() {
    e(2130772013)
    f(2130772014)
    g(2130772015)
    h(2130772016)
}
