package app.provider;

import service.ServiceContext;

/**
 * A service made by ServiceFactory, bound to the context it was made for.
 */
public final class ProvidedService {

    private final ServiceContext context;

    /**
     * This is package-private, so instances come from app.provider classes such as ServiceFactory.
     */
    ProvidedService(ServiceContext context) {
        this.context = context;
    }

    public ServiceContext getContext() {
        return context;
    }
}
