/*
 * Describes one bottom-navigation entry as id, name and icon integers plus a badge count and an
 * optional profile, and keeps a fixed catalogue of prebuilt entries. The plain getters hand out
 * the same shared instance on every call. chatWithUnread and createProfile build a fresh entry
 * each time, so the badge count can vary. Because this is a data class, two entries with equal
 * fields compare equal.
 */
package app.nav

import com.ixretec.ixretec.adapter.ProfileListItem

data class BottomTab(
    val id: Int,
    val name: Int,
    val icon: Int,
    val badgeCount: Int = 0,
    val profile: ProfileListItem? = null
) {
    companion object Companion {
        private val homeTab = BottomTab(
            2131363348,
            2132018704,
            2131231354
        )
        private val membersTab = BottomTab(
            2131363222,
            2132018701,
            2131231458
        )
        private val servicesTab = BottomTab(
            2131363719,
            2132018705,
            2131231436
        )
        private val filesTab = BottomTab(
            2131362805,
            2132018702,
            2131231314
        )
        private val calendarTab = BottomTab(
            2131362714,
            2132018699,
            2131231230
        )
        private val chatTab = BottomTab(
            2131363352,
            2132018061,
            2131231323
        )
        private val notificationsTab = BottomTab(
            2131362935,
            2132017659,
            2131231328
        )
        /**
         * The explicit 0 and null are the same as the defaults, so this matches passing only the
         * three values.
         */
        private val settingsTab = BottomTab(2131363348, 2132018722, 2131231194, 0, null)
        private val profileTab = BottomTab(
            2131362616,
            2132017465,
            2131231421
        )

        fun getHomeTab(): BottomTab { return homeTab }
        fun getMembersTab(): BottomTab { return membersTab }
        fun getServicesTab(): BottomTab { return servicesTab }
        fun getFilesTab(): BottomTab { return filesTab }
        fun getCalendarTab(): BottomTab { return calendarTab }
        fun getChatTab(): BottomTab { return chatTab }
        fun getNotificationsTab(): BottomTab { return notificationsTab }
        fun getSettingsTab(): BottomTab { return settingsTab }
        fun getProfileTab(): BottomTab { return profileTab }

        /**
         * The count goes into badgeCount. For example, chatWithUnread(3) yields a tab whose
         * badgeCount is 3.
         */
        fun chatWithUnread(unreadCount: Int): BottomTab = BottomTab(
            2131363339, 2132018700, 2131231240, unreadCount
        )

        /**
         * This is the only entry that carries a profile, and its badge is the notification count
         * passed in.
         */
        fun createProfile(profile: ProfileListItem, notificationCount: Int): BottomTab =
            BottomTab(
                2131364172, 2132018826, 2131231454, notificationCount, profile
            )
    }
}
