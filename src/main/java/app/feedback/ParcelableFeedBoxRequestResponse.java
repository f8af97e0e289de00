/*
 * Parcelable form of a PerformanceReviewImpl carrying an id, four strings, a template flag, a list
 * of employees and a target employee. writeToParcel and createFromParcel must use the same order,
 * because a Parcel is read back by position. Adding or reordering a field means changing both
 * methods.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableFeedBoxRequestResponse extends PerformanceReviewImpl {
  public static final Parcelable.Creator<ParcelableFeedBoxRequestResponse> CREATOR =
      new Parcelable.Creator<ParcelableFeedBoxRequestResponse>() {
        @Override
        public ParcelableFeedBoxRequestResponse createFromParcel(final Parcel in) {
          return new ParcelableFeedBoxRequestResponse(
              in.readInt(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readInt() == 1,
              in.readArrayList(PerformanceReview.class.getClassLoader()),
              (Requester) in.readParcelable(PerformanceReview.class.getClassLoader()));
        }

        @Override
        public ParcelableFeedBoxRequestResponse[] newArray(final int size) {
          return new ParcelableFeedBoxRequestResponse[size];
        }
      };

  ParcelableFeedBoxRequestResponse(
      final int id,
      final String title,
      final String startDate,
      final String endDate,
      final String imagePath,
      final Boolean isTemplate,
      final List<Requester> employees,
      final Requester targetEmployee) {
    super(id, title, startDate, endDate, imagePath, isTemplate, employees, targetEmployee);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeInt(id());
    dest.writeString(title());
    dest.writeString(startDate());
    dest.writeString(endDate());
    dest.writeString(imagePath());
    dest.writeInt(isTemplate() ? 1 : 0);
    dest.writeList(employees());
    dest.writeParcelable(targetEmployee(), flags);
  }
}
