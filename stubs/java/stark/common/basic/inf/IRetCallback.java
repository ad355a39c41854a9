// Stands in for the maker's SDK interface stark.common.basic.inf.IRetCallback (not available).
package stark.common.basic.inf;

/**
 * Hands back the result of an operation.
 */
public interface IRetCallback<T> {

    void onResult(T result);
}
