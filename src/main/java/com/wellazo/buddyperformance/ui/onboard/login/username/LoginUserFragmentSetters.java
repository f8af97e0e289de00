/*
 * Static setters for the five package-private dependencies of LoginUserFragment: the two
 * presenters and the three stores that clearState empties. All must be set before onViewCreated,
 * which attaches the presenters and, depending on the open type, may clear the stores right away.
 */
package com.wellazo.buddyperformance.ui.onboard.login.username;

import data.AccountStorage;
import data.ApiCallAdapterFactory;
import session.SessionManager;

import signup.SignupPresenter;
import loginuser.LoginUserPresenter;

public final class LoginUserFragmentSetters {

    public static void setEmailPresenter(LoginUserFragment fragment, SignupPresenter emailPresenter) {
        fragment.emailPresenter = emailPresenter;
    }

    public static void setLoginPresenter(LoginUserFragment fragment, LoginUserPresenter loginPresenter) {
        fragment.loginPresenter = loginPresenter;
    }

    public static void setCacheCleaner(LoginUserFragment fragment, ApiCallAdapterFactory cacheCleaner) {
        fragment.cacheCleaner = cacheCleaner;
    }

    public static void setAccountCleaner(LoginUserFragment fragment, AccountStorage accountCleaner) {
        fragment.accountCleaner = accountCleaner;
    }

    public static void setSessionCleaner(LoginUserFragment fragment, SessionManager sessionCleaner) {
        fragment.sessionCleaner = sessionCleaner;
    }
}
