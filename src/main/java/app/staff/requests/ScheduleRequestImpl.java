/*
 * Converts a schedule request to and from JSON. It has two date strings and two lists of employee
 * ids, under the keys start_date, end_date, employee_ids and target_employee_ids. A String adapter
 * and a single List<Integer> adapter are fetched lazily from the Gson instance given to the
 * constructor. The String adapter serves both dates and the list adapter serves both lists, in
 * both directions. The reader loops while keys remain, collects values in locals and builds a
 * ScheduleRequestImpl. The writer emits the four keys in that fixed order.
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

final class ScheduleRequestImpl extends AutoValue_CreatePollRequest {

    ScheduleRequestImpl(String startDate, String endDate, List<Integer> employeeIds, List<Integer> targetEmployeeIds) {
        super(startDate, endDate, employeeIds, targetEmployeeIds);
    }

    public static final class Adapter extends TypeAdapter<CreatePollRequest> {
        private final Gson factory;
        /**
         * Cached adapter for the two date strings. It is volatile so that a value stored by one
         * thread is seen by others.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * One cached adapter for both integer lists, created from a parameterized List<Integer>
         * type.
         */
        private volatile TypeAdapter<List<Integer>> listAdapter;

        public Adapter(Gson factory0) {
            factory = factory0;
        }
        @Override
        public CreatePollRequest read(JsonReader reader0) throws IOException {
            // A JSON null in place of the object gives a null request.
            if (reader0.peek() == JsonToken.NULL) {
                reader0.nextNull();
                return null;
            }
            reader0.beginObject();
            String startDate = null;
            String endDate = null;
            // All four locals start as null, and any key that is absent or explicitly null leaves
            // its local null. For example, {"employee_ids":[], "target_employee_ids":null} yields
            // an empty employeeIds list and a null targetEmployeeIds.
            List<Integer> employeeIds = null;
            List<Integer> targetEmployeeIds = null;
            while (reader0.hasNext()) {
                String _key0 = reader0.nextName();
                // The null is consumed before the switch so that no adapter has to handle it and
                // the field keeps its default.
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
                            // Unchecked cast: getParameterized returns a TypeToken of unknown
                            // type, so the adapter is cast to the List<Integer> form.
                            _ad2 = (TypeAdapter<List<Integer>>) factory.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                            listAdapter = _ad2;
                        }
                        employeeIds = _ad2.read(reader0);
                        break;
                    }
                    // This case shares the list adapter with employee_ids, so whichever list is
                    // met first fills the cache.
                    case ("target_employee_ids"): {
                        TypeAdapter<List<Integer>> _ad3 = listAdapter;
                        if (_ad3 == null) {
                            _ad3 = (TypeAdapter<List<Integer>>) factory.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                            listAdapter = _ad3;
                        }
                        targetEmployeeIds = _ad3.read(reader0);
                        break;
                    }
                    // Keys other than the four known ones are skipped, including nested objects or
                    // arrays.
                    default: {
                        reader0.skipValue();
                    }
                }
            }
            // endObject is reached only after hasNext turns false, which consumes the closing
            // brace before the request is built.
            reader0.endObject();
            return new ScheduleRequestImpl(startDate, endDate, employeeIds, targetEmployeeIds);
        }

        @Override
        public void write(JsonWriter writer0, CreatePollRequest object0) throws IOException {
            // A null request is written as JSON null with no braces.
            if (object0 == null) {
                writer0.nullValue();
                return;
            }
            writer0.beginObject();
            writer0.name("start_date");
            String startDate = object0.startDate();
            // A null date or list is written through nullValue. Whether its key is kept is decided
            // by the writer's null-serialization setting.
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
            writer0.name("target_employee_ids");
            List<Integer> targetEmployeeIds = object0.targetEmployeeIds();
            // An empty target list is written as [] by the list adapter, while a null one takes
            // the nullValue branch.
            if (targetEmployeeIds == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<List<Integer>> _ad3 = listAdapter;
                if (_ad3 == null) {
                    _ad3 = (TypeAdapter<List<Integer>>) factory.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                    listAdapter = _ad3;
                }
                _ad3.write(writer0, object0.targetEmployeeIds());
            }
            writer0.endObject();
        }
    }
}
