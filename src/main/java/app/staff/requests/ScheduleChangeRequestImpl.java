/*
 * Converts a schedule-change request to and from JSON. It has two date strings, a list of employee
 * ids and a single target employee id. The dates stay as plain strings and are not parsed. Three
 * adapters, for String, List<Integer> and Integer, are each fetched lazily from the Gson instance
 * passed to the constructor and shared between read and write. The reader fills four locals in one
 * pass over the keys and constructs a ScheduleChangeRequestImpl. The writer emits start_date,
 * end_date, employee_ids and target_employee_id in that order.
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

final class ScheduleChangeRequestImpl extends AutoValue_ModifyPollRequest {

    ScheduleChangeRequestImpl(String startDate, String endDate,
                               List<Integer> employeeIds, int targetEmployeeId) {
        super(startDate, endDate, employeeIds, targetEmployeeId);
    }

    public static final class Adapter extends TypeAdapter<ModifyPollRequest> {
        private final Gson factory;
        /**
         * Serves both date fields.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Built from a parameterized List<Integer> type so that the elements are read and written
         * as integers.
         */
        private volatile TypeAdapter<List<Integer>> listAdapter;
        /**
         * Used only for the primitive target id, which is boxed on write and unboxed on read.
         */
        private volatile TypeAdapter<Integer> numberAdapter;

        public Adapter(Gson factory0) {
            factory = factory0;
        }

        @Override
        public ModifyPollRequest read(JsonReader reader0) throws IOException {
            if (reader0.peek() == JsonToken.NULL) {
                reader0.nextNull();
                return null;
            }
            reader0.beginObject();
            String startDate = null;
            String endDate = null;
            List<Integer> employeeIds = null;
            // The target id defaults to 0. For example, {"start_date":"a","employee_ids":[1,2]}
            // yields endDate null, employeeIds [1, 2] and targetEmployeeId 0.
            int targetEmployeeId = 0;
            while (true) {
                if (reader0.hasNext()) {
                    String _key0 = reader0.nextName();
                    // Null values are dropped here, which also keeps a null Integer from reaching
                    // the int unboxing below.
                    if (reader0.peek() == JsonToken.NULL) {
                        reader0.nextNull();
                        continue;
                    }
                    switch (_key0) {
                        case ("start_date"): {
                            TypeAdapter<String> _ad0 = stringAdapter;
                            if (_ad0 == null) {
                                _ad0 = factory.getAdapter(String.class);
                                stringAdapter = _ad0;
                            }
                            startDate = _ad0.read(reader0);
                            break;
                        }
                        case ("end_date"): {
                            TypeAdapter<String> _ad1 = stringAdapter;
                            if (_ad1 == null) {
                                _ad1 = factory.getAdapter(String.class);
                                stringAdapter = _ad1;
                            }
                            endDate = _ad1.read(reader0);
                            break;
                        }
                        case ("employee_ids"): {
                            TypeAdapter<List<Integer>> _ad2 = listAdapter;
                            if (_ad2 == null) {
                                // Unchecked cast, because getParameterized gives an untyped
                                // TypeToken.
                                _ad2 = (TypeAdapter<List<Integer>>) factory.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                                listAdapter = _ad2;
                            }
                            employeeIds = _ad2.read(reader0);
                            break;
                        }
                        case ("target_employee_id"): {
                            TypeAdapter<Integer> _ad3 = numberAdapter;
                            if (_ad3 == null) {
                                _ad3 = factory.getAdapter(Integer.class);
                                numberAdapter = _ad3;
                            }
                            // The Integer result is unboxed into the int local. This cannot be
                            // null, since nulls were skipped before the switch.
                            targetEmployeeId = _ad3.read(reader0);
                            break;
                        }
                        // Unknown keys are skipped with their entire value.
                        default: {
                            reader0.skipValue();
                        }
                    }
                } else {
                    break;
                }
            }
            reader0.endObject();
            return new ScheduleChangeRequestImpl(startDate, endDate, employeeIds, targetEmployeeId);
        }

        @Override
        public void write(JsonWriter writer0, ModifyPollRequest object0) throws IOException {
            // A null request is written as a bare JSON null.
            if (object0 == null) {
                writer0.nullValue();
                return;
            }
            writer0.beginObject();
            writer0.name("start_date");
            String startDate = object0.startDate();
            // Each reference field that is null is written through nullValue. The writer's
            // null-serialization setting decides whether its name stays in the output.
            if (startDate == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<String> _ad0 = stringAdapter;
                if (_ad0 == null) {
                    _ad0 = factory.getAdapter(String.class);
                    stringAdapter = _ad0;
                }
                _ad0.write(writer0, object0.startDate());
            }
            writer0.name("end_date");
            String endDate = object0.endDate();
            if (endDate == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<String> _ad1 = stringAdapter;
                if (_ad1 == null) {
                    _ad1 = factory.getAdapter(String.class);
                    stringAdapter = _ad1;
                }
                _ad1.write(writer0, object0.endDate());
            }
            writer0.name("employee_ids");
            List<Integer> employeeIds = object0.employeeIds();
            if (employeeIds == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<List<Integer>> _ad2 = listAdapter;
                if (_ad2 == null) {
                    _ad2 = (TypeAdapter<List<Integer>>) factory.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                    listAdapter = _ad2;
                }
                _ad2.write(writer0, object0.employeeIds());
            }
            // The target id is always written, even when it is 0, because an int has no null case.
            writer0.name("target_employee_id");
            TypeAdapter<Integer> _ad3 = numberAdapter;
            if (_ad3 == null) {
                _ad3 = factory.getAdapter(Integer.class);
                numberAdapter = _ad3;
            }
            _ad3.write(writer0, object0.targetEmployeeId());
            writer0.endObject();
        }
    }
}
