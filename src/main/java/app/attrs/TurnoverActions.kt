package app.attrs

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Contact
import com.ixretec.ixretec.api.model.TurnoverPeriod
import com.ixretec.ixretec.api.model.TurnoverScheme

/** The turnover screens' action to the contact sheet of a scheme's period, with the arguments TurnoverSheetArgs reads. */
object TurnoverActions {
    fun contactTurnoverAction(contact: Contact?, period: TurnoverPeriod, scheme: TurnoverScheme, origin: String?): NavDirections =
        object : NavDirections {
            override val actionId = R.id.contact_turnover
            override val arguments = bundleOf("contact" to contact, "period" to period, "scheme" to scheme, "origin" to origin)
        }
}
