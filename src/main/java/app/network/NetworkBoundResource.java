package app.network;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixretec.ixretec.api.utils.ApiResponse;
import com.ixretec.ixretec.mvp.Resource;

import java.util.Objects;

import app.attrs.AppExecutors;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A resource read from the database and fetched from the network when shouldFetch says so. What
 * the network returns is saved by saveCallResult and read back through loadFromDb, so the database
 * stays the one source the caller observes. The work starts when the LiveData is first asked for,
 * on the main thread.
 *
 * @param <ResultType>  the type the database holds
 * @param <RequestType> the type the API returns
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    private boolean started;

    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    @MainThread
    private void start() {
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                result.addSource(dbSource, newData -> setValue(Resource.success(newData)));
            }
        });
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        Call<RequestType> call = createCall();
        // The cached data is shown while the request runs.
        result.addSource(dbSource, newData -> setValue(Resource.loading(newData)));
        call.enqueue(new Callback<RequestType>() {
            @Override
            public void onResponse(Call<RequestType> call, Response<RequestType> response) {
                ApiResponse<RequestType> apiResponse = new ApiResponse<>(call.request(), response);
                appExecutors.mainThread().execute(() -> onFetched(apiResponse, dbSource));
            }

            @Override
            public void onFailure(Call<RequestType> call, Throwable t) {
                ApiResponse<RequestType> apiResponse = new ApiResponse<>(call.request(), t);
                appExecutors.mainThread().execute(() -> onFetched(apiResponse, dbSource));
            }
        });
    }

    @MainThread
    private void onFetched(ApiResponse<RequestType> response, LiveData<ResultType> dbSource) {
        result.removeSource(dbSource);
        if (response.isSuccessful()) {
            appExecutors.diskIO().execute(() -> {
                saveCallResult(response.body);
                // A new database source, so the saved rows are read back even when the old one
                // had already delivered them.
                appExecutors.mainThread().execute(() ->
                        result.addSource(loadFromDb(), newData -> setValue(Resource.success(newData))));
            });
        } else {
            result.addSource(dbSource, newData -> setValue(Resource.error(response.error, newData)));
        }
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        if (!started) {
            started = true;
            start();
        }
        return result;
    }

    public LiveData<Resource<ResultType>> getAsLiveData() {
        return asLiveData();
    }

    @WorkerThread
    protected abstract void saveCallResult(RequestType item);

    @MainThread
    protected abstract boolean shouldFetch(ResultType data);

    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @MainThread
    protected abstract Call<RequestType> createCall();
}
