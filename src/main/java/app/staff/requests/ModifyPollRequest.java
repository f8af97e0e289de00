/*
 * Declares the poll-change request: two date strings, a list of employee ids and a single int
 * target employee id, each under a snake_case JSON key. builder() starts an
 * AutoValue_ModifyPollRequest.Builder that builds a ScheduleChangeRequestImpl, and typeAdapter
 * returns that class's Gson adapter.
 */
package app.staff.requests;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ModifyPollRequest {
    @com.google.gson.annotations.SerializedName("start_date")
    public abstract String startDate();

    @com.google.gson.annotations.SerializedName("end_date")
    public abstract String endDate();

    @com.google.gson.annotations.SerializedName("employee_ids")
    public abstract List<Integer> employeeIds();

    @com.google.gson.annotations.SerializedName("target_employee_id")
    public abstract int targetEmployeeId();

    public static Builder builder() {
        return new AutoValue_ModifyPollRequest.Builder();
    }

    public static com.google.gson.TypeAdapter<ModifyPollRequest> typeAdapter(com.google.gson.Gson gson) {
        return new ScheduleChangeRequestImpl.Adapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder startDate(String startDate);

        public abstract Builder endDate(String endDate);

        public abstract Builder employeeIds(List<Integer> employeeIds);

        /**
         * This setter takes a primitive, yet build() still fails if it is never called.
         */
        public abstract Builder targetEmployeeId(int targetEmployeeId);

        public abstract ModifyPollRequest build();
    }
}
