package navdirections

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

/** Directions the legacy message forms take: to a group (quick list) of the community. */
object Actions {
    fun actionViewGroup(communityID: String, groupID: String): NavDirections = object : NavDirections {
        override val actionId = R.id.groupFragment
        override val arguments = bundleOf("communityId" to communityID, "quicklistId" to groupID)
    }
}
