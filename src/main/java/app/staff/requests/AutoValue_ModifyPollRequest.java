/*
 * Holds a poll-change request as an immutable value: start and end date strings, a non-null list
 * of employee ids and a single int target employee id. The Builder rejects null objects at once.
 * build() names every unset field, the target id included, in an IllegalStateException, and
 * otherwise creates a ScheduleChangeRequestImpl. equals, hashCode and toString use all four
 * values.
 */
package app.staff.requests;

import java.util.List;

@SuppressWarnings("CoveredSwitchDefault")
abstract class AutoValue_ModifyPollRequest extends ModifyPollRequest {

  private final String startDate;

  private final String endDate;

  private final List<Integer> employeeIds;

  /**
   * A primitive int, unlike the target id list in CreatePollRequest; it always has a value once
   * constructed, so it needs no null check.
   */
  private final int targetEmployeeId;

  AutoValue_ModifyPollRequest(
      String startDate,
      String endDate,
      List<Integer> employeeIds,
      int targetEmployeeId) {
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
    // Kept as the caller's list without copying, so later changes to that list show in this value.
    this.employeeIds = employeeIds;
    this.targetEmployeeId = targetEmployeeId;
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

  @com.google.gson.annotations.SerializedName("target_employee_id")
  @Override
  public int targetEmployeeId() {
    return targetEmployeeId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModifyPollRequest) {
      ModifyPollRequest that = (ModifyPollRequest) o;
      // The target id is compared with == as an int, while the other three fields use equals().
      return this.startDate.equals(that.startDate())
          && this.endDate.equals(that.endDate())
          && this.employeeIds.equals(that.employeeIds())
          && this.targetEmployeeId == that.targetEmployeeId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= startDate.hashCode();
    h$ *= 1000003;
    h$ ^= endDate.hashCode();
    h$ *= 1000003;
    h$ ^= employeeIds.hashCode();
    h$ *= 1000003;
    // The int is xored in directly as its own hash; for example, with target id 7 the last step is
    // h ^ 7.
    h$ ^= targetEmployeeId;
    return h$;
  }

  @Override
  public String toString() {
    return "ModifyPollRequest{"
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "employeeIds=" + employeeIds + ", "
        + "targetEmployeeId=" + targetEmployeeId
        + "}";
  }

  /**
   * The object setters throw NullPointerException on null, so the checks in build() catch only
   * setters that were never called.
   */
  static class Builder extends ModifyPollRequest.Builder {
    private String startDate;
    private String endDate;
    private List<Integer> employeeIds;
    /**
     * Boxed so that build() can detect that targetEmployeeId was never called; otherwise an unset
     * id would pass as 0.
     */
    private Integer targetEmployeeId;
    Builder() {
    }
    @Override
    public ModifyPollRequest.Builder startDate(String startDate) {
      if (startDate == null) {
        throw new NullPointerException("Null startDate");
      }
      this.startDate = startDate;
      return this;
    }
    @Override
    public ModifyPollRequest.Builder endDate(String endDate) {
      if (endDate == null) {
        throw new NullPointerException("Null endDate");
      }
      this.endDate = endDate;
      return this;
    }
    @Override
    public ModifyPollRequest.Builder employeeIds(List<Integer> employeeIds) {
      if (employeeIds == null) {
        throw new NullPointerException("Null employeeIds");
      }
      this.employeeIds = employeeIds;
      return this;
    }
    @Override
    public ModifyPollRequest.Builder targetEmployeeId(int targetEmployeeId) {
      // The int is autoboxed here, so any call, even one with 0, marks the id as set.
      this.targetEmployeeId = targetEmployeeId;
      return this;
    }
    @Override
    public ModifyPollRequest build() {
      // For example, a builder with only startDate and endDate set fails with "Missing required
      // properties: employeeIds targetEmployeeId".
      if (this.startDate == null
          || this.endDate == null
          || this.employeeIds == null
          || this.targetEmployeeId == null) {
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
        if (this.targetEmployeeId == null) {
          missing.append(" targetEmployeeId");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ScheduleChangeRequestImpl(
          this.startDate,
          this.endDate,
          this.employeeIds,
          this.targetEmployeeId);
    }
  }

}
