// Stand-in for the Instabug SDK's new-comment model (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// comments/CommentService.
package models;

/**
 * A comment to post: its text and who writes it.
 */
public class NewComment {
    private final String body;
    private final String author;

    public NewComment(String body, String author) {
        this.body = body;
        this.author = author;
    }

    public String getBody() {
        return body;
    }

    public String getAuthor() {
        return author;
    }
}
