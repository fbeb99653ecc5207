/*
 * Reads model classes from JSON with a plain Gson that uses snake_case field names, and checks
 * Reply's change payload. A Service's config and content blocks come back as their specific
 * classes, unknown block types become the fallback block, and the deeplink is built from the
 * service's own fields. Reply.getChangePayload returns a Bundle only when the like state is the
 * sole change.
 */
package com.ixretec.ixretec.api.model

import android.os.Bundle
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ModelTest {

    /**
     * LOWER_CASE_WITH_UNDERSCORES maps fields such as canConfigureRecipients to
     * can_configure_recipients. The builder registers no type adapters of its own.
     */
    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    @Test
    fun serviceJsonReadsConfigAndBlocksAsTheirNamedClasses() {
        val service = gson.fromJson(
            """{"id":"7","name":"Alarm","service_type":"alarm","community_id":"1","order":2,"pinned":true,
               "config":{"service_config_type":"Alarm","can_configure_recipients":true},
               "content":[{"content_type":"ButtonContentBlock","link_type":"WEB","url":"https://x"},
                          {"content_type":"VideoContentBlock"}]}""",
            Service::class.java,
        )

        assertEquals(true, (service.config as AlarmConfig).canConfigureRecipients)
        assertEquals(LinkType.WEB, (service.content!![0] as ButtonContentBlock).linkType)
        // "VideoContentBlock" is read as FallbackContentBlock.
        assertTrue(service.content!![1] is FallbackContentBlock)
        // Built from community_id 1, service_type alarm and id 7, with the argument as the origin
        // parameter.
        assertEquals("hubapp://communities/1/services/alarm/7?origin=home", service.getDeeplink("home"))
    }

    @Test
    fun onlyALikeChangeGivesALikePayload() {
        val reply = Reply(
            "r1", Date(0), "Hi", Company(), Account("a1", "Ann", null, null, null, null,
                Account.RightsEnum.USER, Account.Visibility.PUBLIC, null, "c1"),
            null, null, null, false, 0, 4, false, false, null, emptyList(), emptyList(),
        )

        // Likes the reply: isInterested goes from false to true and interestCount from 4 to 5, so
        // the Bundle carries liked=true and likeCount=5.
        val payload = reply.getChangePayload(reply.copy(isInterested = true, interestCount = 5)) as Bundle

        assertEquals(true, payload.getBoolean("liked"))
        assertEquals(5, payload.getInt("likeCount"))
        // The same like change together with edited content gives null, so no payload at all.
        assertNull(reply.getChangePayload(reply.copy(isInterested = true, content = "Edited")))
    }
}
