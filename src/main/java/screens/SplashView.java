/*
 * SplashPresenter tells this screen to open the dashboard or show an error.
 */
package screens;

public interface SplashView {
    void navigateToDashboard();

    void showError(String error);
}
