/*
 * Assigns the given ApiInterceptor to MessagingService.tokenManager, the field that onNewToken
 * later uses.
 */
package com.wellazo.buddyperformance.fcm;

import session.ApiInterceptor;

//Injector class for services.
public final class MessagingServiceInjector {

    public static void inject(MessagingService target, final ApiInterceptor apiInterceptor) {
        target.tokenManager = apiInterceptor;
    }
}
