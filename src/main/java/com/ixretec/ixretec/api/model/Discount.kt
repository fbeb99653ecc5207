/*
 * Stores a discount as a Room row in the "discounts" table, with its member company embedded under
 * "member_"-prefixed columns, and builds it from the network DTO through fromDTO. The three
 * comparison methods let a caller tell whether two objects are the same record, whether their
 * compared fields match, and, if not, whether the favorite flag changed. isNew and Sort support
 * display and ordering.
 */
package com.ixretec.ixretec.api.model

import android.os.Bundle
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.api.utils.ContentComparableChanges

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

@Entity(tableName = "discounts")
data class Discount(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "created_at") val createdAt: OffsetDateTime,
    val expirationDate: OffsetDateTime?,
    val title: String,
    val description: String,
    val terms: String?,
    val isFavorite: Boolean,
    val favoriteCount: Int,
    @Embedded(prefix = "member_") val fromMember: Company,
    @ColumnInfo(name = "service_id") val serviceId: String,
) : ContentComparableChanges {
    /**
     * The check covers id, dates, title, description, favorite flag and company. Terms,
     * favoriteCount and serviceId are left out, so two discounts that differ only there count as
     * equal. Any non-Discount gives false.
     */
    override fun areContentsEqual(other: ContentComparable): Boolean {
        if (other is Discount) {
            if (
                other.id == this.id &&
                other.createdAt == this.createdAt &&
                other.expirationDate == this.expirationDate &&
                other.title == this.title &&
                other.description == this.description &&
                other.isFavorite == this.isFavorite &&
                other.fromMember.areContentsEqual(this.fromMember)
            ) {
                return true
            }
        }
        return false
    }

    override fun getChangePayload(other: ContentComparable): Any? {
        val payload = Bundle()
        if (other is Discount) {
            if (other.isFavorite != isFavorite) {
                payload.putBoolean(CHANGED_FAVORITE, other.isFavorite)
            }
        }

        // A null return means no tracked change, for example when only the title differs.
        // Otherwise the Bundle holds CHANGED_FAVORITE set to the other item's value.
        return if (payload.size() == 0) null else payload
    }

    override fun areIdsEqual(other: ContentComparable): Boolean {
        return other is Discount && other.id == id
    }

    companion object {
        const val CHANGED_FAVORITE = "change_favorite"

        /**
         * Copies each DTO field into the property of the same name.
         */
        fun fromDTO(dto: DiscountDTO): Discount = Discount(
            id = dto.id,
            title = dto.title,
            description = dto.description,
            createdAt = dto.createdAt,
            serviceId = dto.serviceId,
            terms = dto.terms,
            fromMember = dto.fromMember,
            favoriteCount = dto.favoriteCount,
            isFavorite = dto.isFavorite,
            expirationDate = dto.expirationDate,
        )
    }

    fun isNew(): Boolean {
        val now = OffsetDateTime.now(createdAt.offset)
        // DAYS.between counts whole days, rounding down. A discount made 29.9 days ago gives 29
        // and is new, while one made 30 days ago is not. A future createdAt gives a negative count
        // and is new.
        val diffInDays = ChronoUnit.DAYS.between(createdAt, now)
        return diffInDays < 30
    }

    enum class Sort(private val orderBy: String) {
        NEWEST("newest"),
        MEMBER("member_name"),
        ;

        /**
         * Returns the order value, so MEMBER prints "member_name".
         */
        override fun toString(): String = orderBy
    }
}
