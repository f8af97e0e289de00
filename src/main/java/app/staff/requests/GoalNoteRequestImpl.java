/*
 * Converts a goal note to and from JSON under the keys "employee_id", "employee_goal_id" and
 * "note". The two ids are primitive ints, both read and written through one cached Integer
 * adapter; the note goes through a cached String adapter. Both adapters are fetched lazily from
 * the Gson instance passed in. Reading fills locals during a single pass over the keys and
 * constructs a GoalNoteRequestImpl at the end.
 */
package app.staff.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class GoalNoteRequestImpl extends GoalNoteRequestBase {

    GoalNoteRequestImpl(int employeeId, int employeeGoalId, String note) {
        super(employeeId, employeeGoalId, note);
    }

    public static final class Adapter extends TypeAdapter<EmployeeGoalNote> {
        private final Gson factory;
        /**
         * Shared by both id fields and by both read and write. It is null until the first id is
         * handled.
         */
        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<String> strAdapter;

        public Adapter(Gson factory0) {
            factory = factory0;
        }

        @Override
        public EmployeeGoalNote read(JsonReader reader0) throws IOException {
            if (reader0.peek() == JsonToken.NULL) {
                reader0.nextNull();
                return null;
            }
            reader0.beginObject();
            // The ids default to 0, so a missing key or an explicit null leaves that id at 0. For
            // example, {"employee_id": 7, "note": null} gives employeeId 7, employeeGoalId 0 and
            // note null.
            int employeeId = 0;
            int employeeGoalId = 0;
            String note = null;
            while (true) {
                if (reader0.hasNext()) {
                    String _key0 = reader0.nextName();
                    // Skipping nulls here also means the Integer results below are never null, so
                    // unboxing them into int cannot fail on a null.
                    if (reader0.peek() == JsonToken.NULL) {
                        reader0.nextNull();
                        continue;
                    }
                    switch (_key0) {
                        case ("employee_id"): {
                            TypeAdapter<Integer> _ad0 = intAdapter;
                            if (_ad0 == null) {
                                _ad0 = factory.getAdapter(Integer.class);
                                intAdapter = _ad0;
                            }
                            // The Integer from the adapter is unboxed into the int local.
                            employeeId = _ad0.read(reader0);
                            break;
                        }
                        case ("employee_goal_id"): {
                            TypeAdapter<Integer> _ad1 = intAdapter;
                            if (_ad1 == null) {
                                _ad1 = factory.getAdapter(Integer.class);
                                intAdapter = _ad1;
                            }
                            employeeGoalId = _ad1.read(reader0);
                            break;
                        }
                        case ("note"): {
                            TypeAdapter<String> _ad2 = strAdapter;
                            if (_ad2 == null) {
                                _ad2 = factory.getAdapter(String.class);
                                strAdapter = _ad2;
                            }
                            note = _ad2.read(reader0);
                            break;
                        }
                        // Keys other than the three known ones are skipped along with their
                        // values.
                        default: {
                            reader0.skipValue();
                        }
                    }
                } else {
                    break;
                }
            }
            reader0.endObject();
            return new GoalNoteRequestImpl(employeeId, employeeGoalId, note);
        }

        @Override
        public void write(JsonWriter writer0, EmployeeGoalNote object0) throws IOException {
            if (object0 == null) {
                writer0.nullValue();
                return;
            }
            writer0.beginObject();
            // Both ids are always written, boxed to Integer, because an int field has no null
            // case. A value of 0 is written as 0, not omitted.
            writer0.name("employee_id");
            TypeAdapter<Integer> _ad0 = intAdapter;
            if (_ad0 == null) {
                _ad0 = factory.getAdapter(Integer.class);
                intAdapter = _ad0;
            }
            _ad0.write(writer0, object0.employeeId());
            writer0.name("employee_goal_id");
            TypeAdapter<Integer> _ad1 = intAdapter;
            if (_ad1 == null) {
                _ad1 = factory.getAdapter(Integer.class);
                intAdapter = _ad1;
            }
            _ad1.write(writer0, object0.employeeGoalId());
            writer0.name("note");
            String note = object0.note();
            // Only the note can be null. It is written with nullValue, and the writer's
            // null-serialization setting decides whether the "note" key survives.
            if (note == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<String> _ad2 = strAdapter;
                if (_ad2 == null) {
                    _ad2 = factory.getAdapter(String.class);
                    strAdapter = _ad2;
                }
                _ad2.write(writer0, object0.note());
            }
            writer0.endObject();
        }
    }
}
