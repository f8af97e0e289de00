package com.wellazo.buddyperformance.ui.dashboard.notification;

import session.SessionManager;

import se.ApiService2;

import te.NotificationPresenter;

import xe.NotificationListPresenter;
import xe.NotificationReadPresenter;

/**
 * Writes NotificationFragment's package-private fields directly. All five fields must be set
 * before onViewCreated, which uses the presenters and the repository, and before loadNextPage,
 * which uses sessionManager.
 */
public final class NotificationFragmentInjector {
	public static void setSessionManager(NotificationFragment instance, SessionManager object) {
		instance.sessionManager = object;
	}

	public static void setPollPresenter(NotificationFragment instance, NotificationPresenter object) {
		instance.pollPresenter = object;
	}

	public static void setListPresenter(NotificationFragment instance, NotificationListPresenter object) {
		instance.listPresenter = object;
	}

	public static void setReadPresenter(NotificationFragment instance, NotificationReadPresenter object) {
		instance.readPresenter = object;
	}

	public static void setDataRepository(NotificationFragment instance, ApiService2 object) {
		instance.dataRepository = object;
	}

}
