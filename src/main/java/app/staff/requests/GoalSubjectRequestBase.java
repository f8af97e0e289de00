/*
 * Immutable value of a subject with two lists of integer ids, one of employees and one of employee
 * goals, with value equality and a builder. The constructor and the setters reject null, while
 * empty lists pass. build names every property still unset before it creates
 * GoalSubjectRequestImpl. The lists are kept as the references handed in, not copied.
 */
package app.staff.requests;

import java.util.List;

abstract class GoalSubjectRequestBase extends GoalSubjectRequest {

  private final String subject;

  private final List<Integer> employeeIds;

  private final List<Integer> employeeGoalsIds;

  GoalSubjectRequestBase(
      String subject,
      List<Integer> employeeIds,
      List<Integer> employeeGoalsIds) {
    if (subject == null) {
      throw new NullPointerException("Null subject");
    }
    this.subject = subject;
    if (employeeIds == null) {
      throw new NullPointerException("Null employeeIds");
    }
    // Stored by reference: later changes to the caller's list show up in employeeIds(), equals,
    // hashCode and toString.
    this.employeeIds = employeeIds;
    if (employeeGoalsIds == null) {
      throw new NullPointerException("Null employeeGoalsIds");
    }
    this.employeeGoalsIds = employeeGoalsIds;
  }

  @com.google.gson.annotations.SerializedName("subject")
  @Override
  public String subject() {
    return subject;
  }

  @com.google.gson.annotations.SerializedName("employee_ids")
  @Override
  public List<Integer> employeeIds() {
    return employeeIds;
  }

  @com.google.gson.annotations.SerializedName("employee_goal_ids")
  @Override
  public List<Integer> employeeGoalsIds() {
    return employeeGoalsIds;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GoalSubjectRequest) {
      GoalSubjectRequest that = (GoalSubjectRequest) o;
      // List equality is element by element in order, so ids [1, 2] and [2, 1] make two requests
      // unequal.
      return this.subject.equals(that.subject())
          && this.employeeIds.equals(that.employeeIds())
          && this.employeeGoalsIds.equals(that.employeeGoalsIds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field hash after a multiply by 1000003; the list hashes follow the List
    // contract, so an empty list adds 1.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= subject.hashCode();
    h$ *= 1000003;
    h$ ^= employeeIds.hashCode();
    h$ *= 1000003;
    h$ ^= employeeGoalsIds.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "GoalSubjectRequest{"
        + "subject=" + subject + ", "
        + "employeeIds=" + employeeIds + ", "
        + "employeeGoalsIds=" + employeeGoalsIds
        + "}";
  }

  static class Builder extends GoalSubjectRequest.Builder {
    private String subject;
    private List<Integer> employeeIds;
    private List<Integer> employeeGoalsIds;
    Builder() {
    }
    @Override
    public GoalSubjectRequest.Builder subject(String subject) {
      if (subject == null) {
        throw new NullPointerException("Null subject");
      }
      this.subject = subject;
      return this;
    }
    @Override
    public GoalSubjectRequest.Builder employeeIds(List<Integer> employeeIds) {
      if (employeeIds == null) {
        throw new NullPointerException("Null employeeIds");
      }
      this.employeeIds = employeeIds;
      return this;
    }
    @Override
    public GoalSubjectRequest.Builder employeeGoalsIds(List<Integer> employeeGoalsIds) {
      if (employeeGoalsIds == null) {
        throw new NullPointerException("Null employeeGoalsIds");
      }
      this.employeeGoalsIds = employeeGoalsIds;
      return this;
    }
    @Override
    public GoalSubjectRequest build() {
      // Null can only mean unset because the setters refuse it; with only subject set the message
      // is "Missing required properties: employeeIds employeeGoalsIds".
      if (this.subject == null
          || this.employeeIds == null
          || this.employeeGoalsIds == null) {
        StringBuilder missing = new StringBuilder();
        if (this.subject == null) {
          missing.append(" subject");
        }
        if (this.employeeIds == null) {
          missing.append(" employeeIds");
        }
        if (this.employeeGoalsIds == null) {
          missing.append(" employeeGoalsIds");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The lists pass on unchanged, so the built request shares them with this builder and with
      // the caller.
      return new GoalSubjectRequestImpl(
          this.subject,
          this.employeeIds,
          this.employeeGoalsIds);
    }
  }

}
