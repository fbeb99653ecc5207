/*
 * Decides which bottom tabs appear, which tab opens first, and which destinations show the bar,
 * based on the active environment and the homescreen flag. buildTabs and defaultTab test the same
 * conditions in the same order. Because of that, a case that shows no tabs still gets a start
 * destination, such as the stores or prelaunch screen.
 */
package app.nav

import app.repository.ActiveEnvironment
import com.ixretec.ixretec.R
import com.ixretec.ixretec.adapter.ProfileListItem

object BottomTabs {

    /** Bottom navigation tabs for the active environment; empty when none should be shown */
    fun buildTabs(activeEnvironment: ActiveEnvironment, unreadNotificationCount: Int, unreadChatCount: Int, homescreenEnabled: Boolean): List<BottomTab> {
        val selectedCommunity = activeEnvironment.environment?.community

        // This check runs before any community rule, and a match returns no tabs at all.
        if (activeEnvironment.account.activeCompany == "110000000000000001") {
            return emptyList()
        }

        if (selectedCommunity?.shouldShowPrelaunch(activeEnvironment.account) == true) {
            return emptyList()
        }

        // A missing community or missing metadata counts as false, and the code falls through to
        // the next case.
        if (selectedCommunity?.communityMetaData?.storebanOnly == true) {
            return listOf<BottomTab>(
                BottomTab.getChatTab(),
                BottomTab.getMembersTab(),
                BottomTab.getServicesTab(),
                BottomTab.getFilesTab(),
            )
        }

        // Each count is used only by its own branch: the notification count feeds the profile tab
        // here, and the chat count is used only in the chat branch.
        return if(homescreenEnabled) { //homescreen
            listOf<BottomTab>(
                BottomTab.getNotificationsTab(),
                BottomTab.getSettingsTab(),
                BottomTab.getProfileTab(),
                BottomTab.createProfile(ProfileListItem.fromAccount(activeEnvironment.account,
                    activeEnvironment.environment?.company), notificationCount = unreadNotificationCount)
            )
        } else if (activeEnvironment.account.hasChatEnabled) {
            // For example, chat enabled with 3 unread chats gives Home, Members, Services,
            // Calendar and a chat tab badged 3; Files is not included.
            listOf<BottomTab>(
                BottomTab.getHomeTab(),
                BottomTab.getMembersTab(),
                BottomTab.getServicesTab(),
                BottomTab.getCalendarTab(),
                BottomTab.chatWithUnread(unreadChatCount)
            )
        } else {
            listOf<BottomTab>(
                BottomTab.getHomeTab(),
                BottomTab.getMembersTab(),
                BottomTab.getServicesTab(),
                BottomTab.getFilesTab(),
                BottomTab.getCalendarTab(),
            )
        }
    }

    fun defaultTab(activeEnvironment: ActiveEnvironment, homescreenEnabled: Boolean): TabConfig {
        val selectedCommunity = activeEnvironment.environment?.community

        // These conditions must stay in step with buildTabs so that the default tab matches the
        // set of tabs shown.
        return if (activeEnvironment.account.activeCompany == "110000000000000001") {
            TabConfig(R.id.storesFragment)
        } else if (selectedCommunity?.shouldShowPrelaunch(activeEnvironment.account) == true) {
            TabConfig(R.id.prelaunchFragment)
        } else if (selectedCommunity?.communityMetaData?.storebanOnly == true) {
            TabConfig(R.id.chatFragment)
        } else if (homescreenEnabled) {
            TabConfig(R.id.homeFragment)
        } else {
            TabConfig(R.id.timelineFragment)
        }
    }

    /**
     * The result depends only on the flag; the prelaunch and stores ids appear in both sets.
     */
    fun visibleTabIds(homescreenEnabled: Boolean): Set<Int> {
        return if (homescreenEnabled) {
            setOf(
                R.id.homeFragment,
                2131363047,
                R.id.profileEntryFragment,
                2131364172,
                R.id.prelaunchFragment,
                R.id.storesFragment,
            )
        } else {
            setOf(
                2131363047,
                R.id.membersFragment,
                R.id.servicesFragment,
                R.id.filesFragment,
                R.id.calendarFragment,
                R.id.prelaunchFragment,
                R.id.storesFragment,
                2131363819,
                R.id.communityFeedFragment
            )
        }
    }
}
