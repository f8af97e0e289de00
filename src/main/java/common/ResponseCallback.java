package common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for calls whose outcome the caller does not act on; override only the methods needed.
 */
public class ResponseCallback<T> implements Callback<T> {

    /**
     * Does nothing, so any response, whatever its status, is dropped unless a subclass overrides
     * this.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
    }

    /**
     * A failed call is dropped without notice unless a subclass overrides this.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }
}
