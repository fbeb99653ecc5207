/*
 * Checks the Gson from ConfiguredGsonBuilder. It picks the Message subclass named by msg_type,
 * falls back to plain Message for an unknown type, and reads a null question_type as
 * FallbackSurveyQuestion. Dates take two forms: startDateTime is an OffsetDateTime, while
 * createdAt is a java.util.Date.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.FallbackSurveyQuestion
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.SurveyQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class ConfiguredGsonBuilderTest {

    private val gson = ConfiguredGsonBuilder().getBuilder().create()

    @Test
    fun aMessageIsReadAsTheClassItsMsgTypeNamesAndBack() {
        // created_at and start_date_time carry the +01:00 offset that the assertions below depend
        // on.
        val json = """{"msg_type":"Event","id":"m1","title":"Fair","place":"Hall 2",
            "created_at":"2024-03-01T09:30:00+01:00","start_date_time":"2024-03-02T10:00:00+01:00"}"""

        val event = gson.fromJson(json, Message::class.java)
        assertTrue(event is Event)
        event as Event
        assertEquals(listOf("m1", "Hall 2"), listOf(event.id, event.place))
        assertEquals(OffsetDateTime.parse("2024-03-02T10:00:00+01:00"), event.startDateTime)
        // createdAt is a Date, so it is compared as epoch milliseconds: 09:30+01:00 is 08:30 UTC.
        assertEquals(OffsetDateTime.parse("2024-03-01T09:30:00+01:00").toInstant().toEpochMilli(), event.createdAt!!.time)

        // Serialising and reading again must keep msg_type in the JSON, or the second read would
        // not come back as Event.
        val again = gson.fromJson(gson.toJson(event), Message::class.java) as Event
        assertEquals(listOf(MsgTypeEnum.EVENT, "Fair", event.createdAt, event.startDateTime),
            listOf(again.msgType, again.title, again.createdAt, again.startDateTime))

        // a msg_type without a class of its name reads as a plain Message
        assertEquals(Message::class.java, gson.fromJson("""{"msg_type":"Poster","id":"m2"}""", Message::class.java).javaClass)
    }

    @Test
    fun aNullQuestionTypeReadsAsTheFallbackQuestion() {
        // The question_type is present but null, and that still selects the fallback class.
        assertEquals(FallbackSurveyQuestion::class.java, gson.fromJson("""{"question_type":null,"title":"Any tips?"}""", SurveyQuestion::class.java).javaClass)
    }
}
