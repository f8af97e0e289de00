/*
 * Immutable value pairing an employee id and an employee goal id with a note, with value equality
 * and a builder. The ids are plain ints and may hold any value, 0 and negatives included; only the
 * note is checked for null. The builder records which properties were set and creates
 * GoalNoteRequestImpl once all three are present.
 */
package app.staff.requests;

/**
 * Value base of EmployeeGoalNote with its builder; all three properties are mandatory.
 */
abstract class GoalNoteRequestBase extends EmployeeGoalNote {

  private final int employeeId;

  private final int employeeGoalId;

  private final String note;

  GoalNoteRequestBase(
      int employeeId,
      int employeeGoalId,
      String note) {
    this.employeeId = employeeId;
    this.employeeGoalId = employeeGoalId;
    // Mirrors the builder's note check so a direct constructor call also cannot leave note null,
    // which equals and hashCode rely on.
    if (note == null) {
      throw new NullPointerException("Null note");
    }
    this.note = note;
  }

  @com.google.gson.annotations.SerializedName("employee_id")
  @Override
  public int employeeId() {
    return employeeId;
  }

  @com.google.gson.annotations.SerializedName("employee_goal_id")
  @Override
  public int employeeGoalId() {
    return employeeGoalId;
  }

  @com.google.gson.annotations.SerializedName("note")
  @Override
  public String note() {
    return note;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmployeeGoalNote) {
      EmployeeGoalNote that = (EmployeeGoalNote) o;
      return this.employeeId == that.employeeId()
          && this.employeeGoalId == that.employeeGoalId()
          && this.note.equals(that.note());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The ints are XORed in as they are, and the multiply by 1000003 before each step makes order
    // matter, so swapping the employeeId and employeeGoalId values usually changes the hash.
    h$ ^= employeeId;
    h$ *= 1000003;
    h$ ^= employeeGoalId;
    h$ *= 1000003;
    h$ ^= note.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "EmployeeGoalNote{"
        + "employeeId=" + employeeId + ", "
        + "employeeGoalId=" + employeeGoalId + ", "
        + "note=" + note
        + "}";
  }

  static class Builder extends EmployeeGoalNote.Builder {
    /**
     * The ids are boxed so build can tell an unset id from 0.
     */
    private Integer employeeId;
    private Integer employeeGoalId;
    private String note;
    Builder() {
    }
    @Override
    public EmployeeGoalNote.Builder employeeId(int id) {
      // Autoboxing stores the id, so a call with 0 counts as set and build accepts it.
      this.employeeId = id;
      return this;
    }
    @Override
    public EmployeeGoalNote.Builder employeeGoalId(int id) {
      this.employeeGoalId = id;
      return this;
    }
    @Override
    public EmployeeGoalNote.Builder note(String note) {
      if (note == null) {
        throw new NullPointerException("Null note");
      }
      this.note = note;
      return this;
    }
    @Override
    public EmployeeGoalNote build() {
      // Reports every unset property at once; e.g. with only note set the message is "Missing
      // required properties: employeeId employeeGoalId".
      if (this.employeeId == null
          || this.employeeGoalId == null
          || this.note == null) {
        StringBuilder missing = new StringBuilder();
        if (this.employeeId == null) {
          missing.append(" employeeId");
        }
        if (this.employeeGoalId == null) {
          missing.append(" employeeGoalId");
        }
        if (this.note == null) {
          missing.append(" note");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new GoalNoteRequestImpl(
          this.employeeId,
          this.employeeGoalId,
          this.note);
    }
  }

}
