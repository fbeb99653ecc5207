/*
 * Binds BaseDao to community home screens. It adds a per-community Flow and a clear that empties
 * community_home_screen, which replaceAll then uses.
 */
package app.messages

import androidx.room.Dao
import androidx.room.Query
import com.ixretec.ixretec.api.model.CommunityHomeScreen
import kotlinx.coroutines.flow.Flow

// HomeScreen 관련
@Dao
abstract class CommunityHomeScreenDao : BaseDao<CommunityHomeScreen>()
{
    @Query("SELECT * FROM community_home_screen where communityId = :communityId")
    abstract fun observeForCommunity(communityId:String): Flow<CommunityHomeScreen>

    @Query("DELETE FROM community_home_screen")
    abstract override fun clear()
}
