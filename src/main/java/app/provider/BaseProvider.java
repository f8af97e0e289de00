package app.provider;

/**
 * Base of the providers in this package; a provider hands out services through static calls.
 */
public abstract class BaseProvider {
}
