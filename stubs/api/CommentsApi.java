// Stand-in for the Instabug SDK's comments API (the SDK is not used: the files that carry its parts
// call internals of one build that no published artifact matches), written from the calls in
// comments/CommentService.
package api;

import android.content.Context;

import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;
import com.instabug.library.network.RequestResponse;

import org.json.JSONException;
import org.json.JSONObject;

import models.NewComment;
import threading.ThreadSchedulers;

/**
 * Reads and posts comments on the reporting server; the answer's JSON (null for an empty body)
 * reaches onSucceeded on a network thread, an error onFailed.
 */
public class CommentsApi {
    private static final CommentsApi INSTANCE = new CommentsApi();
    private final NetworkManager networkManager = new NetworkManager();

    public static CommentsApi getInstance() {
        return INSTANCE;
    }

    public void getComments(Context context, long id, Request.Callbacks<JSONObject, Throwable> callbacks) throws JSONException {
        Request request = networkManager.buildRequest(context, Request.Endpoint.GET_COMMENT, Request.RequestMethod.Get);
        request.setEndpoint(request.getEndpoint().replaceAll(":comment_id", String.valueOf(id)));
        send(request, callbacks);
    }

    public void addComment(Context context, NewComment comment, Request.Callbacks<JSONObject, Throwable> callbacks) throws JSONException {
        Request request = networkManager.buildRequest(context, Request.Endpoint.ADD_COMMENT, Request.RequestMethod.Post);
        request.addRequestBodyParameter("body", comment.getBody());
        request.addRequestBodyParameter("author", comment.getAuthor());
        send(request, callbacks);
    }

    private void send(Request request, Request.Callbacks<JSONObject, Throwable> callbacks) {
        networkManager.doRequest(request)
                .subscribeOn(ThreadSchedulers.networkScheduler())
                .subscribe(response -> {
                    JSONObject json;
                    try {
                        json = json(response);
                    } catch (JSONException e) {
                        callbacks.onFailed(e);
                        return;
                    }
                    callbacks.onSucceeded(json);
                }, callbacks::onFailed);
    }

    private static JSONObject json(RequestResponse response) throws JSONException {
        return response.getResponseBody() == null ? null : new JSONObject((String) response.getResponseBody());
    }
}
