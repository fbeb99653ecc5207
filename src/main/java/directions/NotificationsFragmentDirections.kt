/*
 * Builds the navigation actions the notifications screen uses to open what a notification refers
 * to. Each function takes the target screen's args object, copies its fields into a Bundle under
 * fixed keys and wraps that Bundle with the action id in a private NavDirections class. The keys
 * must match the argument names the target destinations read, because nothing here checks them.
 */
package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.alarm.AlarmChatFragmentArgs
import com.ixretec.ixretec.ui.alarm.AlarmListFragmentArgs
import com.ixretec.ixretec.ui.booking.BookingDetailFragmentArgs
import com.ixretec.ixretec.ui.forms.FormDetailFragmentArgs
import com.ixretec.ixretec.ui.issuereporting.ViewIssueFragmentArgs
import com.ixretec.ixretec.ui.messages.MessageFragmentArgs
import com.ixretec.ixretec.ui.storeban.StorebanDetailFragmentArgs
import com.ixretec.ixretec.ui.turnover.report.TurnoverReportFragmentArgs

/** The notifications screen's actions to what a notification is about, each with that screen's arguments. */
object NotificationsFragmentDirections {

    /**
     * The single NavDirections type behind every action here; the navigation controller reads
     * actionId and arguments from it.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /**
     * Sends id and origin; openStorebanDetail below sends only id, and the message-based actions
     * use messageId instead.
     */
    fun openTurnoverDetail(args: TurnoverReportFragmentArgs): NavDirections =
        Action(R.id.open_turnover_detail, bundleOf("id" to args.id, "origin" to args.origin))

    fun openBookingDetail(args: BookingDetailFragmentArgs): NavDirections =
        Action(R.id.open_booking_detail, bundleOf("id" to args.id, "origin" to args.origin))

    fun openStorebanDetail(args: StorebanDetailFragmentArgs): NavDirections =
        Action(R.id.open_storeban_detail, bundleOf("id" to args.id))

    fun openRequestDetail(args: FormDetailFragmentArgs): NavDirections =
        Action(R.id.open_request_detail, bundleOf("id" to args.id, "origin" to args.origin))

    fun viewOrder(args: MessageFragmentArgs): NavDirections =
        Action(R.id.view_order, bundleOf("messageId" to args.messageId, "origin" to args.origin))

    fun actionViewIssue(args: ViewIssueFragmentArgs): NavDirections =
        Action(R.id.action_view_issue, bundleOf("messageId" to args.messageId, "origin" to args.origin))

    /**
     * The only action with three values; bundleOf picks how to store onMyWay from its runtime type
     * and throws IllegalArgumentException for a type Bundle cannot hold.
     */
    fun openAlarmChat(args: AlarmChatFragmentArgs): NavDirections =
        Action(R.id.open_alarm_chat, bundleOf("chatId" to args.chatId, "origin" to args.origin, "onMyWay" to args.onMyWay))

    /**
     * Carries only source, with no id or origin.
     */
    fun openAlarmsList(args: AlarmListFragmentArgs): NavDirections =
        Action(R.id.open_alarms_list, bundleOf("source" to args.source))
}
