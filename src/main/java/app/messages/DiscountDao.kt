package app.messages

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixretec.ixretec.api.model.Discount
import kotlinx.coroutines.flow.Flow

/**
 * The discounts of a service. sort is "created_at" (newest first) or "member_name" (by the member's
 * name, then newest first); Room binds it as a value, so it picks the order in a CASE.
 */
@Dao
interface DiscountDao {
    @Query("SELECT * FROM discounts WHERE service_id = :serviceId ORDER BY CASE WHEN :sort = 'member_name' THEN member_name END, created_at DESC")
    fun discountsPaged(serviceId: String, sort: String): PagingSource<Int, Discount>

    @Query("SELECT * FROM discounts WHERE service_id = :serviceId AND isFavorite = 1 ORDER BY CASE WHEN :sort = 'member_name' THEN member_name END, created_at DESC")
    fun favoritesPaged(serviceId: String, sort: String): PagingSource<Int, Discount>

    @Query("SELECT * FROM discounts WHERE id = :discountId")
    fun getDiscount(discountId: String): Flow<Discount?>

    @Update
    suspend fun updateDiscount(discount: Discount)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(discount: Discount)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDiscounts(discounts: List<Discount>)

    /**
     * The all-discounts list's slice: the favorites stay, as the favorites list shows them.
     */
    @Query("DELETE FROM discounts WHERE service_id = :serviceId AND isFavorite = 0")
    suspend fun deleteDiscounts(serviceId: String)

    /**
     * The favorites list's slice: the flags are cleared, the rows stay for the all-discounts list.
     */
    @Query("UPDATE discounts SET isFavorite = 0 WHERE service_id = :serviceId")
    suspend fun clearFavorites(serviceId: String)
}
