/*
 * Holds a poll-creation request as an immutable value: start and end dates as strings, a list of
 * employee ids and a list of target employee ids, none of which may be null. The Builder's setters
 * reject null at once. build() reports every unset field in one IllegalStateException and
 * otherwise creates a ScheduleRequestImpl. equals, hashCode and toString are derived from the four
 * values, and the JSON keys come from the SerializedName annotations.
 */
package app.staff.requests;

import java.util.List;

@SuppressWarnings("CoveredSwitchDefault")
abstract class AutoValue_CreatePollRequest extends CreatePollRequest {

  /**
   * Kept as the string given; nothing here parses the date or checks that it comes before endDate.
   */
  private final String startDate;

  private final String endDate;

  /**
   * Stored as the caller's list rather than a copy, so later changes to that list change this
   * value's equals, hashCode and toString. An empty list is accepted.
   */
  private final List<Integer> employeeIds;

  private final List<Integer> targetEmployeeIds;

  AutoValue_CreatePollRequest(
      String startDate,
      String endDate,
      List<Integer> employeeIds,
      List<Integer> targetEmployeeIds) {
    if (startDate == null) {
      throw new NullPointerException("Null startDate");
    }
    this.startDate = startDate;
    if (endDate == null) {
      throw new NullPointerException("Null endDate");
    }
    this.endDate = endDate;
    if (employeeIds == null) {
      throw new NullPointerException("Null employeeIds");
    }
    this.employeeIds = employeeIds;
    if (targetEmployeeIds == null) {
      throw new NullPointerException("Null targetEmployeeIds");
    }
    this.targetEmployeeIds = targetEmployeeIds;
  }

  @com.google.gson.annotations.SerializedName("start_date")
  @Override
  public String startDate() {
    return startDate;
  }

  @com.google.gson.annotations.SerializedName("end_date")
  @Override
  public String endDate() {
    return endDate;
  }

  @com.google.gson.annotations.SerializedName("employee_ids")
  @Override
  public List<Integer> employeeIds() {
    return employeeIds;
  }

  @com.google.gson.annotations.SerializedName("target_employee_ids")
  @Override
  public List<Integer> targetEmployeeIds() {
    return targetEmployeeIds;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The lists compare with List.equals, so order and duplicates matter: [1, 2] and [2, 1] are
    // not equal.
    if (o instanceof CreatePollRequest) {
      CreatePollRequest that = (CreatePollRequest) o;
      return this.startDate.equals(that.startDate())
          && this.endDate.equals(that.endDate())
          && this.employeeIds.equals(that.employeeIds())
          && this.targetEmployeeIds.equals(that.targetEmployeeIds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the four fields is mixed in turn by multiplying by 1000003 and xoring in its hash,
    // so the result depends on the field order and on the list contents.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= startDate.hashCode();
    h$ *= 1000003;
    h$ ^= endDate.hashCode();
    h$ *= 1000003;
    h$ ^= employeeIds.hashCode();
    h$ *= 1000003;
    h$ ^= targetEmployeeIds.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CreatePollRequest{"
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "employeeIds=" + employeeIds + ", "
        + "targetEmployeeIds=" + targetEmployeeIds
        + "}";
  }

  /**
   * Fields start null and are set only by the setters; calling a setter again replaces the earlier
   * value.
   */
  static class Builder extends CreatePollRequest.Builder {
    private String startDate;
    private String endDate;
    private List<Integer> employeeIds;
    private List<Integer> targetEmployeeIds;
    Builder() {
    }
    @Override
    public CreatePollRequest.Builder startDate(String startDate) {
      if (startDate == null) {
        throw new NullPointerException("Null startDate");
      }
      this.startDate = startDate;
      return this;
    }
    @Override
    public CreatePollRequest.Builder endDate(String endDate) {
      if (endDate == null) {
        throw new NullPointerException("Null endDate");
      }
      this.endDate = endDate;
      return this;
    }
    @Override
    public CreatePollRequest.Builder employeeIds(List<Integer> employeeIds) {
      if (employeeIds == null) {
        throw new NullPointerException("Null employeeIds");
      }
      this.employeeIds = employeeIds;
      return this;
    }
    @Override
    public CreatePollRequest.Builder targetEmployeeIds(List<Integer> targetEmployeeIds) {
      if (targetEmployeeIds == null) {
        throw new NullPointerException("Null targetEmployeeIds");
      }
      this.targetEmployeeIds = targetEmployeeIds;
      return this;
    }
    @Override
    public CreatePollRequest build() {
      // One combined check comes first, so the names are collected only when something is missing.
      // For example, the message ends with " endDate employeeIds" when those two setters were
      // never called.
      if (this.startDate == null
          || this.endDate == null
          || this.employeeIds == null
          || this.targetEmployeeIds == null) {
        StringBuilder missing = new StringBuilder();
        if (this.startDate == null) {
          missing.append(" startDate");
        }
        if (this.endDate == null) {
          missing.append(" endDate");
        }
        if (this.employeeIds == null) {
          missing.append(" employeeIds");
        }
        if (this.targetEmployeeIds == null) {
          missing.append(" targetEmployeeIds");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ScheduleRequestImpl(
          this.startDate,
          this.endDate,
          this.employeeIds,
          this.targetEmployeeIds);
    }
  }

}
