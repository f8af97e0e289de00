package app.feedback;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/*
Result model class
 */
@AutoValue
public abstract class Result {

    /**
     * Returns a new builder each call; set the code before calling build, the message may stay null.
     */
    public static ResultBuilder builder() {
        return new ResultBuilderBase.ResultBuilderImpl();
    }

    @SerializedName("result_message")
    public abstract String getResultMessage();

    /**
     * A primitive int, so an absent code cannot be told apart from 0.
     */
    @SerializedName("result_code")
    public abstract int getResultCode();

    /**
     * Gson uses this adapter for Result, not reflection on the abstract getters.
     */
    public static TypeAdapter<Result> typeAdapter(Gson gson) {
        return new ResultResponse.ResultResponseGsonAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class ResultBuilder {
        public abstract ResultBuilder setResultCode(int resultCode);
        public abstract ResultBuilder setResultMessage(String resultMessage);
        public abstract Result build();
    }
}
