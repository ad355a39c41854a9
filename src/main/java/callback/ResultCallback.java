package callback;

import androidx.annotation.Nullable;

/**
 * Answer of an asynchronous request: whether it succeeded, a message, and the result (null on failure).
 */
public interface ResultCallback<T> {
    void onResult(boolean success, String msg, @Nullable T result);
}
