/*
 * Parcelable survey question whose constructor hands every field to SurveyQuestionValue. This
 * class adds only the CREATOR, describeContents and writeToParcel, so instances can be written to
 * and rebuilt from a Parcel.
 */
package app.feedback;

import android.os.Parcel;

import java.util.List;

final class EmployeeCompetencyCard extends SurveyQuestionValue {

    EmployeeCompetencyCard(int identifier,
                           String description,
                           String question,
                           int answerType,
                           List<IdValuePair> answers,
                           List<IdValuePair> answerLabels,
                           boolean isCommentMandatory) {
        super(identifier, description, question, answerType, answers, answerLabels, isCommentMandatory);
    }

    public static final Creator<EmployeeCompetencyCard> CREATOR = new Creator<EmployeeCompetencyCard>() {
        @Override
        public EmployeeCompetencyCard createFromParcel(Parcel in) {
            // Reads in exactly the order writeToParcel writes: id, description, question, answer
            // type, answers, answer labels, then the mandatory flag. Reordering either side
            // misaligns every later field.
            return new EmployeeCompetencyCard(
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readArrayList(SurveyQuestion.class.getClassLoader()),
                    in.readArrayList(SurveyQuestion.class.getClassLoader()),
                    in.readInt() == 1);
        }

        @Override
        public EmployeeCompetencyCard[] newArray(int size) {
            return new EmployeeCompetencyCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getQuestionId());
        dest.writeString(getDescription());
        dest.writeString(getQuestion());
        dest.writeInt(getAnswerType());
        dest.writeList(getAnswers());
        dest.writeList(getAnswerLabels());
        // The flag is written as the int 1 or 0, and createFromParcel treats only 1 as true.
        dest.writeInt(isCommentMandatory() ? 1 : 0);
    }
}
