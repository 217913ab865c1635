/*
 * Lets a wrapped RxJava2CallAdapterFactory choose the adapter, then wraps each adapter it returns
 * in OwlRxJava2CallAdapter, so every Rx-returning service method gets the CallResult check. The
 * private constructor leaves the three static creators as the only way to build one. They mirror
 * the delegate's synchronous, asynchronous and scheduler-bound variants.
 */
package retrofit2.adapter.rxjava2;

import io.reactivex.Scheduler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class OwlRxJava2CallAdapterFactory extends CallAdapter.Factory {
  private RxJava2CallAdapterFactory mFactory;

  private OwlRxJava2CallAdapterFactory(RxJava2CallAdapterFactory factory) {
    mFactory = factory;
  }

  public static OwlRxJava2CallAdapterFactory create() {
    return new OwlRxJava2CallAdapterFactory(RxJava2CallAdapterFactory.create());
  }

  public static OwlRxJava2CallAdapterFactory createAsync() {
    return new OwlRxJava2CallAdapterFactory(RxJava2CallAdapterFactory.createAsync());
  }

  public static OwlRxJava2CallAdapterFactory createWithScheduler(Scheduler scheduler) {
    return new OwlRxJava2CallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler));
  }

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit){
    // The delegate returns null for return types it cannot handle; that null is returned as is,
    // so Retrofit tries other factories.
    CallAdapter adapter = mFactory.get(returnType, annotations, retrofit);
    if (adapter == null) {
      return null;
    }

    // RxJava2CallAdapter is package-private in Retrofit, so naming it in this cast needs this
    // class to sit in the same package.
    return new OwlRxJava2CallAdapter((RxJava2CallAdapter) adapter);
  }
}
