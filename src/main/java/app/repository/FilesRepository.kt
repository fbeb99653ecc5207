/*
 * Serves directory data by pairing a local DirectoryDao with the files API. getDirectoryLiveData
 * builds a new NetworkBoundResource subclass whose hooks read the stored directory, decide whether
 * to fetch, call the API and write the result back. getChildrenOfDirectory turns the DAO's stream
 * of stored GenericResource rows into Resource objects. Both nested classes reach the repository's
 * private DAO, API and transformer through the repo reference, and the transformer converts in
 * both directions.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.attrs.AppExecutors
import app.messages.DirectoryDao
import app.network.NetworkBoundResource
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.GenericResource
import com.ixretec.ixretec.api.model.Resource
import com.ixretec.ixretec.api.services.FilesApi
import com.ixretec.ixretec.api.utils.GenericResourceTransformer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import retrofit2.Call
import javax.inject.Inject

class FilesRepository @Inject constructor(private val appExecutors: AppExecutors, private val filesDao: DirectoryDao, private val filesApi: FilesApi, private val transformer: GenericResourceTransformer) {
    fun getDirectoryLiveData(communityId: String, parentId: String?, dirId: String, reload: Boolean): LiveData<com.ixretec.ixretec.mvp.Resource<Directory>> {
        // A fresh resource is built on every call, so each caller gets its own load with its own
        // reload flag.
        return DirectoryResource(parentId, reload, this, dirId, communityId, appExecutors).getAsLiveData()
    }

    fun getChildrenOfDirectory(dirId: String) : Flow<List<Resource>>{
        // distinctUntilChanged drops a list equal to the previous one, so repeated identical DAO
        // emissions are not converted again.
        val childFlow = filesDao.observeChildren(dirId).distinctUntilChanged()
        // Nothing is read or converted until the returned flow is collected.
        return ChildrenFlow(childFlow,this)
    }

    private class DirectoryResource(private val parentId: String?, private val reload: Boolean, private val repo: FilesRepository, private val dirId: String, private val communityId: String, appExecutors: AppExecutors) : NetworkBoundResource<Directory, Resource>(appExecutors) {
        override fun createCall(): Call<Resource> {
            return repo.filesApi.getResource(communityId, dirId)
        }

        override fun saveCallResult(dir: Resource) {
            // The response is flattened into rows. For example, directory D with children A and B
            // under parentId P becomes [D (parent P), A (parent D.id), B (parent D.id)].
            val itemsToAdd = mutableListOf<Resource>()
            // The parent is set even when the response is not a Directory.
            dir.parent = parentId
            itemsToAdd.add(dir)
            if (dir is Directory) {
                dir.children.forEach {
                    it.parent = dir.id
                    itemsToAdd.add(it)
                }
            }
            // Only replaceChildren is given the requested dirId, while each child row gets its
            // parent from the id in the response.
            if (reload) {
                repo.filesDao.replaceChildren(dirId, repo.transformer.toGenericResource(itemsToAdd) )
            } else {
                repo.filesDao.insertResources(repo.transformer.toGenericResource(itemsToAdd))
            }
        }

        override fun shouldFetch(data: Directory?): Boolean {
            // A directory already stored is never refetched unless reload is true.
            return data == null || reload
        }

        override fun loadFromDb(): LiveData<Directory?> {
            // "group" stands for the root directory
            return if("group" == dirId ){
                repo.filesDao.observeRoot()
            }else{
                repo.filesDao.observeById(dirId)
            }
        }
    }

    private class ChildrenFlow( private val flow: Flow<List<GenericResource>>, private val repo: FilesRepository): Flow<List<Resource>>{
        override suspend fun collect(collector: FlowCollector<List<Resource>>) {
            // Each upstream list passes through ChildrenCollector before it reaches the caller's
            // collector.
            flow.collect(ChildrenCollector(collector, repo))
        }

        private class ChildrenCollector(private val collector: FlowCollector<List<Resource>>, private val repo: FilesRepository): FlowCollector<List<GenericResource>>{
            override suspend fun emit(value: List<GenericResource>) {
                // The map keeps the order and size of the stored list.
                collector.emit(value.map { repo.transformer.fromGenericResource(it) })
            }
        }
    }
}
