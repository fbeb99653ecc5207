// Stand-in for the Stream Chat SDK's channel filters (io.getstream:stream-chat-android-client, not served here):
// the filters the app builds, which the stand-in evaluates itself on a channel's fields.
package io.getstream.chat.android.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

sealed class FilterObject {
    /** Whether the channel passes the filter. */
    abstract fun matches(channel: Channel): Boolean

    /** Whether the member passes the filter (only "name", the member's user's name, is a member field). */
    internal open fun matches(member: Member): Boolean = true

    internal class And(val filters: List<FilterObject>) : FilterObject() {
        override fun matches(channel: Channel) = filters.all { it.matches(channel) }
        override fun matches(member: Member) = filters.all { it.matches(member) }
    }

    internal class Or(val filters: List<FilterObject>) : FilterObject() {
        override fun matches(channel: Channel) = filters.any { it.matches(channel) }
        override fun matches(member: Member) = filters.any { it.matches(member) }
    }

    internal class Eq(val field: String, val value: Any) : FilterObject() {
        override fun matches(channel: Channel) = values(channel, field).any { it == value.toString() }
    }

    internal class In(val field: String, val values: List<Any>) : FilterObject() {
        override fun matches(channel: Channel) = values(channel, field).any { v -> values.any { it.toString() == v } }
    }

    internal class GreaterThanEquals(val field: String, val value: Any) : FilterObject() {
        override fun matches(channel: Channel): Boolean {
            val bound = parseDate(value.toString()) ?: return false
            // Only last_message_at and created_at are compared here, so a greater-than-or-equal on
            // any other field, such as a number, fails every channel, while the service also
            // compares such fields.
            return dates(channel, field).any { !it.before(bound) }
        }
    }

    /** Some word of the field starts with the text, ignoring case. */
    internal class Autocomplete(val field: String, val text: String) : FilterObject() {
        override fun matches(channel: Channel) = values(channel, field).any { v ->
            v.split(' ').any { it.startsWith(text, ignoreCase = true) }
        }
        override fun matches(member: Member) = field != "name" ||
            member.user.name.split(' ').any { it.startsWith(text, ignoreCase = true) }
    }

    internal object Neutral : FilterObject() {
        override fun matches(channel: Channel) = true
    }

    companion object {
        // A channel field as the service names it, as strings.
        internal fun values(channel: Channel, field: String): List<String> = when (field) {
            "type" -> listOf(channel.type)
            "id" -> listOf(channel.id)
            "cid" -> listOf(channel.cid)
            "name" -> listOf(channel.name)
            "members" -> channel.members.map { it.user.id }
            "created_by_id" -> listOf(channel.createdBy.id)
            else -> listOfNotNull(channel.extraData[field]?.toString())
        }

        internal fun dates(channel: Channel, field: String): List<Date> = when (field) {
            "last_message_at" -> listOfNotNull(channel.lastMessageAt)
            "created_at" -> listOfNotNull(channel.createdAt)
            else -> emptyList()
        }

        internal fun parseDate(text: String): Date? =
            listOf("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss.SSX").firstNotNullOfOrNull { pattern ->
                try {
                    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)
                } catch (e: Exception) {
                    null
                }
            }
    }
}

/**
 * This stub has only these builders, whereas the SDK's Filters also has ne, greaterThan, lessThan,
 * exists and nor, among others.
 */
object Filters {
    fun and(vararg filters: FilterObject): FilterObject = FilterObject.And(filters.toList())
    fun or(vararg filters: FilterObject): FilterObject = FilterObject.Or(filters.toList())
    fun eq(field: String, value: Any): FilterObject = FilterObject.Eq(field, value)
    fun `in`(field: String, vararg values: String): FilterObject = FilterObject.In(field, values.toList())
    fun `in`(field: String, values: List<Any>): FilterObject = FilterObject.In(field, values)
    fun greaterThanEquals(field: String, value: Any): FilterObject = FilterObject.GreaterThanEquals(field, value)
    fun autocomplete(field: String, value: String): FilterObject = FilterObject.Autocomplete(field, value)
    fun neutral(): FilterObject = FilterObject.Neutral
}
