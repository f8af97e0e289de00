// Stand-in for the Instabug SDK's PenaltyHandler (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// penalty/ExceptionPenaltyHandler.
package com.instabug.library.internal.utils.stability.handler.penalty;

/**
 * Deals with an exception the SDK caught in itself instead of letting it reach the app.
 */
public interface PenaltyHandler {
    void handle(Exception e);

    int getPenaltyType();
}
