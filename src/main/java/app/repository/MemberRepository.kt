/*
 * Caches company and account records from the company and account APIs in local DAOs and exposes
 * each one as LiveData of a Resource. Each live method builds an anonymous NetworkBoundResource
 * that reads the local row and fetches when nothing is stored or refresh is true. Before saving,
 * it converts the API model to the stored entity. Accounts are flattened into MemberAccount, with
 * null companies and communities replaced by empty lists. saveAccount uses the same conversion for
 * a direct write with no network call.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.attrs.AppExecutors
import app.messages.MemberAccountDao
import app.messages.MemberCompanyDao
import app.network.NetworkBoundResource
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.api.model.MemberAccount
import com.ixretec.ixretec.api.model.MemberCompanyEntity
import com.ixretec.ixretec.api.services.AccountApi
import com.ixretec.ixretec.api.services.CompanyApi
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import javax.inject.Inject

class MemberRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        private val membersDao: MemberCompanyDao,
        private val companyApi: CompanyApi,
        private val accountApi: AccountApi,
        private val accountDao: MemberAccountDao) {


    /**
     * When refresh is true, shouldFetch returns true. Otherwise it returns true only when findById
     * yields no company.
     */
    fun getCompanyLive(companyId: String, refresh: Boolean): LiveData<Resource<MemberCompanyEntity>> {

        return object : NetworkBoundResource<MemberCompanyEntity, FullCompany>(appExecutors) {
            override fun createCall(): Call<FullCompany> {
                return companyApi.getCompany(companyId,"permissions,custom_fields")
            }

            override fun loadFromDb() = membersDao.findById(companyId)

            override fun saveCallResult(item: FullCompany) {
                // An already stored company keeps its chain id
                val chainId = membersDao.getCompanyName(companyId)
                if(chainId!=null) {
                    val entity = MemberCompanyEntity(item)
                    entity.chainId = chainId
                    membersDao.insert(entity)
                }
                else
                    membersDao.insert(MemberCompanyEntity(item))
            }

            override fun shouldFetch(data: MemberCompanyEntity?): Boolean {
                return data == null || refresh
            }

        }.getAsLiveData()
    }


    fun getAccountLive(accountId: String, refresh: Boolean): LiveData<Resource<MemberAccount>> {
        return object : NetworkBoundResource<MemberAccount, Account>(appExecutors) {
            override fun createCall(): Call<Account> {
                // The include string names the related data the conversion below copies: roles,
                // permissions and communities.
                return accountApi.getAccount(accountId,"roles,permissions,communities")
            }

            override fun loadFromDb() = accountDao.observeMember(accountId)

            override fun saveCallResult(item: Account) {
                // Example: an Account with companies null is stored with an empty list, so
                // MemberAccount never holds null for companies or communities.
                val account = MemberAccount(item.id,item.activeCompany,item.name,item.email,item.contact,item.function,item.functions,item.image,item.companies?:ArrayList(),item.communities?:ArrayList(),item.roles,item.permissions)
                accountDao.insertMember(account)
            }

            override fun shouldFetch(data: MemberAccount?): Boolean {
                return data == null || refresh
            }

        }.getAsLiveData()
    }

    fun getCompanyAccountsLive(companyId: String, refresh: Boolean): LiveData<Resource<List<MemberAccount>>> {
        return  object : NetworkBoundResource<List<MemberAccount>, List<Account>>(appExecutors) {
            override fun createCall(): Call<List<Account>> {
                return companyApi.getAccounts(companyId, "roles,permissions,communities")
            }

            override fun loadFromDb() = accountDao.observeMembersForCompany(companyId)

            override fun saveCallResult(item: List<Account>) {
                val list = item.map {
                    // companyId fills the activeCompany position instead of the account's own
                    // activeCompany. This ties each row to the company the list was requested for.
                    val account = MemberAccount(it.id,companyId,it.name,it.email,it.contact,it.function,it.functions,it.image,it.companies?:ArrayList(),it.communities?:ArrayList(),it.roles,it.permissions)
                    return@map account
                }
                // The whole mapped list is handed over in one call together with companyId. An
                // empty response passes an empty list.
                accountDao.replaceMembersForMessage(companyId,list)
            }

            override fun shouldFetch(data: List<MemberAccount>?): Boolean {
                return data == null || refresh
            }

        }.getAsLiveData()


    }

    /**
     * Writes an account through the suspend saveMember with no network call, using the same field
     * mapping as getAccountLive.
     */
    suspend fun saveAccount(account: Account) {
        val member = MemberAccount(account.id,account.activeCompany,account.name,account.email,account.contact,account.function,account.functions,account.image,account.companies?:ArrayList(),account.communities?:ArrayList(),account.roles,account.permissions)
        accountDao.saveMember(member)

    }


}
