package base;

/**
 * Base of the activities opened from links: they only pass the link on to a screen and are not
 * injected.
 */
public abstract class BaseLinkActivity extends BaseAppActivity {
}
