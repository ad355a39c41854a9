// Stands in for the maker's SDK class stark.common.basic.utils.RxUtil (not available): background work with RxJava 3.
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs work on an IO thread and hands each emitted value to the main thread.
 */
public class RxUtil {

    private static final String TAG = "RxUtil";

    /**
     * Runs {@link Callback#doBackground} on an IO thread; every value it emits reaches
     * {@link Callback#accept} on the main thread. An exception thrown in the background is logged.
     */
    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, throwable -> Log.e(TAG, "Background work failed", throwable));
    }

    public interface Callback<T> {

        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }
}
