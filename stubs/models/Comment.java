// Stand-in for the Instabug SDK's comment model (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// comments/CommentService.
package models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A comment read from the reporting server.
 */
public class Comment {
    private long id;
    private String body;

    public static Comment fromJson(JSONObject json) throws JSONException {
        Comment comment = new Comment();
        comment.body = json.getString("body");
        return comment;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }
}
