// Stand-in for the Instabug SDK's State (the SDK is not used: the files that carry its parts call
// internals of one build that no published artifact matches), written from the calls in
// anr/AnrService.
package com.instabug.library.model;

import java.util.ArrayList;

/**
 * The app state captured with a report: state items (sent with the report) and log items (sent
 * afterwards as its state logs).
 */
public class State {

    public static class StateItem {
        private final String key;
        private final Object value;

        public StateItem(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }

    private final ArrayList<StateItem> stateItems = new ArrayList<>();
    private final ArrayList<StateItem> logsItems = new ArrayList<>();

    public State addStateItem(String key, Object value) {
        stateItems.add(new StateItem(key, value));
        return this;
    }

    public State addLogsItem(String key, Object value) {
        logsItems.add(new StateItem(key, value));
        return this;
    }

    public ArrayList<StateItem> getStateItems() {
        return stateItems;
    }

    public ArrayList<StateItem> getLogsItems() {
        return logsItems;
    }
}
