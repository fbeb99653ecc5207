package com.ixretec.ixretec.api.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Embedded

/**
 * A user account. activeCompany is the id of the company the user currently acts for, one of
 * companies. rights and visibility are stored by constant name.
 */
@Entity(tableName = "users")
data class Account(
    @PrimaryKey val id: String,
    val name: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val locale: String?,
    val rights: RightsEnum,
    val visibility: Visibility,
    val timeZone: String?,
    val activeCompany: String,
    val communities: List<CommunityEntity>? = null,
    val companies: List<Company>? = null,
    val image: File? = null,
    @Embedded(prefix = "c_") val contact: Contact? = null,
    val function: String? = null,
    val functions: List<CompanyFunction>? = null,
    val signupRequest: SignupRequest? = null,
    val privacy: List<PrivacySetting>? = null,
    val permissions: List<String>? = null,
    val roles: List<CompanyRoles>? = null,
    val hasMFAEnabled: Boolean = false,
    val hasChatEnabled: Boolean = false,
) {
    var activeGroup: String? = null

    /**
     * The company of companies with the given id, or null.
     */
    fun getCompany(id: String?): Company? = companies?.firstOrNull { it.id == id }

    enum class RightsEnum {
        USER,
    }

    /**
     * PRIVATE accounts are shown without their name to other members.
     */
    enum class Visibility {
        PUBLIC,
        PRIVATE,
    }
}
