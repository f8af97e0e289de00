package base;

import android.os.Bundle;

import contract.ArgumentsReader;

/**
 * A detail fragment outside the graph; its arguments are read in onCreate.
 */
public abstract class BaseDetailFragment extends ToolbarFragment implements ArgumentsReader {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, on every creation including after a restore, and before any
        // view exists.
        readArguments();
    }

    @Override
    public void readArguments() {
    }
}
