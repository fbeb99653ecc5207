/*
 * Suspends while collecting read statuses from the message-write source into a
 * ReadStatusCollector, until the flow ends or is cancelled.
 */
package com.ixretec.ixretec.ui.messages

suspend fun readStatusCollectionJob(fragment: JournalFragment) {
    val messageWrite = JournalFragment.messageWriteOf(fragment)
    val collector = ReadStatusCollector(fragment)
    messageWrite.readStatuses().collect(collector)
}
