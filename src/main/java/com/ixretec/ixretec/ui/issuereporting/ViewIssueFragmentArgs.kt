/*
 * Reads the view issue screen's arguments from a Bundle: a required non-null messageId string and
 * an optional origin. If the origin key is absent, origin falls back to Origin.UNDEFINED.
 * fromBundle checks each key in turn and throws IllegalArgumentException when messageId is missing
 * or null, or when origin is present but null.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.os.Bundle
import android.os.Parcelable

import com.ixretec.ixretec.ui.messages.MessageFragment.Origin

import androidx.navigation.NavArgs

import java.io.Serializable

data class ViewIssueFragmentArgs(
  val messageId: String,
  val origin: Origin,
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ViewIssueFragmentArgs {
      // Setting the class loader first lets a Parcelable or Serializable origin be rebuilt with
      // the app's own classes.
      bundle.classLoader = ViewIssueFragmentArgs::class.java.classLoader
      val __messageId : String?
      if (bundle.containsKey("messageId")) {
        // getString returns null both for a stored null and for a value of another type, so either
        // case throws below.
        __messageId = bundle.getString("messageId")
        if (__messageId == null) {
          throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
      }
      val __origin : Origin?
      if (bundle.containsKey("origin")) {
        // Origin must be Parcelable or Serializable to be read with bundle.get, and a Kotlin enum
        // counts as Serializable. Any other type throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Origin::class.java) ||
            Serializable::class.java.isAssignableFrom(Origin::class.java)) {
          __origin = bundle.get("origin") as Origin?
        } else {
          throw UnsupportedOperationException(Origin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__origin == null) {
          throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing origin key is not an error; only an explicit null under that key is rejected.
        __origin = Origin.UNDEFINED
      }
      return ViewIssueFragmentArgs(__messageId, __origin)
    }
  }

}
