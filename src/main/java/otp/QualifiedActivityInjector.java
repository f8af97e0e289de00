package otp;

import screens.SplashPresenter;

/**
 * Sets OtpFragment's package-private presenters. Both must be set before its view is created.
 */
public final class QualifiedActivityInjector {

    /**
     * Must run before the view is created, because onViewCreated attaches the interactor at once.
     */
    public static void injectInteractor(OtpFragment fragment, SplashPresenter interactor) {
        fragment.interactor = interactor;
    }

    public static void injectPresenter(OtpFragment fragment, QualifiedPresenter presenter) {
        fragment.presenter = presenter;
    }
}
