/*
 * Keeps the local table of alarm recipient companies in step with the alarm API. Reads come
 * straight from the DAO as LiveData. Server-side add and remove go through NetworkOnlyResource
 * without touching the DAO, and local personal inserts and deletes run on the disk IO executor.
 * The two nested NetworkBoundResource classes fetch lists of Company from AlarmApi and wrap each
 * one in an AlarmRecipientCompany flagged personal or default. On reload they replace the stored
 * rows; otherwise they insert. They reach the repository's private alarmApi and recipientsDao
 * through the repo reference they are given.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.attrs.AppExecutors
import app.messages.AlarmRecipientCompanyDao
import app.network.NetworkBoundResource
import app.network.NetworkOnlyResource
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Recipients
import com.ixretec.ixretec.api.services.AlarmApi
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import java.io.IOException
import javax.inject.Inject

class AlarmRecipientsRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        private val alarmApi: AlarmApi,
        private val recipientsDao: AlarmRecipientCompanyDao) {

    // -------
    // Reads
    // -------

    fun countRecipients() = recipientsDao.countRecipients()

    fun getRecipients() : LiveData<List<AlarmRecipientCompany>> {
        return recipientsDao.observeRecipients()
    }

    /**
     * The reload flag is passed through to PersonalRecipientsFetch, whose shouldFetch returns true
     * for every call with reload set.
     */
    fun refreshPersonalRecipients(reload: Boolean) =
        PersonalRecipientsFetch(reload, this, appExecutors).asLiveData()

    // --------
    // Writes
    // --------

    fun addRecipients(ids: Recipients): LiveData<Resource<Void?>> {
        // Only the server call is made, so rows observed through getRecipients stay as they were
        // until a later refresh writes them.
        return object : NetworkOnlyResource<Void?>() {
            override fun createCall(): Call<Void?> {
                return alarmApi.addAlarmRecipients(ids)
            }
        }.asLiveData()
    }

    fun removeRecipients(ids: Recipients): LiveData<Resource<Void?>> {
        return object : NetworkOnlyResource<Void?>() {
            override fun createCall(): Call<Void?> {
                return alarmApi.removeAlarmRecipients(ids)
            }
        }.asLiveData()
    }

    /**
     * The insert is queued on the disk IO executor, so the method returns before the row is
     * written and the DAO call stays off the caller's thread.
     */
    fun addPersonalRecipient(company: Company) {
        val recipient = AlarmRecipientCompany(company).apply {
            personal = true
        }
        appExecutors.diskIO().execute {
            recipientsDao.insertRecipient(recipient)
        }
    }

    /**
     * The delete is keyed only by the id taken from the wrapped company.
     */
    fun removeRecipient(company: Company) {
        val recipient = AlarmRecipientCompany(company).apply {
            personal = false
        }
        appExecutors.diskIO().execute {
            recipientsDao.deleteRecipient(recipient.id)
        }
    }

    /**
     * Replace personal and default recipients in the local database.
     */
    suspend fun resetParticipants(communityId: String) {
        // Fetch personal recipients from the server and change the local db
        try {

            // Personal contacts + required admins
            val personalResponse = alarmApi.getAlarmRecipientsSuspend(true, "app_users")
            // Community contacts
            val defaultResponse = alarmApi.getAlarmRecipientsSuspend(communityId, false, "app_users")

            // Both requests finish before either write, so an IOException on the community request
            // also skips the personal write. Each successful response is then applied on its own:
            // if the personal call fails, the personal rows stay while the default rows can still
            // be replaced. A successful response with a null body throws NullPointerException,
            // which the IOException catch does not absorb.
            if (personalResponse.isSuccessful) {
                recipientsDao.replaceRecipientsWith(personalResponse.body()!!.map {
                    AlarmRecipientCompany(it).apply { personal = true }
                })
            }

            if (defaultResponse.isSuccessful) {
                // Default rows use replaceRecipients, the same call CommunityRecipientsFetch makes
                // on reload, while personal rows above use replaceRecipientsWith.
                recipientsDao.replaceRecipients(defaultResponse.body()!!.map {
                    AlarmRecipientCompany(it).apply { default = true }})
            }

        } catch (ex: IOException) {
            // fail silently as network failure happens
        }
    }

    // ------------
    // Data fetches
    // ------------

    fun refreshCommunityRecipients(communityId: String, reload: Boolean): LiveData<Resource<List<AlarmRecipientCompany>>> {
        // The nested class is not inner, so the outer instance is passed in explicitly as repo.
        return CommunityRecipientsFetch(reload, this@AlarmRecipientsRepository, communityId, appExecutors).asLiveData()
    }

    /**
     * Fetches a community's recipient list and stores each company with default set. Results are
     * observed through observeAllRecipients, a different DAO query from the one used by the
     * personal fetch.
     */
    class CommunityRecipientsFetch(val reload: Boolean,
                                 val repo: AlarmRecipientsRepository,
                                 val communityId: String,
                                 executors: AppExecutors)
        : NetworkBoundResource<List<AlarmRecipientCompany>, List<Company>>(executors)
    {

        override fun createCall(): Call<List<Company>> {
            return repo.alarmApi.getAlarmRecipients(communityId, false, "app_users")
        }

        override fun loadFromDb(): LiveData<List<AlarmRecipientCompany>> {
            return repo.recipientsDao.observeAllRecipients()
        }

        override fun saveCallResult(item: List<Company>) {
            // Save to Db
            val companies = item.mapTo(mutableListOf()) {
                AlarmRecipientCompany(it).apply { default = true }
            }
            // Reload decides how the write is done. For example, with reload false and 3 companies
            // from the server, 3 rows with default true are inserted and the rows already stored
            // are left alone. With reload true, replaceRecipients is called with the same 3 rows.
            when(reload) {
                true-> repo.recipientsDao.replaceRecipients(companies)
                false -> { repo.recipientsDao.insertRecipients(companies) }
            }
        }

        /**
         * With reload false, a fetch happens only when the stored data is null. An empty list is
         * not null, so it does not trigger one.
         */
        override fun shouldFetch(data: List<AlarmRecipientCompany>?): Boolean {
            return data == null || reload
        }
    }

    /**
     * Mirrors CommunityRecipientsFetch without a community id. It flags each company as personal,
     * reads through observeRecipientsOrdered and replaces with replaceRecipientsWith on reload.
     */
    class PersonalRecipientsFetch(val reload: Boolean,
                                  val repo: AlarmRecipientsRepository,
                                  executors: AppExecutors)
        : NetworkBoundResource<List<AlarmRecipientCompany>, List<Company>>(executors)
    {

        override fun createCall(): Call<List<Company>> {
            return repo.alarmApi.getAlarmRecipients(true, "app_users")
        }

        override fun loadFromDb(): LiveData<List<AlarmRecipientCompany>> {
            return repo.recipientsDao.observeRecipientsOrdered()
        }

        override fun saveCallResult(item: List<Company>) {
            // Save to Db
            val companies = item.mapTo(mutableListOf()) {
                AlarmRecipientCompany(it).apply { personal = true }
            }
            when(reload) {
                true -> repo.recipientsDao.replaceRecipientsWith(companies)
                false -> { repo.recipientsDao.insertRecipients(companies) }
            }
        }

        override fun shouldFetch(data: List<AlarmRecipientCompany>?): Boolean {
            return data == null || reload
        }
    }
}
