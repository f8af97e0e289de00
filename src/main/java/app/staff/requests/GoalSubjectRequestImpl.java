/*
 * Converts a goal-subject request to and from JSON. The subject is a string, and "employee_ids"
 * and "employee_goal_ids" are lists of integers. One cached String adapter and one cached
 * List<Integer> adapter are fetched lazily from the Gson instance given to the constructor, and
 * each is shared by every field of its type. The reader fills three locals in a single pass and
 * builds a GoalSubjectRequestImpl. The writer emits the keys in the order subject, employee_ids,
 * employee_goal_ids.
 */
package app.staff.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

final class GoalSubjectRequestImpl extends GoalSubjectRequestBase {

    GoalSubjectRequestImpl(String subject, List<Integer> employeeIds, List<Integer> employeeGoalIds) {
        super(subject, employeeIds, employeeGoalIds);
    }

    public static final class Adapter extends TypeAdapter<GoalSubjectRequest> {
        private final Gson factory;
        /**
         * Both list fields, in both directions, share this one adapter. It is built from a
         * parameterized type so that Gson knows the element type is Integer.
         */
        private volatile TypeAdapter<List<Integer>> listAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        public Adapter(Gson factory0) {
            factory = factory0;
        }

        @Override
        public GoalSubjectRequest read(JsonReader reader0) throws IOException {
            if (reader0.peek() == JsonToken.NULL) {
                reader0.nextNull();
                return null;
            }
            reader0.beginObject();
            String subject = null;
            // Both lists stay null when their key is missing or explicitly null. An empty JSON
            // array [] instead produces an empty list, so null and empty remain distinguishable
            // after reading.
            List<Integer> employeeIds = null;
            List<Integer> employeeGoalIds = null;
            while (true) {
                if (reader0.hasNext()) {
                    String _key0 = reader0.nextName();
                    // Consuming the null here keeps the list adapter from seeing it, so a null
                    // entry for the whole list never reaches the constructor as anything but the
                    // default null.
                    if (reader0.peek() == JsonToken.NULL) {
                        reader0.nextNull();
                        continue;
                    }
                    switch (_key0) {
                        case ("subject"): {
                            TypeAdapter<String> _ad0 = stringAdapter;
                            if (_ad0 == null) {
                                _ad0 = factory.getAdapter(String.class);
                                stringAdapter = _ad0;
                            }
                            subject = _ad0.read(reader0);
                            break;
                        }
                        case ("employee_ids"): {
                            TypeAdapter<List<Integer>> _ad1 = listAdapter;
                            if (_ad1 == null) {
                                // getParameterized returns an untyped TypeToken, so Gson's result
                                // needs an unchecked cast to the List<Integer> adapter type. The
                                // cast is not checked at run time.
                                _ad1 = (TypeAdapter<List<Integer>>) factory.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                                listAdapter = _ad1;
                            }
                            employeeIds = _ad1.read(reader0);
                            break;
                        }
                        case ("employee_goal_ids"): {
                            TypeAdapter<List<Integer>> _ad2 = listAdapter;
                            if (_ad2 == null) {
                                _ad2 = (TypeAdapter<List<Integer>>) factory.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                                listAdapter = _ad2;
                            }
                            employeeGoalIds = _ad2.read(reader0);
                            break;
                        }
                        // Unrecognised keys are skipped value and all.
                        default: {
                            reader0.skipValue();
                        }
                    }
                } else {
                    break;
                }
            }
            reader0.endObject();
            return new GoalSubjectRequestImpl(subject, employeeIds, employeeGoalIds);
        }

        @Override
        public void write(JsonWriter writer0, GoalSubjectRequest object0) throws IOException {
            // A null request becomes a bare JSON null.
            if (object0 == null) {
                writer0.nullValue();
                return;
            }
            writer0.beginObject();
            writer0.name("subject");
            String subject = object0.subject();
            if (subject == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<String> _ad0 = stringAdapter;
                if (_ad0 == null) {
                    _ad0 = factory.getAdapter(String.class);
                    stringAdapter = _ad0;
                }
                _ad0.write(writer0, object0.subject());
            }
            // A null list is written with nullValue; a non-null list, even an empty one, is
            // written as an array by the shared list adapter.
            writer0.name("employee_ids");
            List<Integer> employeeIds = object0.employeeIds();
            if (employeeIds == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<List<Integer>> _ad1 = listAdapter;
                if (_ad1 == null) {
                    _ad1 = (TypeAdapter<List<Integer>>) factory.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                    listAdapter = _ad1;
                }
                _ad1.write(writer0, object0.employeeIds());
            }
            // The value taken from employeeGoalsIds() is written under "employee_goal_ids", the
            // same key the reader maps to the third constructor argument. The written JSON can
            // therefore be read back by this adapter.
            writer0.name("employee_goal_ids");
            List<Integer> employeeGoalsIds = object0.employeeGoalsIds();
            if (employeeGoalsIds == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<List<Integer>> _ad2 = listAdapter;
                if (_ad2 == null) {
                    _ad2 = (TypeAdapter<List<Integer>>) factory.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                    listAdapter = _ad2;
                }
                _ad2.write(writer0, object0.employeeGoalsIds());
            }
            writer0.endObject();
        }
    }
}
