package service;

/**
 * The context a service is made in (see app.provider.ServiceProvider).
 */
public class ServiceContext {
}
