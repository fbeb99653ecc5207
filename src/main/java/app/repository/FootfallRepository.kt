/*
 * Serves footfall data in three ways. Charts come straight from the network as a LiveData of
 * Resource and are not stored. A single report is read from the database only. Report lists are
 * paged from the database, while FootfallReportsResource, acting as remote mediator, is built with
 * the same API, service and database.
 */
@file:OptIn(ExperimentalPagingApi::class)

package app.repository

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import app.network.NetworkOnlyResource
import com.ixretec.ixretec.api.model.FootfallChart
import com.ixretec.ixretec.api.model.FootfallReport
import com.ixretec.ixretec.api.model.FootfallServicePath
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.services.FootfallApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import javax.inject.Inject

class FootfallRepository @Inject constructor(
    private val footfallApi: FootfallApi,
    private val db: IxretecDatabase
) {
    /**
     * A new NetworkOnlyResource is created on each call, so every caller gets its own request.
     */
    fun getFootfallChart(
            communityId: String,
            service: Service,
            startDate: String,
            endDate: String,
            granularity: String
    ): LiveData<Resource<FootfallChart>> = object : NetworkOnlyResource<FootfallChart>() {
        override fun createCall(): Call<FootfallChart> {
            // The service's type is mapped to the path key the chart endpoint expects, not its id.
            val serviceKey = FootfallServicePath.fromServiceType(service.serviceType)
            return footfallApi.getFootfallChart(
                    communityId = communityId,
                    service = serviceKey,
                    start = startDate,
                    end = endDate,
                    granularity = granularity
            )
        }
    }.asLiveData()

    /**
     * Reads from the database only, so it finds only reports that are already stored.
     */
    suspend fun getFootfallReport(reportId: String) = db.footfallReportDao().findById(reportId)

    fun getFootfallReports(service: Service): LiveData<PagingData<FootfallReport>> {
        // Twelve items per page with no placeholders, and a null initial key, so the first load
        // starts at the source's default position.
        return Pager<Int, FootfallReport>(
                PagingConfig(pageSize = 12, enablePlaceholders = false),
                remoteMediator = FootfallReportsResource(footfallApi, service, db),
                initialKey = null
        ) {
            // A new DAO paging source, filtered by service.id, is made on each call to this
            // factory.
            db.footfallReportDao().pagedForService(service.id)
        }.liveData
    }
}
