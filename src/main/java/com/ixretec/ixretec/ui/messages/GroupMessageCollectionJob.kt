/*
 * Suspends while collecting group messages from the fragment's message-write source into a
 * GroupMessageCollector, until the flow ends or is cancelled.
 */
package com.ixretec.ixretec.ui.messages

suspend fun groupMessageCollectionJob(fragment: JournalFragment) {
    val messageWrite = JournalFragment.messageWriteOf(fragment)
    val collector = GroupMessageCollector(fragment)
    messageWrite.groupMessages().collect(collector)
}
