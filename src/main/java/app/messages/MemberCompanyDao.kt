package app.messages

import androidx.lifecycle.LiveData
import com.ixretec.ixretec.api.model.MemberCompanyEntity

/**
 * The member companies stored in memberCompanies, implemented by MemberCompanyDaoImpl.
 */
interface MemberCompanyDao {
    fun insert(member: MemberCompanyEntity)

    fun delete(member: MemberCompanyEntity)

    fun getCompanyName(chainId: String): String?

    fun findById(chainId: String): LiveData<MemberCompanyEntity>
}
