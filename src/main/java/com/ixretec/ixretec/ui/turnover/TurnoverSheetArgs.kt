/*
 * Rebuilds the turnover sheet's arguments from a navigation Bundle. fromBundle checks contact,
 * then period, then scheme, each for a present key and a Parcelable or Serializable class. It
 * reads each value with an untyped get and a cast, and throws at the first check that fails.
 * Contact may hold null, period and scheme may not, and origin is optional.
 */
package com.ixretec.ixretec.ui.turnover

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixretec.ixretec.api.model.Contact
import com.ixretec.ixretec.api.model.TurnoverPeriod
import com.ixretec.ixretec.api.model.TurnoverScheme
import java.io.Serializable

data class TurnoverSheetArgs(
    val contact: Contact?,
    val period: TurnoverPeriod,
    val scheme : TurnoverScheme,
    val origin: String?
) : NavArgs {

    override fun toString(): String {
        return "ContactManagementBottomSheetDialogArgs(contact=$contact, period=$period, scheme=$scheme, origin=$origin)"
    }

    companion object ArgsFactory {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TurnoverSheetArgs {
            // Setting this class's loader lets the Bundle unmarshal the app's own model classes
            // when values are read.
            bundle.classLoader = TurnoverSheetArgs::class.java.classLoader
            // The contact key must exist even though its value may be null, so a Bundle with
            // contact mapped to null passes.
            return if (!bundle.containsKey("contact")) {
                throw IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue")
            } else {
                val contact: Contact?
                if (!Parcelable::class.java.isAssignableFrom(Contact::class.java) && !Serializable::class.java.isAssignableFrom(
                        Contact::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Contact::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The cast checks only the runtime type, so a value of another class stored
                    // under this key throws ClassCastException here.
                    contact = bundle.get("contact") as Contact?
                    val period: TurnoverPeriod?
                    if (!bundle.containsKey("period")) {
                        // Checks run in order, so a Bundle missing both period and scheme reports
                        // period.
                        throw IllegalArgumentException("Required argument \"period\" is missing and does not have an android:defaultValue")
                    } else if (!Parcelable::class.java.isAssignableFrom(TurnoverPeriod::class.java) && !Serializable::class.java.isAssignableFrom(
                            TurnoverPeriod::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(TurnoverPeriod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        period = bundle.get("period") as TurnoverPeriod?
                        if (period == null) {
                            // A present period key mapped to null is rejected, unlike contact;
                            // scheme below follows the same rule.
                            throw IllegalArgumentException("Argument \"period\" is marked as non-null but was passed a null value.")
                        } else {
                            val scheme: TurnoverScheme?
                            if (!bundle.containsKey("scheme")) {
                                throw IllegalArgumentException("Required argument \"scheme\" is missing and does not have an android:defaultValue")
                            } else if (!Parcelable::class.java.isAssignableFrom(TurnoverScheme::class.java) && !Serializable::class.java.isAssignableFrom(
                                    TurnoverScheme::class.java
                                )
                            ) {
                                throw UnsupportedOperationException(TurnoverScheme::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            } else {
                                scheme = bundle.get("scheme") as TurnoverScheme?
                                if (scheme == null) {
                                    throw IllegalArgumentException("Argument \"scheme\" is marked as non-null but was passed a null value.")
                                } else {
                                    // If the origin key is present, its stored string is used,
                                    // even when null; if the key is absent, origin becomes
                                    // "undefined". For example, contact null, period p, scheme s
                                    // and no origin give TurnoverSheetArgs(null, p, s,
                                    // "undefined").
                                    TurnoverSheetArgs(
                                        contact,
                                        period,
                                        scheme,
                                        if (bundle.containsKey("origin")) bundle.getString("origin") else "undefined"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
