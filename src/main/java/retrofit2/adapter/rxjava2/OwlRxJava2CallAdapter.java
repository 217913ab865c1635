/*
 * Wraps Retrofit's RxJava2 call adapter so that any emitted CallResult whose isOk() is false
 * becomes an OwlApiException error, while other values pass through unchanged.
 */
package retrofit2.adapter.rxjava2;

import com.vector.emvp.entity.CallResult;
import com.vector.emvp.network.OwlApiException;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class OwlRxJava2CallAdapter<R> implements CallAdapter<R, Object> {
    private RxJava2CallAdapter<R> mAdapter;

    public OwlRxJava2CallAdapter(RxJava2CallAdapter<R> adapter) {
        mAdapter = adapter;
    }

    @Override
    public Type responseType() {
        return mAdapter.responseType();
    }

    @Override public Object adapt(Call<R> call) {
        // The cast requires the delegate to return an Observable. Throwing inside map ends the
        // stream through onError.
        return ((Observable)mAdapter.adapt(call)).map(o -> {
            if (o instanceof CallResult) {
                if (!((CallResult) o).isOk()) {
                    throw new OwlApiException(o);
                }
            }

            return o;
        });
    }
}
