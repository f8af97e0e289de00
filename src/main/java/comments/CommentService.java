/*
 * Wraps the CommentsApi calls that fetch and add comments, and reports their results through a
 * CommentCallback. fetchComment parses the JSON response into a Comment and stamps it with the
 * requested id. A null response and a parse failure both go through the same onFailed path, which
 * logs the error and calls onError. addComment passes a non-null response on unchanged. A
 * JSONException thrown while building either request is only logged, and the callback is never
 * invoked.
 */
package comments;

import android.content.Context;

import com.instabug.library.network.Request;
import com.instabug.library.util.InstabugSDKLogger;

import models.Comment;
import models.NewComment;

import api.CommentsApi;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentService {

    private Context context;
    /**
     * Created on the first getInstance call, but the public constructor still allows separate
     * instances.
     */
    private static CommentService instance = null;

    /**
     * Only the context from the first call is kept, and later calls return the existing instance
     * whatever context they pass.
     */
    public static CommentService getInstance(Context context) {
        if (instance == null) {
            instance = new CommentService(context);
        }
        return instance;
    }

    public CommentService(Context context) {
        this.context = context;
    }

    public void fetchComment(final long id ,final CommentCallback<Comment> callback) {
        try {
            CommentsApi.getInstance().getComments( context, id, new Request.Callbacks<JSONObject, Throwable>() {
                @Override
                public void onSucceeded(JSONObject response) {
                    // A null body is routed through onFailed, so the caller gets onError rather
                    // than no callback at all.
                    if (response == null) {
                        onFailed(new JSONException("response json is null"));
                        return;
                    }

                    try {
                        Comment comment = Comment.fromJson(response);
                        // The id the caller asked for is set on the parsed comment, so the result
                        // carries that id.
                        comment.setId(id);
                        callback.onSuccess(comment);

                    } catch (JSONException e) {
                        // Parse errors reuse the logging-and-onError path instead of failing
                        // silently.
                        onFailed(e);
                    }
                }

                @Override
                public void onFailed(Throwable error) {
                    InstabugSDKLogger.e(this, error.getMessage() ,error);
                    callback.onError(error);
                }
            });
        } catch (JSONException e) {
            // A request-building failure never reaches the callback, so the caller gets neither
            // onSuccess nor onError.
            InstabugSDKLogger.e(this, e.getMessage(), e);
        }
    }

    public void addComment(NewComment newComment, final CommentCallback<JSONObject> callback) {
        try {
            CommentsApi.getInstance().addComment( context, newComment, new Request.Callbacks<JSONObject, Throwable>() {
                @Override
                public void onSucceeded(final JSONObject response) {
                    // A null response triggers no callback at all, unlike fetchComment, which
                    // reports it as an error.
                    if (response != null)
                        callback.onSuccess(response);
                }

                @Override
                public void onFailed(final Throwable error) {
                    // Falls back to a fixed text when the error has no message, so the log line
                    // never carries a null message.
                    InstabugSDKLogger.e(
                            this,
                            error.getMessage() != null ? error.getMessage() : "something went wrong while trying to add new comment",
                            error);
                    callback.onError(error);
                }
            });
        } catch (JSONException e) {
            InstabugSDKLogger.e(
                    this,
                    e.getMessage() != null ? e.getMessage() : "something went wrong while trying to add new comment",
                    e);
        }
    }
}
