/*
 * Immutable value holder for a Requester with six fields, where fullName and title are required
 * and imageUrl and organizationSetting may be null. The getters carry the JSON key names. equals
 * and hashCode are built from the same six fields, so two instances with equal fields are equal
 * and hash alike.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

abstract class EmployeeSummaryValue extends Requester {
  private final int id;
  private final String fullName;
  private final Competency title;
  private final String imageUrl;
  private final FeedbackSettings organizationSetting;
  private final boolean isManager;

  EmployeeSummaryValue(
      final int id,
      final String fullName,
      final Competency title,
      final String imageUrl,
      final FeedbackSettings organizationSetting,
      final boolean isManager) {
    this.id = id;
    // Required fields are checked at construction, so a null fullName or title fails here with a
    // NullPointerException that names the field, rather than later in equals or hashCode, which
    // dereference them without checks.
    if (fullName == null) {
      throw new NullPointerException("Null fullName");
    }
    this.fullName = fullName;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.imageUrl = imageUrl;
    this.organizationSetting = organizationSetting;
    this.isManager = isManager;
  }

  @SerializedName("id")
  @Override
  public int getId() {
    return id;
  }

  @SerializedName("full_name")
  @Override
  public String getFullName() {
    return fullName;
  }

  @SerializedName("title")
  @Override
  public Competency getTitle() {
    return title;
  }

  @SerializedName("image_url")
  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @SerializedName("organization_setting")
  @Override
  public FeedbackSettings getOrganizationSetting() {
    return organizationSetting;
  }

  @SerializedName("is_manager")
  @Override
  public boolean isManager() {
    return isManager;
  }

  @Override
  public String toString() {
    return "EmployeeSummary{"
        + "id=" + id + ", "
        + "fullName=" + fullName + ", "
        + "title=" + title + ", "
        + "imageUrl=" + imageUrl + ", "
        + "organizationSetting=" + organizationSetting + ", "
        + "isManager=" + isManager
        + "}";
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // Any Requester is accepted, not just this class, and it is compared field by field through
    // its getters; the nullable fields are compared null-safely.
    if (obj instanceof Requester) {
      final Requester that = (Requester) obj;
      return (this.id == that.getId())
          && (this.fullName.equals(that.getFullName()))
          && (this.title.equals(that.getTitle()))
          && ((this.imageUrl == null) ? (that.getImageUrl() == null) : this.imageUrl.equals(that.getImageUrl()))
          && ((this.organizationSetting == null) ? (that.getOrganizationSetting() == null) : this.organizationSetting.equals(that.getOrganizationSetting()))
          && (this.isManager == that.isManager());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and XORs in the next field, with int overflow wrapping; for
    // id 7, h goes from 1 to 1000003 to 1000004 before the next field.
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.fullName.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= (this.imageUrl == null) ? 0 : this.imageUrl.hashCode();
    h *= 1000003;
    h ^= (this.organizationSetting == null) ? 0 : this.organizationSetting.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= this.isManager ? 1231 : 1237;
    return h;
  }
}
