package app.staff.requests;

import com.google.auto.value.AutoValue;

/**
 * {@link AutoValue} representation of an employee goal note request.
 *
 * @see GoalNoteRequestImpl
 * @see GoalNoteRequestBase
 */
@AutoValue
public abstract class EmployeeGoalNote {

  /**
   * Mandatory param.
   * Employee id.
   */
  @com.google.gson.annotations.SerializedName("employee_id")
  public abstract int employeeId();

  /**
   * Mandatory param.
   * Employee goal id.
   */
  @com.google.gson.annotations.SerializedName("employee_goal_id")
  public abstract int employeeGoalId();

  /**
   * Mandatory param.
   * Employee goal note.
   */
  @com.google.gson.annotations.SerializedName("note")
  public abstract String note();

  /** Creates a new type adapter for {@link EmployeeGoalNote}. */
  public static com.google.gson.TypeAdapter<EmployeeGoalNote> typeAdapter(final com.google.gson.Gson gson) {
    // The adapter and builder come from the implementation classes named in the class
    // documentation.
    return new GoalNoteRequestImpl.Adapter(gson);
  }

  public static EmployeeGoalNote.Builder builder() {
    return new GoalNoteRequestBase.Builder();
  }

  /** Template builder for {@link EmployeeGoalNote}. */
  @AutoValue.Builder
  public abstract static class Builder {

    /**
     * Both ids are primitive ints; the documented mandatory rule for them depends on the builder
     * in GoalNoteRequestBase.
     */
    public abstract Builder employeeId(int id);

    public abstract Builder employeeGoalId(int id);

    /**
     * The note is the only reference field and may be required by that builder.
     */
    public abstract Builder note(String note);

    public abstract EmployeeGoalNote build();
  }
}
