/*
 * Defines the success and error callbacks for asynchronous comment operations.
 */
package comments;

public interface CommentCallback<T> {
    void onSuccess(T response);
    void onError(Throwable error);
}
