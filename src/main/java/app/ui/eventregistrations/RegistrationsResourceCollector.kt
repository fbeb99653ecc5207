package app.ui.eventregistrations

import com.ixretec.ixretec.api.model.EventRegistration
import com.ixretec.ixretec.mvp.Resource
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects resource emissions for the registrations flow and navigates back when the list is empty after success.
 */
class RegistrationsResourceCollector(
    private val navigator: NavController
) : FlowCollector<Resource<List<EventRegistration>>> {
    /**
     * Each emission is handled in order, and only a successful empty list triggers navigateUp().
     */
    override suspend fun emit(value: Resource<List<EventRegistration>>) {
        handleResource(value)
    }

    /**
     * If a successful, non-null list resource is empty, go back.
     */
    private fun handleResource(resource: Resource<List<EventRegistration>>) {
        if (resource.status == Resource.Status.SUCCESS) {
            val list = resource.data
            // A null list on success is not treated as empty, and loading or error statuses never
            // reach navigateUp().
            if (list != null && list.isEmpty()) {
                navigator.navigateUp()
            }
        }
    }
}
