package com.ixretec.ixretec.api.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixretec.ixretec.api.utils.ContentComparable

/**
 * A service of a community (alarm, issue reporting, discounts, a custom page, ...). serviceType
 * is the wire value of an IxretecService; config carries the settings of that type, content the
 * blocks of a custom service. pinned services show on the home screen.
 */
@Entity(tableName = "services")
data class Service(
    @PrimaryKey val id: String,
    val name: String,
    @Embedded(prefix = "cat") val category: ServiceCategory?,
    val cover: File?,
    val icon: String?,
    val serviceType: String,
    val communityId: String,
    val order: Int,
    val pinned: Boolean,
    val webUrl: String?,
    var content: List<ContentBlock>?,
    val config: ServiceConfig?,
    val isAdmin: Boolean?,
    val isEditor: Boolean?,
    val permissions: List<String>? = null,
) : ContentComparable {
    /**
     * The app link that opens this service, for example
     * hubapp://communities/12/services/custom/34?origin=home. origin names the screen it is opened
     * from, for the analytics of the service screen.
     */
    fun getDeeplink(origin: String): String =
        "hubapp://communities/$communityId/services/$serviceType/$id?origin=$origin"

    override fun areIdsEqual(other: ContentComparable): Boolean = other is Service && other.id == id

    override fun areContentsEqual(other: ContentComparable): Boolean = other == this
}
