/*
 * Holds one poll with its title, dates, image, template flag, description, target employee and
 * question list as an immutable value. The constructor rejects nulls in the required fields, and
 * equals, hashCode and toString all use every field, treating the optional ones as null-safe. Gson
 * annotations on the getters map each field to its snake_case JSON key.
 */
package app.feedback;

import java.util.List;

import com.google.gson.annotations.SerializedName;

abstract class PollDetailValue extends Poll {
  private final int id;
  private final String title;
  private final String startDate;
  private final String endDate;
  private final String imagePath;
  /**
   * A boxed Boolean, checked for null in the constructor, so equals and hashCode can call its
   * methods directly.
   */
  private final Boolean isTemplate;
  private final String description;
  private final Requester targetEmployee;
  /**
   * Kept as given, not copied; getPollQuestions returns this same reference.
   */
  private final List<SurveyQuestion> questions;

  PollDetailValue(
      int id,
      String title,
      String startDate,
      String endDate,
      String imagePath,
      Boolean isTemplate,
      String description,
      Requester targetEmployee,
      List<SurveyQuestion> questions) {
    this.id = id;
    this.title = title;
    // startDate, endDate, isTemplate and questions are required and throw NullPointerException
    // when null; title, imagePath, description and targetEmployee may be null.
    if (startDate == null) {
      throw new NullPointerException("Null startDate");
    }
    this.startDate = startDate;
    if (endDate == null) {
      throw new NullPointerException("Null endDate");
    }
    this.endDate = endDate;
    this.imagePath = imagePath;
    if (isTemplate == null) {
      throw new NullPointerException("Null isTemplate");
    }
    this.isTemplate = isTemplate;
    this.description = description;
    this.targetEmployee = targetEmployee;
    if (questions == null) {
      throw new NullPointerException("Null questions");
    }
    this.questions = questions;
  }

  @SerializedName("title")
  @Override
  public String getTitle() {
    return title;
  }

  @SerializedName("description")
  @Override
  public String getDescription() {
    return description;
  }

  @SerializedName("end_date")
  @Override
  public String getEndDate() {
    return endDate;
  }

  @SerializedName("id")
  @Override
  public int getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Poll can be equal to this one, compared through its getters; nullable fields count as
    // equal when both are null, and required ones are compared with equals directly.
    if (o instanceof Poll) {
      Poll that = (Poll) o;
      return (this.id == that.getId())
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && (this.startDate.equals(that.getStartDate()))
           && (this.endDate.equals(that.getEndDate()))
           && ((this.imagePath == null) ? (that.getImagePath() == null) : this.imagePath.equals(that.getImagePath()))
           && (this.isTemplate.equals(that.isTemplate()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.targetEmployee == null) ? (that.getTargetEmployee() == null) : this.targetEmployee.equals(that.getTargetEmployee()))
           && (this.questions.equals(that.getPollQuestions()));
    }
    return false;
  }

  @SerializedName("image_path")
  @Override
  public String getImagePath() {
    return imagePath;
  }

  @SerializedName("is_template")
  @Override
  public Boolean isTemplate() {
    return isTemplate;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in the
   * field's hash, letting int overflow wrap; a null optional field contributes 0. For id 5 the
   * first two steps give 1000003, then 1000003 ^ 5 = 1000006.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= this.startDate.hashCode();
    h *= 1000003;
    h ^= this.endDate.hashCode();
    h *= 1000003;
    h ^= (imagePath == null) ? 0 : this.imagePath.hashCode();
    h *= 1000003;
    h ^= this.isTemplate.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (targetEmployee == null) ? 0 : this.targetEmployee.hashCode();
    h *= 1000003;
    h ^= this.questions.hashCode();
    return h;
  }

  /**
   * Returns the stored list itself, so a caller that changes its contents also changes this
   * object's equality and hash.
   */
  @SerializedName("poll_questions")
  @Override
  public List<SurveyQuestion> getPollQuestions() {
    return questions;
  }

  @SerializedName("start_date")
  @Override
  public String getStartDate() {
    return startDate;
  }

  @Override
  public String toString() {
    return "PollDetailResponse{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "imagePath=" + imagePath + ", "
        + "isTemplate=" + isTemplate + ", "
        + "description=" + description + ", "
        + "targetEmployee=" + targetEmployee + ", "
        + "questions=" + questions
        + "}";
  }

  @SerializedName("target_employee")
  @Override
  public Requester getTargetEmployee() {
    return targetEmployee;
  }

}
