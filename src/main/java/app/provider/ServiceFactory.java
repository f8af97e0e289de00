package app.provider;

import service.ServiceContext;

/**
 * Makes a new service for each context it is given.
 */
public final class ServiceFactory {

    private ServiceFactory() {
    }

    /**
     * Each call returns a new instance, even for the same context.
     */
    public static ProvidedService create(ServiceContext context) {
        return new ProvidedService(context);
    }
}
