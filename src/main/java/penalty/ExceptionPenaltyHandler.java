/*
 * Handles a caught exception by passing it to a PenaltyLogger as an error.
 */
package penalty;

import com.instabug.library.internal.utils.stability.handler.penalty.PenaltyHandler;

import logging.PenaltyLogger;

/**
 * PenaltyHandler that logs the handled {@link Exception}s.
 */
public class ExceptionPenaltyHandler implements PenaltyHandler {

    private final PenaltyLogger logger;

    public ExceptionPenaltyHandler(PenaltyLogger logger) {
        this.logger = logger;
    }

    @Override
    public void handle(Exception e) {
        // A null message is replaced with a fixed text, and the exception is always passed along
        // with it.
        logger.logError((e.getMessage() == null) ? "An Exception has occurred" : e.getMessage(), e);
    }

    @Override
    public int getPenaltyType() {
        return 1;
    }
}
