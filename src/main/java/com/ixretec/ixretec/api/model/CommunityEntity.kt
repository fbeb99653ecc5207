package com.ixretec.ixretec.api.model

import java.time.OffsetDateTime

/**
 * A community (shopping centre, business park, ...) the account is a member of.
 */
data class CommunityEntity(
    val id: String,
    val name: String,
    val covers: List<String>?,
    val logoResourceSquare: File?,
    val address: Address?,
    val communityMetaData: CommunityMetaData?,
    val createdAt: OffsetDateTime? = null,
) {
    /**
     * A community before its launch (communityMetaData.prelaunch) shows the prelaunch screen instead
     * of the app, except to accounts of a group company: its managers, who prepare the launch.
     */
    fun shouldShowPrelaunch(account: Account?): Boolean =
        communityMetaData?.prelaunch == true && account?.companies?.any { it.group == true } != true

    /**
     * The community's settings: storebanOnly communities only offer store bans, modules lists the
     * optional modules it has (such as "accessCard"), memberPageTypes the tabs of its member list,
     * brand the branded app it belongs to, prelaunch whether it has not launched yet.
     */
    data class CommunityMetaData(
        val storebanOnly: Boolean?,
        val brand: Brand?,
        val isMfaRequired: Boolean?,
        val modules: List<String>?,
        val memberPageTypes: List<String>?,
        val prelaunch: Boolean? = null,
    )
}
