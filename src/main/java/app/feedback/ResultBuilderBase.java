/*
 * Holds a result code and an optional message as an immutable value, and builds it through a
 * nested builder whose build call produces a ResultResponse. Equality and hashing use both fields,
 * and a null message equals only another null message.
 */
package app.feedback;

/**
 * Value base of Result with its builder; the message may be null when the server sends none.
 */
abstract class ResultBuilderBase extends Result {

    private final int resultCode;
    private final String resultMessage;

    ResultBuilderBase(int resultCode, String resultMessage) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String getResultMessage() {
        return resultMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Result can be equal, not only this class, since the comparison goes through the
        // getters.
        if (o instanceof Result) {
            Result that = (Result) o;
            return (this.resultCode == that.getResultCode())
                    && (this.resultMessage == null ? that.getResultMessage() == null : this.resultMessage.equals(that.getResultMessage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For code 0 and a null message, the steps give 1000003 and then 1000003 squared wrapped
        // to int, which is -721379959.
        int h = 1;
        h *= 1000003;
        h ^= resultCode;
        h *= 1000003;
        h ^= (resultMessage == null) ? 0 : resultMessage.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Result{"
                + "resultCode=" + resultCode + ", "
                + "resultMessage=" + resultMessage
                + "}";
    }

    /**
     * The code is boxed so that build can tell an unset code from 0.
     */
    static final class ResultBuilderImpl extends Result.ResultBuilder {
        private Integer resultCode;
        private String resultMessage;

        ResultBuilderImpl() {
        }

        @Override
        public Result.ResultBuilder setResultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        @Override
        public Result.ResultBuilder setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
            return this;
        }

        @Override
        public Result build() {
            // After setResultCode(0) the boxed field is 0 and the check passes. With no call it
            // stays null and build throws "Missing required properties: resultCode". The message
            // may be left unset and stays null.
            if (this.resultCode == null) {
                StringBuilder missing = new StringBuilder();
                if (this.resultCode == null) {
                    missing.append(" resultCode");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ResultResponse(this.resultCode, this.resultMessage);
        }
    }
}
