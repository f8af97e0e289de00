package base;

/**
 * Base of the detail screens outside the graph; the hosted fragment shows the detail and its
 * toolbar.
 */
public abstract class BaseDetailActivity extends ToolbarActivity {
}
