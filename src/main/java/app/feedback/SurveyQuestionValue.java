/*
 * Maps a survey question between JSON and its value form. The abstract class adapts its
 * constructor's argument order to PollQuestionValue's. The nested adapter writes seven keys from
 * the SurveyQuestion getters and reads them back into locals that feed an EmployeeCompetencyCard.
 * Integer, String, Boolean and List<IdValuePair> adapters come from the shared Gson on first use
 * and are cached in volatile fields, and answers and answer_labels share one list adapter. On
 * read, unknown keys and JSON null values are skipped.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class SurveyQuestionValue extends PollQuestionValue {

  /**
   * Takes the description before the question, as EmployeeCompetencyCard passes them, and hands
   * them on in PollQuestionValue's order.
   */
  SurveyQuestionValue(
      int id,
      String description,
      String question,
      int answerType,
      List<IdValuePair> answers,
      List<IdValuePair> answerLabels,
      boolean isCommentMandatory) {
    // The second and third arguments swap places here. Arguments (5, "Why?", "Rate this", ...)
    // reach PollQuestionValue as (5, "Rate this", "Why?", ...), so it receives the question second
    // and the description third.
    super(id, question, description, answerType, answers, answerLabels, isCommentMandatory);
  }

  /**
   * Gson adapter mapping SurveyQuestion to JSON with keys question_id, question, description,
   * answer_type, answers, answer_labels and is_comment_mandatory; reads build an
   * EmployeeCompetencyCard.
   */
  public static final class SurveyQuestionTypeAdapter extends TypeAdapter<SurveyQuestion> {

    private final Gson gson;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Serves both answers and answer_labels, because both have the type List<IdValuePair>.
     */
    private volatile TypeAdapter<List<IdValuePair>> listAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public SurveyQuestionTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, SurveyQuestion object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("question_id");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.getQuestionId());
      jsonWriter.name("question");
      if (object.getQuestion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getQuestion());
      }
      jsonWriter.name("description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("answer_type");
      // The field was filled at question_id above, so this check finds it already set.
      TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
      if (integerAdapter1 == null) {
        this.integerAdapter = integerAdapter1 = gson.getAdapter(Integer.class);
      }
      integerAdapter1.write(jsonWriter, object.getAnswerType());
      jsonWriter.name("answers");
      if (object.getAnswers() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<IdValuePair>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          // getParameterized yields a TypeToken of unknown type, so the adapter is cast through a
          // raw TypeAdapter. This is the unchecked conversion that the method's annotation
          // suppresses.
          this.listAdapter = listAdapter =
              (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, IdValuePair.class));
        }
        listAdapter.write(jsonWriter, object.getAnswers());
      }
      jsonWriter.name("answer_labels");
      if (object.getAnswerLabels() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<IdValuePair>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          this.listAdapter = listAdapter =
              (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, IdValuePair.class));
        }
        listAdapter.write(jsonWriter, object.getAnswerLabels());
      }
      jsonWriter.name("is_comment_mandatory");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isCommentMandatory());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public SurveyQuestion read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the defaults when a key is absent or null: 0 for the id and answer type, null
      // for the strings and lists, and false for is_comment_mandatory. For {"question_id": 9,
      // "question": "Q", "description": "D"} both lists stay null and answerType_ is 0.
      int questionId_ = 0;
      String question_ = null;
      String description_ = null;
      int answerType_ = 0;
      List<IdValuePair> answers_ = null;
      List<IdValuePair> answerLabels_ = null;
      boolean isCommentMandatory_ = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming a JSON null here means the int and boolean cases never unbox a null, and a
        // null key keeps its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each case ends with continue, which goes back to the loop. A repeated key overwrites the
        // earlier value.
        switch (_name) {
          case "question_id": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            questionId_ = integerAdapter.read(jsonReader);
            continue;
          }
          case "question": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            question_ = stringAdapter.read(jsonReader);
            continue;
          }
          case "description": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            description_ = stringAdapter.read(jsonReader);
            continue;
          }
          case "answer_type": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            answerType_ = integerAdapter.read(jsonReader);
            continue;
          }
          case "answers": {
            TypeAdapter<List<IdValuePair>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              this.listAdapter = listAdapter =
                  (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, IdValuePair.class));
            }
            // The list adapter reads the whole JSON array, building each IdValuePair with whatever
            // adapter the shared Gson has for that type.
            answers_ = listAdapter.read(jsonReader);
            continue;
          }
          case "answer_labels": {
            TypeAdapter<List<IdValuePair>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              this.listAdapter = listAdapter =
                  (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, IdValuePair.class));
            }
            answerLabels_ = listAdapter.read(jsonReader);
            continue;
          }
          case "is_comment_mandatory": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            isCommentMandatory_ = booleanAdapter.read(jsonReader);
            continue;
          }
          default:
            // skipValue drops an unknown key's value whole, including nested arrays or objects.
            jsonReader.skipValue();
        }
      }
      // endObject consumes the closing brace and leaves the reader after this question, for
      // example at the next element when the question sits in a list.
      jsonReader.endObject();
      // PollQuestionValue rejects a missing question or description with NullPointerException.
      return new EmployeeCompetencyCard(questionId_, description_, question_, answerType_,
          answers_, answerLabels_, isCommentMandatory_);
    }
  }
}
