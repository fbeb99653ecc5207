/*
 * One Load value drives two LiveData chains. objects fetches the directory from the repository for
 * the active community, and files lists that directory's children. loadObjects sets the Load, and
 * refresh re-emits it with reload set, so switchMap builds fresh sources for both chains. Nothing
 * is emitted until loadObjects has run once.
 */
package com.ixretec.ixretec.ui.files

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.repository.AccountRepository
import app.repository.FilesRepository
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * A directory of the community's files and its children: the root ("group") when no subdirectory is
 * given, else the subdirectory under its parent. refresh() fetches the directory anew.
 */
@HiltViewModel
class FilesViewModel @Inject constructor(private val repo: FilesRepository, private val accountRepository: AccountRepository) : ViewModel() {
    private data class Load(val parentId: String?, val subdirId: String?, val reload: Boolean) {
        /**
         * Gives the subdirectory if there is one, else the parent; both null throws
         * NullPointerException. For example, ("a", null) gives "a" and ("a", "b") gives "b".
         */
        val dirId: String get() = subdirId ?: parentId!!
    }

    private val load = MutableLiveData<Load>()

    private val objects = load.switchMap { l ->
        liveData {
            // With no community the builder returns without emitting, so objects stays silent for
            // that Load.
            val community = accountRepository.getCommunity() ?: return@liveData
            // The parent id is passed only when a subdirectory is given. For the root, the parent
            // argument is null and parentId serves as the directory id.
            emitSource(repo.getDirectoryLiveData(community.id, l.subdirId?.let { l.parentId }, l.dirId, l.reload))
        }
    }

    /**
     * The children come from the repository's flow for dirId and are rebuilt on every Load,
     * refreshes included.
     */
    private val files = load.switchMap { repo.getChildrenOfDirectory(it.dirId).asLiveData<List<ContentComparable>>() }

    private val account = accountRepository.getAccount().asLiveData()

    fun loadObjects(parentId: String?, subdirId: String?, reload: Boolean) {
        load.value = Load(parentId, subdirId, reload)
    }

    fun refresh() {
        // Before the first loadObjects call there is no Load, so refresh does nothing.
        load.value?.let { load.value = it.copy(reload = true) }
    }

    fun getObjects(): LiveData<Resource<Directory>> = objects

    fun getFiles(): LiveData<List<ContentComparable>> = files

    fun getAccount(): LiveData<Account?> = account
}
