package com.ixretec.ixretec.api.model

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
) {
    /**
     * The community's settings: storebanOnly communities only offer store bans, modules lists the
     * optional modules it has (such as "accessCard"), memberPageTypes the tabs of its member list,
     * brand the branded app it belongs to.
     */
    data class CommunityMetaData(
        val storebanOnly: Boolean?,
        val brand: Brand?,
        val isMfaRequired: Boolean?,
        val modules: List<String>?,
        val memberPageTypes: List<String>?,
    )
}
