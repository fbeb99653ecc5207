/*
 * Pages one service's footfall reports into the local database by filling in
 * PageBasedRemoteMediator's hooks. A page is fetched from the footfall API and its DTOs become
 * FootfallReport rows, which are then saved. When local pages are cleared, that service's rows are
 * deleted. The key passed to the base class embeds the service id, so it differs per service.
 */
package app.repository

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.FootfallReport
import com.ixretec.ixretec.api.model.FootfallReportDTO
import com.ixretec.ixretec.api.model.FootfallServicePath
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.services.FootfallApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

class FootfallReportsResource(  private val footfallApi: FootfallApi, private val service: Service, private val db: IxretecDatabase) : PageBasedRemoteMediator<List<FootfallReportDTO>, FootfallReport>(db,"footfall_${service.id}") {
    override suspend fun clearLocalPages() = db.footfallReportDao().deleteForService(service.id)

    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<FootfallReportDTO>> {
        // The path segment is chosen from the service type.
        return footfallApi.getFootfallReports(service.communityId, FootfallServicePath.fromServiceType(service.serviceType),page)
    }

    override suspend fun saveItems(items: List<FootfallReport>) {
        db.footfallReportDao().insertReports(items)
    }

    override fun extractItems(items: List<FootfallReportDTO>): List<FootfallReport> {
        // Each report keeps the DTO's id, title, description and createdAt, and gains the
        // service's communityId and id.
        return items.map { FootfallReport(it.id, it.title, it.description,it.createdAt,service.communityId,service.id) }
    }
}
