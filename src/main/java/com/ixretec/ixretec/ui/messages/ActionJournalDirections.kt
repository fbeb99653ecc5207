/*
 * Builds the navigation requests that lead from the journal screen to a message, to two
 * reply-writing screens, to event registration and to survey results or the survey answer form.
 * Each private data class pairs a fixed action id with a getter that packs its fields into a new
 * Bundle on every read. The private constructor and private classes leave the companion's factory
 * functions as the only way to get these requests, and each function returns a plain NavDirections
 * for a navigation controller.
 */
package com.ixretec.ixretec.ui.messages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R
import java.io.Serializable

/**
 * Never instantiated, since the constructor is private; all use goes through the companion object.
 */
class ActionJournalDirections private constructor() {
  private data class ActionJournalFragmentToMessageFragment(
    val messageId: String,
    val origin: MessageFragment.Origin = MessageFragment.Origin.UNDEFINED,
    val focusReplyField: Boolean = false,
    val scrollToReplies: Boolean = false
  ) : NavDirections {
    /**
     * The action id must match an action in the navigation graph that starts at the journal
     * destination, or navigating with this request fails at runtime.
     */
    override val actionId: Int = R.id.to_message

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("messageId", this.messageId)
        // The type of Origin is checked at runtime. Parcelable is tried first, then Serializable,
        // and if Origin is neither, no "origin" key is written and the receiver must fall back on
        // its own default.
        if (Parcelable::class.java.isAssignableFrom(MessageFragment.Origin::class.java)) {
          result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageFragment.Origin::class.java)) {
          result.putSerializable("origin", this.origin as Serializable)
        }
        // Both flags are always written, so the receiver sees false rather than a missing key when
        // the caller left the defaults.
        result.putBoolean("focusReplyField", this.focusReplyField)
        result.putBoolean("scrollToReplies", this.scrollToReplies)
        return result
      }
  }

  private data class ActionJournalFragmentToNewMessageWriteFragment(
    val channelId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_new_message_write

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null channelId is still stored under "channelId", so the key is present but holds
        // null.
        result.putString("channelId", this.channelId)
        return result
      }
  }

  private data class ActionJournalFragmentToOldMessageWriteFragment(
    val channelId: String? = null
  ) : NavDirections {
    /**
     * Same argument as the new-message request; only the action id picks the other write screen.
     */
    override val actionId: Int = R.id.to_old_message_write

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channelId", this.channelId)
        return result
      }
  }

  private data class ActionJournalFragmentToEventRegistrationFragment(
    val messageId: String,
    val registerMyself: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.to_event_registration

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The message id is stored under "id", not "messageId" as in the other requests, so the
        // event registration screen must read that key.
        result.putString("id", this.messageId)
        result.putBoolean("registerMyself", this.registerMyself)
        return result
      }
  }

  private data class ActionJournalFragmentToSurveyResultsFragment(
    val messageId: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_survey_results

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("messageId", this.messageId)
        return result
      }
  }

  private data class ActionJournalFragmentToSurveyAnswerFormFragment(
    val messageId: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_survey_answer_form

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("messageId", this.messageId)
        return result
      }
  }

  companion object {
    fun toMessage(
      messageId: String,
      origin: MessageFragment.Origin = MessageFragment.Origin.UNDEFINED,
      focusReplyField: Boolean = false,
      scrollToReplies: Boolean = false
    ): NavDirections = ActionJournalFragmentToMessageFragment(messageId, origin, focusReplyField, scrollToReplies)

    fun toNewMessageWrite(channelId: String?): NavDirections =
        ActionJournalFragmentToNewMessageWriteFragment(channelId)

    fun toOldMessageWrite(channelId: String?): NavDirections =
        ActionJournalFragmentToOldMessageWriteFragment(channelId)

    fun toEventRegistration(messageId: String, registerMyself: Boolean = true): NavDirections =
        ActionJournalFragmentToEventRegistrationFragment(messageId, registerMyself)

    fun toSurveyResults(messageId: String): NavDirections = ActionJournalFragmentToSurveyResultsFragment(messageId)

    fun toSurveyAnswerForm(messageId: String): NavDirections = ActionJournalFragmentToSurveyAnswerFormFragment(messageId)
  }
}
