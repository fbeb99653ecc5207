package chatlist

import base.ContextListItem
import com.ixretec.ixretec.api.utils.ContentComparable
import java.util.Date

/** The day header of a chat's messages: date is a moment of that day. */
data class DaySeparator(val date: Date) : ContextListItem {
    override fun areIdsEqual(other: ContentComparable) = other == this

    override fun areContentsEqual(other: ContentComparable) = other == this
}
