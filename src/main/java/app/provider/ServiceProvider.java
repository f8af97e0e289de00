/*
 * Static entry point that builds a ProvidedService for a context through ServiceFactory.
 */
package app.provider;

import service.ServiceContext;

public final class ServiceProvider extends BaseProvider {
    public static ProvidedService provide(ServiceContext context) {
        return ServiceFactory.create(context);
    }
}
