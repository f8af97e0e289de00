/*
 * Declares the poll-creation request, with its two date strings, its two id lists and their
 * snake_case JSON keys. builder() starts an AutoValue_CreatePollRequest.Builder, whose build()
 * yields a ScheduleRequestImpl. typeAdapter returns that class's Gson adapter.
 */
package app.staff.requests;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class CreatePollRequest {
    @com.google.gson.annotations.SerializedName("start_date")
    public abstract String startDate();

    @com.google.gson.annotations.SerializedName("end_date")
    public abstract String endDate();

    @com.google.gson.annotations.SerializedName("employee_ids")
    public abstract List<Integer> employeeIds();

    @com.google.gson.annotations.SerializedName("target_employee_ids")
    public abstract List<Integer>  targetEmployeeIds();

  /** Creates a new type adapter for {@link CreatePollRequest}. */
  public static com.google.gson.TypeAdapter<CreatePollRequest> typeAdapter(final com.google.gson.Gson gson) {
    return new ScheduleRequestImpl.Adapter(gson);
  }

    public static Builder builder() {
        return new AutoValue_CreatePollRequest.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder startDate(String startDate);
        public abstract Builder endDate(String endDate);
        /**
         * All four setters must be called before build(); none of them accepts null, though an
         * empty list is fine.
         */
        public abstract Builder employeeIds(List<Integer> value);
        public abstract Builder targetEmployeeIds(List<Integer> targetEmployeeIds);
        public abstract CreatePollRequest build();
    }
}
