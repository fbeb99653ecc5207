package app.nav

import com.ixretec.ixretec.R
import com.ixretec.ixretec.adapter.ProfileListItem

/**
 * One bottom navigation entry. The fixed tabs leave badgeCount at 0 and profile null.
 */
data class BottomTab(
    val id: Int,
    val name: Int,
    val icon: Int,
    val badgeCount: Int = 0,
    val profile: ProfileListItem? = null
) {
    /**
     * The fixed tabs are shared instances. Tabs that carry a count or a profile are built on each
     * call instead.
     */
    companion object Companion {
        private val homeTab = BottomTab(
            R.id.timelineFragment,
            R.string.nav_title_home,
            R.drawable.sharp_home_24
        )
        private val membersTab = BottomTab(
            R.id.membersFragment,
            R.string.nav_title_members,
            R.drawable.sharp_group_24
        )
        private val servicesTab = BottomTab(
            R.id.servicesFragment,
            R.string.nav_title_services,
            R.drawable.ic_tab_services
        )
        private val filesTab = BottomTab(
            R.id.filesFragment,
            R.string.nav_title_files,
            R.drawable.ic_tab_files
        )
        private val calendarTab = BottomTab(
            R.id.calendarFragment,
            R.string.nav_title_calendar,
            R.drawable.ic_tab_calendar
        )
        private val chatTab = BottomTab(
            R.id.chatFragment,
            R.string.nav_title_chat,
            R.drawable.baseline_chat_24
        )
        private val notificationsTab = BottomTab(
            R.id.homeFragment,
            R.string.nav_title_home,
            R.drawable.sharp_home_24
        )
        /**
         * Its first value matches homeTab's, but data-class equality still tells them apart
         * through name and icon.
         */
        private val settingsTab = BottomTab(R.id.timelineFragment, R.string.settings, R.drawable.cog_outline, 0, null)
        private val profileTab = BottomTab(
            R.id.discoverFragment,
            R.string.nav_title_discover,
            R.drawable.ic_tab_services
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
         * Built on each call so the badge can show the current unread count. Its values differ
         * from the fixed chat tab's.
         */
        fun chatWithUnread(unreadCount: Int): BottomTab = BottomTab(
            R.id.messaging_destination, R.string.nav_title_chat, R.drawable.baseline_chat_24, unreadCount
        )

        /**
         * Carries the profile and uses notificationCount as the badge.
         */
        fun createProfile(profile: ProfileListItem, notificationCount: Int): BottomTab =
            BottomTab(
                R.id.youFragment, R.string.you_title, R.drawable.ic_tab_profile, notificationCount, profile
            )
    }
}
