/*
 * Creates NavDirections for the turnover flows through the ActionFactory companion. A report
 * action is a private value object that holds a report id, an identifier to open and an origin. It
 * packs them into a Bundle under the up-next-to-reporting action id only when arguments is read.
 * Contact actions are handed to TurnoverActions.
 */
package com.ixretec.ixretec.ui.turnover

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.attrs.TurnoverActions
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Contact
import com.ixretec.ixretec.api.model.TurnoverPeriod
import com.ixretec.ixretec.api.model.TurnoverScheme
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverIdentifier
import java.io.Serializable

class TurnoverNavigation {

    companion object ActionFactory {

        /**
         * All three values may be null; they are stored as given and are packed only when the
         * navigator reads arguments.
         */
        fun reportTurnoverAction(reportId: String?, openReportId: TurnoverIdentifier?, origin: String?): NavDirections =
            ActionTurnoverUpNextToReportTurnover(
                reportId = reportId,
                openReportId = openReportId,
                origin = origin
            )

        /**
         * Period and scheme are required here, while contact and origin may be null, matching what
         * TurnoverSheetArgs accepts.
         */
        fun contactTurnoverAction(
            contact: Contact?,
            period: TurnoverPeriod,
            scheme: TurnoverScheme,
            origin: String?
        ): NavDirections = TurnoverActions.contactTurnoverAction(contact, period, scheme, origin)

    }

    private class ActionTurnoverUpNextToReportTurnover(
        private val reportId: String?,
        private val openReportId: TurnoverIdentifier?,
        private val origin: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_turnoverUpNextFragment_to_reportingFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changes made to one returned Bundle do
                // not appear in the next read.
                val bundle = Bundle()
                bundle.putString("reportId", this.reportId)
                // The storage kind is chosen from the TurnoverIdentifier class, not from the
                // value, so a null openReportId is still stored as a null entry.
                if (Parcelable::class.java.isAssignableFrom(TurnoverIdentifier::class.java)) {
                    bundle.putParcelable("openReportId", openReportId as Parcelable?)
                } else {
                    // A type that is neither Parcelable nor Serializable makes every read of
                    // arguments throw.
                    if (!Serializable::class.java.isAssignableFrom(TurnoverIdentifier::class.java)) {
                        throw UnsupportedOperationException(TurnoverIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    bundle.putSerializable("openReportId", openReportId as Serializable?)
                }

                bundle.putString("origin", origin)
                return bundle
            }

        /**
         * Combines the three fields with multiplier 31, with null counting as 0; when all fields
         * are null the hash is 0. This agrees with equals, which compares the same fields one by
         * one.
         */
        override fun hashCode(): Int {
            var result = reportId?.hashCode() ?: 0
            result = 31 * result + (openReportId?.hashCode() ?: 0)
            result = 31 * result + (origin?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionTurnoverUpNextToReportTurnover) return false
            if (reportId != other.reportId) return false
            if (openReportId != other.openReportId) return false
            if (origin != other.origin) return false
            return true
        }

        override fun toString(): String {
            return "ActionTurnoverUpNextFragmentToReportTurnoverFragment(reportId=$reportId, openReportId=$openReportId, origin=$origin)"
        }
    }
}
