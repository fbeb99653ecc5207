/*
 * Supplies three tab fragments for a paged view, each built from the same arguments Bundle, and
 * answers tab titles by delegating to titleFor.
 */
package com.ixretec.ixretec.ui.message_write

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import tabs.TabFragment
import tabs.TabPagerAdapter
import messagewrite.AttachmentsTabFragment
import messagewrite.GeneralTabFragment
import messagewrite.ParticipantsTabFragment
import uiutil.TabTitleProvider

class MessagePagerAdapter(fragmentManager: FragmentManager, context: Context, private val arguments: Bundle?) :
    TabPagerAdapter(fragmentManager, context), TabTitleProvider {

    override fun getCount(): Int {
        return 3
    }

    /**
     * Position 0 and any position outside 1..2 fall to the else branch, so tab 0 shows
     * attachments, tab 1 general and tab 2 participants.
     */
    override fun getItem(position: Int): TabFragment {
        return when (position) {
            1 -> GeneralTabFragment.newInstance(arguments)
            2 -> ParticipantsTabFragment.newInstance(arguments)
            else -> AttachmentsTabFragment.newInstance(arguments)
        }
    }

    override fun getTabTitle(position: Int): Any? = titleFor(position)
}
