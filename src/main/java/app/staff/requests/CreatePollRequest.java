package app.staff.requests;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class CreatePollRequest {
    /**
     * Dates are plain strings passed through as given; no format is checked here.
     */
    @e6.c_2("start_date")
    public abstract String startDate();

    @e6.c_2("end_date")
    public abstract String endDate();

    @e6.c_2("employee_ids")
    public abstract List<Integer> employeeIds();

    @e6.c_2("target_employee_ids")
    public abstract List<Integer>  targetEmployeeIds();

  /** Creates a new type adapter for {@link CreatePollRequest}. */
  public static d6.v_2<CreatePollRequest> typeAdapter(final d6.f_2 gson) {
    // The adapter is the one of the implementation class that build returns.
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
         * All four properties are required; empty lists are allowed but null is not.
         */
        public abstract Builder employeeIds(List<Integer> value);
        public abstract Builder targetEmployeeIds(List<Integer> targetEmployeeIds);
        public abstract CreatePollRequest build();
    }
}
