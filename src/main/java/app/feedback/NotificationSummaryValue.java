/*
 * Immutable value base for Message holding an id, text, an optional PushNotification2 payload, a
 * read flag and a creation timestamp string, with value-based equals, hashCode and toString. The
 * constructor requires text and creationDateTime but accepts a null data. equals and hashCode
 * therefore handle data with an explicit null branch and use the other references directly.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

abstract class NotificationSummaryValue extends Message {
    private final int id;
    private final String text;
    private final PushNotification2 data;
    private final boolean read;
    private final String creationDateTime;

    NotificationSummaryValue(
            int id,
            String text,
            PushNotification2 data,
            boolean read,
            String creationDateTime) {
        this.id = id;
        // text is checked first and then creationDateTime; a null in either throws a
        // NullPointerException naming it, while a null data is stored as is.
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.text = text;
        this.data = data;
        this.read = read;
        if (creationDateTime == null) {
            throw new NullPointerException("Null creationDateTime");
        }
        this.creationDateTime = creationDateTime;
    }

    @Override
    @SerializedName("creation_date_time")
    public String getCreationDateTime() {
        return creationDateTime;
    }

    @Override
    @SerializedName("data")
    public PushNotification2 getData() {
        return data;
    }

    @Override
    @SerializedName("id")
    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Message) {
            Message that = (Message) o;
            // Any Message that matches on all five accessors is equal; data is compared
            // null-safely, so two notifications without a payload can still match.
            return (this.id == that.getId())
                    && (this.text.equals(that.getText()))
                    && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()))
                    && (this.read == that.isRead())
                    && (this.creationDateTime.equals(that.getCreationDateTime()));
        }
        return false;
    }

    @Override
    @SerializedName("read")
    public boolean isRead() {
        return read;
    }

    @Override
    @SerializedName("text")
    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id;
        h$ *= 1000003;
        h$ ^= text.hashCode();
        h$ *= 1000003;
        // A null payload contributes 0.
        h$ ^= (data == null) ? 0 : data.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h$ ^= read ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= creationDateTime.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "NotificationSummary{"
                + "id=" + id + ", "
                + "text=" + text + ", "
                + "data=" + data + ", "
                + "read=" + read + ", "
                + "creationDateTime=" + creationDateTime
                + "}";
    }

}
