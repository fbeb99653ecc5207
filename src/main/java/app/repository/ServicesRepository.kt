/*
 * Exposes services as LiveData of Resource by building one NetworkBoundResource per request:
 * loadFromDb observes a ServiceRepository query, shouldFetch decides from the cached value whether
 * to call ServicesApi, and saveCallResult writes the response back so the observed query updates.
 * Four loaders share the same community-wide getServices call and the same save rule and differ
 * only in the query they observe and when they fetch. loadService alone uses the single-service
 * endpoint.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.attrs.AppExecutors
import app.messages.ServiceRepository
import app.network.NetworkBoundResource
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.services.ServicesApi
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import javax.inject.Inject

class ServicesRepository @Inject constructor(private val appExecutors: AppExecutors,
                         private val servicesDao: ServiceRepository,
                         private val servicesApi: ServicesApi) {
    /**
     * Fetches when nothing is cached, when the cached list is empty, or when reload is true.
     */
    fun loadCommunityServices(communityId: String,
                              reload: Boolean,
                              includeCoreServices: Boolean): LiveData<Resource<List<Service>>> {
        return object: NetworkBoundResource<List<Service>, List<Service>>(appExecutors) {
            override fun saveCallResult(item: List<Service>) {
                // On reload the list goes through replaceServices for the community; otherwise it
                // goes through insertServices.
                if (reload) servicesDao.replaceServices(communityId, item)
                else servicesDao.insertServices(item)
            }

            override fun shouldFetch(data: List<Service>?): Boolean {
                return data == null || data.isEmpty() || reload
            }

            override fun loadFromDb(): LiveData<List<Service>> {
                return servicesDao.observeCommunityServices(communityId)
            }

            override fun createCall(): Call<List<Service>> {
                // includeCoreServices only shapes the request; the local query observed by
                // loadFromDb is the same either way.
                return servicesApi.getServices(communityId, includeCoreServices, "permissions")
            }
        }.asLiveData()
    }

    fun loadCommunityService(communityId: String,
                         reload: Boolean,
                         includeCoreServices: Boolean = false): LiveData<Resource<Service>> {
        // The result is one Service while the call returns the community's whole list:
        // saveCallResult stores the list and loadFromDb observes the primary service out of it.
        return object: NetworkBoundResource<Service, List<Service>>(appExecutors) {

            override fun saveCallResult(item: List<Service>) {
                if (reload) servicesDao.replaceServices(communityId, item)
                else servicesDao.insertServices(item)
            }

            /**
             * Fetches when no primary service is stored or on reload; unlike the list loaders
             * there is no empty case to check.
             */
            override fun shouldFetch(data: Service?): Boolean {
                return data == null || reload
            }

            override fun loadFromDb(): LiveData<Service> {
                return servicesDao.observePrimaryService(communityId)
            }

            override fun createCall(): Call<List<Service>> {
                return servicesApi.getServices(communityId, includeCoreServices, "permissions")
            }
        }.asLiveData()
    }

    /**
     * Returns the stored service whose type matches serviceType.value, fetching the community list
     * only on reload.
     */
    fun loadServiceByType(communityId: String,
                          serviceType: IxretecService,
                          reload: Boolean,
                          includeCoreServices: Boolean = false): LiveData<Resource<Service>> {
        return object: NetworkBoundResource<Service, List<Service>>(appExecutors) {

            override fun saveCallResult(item: List<Service>) {
                if (reload) servicesDao.replaceServices(communityId, item)
                else servicesDao.insertServices(item)
            }

            override fun shouldFetch(data: Service?): Boolean {
                // The cached value is ignored, so with reload false a missing row never triggers a
                // fetch and the result stays empty.
                return reload
            }

            override fun loadFromDb(): LiveData<Service> {
                return servicesDao.observeServiceByType(communityId, serviceType.value)
            }

            override fun createCall(): Call<List<Service>> {
                return servicesApi.getServices(communityId, includeCoreServices, "permissions")
            }
        }.asLiveData()
    }

    /**
     * Same fetch and save rules as loadCommunityServices; only the query differs, observeServices
     * instead of observeCommunityServices.
     */
    fun loadCachedServices(communityId: String,
                           reload: Boolean,
                           includeCoreServices: Boolean = false): LiveData<Resource<List<Service>>> {
        return object: NetworkBoundResource<List<Service>, List<Service>>(appExecutors) {
            override fun saveCallResult(item: List<Service>) {
                if (reload) servicesDao.replaceServices(communityId, item)
                else servicesDao.insertServices(item)
            }

            override fun shouldFetch(data: List<Service>?): Boolean {
                return data == null || data.isEmpty() || reload
            }

            override fun loadFromDb(): LiveData<List<Service>> {
                return servicesDao.observeServices(communityId)
            }

            override fun createCall(): Call<List<Service>> {
                return servicesApi.getServices(communityId, includeCoreServices, "permissions")
            }
        }.asLiveData()
    }

    /**
     * Unlike the other loaders, this one fetches and stores one service by id instead of the
     * community list.
     */
    fun loadService(communityId: String, serviceId: String, reload: Boolean): LiveData<Resource<Service>> {
        return object: NetworkBoundResource<Service, Service>(appExecutors) {
            /**
             * The response is written even when reload is false, through insertService alone.
             */
            override fun saveCallResult(item: Service) {
                if (reload) servicesDao.deleteService(item)
                servicesDao.insertService(item)
            }

            override fun shouldFetch(data: Service?): Boolean {
                // Fetches only when the row is missing. reload never forces a fetch here and only
                // changes whether saveCallResult deletes the row before inserting it.
                return data == null
            }

            override fun loadFromDb(): LiveData<Service> {
                return servicesDao.observeService(serviceId)
            }

            override fun createCall(): Call<Service> {
                return servicesApi.getService(communityId, serviceId, "permissions")
            }
        }.asLiveData()
    }

}
