/*
 * The callbacks of ChangePasswordPresenter: the password was changed and its new token stored, or
 * a message to show.
 */
package password;

public interface ChangePasswordView {
    void onPasswordChanged();

    void showMessage(String message);
}
