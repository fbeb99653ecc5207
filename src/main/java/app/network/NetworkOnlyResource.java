package app.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixretec.ixretec.api.utils.ApiResponse;
import com.ixretec.ixretec.mvp.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A resource that comes from the network only. The request starts when the LiveData is first
 * asked for. On a successful response the hooks get the body, on the thread Retrofit calls back
 * on (the main thread on Android), before success is posted; a failed response or call is posted
 * as the error ApiResponse maps it to.
 *
 * @param <T> the type the API returns
 */
public abstract class NetworkOnlyResource<T> {

    private final MutableLiveData<Resource<T>> result = new MutableLiveData<>();

    private boolean started;

    private void start() {
        result.postValue(Resource.loading(null));
        createCall().enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                ApiResponse<T> apiResponse = new ApiResponse<>(call.request(), response);
                if (apiResponse.isSuccessful()) {
                    saveCallResult(apiResponse.body);
                    onSuccess(apiResponse.body);
                    onCallSuccess(apiResponse.body);
                    NetworkOnlyResource.this.onResponse(apiResponse.body);
                    onFetched(apiResponse.body);
                    result.postValue(Resource.success(apiResponse.body));
                } else {
                    result.postValue(Resource.error(apiResponse.error));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                result.postValue(Resource.error(new ApiResponse<T>(call.request(), t).error));
            }
        });
    }

    public LiveData<Resource<T>> asLiveData() {
        if (!started) {
            started = true;
            start();
        }
        return result;
    }

    public LiveData<Resource<T>> getAsLiveData() {
        return asLiveData();
    }

    protected abstract Call<T> createCall();

    protected void saveCallResult(T response) {
    }

    protected void onSuccess(T response) {
    }

    protected void onCallSuccess(T response) {
    }

    protected void onResponse(T response) {
    }

    protected void onFetched(T response) {
    }
}
