/*
 * Keeps a growing LiveData list of the recipients of one quick list, fetched page by page from the
 * targeting search API. The first page is requested on construction, and loadMore appends the next
 * one. Both share page, hasMore and the loading job, so only one request runs at a time, and each
 * answer with a body moves page forward by one.
 */
package app.paging

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.services.TargetingApi
import com.ixretec.ixretec.api.utils.PageLinks
import com.ixretec.ixretec.ui.targeting.TargetingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TargetingRecipientsDataSource(
    private val coroutineScope: CoroutineScope,
    private val targetingApi: TargetingApi,
    private val targetType: String,
    private val quicklist: QuickList
) {

    private var page: Int = 1
    private var hasMore: Boolean = true
    private var loading: Job? = null
    private val items = MutableLiveData<List<TargetingViewModel.Target.Recipient>>(listOf())
    /**
     * Chooses the cache key stored on each recipient from the target type; any type other than
     * company or household falls back to the user key.
     */
    private val cacheKey = when (targetType) {
        "company" -> "qcompany"
        "household" -> "qhousehold"
        else -> "quser"
    }

    /**
     * The first page loads on construction. An answer without a body leaves the list and the page
     * as they are, so the next loadMore asks for the same page again.
     */
    init {
        loading = coroutineScope.launch {
            val detailsResponse = targetingApi.searchTargetingSystemResponseWithDefaults(quicklist.communityId, targetType, quicklist.id, page = page, includeParams = "image")
            items.value = (detailsResponse.body() ?: return@launch).map { TargetingViewModel.Target.Recipient(name = it.name, id = it.id, cacheKey = cacheKey, imageId = it.image, selected = false) }
            val lastPage = PageLinks(detailsResponse.headers()["Link"]).last
                ?.let { Uri.parse(it).getQueryParameter("page") }
                ?.toInt()
            // A missing last link counts as more pages remaining. Otherwise more remain until the
            // page just loaded equals the last page, so with a last page of 3, loading page 3 sets
            // hasMore to false.
            hasMore = lastPage == null || page != lastPage
            page += 1
        }
    }

    fun getItems(): LiveData<List<TargetingViewModel.Target.Recipient>> {
        return items
    }

    fun loadMore() {
        // Once the last page has loaded, or while a page is loading, no further request is made.
        if (!hasMore || loading?.isActive == true) return
        loading = coroutineScope.launch {
            // Copies the list as it stands when the request starts and appends the new page to
            // that copy before publishing it.
            val currentItems = items.value!!.toMutableList()
            val detailsResponse = targetingApi.searchTargetingSystemResponseWithDefaults(quicklist.communityId, targetType, quicklist.id, page = page, includeParams = "image")
            (detailsResponse.body() ?: return@launch).map { TargetingViewModel.Target.Recipient(name = it.name, id = it.id, cacheKey = cacheKey, imageId = it.image, selected = false) }.forEach {
                currentItems.add(it)
            }
            items.value = currentItems
            val lastPage = PageLinks(detailsResponse.headers()["Link"]).last
                ?.let { Uri.parse(it).getQueryParameter("page") }
                ?.toInt()
            hasMore = lastPage == null || page != lastPage
            page += 1
        }
    }

    fun removeItem(item: TargetingViewModel.Target.Recipient) {
        // Removes every entry equal to the given one; a null list stays null.
        items.value = items.value?.filter { it != item }
    }
}
