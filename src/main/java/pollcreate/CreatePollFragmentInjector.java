package pollcreate;

import com.wellazo.buddyperformance.ui.dashboard.poll.create.CreatePollFragment;

import gf.CreatePollPresenter;

/**
 * Sets the create-poll form's presenter, which it attaches in onViewCreated.
 */
public final class CreatePollFragmentInjector {
    /**
     * Must run before onViewCreated, which attaches the presenter set here.
     */
    public static void injectPresenter(CreatePollFragment fragment, CreatePollPresenter presenter) {
        fragment.createPollPresenter = presenter;
    }
}
