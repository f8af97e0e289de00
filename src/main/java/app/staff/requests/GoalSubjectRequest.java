package app.staff.requests;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Request for feedback on a subject, sent to the given employees about the given goals.
 */
@AutoValue
public abstract class GoalSubjectRequest {

    @com.google.gson.annotations.SerializedName("subject")
    public abstract String subject();

    /**
     * Lists of boxed Integer; the builder checks only the list itself, not its elements.
     */
    @com.google.gson.annotations.SerializedName("employee_ids")
    public abstract List<Integer> employeeIds();

    /**
     * The method name says Goals while the JSON key is employee_goal_ids; the annotation, not the
     * name, sets the key.
     */
    @com.google.gson.annotations.SerializedName("employee_goal_ids")
    public abstract List<Integer> employeeGoalsIds();

    /** Creates a new type adapter for {@link GoalSubjectRequest}. */
    public static com.google.gson.TypeAdapter<GoalSubjectRequest> typeAdapter(final com.google.gson.Gson gson) {
        return new GoalSubjectRequestImpl.Adapter(gson);
    }

    /**
     * All three properties are required; empty lists are allowed but null is not.
     */
    public static GoalSubjectRequest.Builder builder() {
        return new GoalSubjectRequestBase.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract GoalSubjectRequest.Builder subject(String subject);

        public abstract GoalSubjectRequest.Builder employeeIds(List<Integer> employeeIds);

        public abstract GoalSubjectRequest.Builder employeeGoalsIds(List<Integer> employeeGoalsIds);

        public abstract GoalSubjectRequest build();
    }
}
