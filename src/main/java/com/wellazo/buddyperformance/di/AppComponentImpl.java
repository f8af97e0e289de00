/*
 * Builds the app's object graph with Dagger and installs the Android injector that activities,
 * fragments and the messaging service use to get their dependencies. A Builder takes the
 * Application, and the constructor runs initialize. That method creates one provider per binding
 * and memoizes most app-wide objects with DoubleCheck. Injecting the application sets a
 * DispatchingAndroidInjector whose class-keyed map leads to per-screen subcomponent builders. Each
 * subcomponent fills its target's fields through static setter helpers, reading this component's
 * providers. As a result, the session managers, RxBus and ApiService2 are shared everywhere, while
 * presenters are built new on each injection.
 */
package com.wellazo.buddyperformance.di;

import android.app.Application;
import android.content.SharedPreferences;

import activation.ActivationPresenter;
import contract.BadgesPresenter;
import contract.SummaryPresenter;
import bus.RxBus;
import password.ChangePasswordPresenter;
import chart.ChartCompetencyPresenter;
import chart.KpiPresenter;
import colleagues.ColleaguesPresenter;
import competency.CompetencyListPresenter;
import mvp.CompetencyDetailPresenter;
import password.CreatePasswordPresenter;
import app.network.ApiConfig;
import app.network.AuthInterceptor_Factory;
import app.network.ApiService2;
import lf.CompetencyPresenter;
import lf.EmployeeLoadPresenter;
import lf.ResultPresenter;
import feedback.FeedbackPresenter;
import givefeedback.GiveFeedbackCompetencyPresenter;
import presenter.HomePresenter;
import app.auth.LoginPresenter;
import signup.SignupPresenter;
import xe.NotificationListPresenter;
import xe.NotificationReadPresenter;
import notification.NotificationDetailPresenter;
import otp.OtpFragment;
import otp.QualifiedActivityInjector;
import otp.QualifiedPresenter;
import app.auth.ResetPasswordPresenter;
import loginuser.LoginUserPresenter;
import competency.CompetencySubmitter;
import competency.EmployeeSubmitter;
import polldetail.PollDetailInteractor;
import polldetail.PollDetailPresenter;
import pollcreate.CreatePollFragmentInjector;
import gf.CreatePollPresenter;
import hf.ModifyPollPresenter;
import poll.PollPresenter;
import data.ApiCallAdapterFactory;
import preferences.ApiCallAdapterFactoryFactory;
import session.ApiInterceptor;
import preferences.FcmTokenFactory;
import session.SessionManager2;
import preferences.SessionCleanerFactory;
import session.SessionManager;
import preferences.SessionManagerFactory;
import presenter.DashboardPresenter;
import logout.LogoutPresenter;
import te.NotificationPresenter;
import presenter.ProfilePresenter;
import screens.SplashPresenter;
import britevia.QuestionAndAnswersBinder;

import com.wellazo.buddyperformance.BuddyApp;
import com.wellazo.buddyperformance.data.api.ApiService;
import com.wellazo.buddyperformance.fcm.MessagingService;
import com.wellazo.buddyperformance.fcm.MessagingServiceInjector;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivityInjector;
import com.wellazo.buddyperformance.ui.dashboard.PollFragment;
import com.wellazo.buddyperformance.ui.dashboard.PollFragmentInjector;
import com.wellazo.buddyperformance.ui.dashboard.competency.CompetencyFragment;
import com.wellazo.buddyperformance.ui.dashboard.competency.CompetencyFragmentInjector;
import com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail.CompetencyDetailActivity;
import com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail.CompetencyDetailFragment;
import com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail.CompetencyDetailPresenterInjector;
import com.wellazo.buddyperformance.ui.dashboard.home.HomeFragment;
import com.wellazo.buddyperformance.ui.dashboard.home.HomeFragmentInjector;
import com.wellazo.buddyperformance.ui.dashboard.notification.NotificationFragment;
import com.wellazo.buddyperformance.ui.dashboard.notification.NotificationFragmentInjector;
import com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail.NotificationDetailActivity;
import com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail.NotificationDetailFragment;
import com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail.NotificationDetailFragmentInjector;
import com.wellazo.buddyperformance.ui.dashboard.performance.PerformanceChamberFragment;
import com.wellazo.buddyperformance.ui.dashboard.performance.PerformanceChamberFragmentInjector;
import com.wellazo.buddyperformance.ui.dashboard.performance.badges.BadgesFragment;
import com.wellazo.buddyperformance.ui.dashboard.performance.badges.BadgesFragmentInjector;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.ChartsFragment;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.ChartsFragmentInjector;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail.PerformanceCompetencyDetailActivity;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail.PerformanceCompetencyDetailFieldSetter;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail.PerformanceCompetencyDetailFragment;
import com.wellazo.buddyperformance.ui.dashboard.performance.colleaguesdetail.ColleaguesDetailActivity;
import com.wellazo.buddyperformance.ui.dashboard.performance.colleaguesdetail.ColleaguesDetailFieldSetter;
import com.wellazo.buddyperformance.ui.dashboard.performance.colleaguesdetail.ColleaguesDetailFragment;
import com.wellazo.buddyperformance.ui.dashboard.poll.answer.AnswerPollActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.answer.AnswerPollFragment;
import com.wellazo.buddyperformance.ui.dashboard.poll.answer.AnswerPollFragmentInjector;
import com.wellazo.buddyperformance.ui.dashboard.poll.create.CreatePollActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.create.CreatePollFragment;
import com.wellazo.buddyperformance.ui.dashboard.poll.modify.ModifyPollActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.modify.ModifyPollFragment;
import com.wellazo.buddyperformance.ui.dashboard.poll.modify.ModifyPollFragmentInjector;
import com.wellazo.buddyperformance.ui.dashboard.poll.questionandanswers.QuestionAndAnswersActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee.SelectEmployeeActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee.SelectEmployeeFragment;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee.SelectEmployeeFragmentInjector;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate.SelectPollTemplateActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate.SelectPollTemplateFragment;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate.SelectPollTemplateFragmentInjector;
import com.wellazo.buddyperformance.ui.feedback.FeedbackActivity;
import com.wellazo.buddyperformance.ui.feedback.FeedbackFragment;
import com.wellazo.buddyperformance.ui.feedback.FeedbackFragmentInjector;
import com.wellazo.buddyperformance.ui.givefeedback.GiveFeedbackActivity;
import com.wellazo.buddyperformance.ui.givefeedback.GiveFeedbackFragment;
import com.wellazo.buddyperformance.ui.givefeedback.GiveFeedbackFragmentInjector;
import com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest.FragmentPresenterBinder;
import com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest.GiveFeedbackWithoutRequestActivity;
import com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest.GiveFeedbackWithoutRequestFragment;
import com.wellazo.buddyperformance.ui.onboard.activationcode.ActivationCodeActivity;
import com.wellazo.buddyperformance.ui.onboard.activationcode.ActivationCodeFragment;
import com.wellazo.buddyperformance.ui.onboard.activationcode.ActivationCodeFragmentInjector;
import com.wellazo.buddyperformance.ui.onboard.createpassword.CreatePasswordActivity;
import com.wellazo.buddyperformance.ui.onboard.createpassword.CreatePasswordFragment;
import com.wellazo.buddyperformance.ui.onboard.createpassword.CreatePasswordFragmentInjector;
import com.wellazo.buddyperformance.ui.onboard.login.otp.OtpActivity;
import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordActivity;
import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordFragment;
import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordFragmentSetters;
import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserActivity;
import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserFragment;
import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserFragmentSetters;
import com.wellazo.buddyperformance.ui.settings.SettingsActivity;
import com.wellazo.buddyperformance.ui.settings.SettingsFragment;
import com.wellazo.buddyperformance.ui.settings.SettingsFragmentInjector;
import com.wellazo.buddyperformance.ui.settings.changepassword.ChangePasswordActivity;
import com.wellazo.buddyperformance.ui.settings.changepassword.ChangePasswordFragment;
import com.wellazo.buddyperformance.ui.settings.changepassword.ChangePasswordInjector;
import com.wellazo.buddyperformance.ui.settings.competencies.CompetenciesActivity;
import com.wellazo.buddyperformance.ui.splash.SplashActivity;
import com.wellazo.buddyperformance.ui.splash.SplashActivityInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component, reachable only through builder() because the constructor is private. Its fields
 * form two groups. The first is fifty providers of subcomponent builders, one for each class
 * registered in mapInjectorFactories. The second is twelve providers of application-wide objects.
 * Every field is assigned once, in initialize, and nothing in this class reassigns it afterwards.
 * The inner subcomponent classes are non-static, so they read these fields directly instead of
 * holding their own copies.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Each builder provider returns a fresh, stateless builder on every get(). The builder only
   * exists so the dispatcher can create a subcomponent for the one instance being injected. A
   * screen only becomes injectable through this component when it has all four pieces: a field
   * here, an assignment in initialize, a put in mapInjectorFactories and a Builder/Impl class
   * pair. Without the map entry, the dispatcher has nothing to look up for that class.
   */
  private Provider<FeedbackActivitySubcomponent.Builder> feedbackActivitySubcomponentBuilderProvider;

  private Provider<FeedbackFragmentSubcomponent.Builder> feedbackFragmentSubcomponentBuilderProvider;

  private Provider<DashboardActivitySubcomponent.Builder> dashboardActivitySubcomponentBuilderProvider;

  private Provider<QuestionAndAnswersActivitySubcomponent.Builder> questionAndAnswersActivitySubcomponentBuilderProvider;

  private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private Provider<GiveFeedbackActivitySubcomponent.Builder> giveFeedbackActivitySubcomponentBuilderProvider;

  private Provider<GiveFeedbackFragmentSubcomponent.Builder> giveFeedbackFragmentSubcomponentBuilderProvider;

  private Provider<CompetencyFragmentSubcomponent.Builder> competencyFragmentSubcomponentBuilderProvider;

  private Provider<CompetencyDetailActivitySubcomponent.Builder> competencyDetailActivitySubcomponentBuilderProvider;

  private Provider<CompetencyDetailFragmentSubcomponent.Builder> competencyDetailFragmentSubcomponentBuilderProvider;

  private Provider<LoginUserActivitySubcomponent.Builder> loginUserActivitySubcomponentBuilderProvider;

  private Provider<LoginUserFragmentSubcomponent.Builder> loginUserFragmentSubcomponentBuilderProvider;

  private Provider<LoginPasswordActivitySubcomponent.Builder> loginPasswordActivitySubcomponentBuilderProvider;

  private Provider<LoginPasswordFragmentSubcomponent.Builder> loginPasswordFragmentSubcomponentBuilderProvider;

  private Provider<CreatePasswordActivitySubcomponent.Builder> createPasswordActivitySubcomponentBuilderProvider;

  private Provider<CreatePasswordFragmentSubcomponent.Builder> createPasswordFragmentSubcomponentBuilderProvider;

  private Provider<ActivationCodeActivitySubcomponent.Builder> activationCodeActivitySubcomponentBuilderProvider;

  private Provider<ActivationCodeFragmentSubcomponent.Builder> activationCodeFragmentSubcomponentBuilderProvider;

  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<NotificationFragmentSubcomponent.Builder> notificationFragmentSubcomponentBuilderProvider;

  private Provider<PerformanceChamberFragmentSubcomponent.Builder> performanceChamberFragmentSubcomponentBuilderProvider;

  private Provider<SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;

  private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

  private Provider<ChangePasswordActivitySubcomponent.Builder> changePasswordActivitySubcomponentBuilderProvider;

  private Provider<ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentSubcomponentBuilderProvider;

  private Provider<ColleaguesDetailActivitySubcomponent.Builder> colleaguesDetailActivitySubcomponentBuilderProvider;

  private Provider<ColleaguesDetailFragmentSubcomponent.Builder> colleaguesDetailFragmentSubcomponentBuilderProvider;

  private Provider<NotificationDetailActivitySubcomponent.Builder> notificationDetailActivitySubcomponentBuilderProvider;

  private Provider<NotificationDetailFragmentSubcomponent.Builder> notificationDetailFragmentSubcomponentBuilderProvider;

  private Provider<ChartsFragmentSubcomponent.Builder> chartsFragmentSubcomponentBuilderProvider;

  private Provider<BadgesFragmentSubcomponent.Builder> badgesFragmentSubcomponentBuilderProvider;

  private Provider<PerformanceCompetencyDetailActivitySubcomponent.Builder> performanceCompetencyDetailActivitySubcomponentBuilderProvider;

  private Provider<PerformanceCompetencyDetailFragmentSubcomponent.Builder> performanceCompetencyDetailFragmentSubcomponentBuilderProvider;

  private Provider<GiveFeedbackWithoutRequestActivitySubcomponent.Builder> giveFeedbackWithoutRequestActivitySubcomponentBuilderProvider;

  private Provider<GiveFeedbackWithoutRequestFragmentSubcomponent.Builder> giveFeedbackWithoutRequestFragmentSubcomponentBuilderProvider;

  private Provider<OtpActivitySubcomponent.Builder> otpActivitySubcomponentBuilderProvider;

  /**
   * Registered in the map under OtpFragment.class. The field's type is
   * CustomInjectableSubcomponent.Builder, and the object its provider hands out is a
   * QualifiedActivitySubcomponentBuilder. Both create and inject take an OtpFragment.
   */
  private Provider<CustomInjectableSubcomponent.Builder> otpFragmentSubcomponentBuilderProvider;

  private Provider<CompetenciesActivitySubcomponent.Builder> competenciesActivitySubcomponentBuilderProvider;

  private Provider<PollFragmentSubcomponent.Builder> pollFragmentSubcomponentBuilderProvider;

  /**
   * The create-poll activity subcomponent type is nested inside
   * ActivityBuilder_BindSettingsCreateSurvey, so the field needs the qualified name. Apart from
   * that it behaves like the other builder providers, and the modify-poll field below follows the
   * same pattern.
   */
  private Provider<ActivityBuilder_BindSettingsCreateSurvey.CreatePollActivitySubcomponent.Builder> createPollActivitySubcomponentBuilderProvider;

  private Provider<CreatePollFragmentSubcomponent.Builder> createPollFragmentSubcomponentBuilderProvider;

  private Provider<SelectPollTemplateActivitySubcomponent.Builder> selectPollTemplateActivitySubcomponentBuilderProvider;

  private Provider<SelectPollTemplateFragmentSubcomponent.Builder> selectPollTemplateFragmentSubcomponentBuilderProvider;

  private Provider<SelectEmployeeActivitySubcomponent.Builder> selectEmployeeActivitySubcomponentBuilderProvider;

  private Provider<SelectEmployeeFragmentSubcomponent.Builder> selectEmployeeFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSettingsModifySurvey.ModifyPollActivitySubcomponent.Builder> modifyPollActivitySubcomponentBuilderProvider;

  private Provider<ModifyPollFragmentSubcomponent.Builder> modifyPollFragmentSubcomponentBuilderProvider;

  private Provider<AnswerPollActivitySubcomponent.Builder> answerPollActivitySubcomponentBuilderProvider;

  private Provider<AnswerPollFragmentSubcomponent.Builder> answerPollFragmentSubcomponentBuilderProvider;

  /**
   * The only builder provider for a class that is not a screen. Its subcomponent sets a single
   * dependency on MessagingService, the API interceptor.
   */
  private Provider<MessagingServiceSubcomponent.Builder> messagingServiceSubcomponentBuilderProvider;

  /**
   * Wraps the exact Application passed to the Builder, so every get() returns that same object.
   * InstanceFactory rejects null, which the Builder has already checked for.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized through DoubleCheck. The first get() runs the factory, and later calls return the
   * cached SharedPreferences. The interceptor, both session objects and the call adapter factory
   * therefore all read one preferences instance.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Made by FcmTokenFactory from the shared preferences. It feeds the auth config and the HTTP
   * client, and it is the only dependency the messaging service receives.
   */
  private Provider<ApiInterceptor> apiInterceptorProvider;

  /**
   * Holds the SessionManager2 produced by SessionCleanerFactory. It is a singleton separate from
   * sessionManagerProvider's SessionManager, even though both factories get the same application,
   * preferences and Gson inputs. The password-related presenters, the login user fragment and
   * ApiService2 take this one.
   */
  private Provider<SessionManager2> sessionCleanerProvider;

  /**
   * A single ApiCallAdapterFactory shared by the auth config and Retrofit. The same instance is
   * also set directly on the login user fragment, passed to its LoginUserPresenter and given to
   * SplashActivity as its app config.
   */
  private Provider<ApiCallAdapterFactory> apiCallAdapterFactoryProvider;

  /**
   * Not wrapped in DoubleCheck, so whether repeated get() calls share one ApiConfig depends on
   * AuthInterceptor_Factory. In this component its only reader is the factory behind
   * okHttpClientProvider.
   */
  private Provider<ApiConfig> apiConfigProvider;

  /**
   * Also not memoized here. Its only reader is the Retrofit factory, which is memoized, so once
   * Retrofit has been built it keeps the client it received for the life of the component.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * One Retrofit for the component, built from the Gson factory, the HTTP client and the shared
   * call adapter factory.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * A memoized ApiService created from Retrofit. Nothing in this component requests it except the
   * factory behind apiService2Provider.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * A memoized ApiService2 that combines ApiService with SessionManager2. Every presenter
   * constructed in the subcomponents takes this instance as its first argument, and
   * GiveFeedbackFragment also receives it directly.
   */
  private Provider<ApiService2> apiService2Provider;

  /**
   * The shared SessionManager. Screens receive it under many setter names (session, repository,
   * feature checker, user account, session cleaner, employee repository and one called
   * setPresenter). Presenters that take a third session argument of this type get it too.
   */
  private Provider<SessionManager> sessionManagerProvider;

  /**
   * One RxBus per component. The dashboard activity and the home, give-feedback, notification,
   * poll and select-poll-template fragments all receive this same object, so whatever one posts on
   * it is visible to the others' subscriptions.
   */
  private Provider<RxBus> rxBusProvider;

  /**
   * Reached only from Builder.build(), after a missing Application has already been rejected.
   * initialize must finish before any inject call, because every provider field starts out null.
   */
  private AppComponentImpl(Application application) {
    initialize(application);
  }

  /**
   * Usage: call application(app) on the returned builder, then build(). Calling build() without an
   * application throws instead of returning a half-made component.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a DispatchingAndroidInjector from a freshly assembled class map and an empty
   * string-keyed map. Nothing caches the result, so each member-injection method that calls this
   * gets its own dispatcher over the same shared providers. The dispatcher matches the injected
   * object's runtime class against the map keys. A class with no entry makes its inject throw an
   * IllegalArgumentException instead of being skipped.
   */
  private DispatchingAndroidInjector<Object> injector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapInjectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Subcomponent builder providers first, then the shared application-wide bindings.
  @SuppressWarnings("unchecked")
  private void initialize(final Application application) {
    // Each anonymous Provider returns a new builder on every get(). The builders are inner
    // classes, so the subcomponents they make read provider fields assigned further down in this
    // method. That works only because get() runs later, during injection, and not while initialize
    // is running. Example: injecting a FeedbackActivity calls this get(), then create(activity),
    // then inject, which by then sees the fully assigned providers.
    this.feedbackActivitySubcomponentBuilderProvider =
        new Provider<FeedbackActivitySubcomponent.Builder>() {
          @Override
          public FeedbackActivitySubcomponent.Builder get() {
            return new FeedbackActivitySubcomponentBuilder();
          }
        };
    this.feedbackFragmentSubcomponentBuilderProvider =
        new Provider<FeedbackFragmentSubcomponent.Builder>() {
          @Override
          public FeedbackFragmentSubcomponent.Builder get() {
            return new FeedbackFragmentSubcomponentBuilder();
          }
        };
    this.dashboardActivitySubcomponentBuilderProvider =
        new Provider<DashboardActivitySubcomponent.Builder>() {
          @Override
          public DashboardActivitySubcomponent.Builder get() {
            return new DashboardActivitySubcomponentBuilder();
          }
        };
    this.questionAndAnswersActivitySubcomponentBuilderProvider =
        new Provider<QuestionAndAnswersActivitySubcomponent.Builder>() {
          @Override
          public QuestionAndAnswersActivitySubcomponent.Builder get() {
            return new QuestionAndAnswersActivitySubcomponentBuilder();
          }
        };
    this.homeFragmentSubcomponentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    this.giveFeedbackActivitySubcomponentBuilderProvider =
        new Provider<GiveFeedbackActivitySubcomponent.Builder>() {
          @Override
          public GiveFeedbackActivitySubcomponent.Builder get() {
            return new GiveFeedbackActivitySubcomponentBuilder();
          }
        };
    this.giveFeedbackFragmentSubcomponentBuilderProvider =
        new Provider<GiveFeedbackFragmentSubcomponent.Builder>() {
          @Override
          public GiveFeedbackFragmentSubcomponent.Builder get() {
            return new GiveFeedbackFragmentSubcomponentBuilder();
          }
        };
    this.competencyFragmentSubcomponentBuilderProvider =
        new Provider<CompetencyFragmentSubcomponent.Builder>() {
          @Override
          public CompetencyFragmentSubcomponent.Builder get() {
            return new CompetencyFragmentSubcomponentBuilder();
          }
        };
    this.competencyDetailActivitySubcomponentBuilderProvider =
        new Provider<CompetencyDetailActivitySubcomponent.Builder>() {
          @Override
          public CompetencyDetailActivitySubcomponent.Builder get() {
            return new CompetencyDetailActivitySubcomponentBuilder();
          }
        };
    this.competencyDetailFragmentSubcomponentBuilderProvider =
        new Provider<CompetencyDetailFragmentSubcomponent.Builder>() {
          @Override
          public CompetencyDetailFragmentSubcomponent.Builder get() {
            return new CompetencyDetailFragmentSubcomponentBuilder();
          }
        };
    this.loginUserActivitySubcomponentBuilderProvider =
        new Provider<LoginUserActivitySubcomponent.Builder>() {
          @Override
          public LoginUserActivitySubcomponent.Builder get() {
            return new LoginUserActivitySubcomponentBuilder();
          }
        };
    this.loginUserFragmentSubcomponentBuilderProvider =
        new Provider<LoginUserFragmentSubcomponent.Builder>() {
          @Override
          public LoginUserFragmentSubcomponent.Builder get() {
            return new LoginUserFragmentSubcomponentBuilder();
          }
        };
    this.loginPasswordActivitySubcomponentBuilderProvider =
        new Provider<LoginPasswordActivitySubcomponent.Builder>() {
          @Override
          public LoginPasswordActivitySubcomponent.Builder get() {
            return new LoginPasswordActivitySubcomponentBuilder();
          }
        };
    this.loginPasswordFragmentSubcomponentBuilderProvider =
        new Provider<LoginPasswordFragmentSubcomponent.Builder>() {
          @Override
          public LoginPasswordFragmentSubcomponent.Builder get() {
            return new LoginPasswordFragmentSubcomponentBuilder();
          }
        };
    this.createPasswordActivitySubcomponentBuilderProvider =
        new Provider<CreatePasswordActivitySubcomponent.Builder>() {
          @Override
          public CreatePasswordActivitySubcomponent.Builder get() {
            return new CreatePasswordActivitySubcomponentBuilder();
          }
        };
    this.createPasswordFragmentSubcomponentBuilderProvider =
        new Provider<CreatePasswordFragmentSubcomponent.Builder>() {
          @Override
          public CreatePasswordFragmentSubcomponent.Builder get() {
            return new CreatePasswordFragmentSubcomponentBuilder();
          }
        };
    this.activationCodeActivitySubcomponentBuilderProvider =
        new Provider<ActivationCodeActivitySubcomponent.Builder>() {
          @Override
          public ActivationCodeActivitySubcomponent.Builder get() {
            return new ActivationCodeActivitySubcomponentBuilder();
          }
        };
    this.activationCodeFragmentSubcomponentBuilderProvider =
        new Provider<ActivationCodeFragmentSubcomponent.Builder>() {
          @Override
          public ActivationCodeFragmentSubcomponent.Builder get() {
            return new ActivationCodeFragmentSubcomponentBuilder();
          }
        };
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.notificationFragmentSubcomponentBuilderProvider =
        new Provider<NotificationFragmentSubcomponent.Builder>() {
          @Override
          public NotificationFragmentSubcomponent.Builder get() {
            return new NotificationFragmentSubcomponentBuilder();
          }
        };
    this.performanceChamberFragmentSubcomponentBuilderProvider =
        new Provider<PerformanceChamberFragmentSubcomponent.Builder>() {
          @Override
          public PerformanceChamberFragmentSubcomponent.Builder get() {
            return new PerformanceChamberFragmentSubcomponentBuilder();
          }
        };
    this.settingsActivitySubcomponentBuilderProvider =
        new Provider<SettingsActivitySubcomponent.Builder>() {
          @Override
          public SettingsActivitySubcomponent.Builder get() {
            return new SettingsActivitySubcomponentBuilder();
          }
        };
    this.settingsFragmentSubcomponentBuilderProvider =
        new Provider<SettingsFragmentSubcomponent.Builder>() {
          @Override
          public SettingsFragmentSubcomponent.Builder get() {
            return new SettingsFragmentSubcomponentBuilder();
          }
        };
    this.changePasswordActivitySubcomponentBuilderProvider =
        new Provider<ChangePasswordActivitySubcomponent.Builder>() {
          @Override
          public ChangePasswordActivitySubcomponent.Builder get() {
            return new ChangePasswordActivitySubcomponentBuilder();
          }
        };
    this.changePasswordFragmentSubcomponentBuilderProvider =
        new Provider<ChangePasswordFragmentSubcomponent.Builder>() {
          @Override
          public ChangePasswordFragmentSubcomponent.Builder get() {
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };
    this.colleaguesDetailActivitySubcomponentBuilderProvider =
        new Provider<ColleaguesDetailActivitySubcomponent.Builder>() {
          @Override
          public ColleaguesDetailActivitySubcomponent.Builder get() {
            return new ColleaguesDetailActivitySubcomponentBuilder();
          }
        };
    this.colleaguesDetailFragmentSubcomponentBuilderProvider =
        new Provider<ColleaguesDetailFragmentSubcomponent.Builder>() {
          @Override
          public ColleaguesDetailFragmentSubcomponent.Builder get() {
            return new ColleaguesDetailFragmentSubcomponentBuilder();
          }
        };
    this.notificationDetailActivitySubcomponentBuilderProvider =
        new Provider<NotificationDetailActivitySubcomponent.Builder>() {
          @Override
          public NotificationDetailActivitySubcomponent.Builder get() {
            return new NotificationDetailActivitySubcomponentBuilder();
          }
        };
    this.notificationDetailFragmentSubcomponentBuilderProvider =
        new Provider<NotificationDetailFragmentSubcomponent.Builder>() {
          @Override
          public NotificationDetailFragmentSubcomponent.Builder get() {
            return new NotificationDetailFragmentSubcomponentBuilder();
          }
        };
    this.chartsFragmentSubcomponentBuilderProvider =
        new Provider<ChartsFragmentSubcomponent.Builder>() {
          @Override
          public ChartsFragmentSubcomponent.Builder get() {
            return new ChartsFragmentSubcomponentBuilder();
          }
        };
    this.badgesFragmentSubcomponentBuilderProvider =
        new Provider<BadgesFragmentSubcomponent.Builder>() {
          @Override
          public BadgesFragmentSubcomponent.Builder get() {
            return new BadgesFragmentSubcomponentBuilder();
          }
        };
    this.performanceCompetencyDetailActivitySubcomponentBuilderProvider =
        new Provider<PerformanceCompetencyDetailActivitySubcomponent.Builder>() {
          @Override
          public PerformanceCompetencyDetailActivitySubcomponent.Builder get() {
            return new PerformanceCompetencyDetailActivitySubcomponentBuilder();
          }
        };
    this.performanceCompetencyDetailFragmentSubcomponentBuilderProvider =
        new Provider<PerformanceCompetencyDetailFragmentSubcomponent.Builder>() {
          @Override
          public PerformanceCompetencyDetailFragmentSubcomponent.Builder get() {
            return new PerformanceCompetencyDetailFragmentSubcomponentBuilder();
          }
        };
    this.giveFeedbackWithoutRequestActivitySubcomponentBuilderProvider =
        new Provider<GiveFeedbackWithoutRequestActivitySubcomponent.Builder>() {
          @Override
          public GiveFeedbackWithoutRequestActivitySubcomponent.Builder get() {
            return new GiveFeedbackWithoutRequestActivitySubcomponentBuilder();
          }
        };
    this.giveFeedbackWithoutRequestFragmentSubcomponentBuilderProvider =
        new Provider<GiveFeedbackWithoutRequestFragmentSubcomponent.Builder>() {
          @Override
          public GiveFeedbackWithoutRequestFragmentSubcomponent.Builder get() {
            return new GiveFeedbackWithoutRequestFragmentSubcomponentBuilder();
          }
        };
    this.otpActivitySubcomponentBuilderProvider =
        new Provider<OtpActivitySubcomponent.Builder>() {
          @Override
          public OtpActivitySubcomponent.Builder get() {
            return new OtpActivitySubcomponentBuilder();
          }
        };
    // Hands out a QualifiedActivitySubcomponentBuilder, and its create accepts only an
    // OtpFragment. The builder's class name and the target's type come from different naming but
    // refer to the same injection path.
    this.otpFragmentSubcomponentBuilderProvider =
        new Provider<CustomInjectableSubcomponent.Builder>() {
          @Override
          public CustomInjectableSubcomponent.Builder get() {
            return new QualifiedActivitySubcomponentBuilder();
          }
        };
    this.competenciesActivitySubcomponentBuilderProvider =
        new Provider<CompetenciesActivitySubcomponent.Builder>() {
          @Override
          public CompetenciesActivitySubcomponent.Builder get() {
            return new CompetenciesActivitySubcomponentBuilder();
          }
        };
    this.pollFragmentSubcomponentBuilderProvider =
        new Provider<PollFragmentSubcomponent.Builder>() {
          @Override
          public PollFragmentSubcomponent.Builder get() {
            return new PollFragmentSubcomponentBuilder();
          }
        };
    this.createPollActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSettingsCreateSurvey.CreatePollActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSettingsCreateSurvey.CreatePollActivitySubcomponent.Builder get() {
            return new CreatePollActivitySubcomponentBuilder();
          }
        };
    this.createPollFragmentSubcomponentBuilderProvider =
        new Provider<CreatePollFragmentSubcomponent.Builder>() {
          @Override
          public CreatePollFragmentSubcomponent.Builder get() {
            return new CreatePollFragmentSubcomponentBuilder();
          }
        };
    this.selectPollTemplateActivitySubcomponentBuilderProvider =
        new Provider<SelectPollTemplateActivitySubcomponent.Builder>() {
          @Override
          public SelectPollTemplateActivitySubcomponent.Builder get() {
            return new SelectPollTemplateActivitySubcomponentBuilder();
          }
        };
    this.selectPollTemplateFragmentSubcomponentBuilderProvider =
        new Provider<SelectPollTemplateFragmentSubcomponent.Builder>() {
          @Override
          public SelectPollTemplateFragmentSubcomponent.Builder get() {
            return new SelectPollTemplateFragmentSubcomponentBuilder();
          }
        };
    this.selectEmployeeActivitySubcomponentBuilderProvider =
        new Provider<SelectEmployeeActivitySubcomponent.Builder>() {
          @Override
          public SelectEmployeeActivitySubcomponent.Builder get() {
            return new SelectEmployeeActivitySubcomponentBuilder();
          }
        };
    this.selectEmployeeFragmentSubcomponentBuilderProvider =
        new Provider<SelectEmployeeFragmentSubcomponent.Builder>() {
          @Override
          public SelectEmployeeFragmentSubcomponent.Builder get() {
            return new SelectEmployeeFragmentSubcomponentBuilder();
          }
        };
    this.modifyPollActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSettingsModifySurvey.ModifyPollActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSettingsModifySurvey.ModifyPollActivitySubcomponent.Builder get() {
            return new ModifyPollActivitySubcomponentBuilder();
          }
        };
    this.modifyPollFragmentSubcomponentBuilderProvider =
        new Provider<ModifyPollFragmentSubcomponent.Builder>() {
          @Override
          public ModifyPollFragmentSubcomponent.Builder get() {
            return new ModifyPollFragmentSubcomponentBuilder();
          }
        };
    this.answerPollActivitySubcomponentBuilderProvider =
        new Provider<AnswerPollActivitySubcomponent.Builder>() {
          @Override
          public AnswerPollActivitySubcomponent.Builder get() {
            return new AnswerPollActivitySubcomponentBuilder();
          }
        };
    this.answerPollFragmentSubcomponentBuilderProvider =
        new Provider<AnswerPollFragmentSubcomponent.Builder>() {
          @Override
          public AnswerPollFragmentSubcomponent.Builder get() {
            return new AnswerPollFragmentSubcomponentBuilder();
          }
        };
    // Provides the builder used when the messaging service injects itself. The subcomponent it
    // leads to fills only the interceptor field.
    this.messagingServiceSubcomponentBuilderProvider =
        new Provider<MessagingServiceSubcomponent.Builder>() {
          @Override
          public MessagingServiceSubcomponent.Builder get() {
            return new MessagingServiceSubcomponentBuilder();
          }
        };
    // From here on, assignments follow dependency order. Each factory captures the provider
    // objects passed to it at that moment, so reading a field before its own assignment would hand
    // the factory a null. The application is wrapped first because the preferences, both session
    // objects and the auth config depend on it.
    this.applicationProvider = InstanceFactory.create(application);
    // The cast to raw Provider lets Provider<Application> be passed where the preferences factory
    // declares a different Provider type. DoubleCheck makes the SharedPreferences lookup happen
    // once, on the first get().
    this.sharedPreferencesProvider =
        DoubleCheck.provider(ProvideSharedPreferencesFactory.create((Provider) this.applicationProvider));
    // Depends only on the preferences. It has to be assigned before apiConfigProvider and
    // okHttpClientProvider, because both receive it.
    this.apiInterceptorProvider = DoubleCheck.provider(FcmTokenFactory.create(sharedPreferencesProvider));
    // Needs the application, the preferences and a Gson factory. It must exist before
    // apiConfigProvider and apiService2Provider, which both capture it.
    this.sessionCleanerProvider =
        DoubleCheck.provider(
            SessionCleanerFactory.create(
                this.applicationProvider, sharedPreferencesProvider, ProvideGsonFactory.create()));
    // Built from the preferences alone. The auth config, Retrofit, the login user screen and
    // SplashActivity all share this memoized instance.
    this.apiCallAdapterFactoryProvider =
        DoubleCheck.provider(ApiCallAdapterFactoryFactory.create(sharedPreferencesProvider));
    // Combines the application, a Gson factory, the interceptor, SessionManager2 and the call
    // adapter factory, so all of those providers must already be assigned. Unlike most bindings
    // here, the result is not wrapped in DoubleCheck.
    this.apiConfigProvider =
        AuthInterceptor_Factory.create(
            (Provider) this.applicationProvider, ProvideGsonFactory.create(), apiInterceptorProvider,
            sessionCleanerProvider, apiCallAdapterFactoryProvider);
    // The client pairs the interceptor with the auth config. It has no DoubleCheck of its own, but
    // its only consumer is the memoized Retrofit provider on the next statement.
    this.okHttpClientProvider = ProvideOkHttpClientFactory.create(apiInterceptorProvider, apiConfigProvider);
    // Because Retrofit is memoized, the Gson, client and adapter factory it receives on first use
    // stay fixed for as long as this component lives.
    this.retrofitProvider =
        DoubleCheck.provider(
            ProvideRetrofitFactory.create(
                ProvideGsonFactory.create(), okHttpClientProvider, apiCallAdapterFactoryProvider));
    // Created lazily from Retrofit. In practice that happens on the first ApiService2 request,
    // since nothing else here asks for ApiService.
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(retrofitProvider));
    // Presenters call apiService2Provider.get() at injection time. The first injection that builds
    // a presenter therefore creates, in turn, the preferences, interceptor, SessionManager2, call
    // adapter factory, auth config, client, Retrofit, ApiService and ApiService2. Later injections
    // get the cached ApiService2.
    this.apiService2Provider =
        DoubleCheck.provider(
            RepositoryFactory.create(apiServiceProvider, sessionCleanerProvider));
    // Built from the same three kinds of input as SessionManager2, but a separate memoized object.
    // Screens and the login, splash and OTP SplashPresenter paths receive this SessionManager. The
    // create-password, change-password and OTP QualifiedPresenter receive SessionManager2.
    this.sessionManagerProvider =
        DoubleCheck.provider(
            SessionManagerFactory.create(
                this.applicationProvider, sharedPreferencesProvider, ProvideGsonFactory.create()));
    // Takes no inputs. Memoization makes it the single bus handed to every screen that asks for
    // one.
    this.rxBusProvider =
        DoubleCheck.provider(
            ProvideServiceFactory.create());
  }

  /**
   * Called once with the app instance, typically from the application's own startup, to install
   * the Android injector. Activities, fragments and the messaging service are later injected
   * through that injector.
   */
  @Override
  public void inject(BuddyApp app) {
    injectApp(app);
  }

  /**
   * Same work as the BuddyApp overload, but typed to the DaggerApplication base class. Both routes
   * call the same DaggerApplication member injector.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectTarget(application);
  }

  /**
   * Fills only the AndroidInjector field that DaggerApplication declares. Nothing specific to
   * BuddyApp is injected here, and the returned instance is not used by inject.
   */
  private BuddyApp injectApp(BuddyApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, injector());
    return instance;
  }

  /**
   * Counterpart for a plain DaggerApplication reference. It also builds a new dispatcher through
   * injector() on each call.
   */
  private DaggerApplication injectTarget(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, injector());
    return instance;
  }

  // Maps every injectable class to the provider of its subcomponent builder.
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapInjectorFactories() {

    // Presized for the 50 entries put below. Each key is the concrete class the dispatcher
    // compares with the injected object's runtime class, so a subclass of a listed screen would
    // need its own key. The raw Provider casts are required because each field is a Provider of a
    // specific Builder type, which Java generics do not accept as
    // Provider<AndroidInjector.Factory<?>>.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(50)
        .put(FeedbackActivity.class, (Provider)this.feedbackActivitySubcomponentBuilderProvider)
        .put(FeedbackFragment.class, (Provider)this.feedbackFragmentSubcomponentBuilderProvider)
        .put(DashboardActivity.class, (Provider)this.dashboardActivitySubcomponentBuilderProvider)
        .put(QuestionAndAnswersActivity.class, (Provider)this.questionAndAnswersActivitySubcomponentBuilderProvider)
        .put(HomeFragment.class, (Provider)this.homeFragmentSubcomponentBuilderProvider)
        .put(GiveFeedbackActivity.class, (Provider)this.giveFeedbackActivitySubcomponentBuilderProvider)
        .put(GiveFeedbackFragment.class, (Provider)this.giveFeedbackFragmentSubcomponentBuilderProvider)
        .put(CompetencyFragment.class, (Provider)this.competencyFragmentSubcomponentBuilderProvider)
        .put(CompetencyDetailActivity.class, (Provider)this.competencyDetailActivitySubcomponentBuilderProvider)
        .put(CompetencyDetailFragment.class, (Provider)this.competencyDetailFragmentSubcomponentBuilderProvider)
        .put(LoginUserActivity.class, (Provider)this.loginUserActivitySubcomponentBuilderProvider)
        .put(LoginUserFragment.class, (Provider)this.loginUserFragmentSubcomponentBuilderProvider)
        .put(LoginPasswordActivity.class, (Provider)this.loginPasswordActivitySubcomponentBuilderProvider)
        .put(LoginPasswordFragment.class, (Provider)this.loginPasswordFragmentSubcomponentBuilderProvider)
        .put(CreatePasswordActivity.class, (Provider)this.createPasswordActivitySubcomponentBuilderProvider)
        .put(CreatePasswordFragment.class, (Provider)this.createPasswordFragmentSubcomponentBuilderProvider)
        .put(ActivationCodeActivity.class, (Provider)this.activationCodeActivitySubcomponentBuilderProvider)
        .put(ActivationCodeFragment.class, (Provider)this.activationCodeFragmentSubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider)this.splashActivitySubcomponentBuilderProvider)
        .put(NotificationFragment.class, (Provider)this.notificationFragmentSubcomponentBuilderProvider)
        .put(PerformanceChamberFragment.class, (Provider)this.performanceChamberFragmentSubcomponentBuilderProvider)
        .put(SettingsActivity.class, (Provider)this.settingsActivitySubcomponentBuilderProvider)
        .put(SettingsFragment.class, (Provider)this.settingsFragmentSubcomponentBuilderProvider)
        .put(ChangePasswordActivity.class, (Provider)this.changePasswordActivitySubcomponentBuilderProvider)
        .put(ChangePasswordFragment.class, (Provider)this.changePasswordFragmentSubcomponentBuilderProvider)
        .put(ColleaguesDetailActivity.class, (Provider)this.colleaguesDetailActivitySubcomponentBuilderProvider)
        .put(ColleaguesDetailFragment.class, (Provider)this.colleaguesDetailFragmentSubcomponentBuilderProvider)
        .put(NotificationDetailActivity.class, (Provider)this.notificationDetailActivitySubcomponentBuilderProvider)
        .put(NotificationDetailFragment.class, (Provider)this.notificationDetailFragmentSubcomponentBuilderProvider)
        .put(ChartsFragment.class, (Provider)this.chartsFragmentSubcomponentBuilderProvider)
        .put(BadgesFragment.class, (Provider)this.badgesFragmentSubcomponentBuilderProvider)
        .put(PerformanceCompetencyDetailActivity.class, (Provider)this.performanceCompetencyDetailActivitySubcomponentBuilderProvider)
        .put(PerformanceCompetencyDetailFragment.class, (Provider)this.performanceCompetencyDetailFragmentSubcomponentBuilderProvider)
        .put(GiveFeedbackWithoutRequestActivity.class, (Provider)this.giveFeedbackWithoutRequestActivitySubcomponentBuilderProvider)
        .put(GiveFeedbackWithoutRequestFragment.class, (Provider)this.giveFeedbackWithoutRequestFragmentSubcomponentBuilderProvider)
        .put(OtpActivity.class, (Provider)this.otpActivitySubcomponentBuilderProvider)
        .put(OtpFragment.class, (Provider)this.otpFragmentSubcomponentBuilderProvider)
        .put(CompetenciesActivity.class, (Provider)this.competenciesActivitySubcomponentBuilderProvider)
        .put(PollFragment.class, (Provider)this.pollFragmentSubcomponentBuilderProvider)
        .put(CreatePollActivity.class, (Provider)this.createPollActivitySubcomponentBuilderProvider)
        .put(CreatePollFragment.class, (Provider)this.createPollFragmentSubcomponentBuilderProvider)
        .put(SelectPollTemplateActivity.class, (Provider)this.selectPollTemplateActivitySubcomponentBuilderProvider)
        .put(SelectPollTemplateFragment.class, (Provider)this.selectPollTemplateFragmentSubcomponentBuilderProvider)
        .put(SelectEmployeeActivity.class, (Provider)this.selectEmployeeActivitySubcomponentBuilderProvider)
        .put(SelectEmployeeFragment.class, (Provider)this.selectEmployeeFragmentSubcomponentBuilderProvider)
        .put(ModifyPollActivity.class, (Provider)this.modifyPollActivitySubcomponentBuilderProvider)
        .put(ModifyPollFragment.class, (Provider)this.modifyPollFragmentSubcomponentBuilderProvider)
        .put(AnswerPollActivity.class, (Provider)this.answerPollActivitySubcomponentBuilderProvider)
        .put(AnswerPollFragment.class, (Provider)this.answerPollFragmentSubcomponentBuilderProvider)
        .put(MessagingService.class, (Provider)this.messagingServiceSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Collects the one required input. build() constructs the component immediately, and that runs
   * initialize before the component is returned.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    /**
     * Throws IllegalStateException if application(...) was never called, so no component can exist
     * without an Application.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(application);
    }

    /**
     * Rejects null at once with a NullPointerException. Calling it more than once simply keeps the
     * last application passed in.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Every subcomponent builder below has this shape: create null-checks the target and returns a
   * new Impl. One builder can create any number of subcomponents, and the Impl's constructor
   * ignores the target, so no reference to the screen is kept beyond the inject call.
   */
  private final class FeedbackActivitySubcomponentBuilder
      implements FeedbackActivitySubcomponent.Builder {
    @Override
    public FeedbackActivitySubcomponent create(FeedbackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FeedbackActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Activity subcomponents of this kind hold no state and add nothing but the Android injector.
   * That injector is what the activity's fragments are dispatched through when they inject
   * themselves.
   */
  private final class FeedbackActivitySubcomponentImpl
      implements FeedbackActivitySubcomponent {
    private FeedbackActivitySubcomponentImpl(FeedbackActivity arg0) {}

    @Override
    public void inject(FeedbackActivity arg0) {
      injectFeedbackActivity(arg0);
    }

    /**
     * Calls injector(), so the activity gets its own new dispatcher built over the outer
     * component's shared providers.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class FeedbackFragmentSubcomponentBuilder
      implements FeedbackFragmentSubcomponent.Builder {
    @Override
    public FeedbackFragmentSubcomponent create(FeedbackFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FeedbackFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Builds three presenters and sets the shared session on the fragment. Presenters are made on
   * each injection. A fragment that is recreated and injected again therefore gets new presenter
   * objects, while the SessionManager stays the same instance.
   */
  private final class FeedbackFragmentSubcomponentImpl
      implements FeedbackFragmentSubcomponent {
    private FeedbackFragmentSubcomponentImpl(FeedbackFragment arg0) {}

    @Override
    public void inject(FeedbackFragment arg0) {
      injectFeedbackFragment(arg0);
    }

    /**
     * Each provide method in these subcomponents calls new on every use. The ApiService2 passed in
     * is the memoized one, and the Gson is whatever ProvideGsonFactory.provideGson() returns at
     * that call.
     */
    private EmployeeLoadPresenter provideFeedbackEmployeePresenter() {
      return new EmployeeLoadPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private CompetencyPresenter provideFeedbackCompetencyPresenter() {
      return new CompetencyPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private ResultPresenter provideFeedbackPresenter() {
      return new ResultPresenter(apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    /**
     * The Android injector is set first, then the four fields through FeedbackFragmentInjector.
     * Each value passed is produced independently of the others, and only the session is a shared
     * singleton.
     */
    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      FeedbackFragmentInjector.injectEmployeePresenter(instance, provideFeedbackEmployeePresenter());
      FeedbackFragmentInjector.injectCompetencyPresenter(instance, provideFeedbackCompetencyPresenter());
      FeedbackFragmentInjector.injectFeedbackPresenter(instance, provideFeedbackPresenter());
      FeedbackFragmentInjector.injectSession(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  private final class DashboardActivitySubcomponentBuilder
      implements DashboardActivitySubcomponent.Builder {
    @Override
    public DashboardActivitySubcomponent create(DashboardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DashboardActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The dashboard receives four new presenters plus the shared SessionManager and RxBus. Those are
   * the same bus and session instances that the home, poll and notification fragments get later.
   */
  private final class DashboardActivitySubcomponentImpl
      implements DashboardActivitySubcomponent {
    private DashboardActivitySubcomponentImpl(DashboardActivity arg0) {}

    @Override
    public void inject(DashboardActivity arg0) {
      injectDashboardActivity(arg0);
    }

    private LogoutPresenter provideDashboardLogoutPresenter() {
      return new LogoutPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private ProfilePresenter provideDashboardProfilePresenter() {
      return new ProfilePresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private DashboardPresenter provideDashboardHomePresenter() {
      return new DashboardPresenter(apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    /**
     * Returns a NotificationPresenter. It goes to injectNotificationPresenter, while the
     * injectRouter call in the inject method receives the RxBus.
     */
    private NotificationPresenter provideDashboardRouter() {
      return new NotificationPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    /**
     * provideDashboardHomePresenter supplies a DashboardPresenter for injectHomePresenter. The
     * logout, profile and notification presenters are separate objects, all over the same
     * ApiService2.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      DashboardActivityInjector.injectLogoutPresenter(instance, provideDashboardLogoutPresenter());
      DashboardActivityInjector.injectSession(instance, sessionManagerProvider.get());
      DashboardActivityInjector.injectProfilePresenter(instance, provideDashboardProfilePresenter());
      DashboardActivityInjector.injectHomePresenter(instance, provideDashboardHomePresenter());
      DashboardActivityInjector.injectRouter(instance, rxBusProvider.get());
      DashboardActivityInjector.injectNotificationPresenter(instance, provideDashboardRouter());
      return instance;
    }
  }

  private final class QuestionAndAnswersActivitySubcomponentBuilder
      implements QuestionAndAnswersActivitySubcomponent.Builder {
    @Override
    public QuestionAndAnswersActivitySubcomponent create(QuestionAndAnswersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QuestionAndAnswersActivitySubcomponentImpl(activity);
    }
  }

  private final class QuestionAndAnswersActivitySubcomponentImpl
      implements QuestionAndAnswersActivitySubcomponent {
    private QuestionAndAnswersActivitySubcomponentImpl(QuestionAndAnswersActivity arg0) {}

    @Override
    public void inject(QuestionAndAnswersActivity arg0) {
      injectQuestionAndAnswersActivity(arg0);
    }

    private PollDetailPresenter providePollDetailPresenter() {
      return new PollDetailPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    /**
     * Besides the Android injector, this activity receives a new PollDetailPresenter through
     * QuestionAndAnswersBinder.setQuestion. It is a different instance from the
     * PollDetailPresenter given to AnswerPollFragment.
     */
    private QuestionAndAnswersActivity injectQuestionAndAnswersActivity(QuestionAndAnswersActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      QuestionAndAnswersBinder.setQuestion(instance, providePollDetailPresenter());
      return instance;
    }
  }

  private final class HomeFragmentSubcomponentBuilder
      implements HomeFragmentSubcomponent.Builder {
    @Override
    public HomeFragmentSubcomponent create(HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Example of a full dispatch: injecting a HomeFragment looks up HomeFragment.class, calls
   * homeFragmentSubcomponentBuilderProvider.get(), create(fragment), then inject. That sets the
   * Android injector, a new HomePresenter and the shared RxBus.
   */
  private final class HomeFragmentSubcomponentImpl
      implements HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragment arg0) {}

    @Override
    public void inject(HomeFragment arg0) {
      injectHomeFragment(arg0);
    }

    private HomePresenter provideHomePresenter() {
      return new HomePresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    /**
     * The RxBus set here is the same memoized object the dashboard activity holds, so both screens
     * work with one bus.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      HomeFragmentInjector.injectPresenter(instance, provideHomePresenter());
      HomeFragmentInjector.injectRxBus(instance, rxBusProvider.get());
      return instance;
    }
  }

  private final class GiveFeedbackActivitySubcomponentBuilder
      implements GiveFeedbackActivitySubcomponent.Builder {
    @Override
    public GiveFeedbackActivitySubcomponent create(GiveFeedbackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GiveFeedbackActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Only the Android injector is set. GiveFeedbackFragment has its own entry in the map and gets
   * its dependencies through that subcomponent.
   */
  private final class GiveFeedbackActivitySubcomponentImpl
      implements GiveFeedbackActivitySubcomponent {
    private GiveFeedbackActivitySubcomponentImpl(GiveFeedbackActivity arg0) {}

    @Override
    public void inject(GiveFeedbackActivity arg0) {
      injectGiveFeedbackActivity(arg0);
    }

    private GiveFeedbackActivity injectGiveFeedbackActivity(GiveFeedbackActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class GiveFeedbackFragmentSubcomponentBuilder
      implements GiveFeedbackFragmentSubcomponent.Builder {
    @Override
    public GiveFeedbackFragmentSubcomponent create(GiveFeedbackFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GiveFeedbackFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The only injection path here that sets ApiService2 directly on its target, alongside two
   * presenters built over that same ApiService2.
   */
  private final class GiveFeedbackFragmentSubcomponentImpl
      implements GiveFeedbackFragmentSubcomponent {
    private GiveFeedbackFragmentSubcomponentImpl(GiveFeedbackFragment arg0) {}

    @Override
    public void inject(GiveFeedbackFragment arg0) {
      injectGiveFeedbackFragment(arg0);
    }

    private GiveFeedbackCompetencyPresenter provideGiveFeedbackCompetencyPresenter() {
      return new GiveFeedbackCompetencyPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private FeedbackPresenter provideGiveFeedbackPresenter() {
      return new FeedbackPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    /**
     * Five fields: the raw ApiService2, a new FeedbackPresenter, a new
     * GiveFeedbackCompetencyPresenter, the shared RxBus and the shared SessionManager. The last
     * three match what other screens hold, because their providers are memoized.
     */
    private GiveFeedbackFragment injectGiveFeedbackFragment(GiveFeedbackFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      GiveFeedbackFragmentInjector.setApiService(instance, apiService2Provider.get());
      GiveFeedbackFragmentInjector.setFeedbackPresenter(instance, provideGiveFeedbackPresenter());
      GiveFeedbackFragmentInjector.setCompetencyPresenter(instance, provideGiveFeedbackCompetencyPresenter());
      GiveFeedbackFragmentInjector.setEventBus(instance, rxBusProvider.get());
      GiveFeedbackFragmentInjector.setUserSession(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  private final class CompetencyFragmentSubcomponentBuilder
      implements CompetencyFragmentSubcomponent.Builder {
    @Override
    public CompetencyFragmentSubcomponent create(CompetencyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CompetencyFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Has a single dependency, a new CompetencyListPresenter each time the fragment is injected.
   */
  private final class CompetencyFragmentSubcomponentImpl
      implements CompetencyFragmentSubcomponent {
    private CompetencyFragmentSubcomponentImpl(CompetencyFragment arg0) {}

    @Override
    public void inject(CompetencyFragment arg0) {
      injectCompetencyFragment(arg0);
    }

    private CompetencyListPresenter provideCompetencyPresenter() {
      return new CompetencyListPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private CompetencyFragment injectCompetencyFragment(CompetencyFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      CompetencyFragmentInjector.injectPresenter(instance, provideCompetencyPresenter());
      return instance;
    }
  }

  private final class CompetencyDetailActivitySubcomponentBuilder
      implements CompetencyDetailActivitySubcomponent.Builder {
    @Override
    public CompetencyDetailActivitySubcomponent create(CompetencyDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CompetencyDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class CompetencyDetailActivitySubcomponentImpl
      implements CompetencyDetailActivitySubcomponent {
    private CompetencyDetailActivitySubcomponentImpl(CompetencyDetailActivity arg0) {}

    @Override
    public void inject(CompetencyDetailActivity arg0) {
      injectCompetencyDetailActivity(arg0);
    }

    private CompetencyDetailActivity injectCompetencyDetailActivity(CompetencyDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class CompetencyDetailFragmentSubcomponentBuilder
      implements CompetencyDetailFragmentSubcomponent.Builder {
    @Override
    public CompetencyDetailFragmentSubcomponent create(CompetencyDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CompetencyDetailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The fragment takes a new CompetencyDetailPresenter through CompetencyDetailPresenterInjector.
   * The activity subcomponent above it adds nothing beyond the Android injector.
   */
  private final class CompetencyDetailFragmentSubcomponentImpl
      implements CompetencyDetailFragmentSubcomponent {
    private CompetencyDetailFragmentSubcomponentImpl(CompetencyDetailFragment arg0) {}

    @Override
    public void inject(CompetencyDetailFragment arg0) {
      injectCompetencyDetailFragment(arg0);
    }

    private CompetencyDetailPresenter provideCompetencyDetailPresenter() {
      return new CompetencyDetailPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private CompetencyDetailFragment injectCompetencyDetailFragment(CompetencyDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      CompetencyDetailPresenterInjector.injectPresenter(instance, provideCompetencyDetailPresenter());
      return instance;
    }
  }

  private final class LoginUserActivitySubcomponentBuilder
      implements LoginUserActivitySubcomponent.Builder {
    @Override
    public LoginUserActivitySubcomponent create(LoginUserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginUserActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginUserActivitySubcomponentImpl
      implements LoginUserActivitySubcomponent {
    private LoginUserActivitySubcomponentImpl(LoginUserActivity arg0) {}

    @Override
    public void inject(LoginUserActivity arg0) {
      injectLoginUserActivity(arg0);
    }

    private LoginUserActivity injectLoginUserActivity(LoginUserActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class LoginUserFragmentSubcomponentBuilder
      implements LoginUserFragmentSubcomponent.Builder {
    @Override
    public LoginUserFragmentSubcomponent create(LoginUserFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginUserFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The login user fragment receives both session singletons: SessionManager2 through
   * setAccountCleaner and SessionManager through setSessionCleaner. It also gets the call adapter
   * factory and two new presenters.
   */
  private final class LoginUserFragmentSubcomponentImpl
      implements LoginUserFragmentSubcomponent {
    private LoginUserFragmentSubcomponentImpl(LoginUserFragment arg0) {}

    @Override
    public void inject(LoginUserFragment arg0) {
      injectLoginUserFragment(arg0);
    }

    private SignupPresenter provideLoginSignupPresenter() {
      return new SignupPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    /**
     * The only presenter in this component built with four arguments. Beyond ApiService2 and Gson
     * it takes the shared SessionManager and ApiCallAdapterFactory, the same instances that inject
     * sets directly on the fragment.
     */
    private LoginUserPresenter provideLoginLoginPresenter() {
      return new LoginUserPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson(), sessionManagerProvider.get(),
          apiCallAdapterFactoryProvider.get());
    }

    /**
     * setCacheCleaner gets the ApiCallAdapterFactory and setEmailPresenter a SignupPresenter.
     * Because the session and adapter providers are memoized, the fragment and its
     * LoginUserPresenter reference identical objects.
     */
    private LoginUserFragment injectLoginUserFragment(LoginUserFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      LoginUserFragmentSetters.setCacheCleaner(instance, apiCallAdapterFactoryProvider.get());
      LoginUserFragmentSetters.setAccountCleaner(instance, sessionCleanerProvider.get());
      LoginUserFragmentSetters.setEmailPresenter(instance, provideLoginSignupPresenter());
      LoginUserFragmentSetters.setSessionCleaner(instance, sessionManagerProvider.get());
      LoginUserFragmentSetters.setLoginPresenter(instance, provideLoginLoginPresenter());
      return instance;
    }
  }

  private final class LoginPasswordActivitySubcomponentBuilder
      implements LoginPasswordActivitySubcomponent.Builder {
    @Override
    public LoginPasswordActivitySubcomponent create(LoginPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginPasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginPasswordActivitySubcomponentImpl
      implements LoginPasswordActivitySubcomponent {
    private LoginPasswordActivitySubcomponentImpl(LoginPasswordActivity arg0) {}

    @Override
    public void inject(LoginPasswordActivity arg0) {
      injectLoginPasswordActivity(arg0);
    }

    private LoginPasswordActivity injectLoginPasswordActivity(LoginPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class LoginPasswordFragmentSubcomponentBuilder
      implements LoginPasswordFragmentSubcomponent.Builder {
    @Override
    public LoginPasswordFragmentSubcomponent create(LoginPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginPasswordFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Receives three new presenters plus the shared SessionManager, which is passed through
   * setFeatureChecker. setOtpPresenter gets a SplashPresenter, and setRecoveryPresenter a
   * ResetPasswordPresenter.
   */
  private final class LoginPasswordFragmentSubcomponentImpl
      implements LoginPasswordFragmentSubcomponent {
    private LoginPasswordFragmentSubcomponentImpl(LoginPasswordFragment arg0) {}

    @Override
    public void inject(LoginPasswordFragment arg0) {
      injectLoginPasswordFragment(arg0);
    }

    /**
     * Four separate SplashPresenter factories exist (login, create-password, splash, OTP); each
     * yields an unshared instance over the same session manager.
     */
    private SplashPresenter provideLoginSessionPresenter() {
      return new SplashPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson(), sessionManagerProvider.get());
    }

    private ResetPasswordPresenter provideLoginEmailPresenter() {
      return new ResetPasswordPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    /**
     * Takes the SessionManager, not SessionManager2, as its third argument, as the SplashPresenter
     * built above does.
     */
    private LoginPresenter provideLoginPasswordPresenter() {
      return new LoginPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson(), sessionManagerProvider.get());
    }

    /**
     * setPasswordPresenter receives the LoginPresenter. The SessionManager passed to
     * setFeatureChecker is the same object held inside both of these presenters.
     */
    private LoginPasswordFragment injectLoginPasswordFragment(LoginPasswordFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      LoginPasswordFragmentSetters.setPasswordPresenter(instance, provideLoginPasswordPresenter());
      LoginPasswordFragmentSetters.setOtpPresenter(instance, provideLoginSessionPresenter());
      LoginPasswordFragmentSetters.setRecoveryPresenter(instance, provideLoginEmailPresenter());
      LoginPasswordFragmentSetters.setFeatureChecker(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  private final class CreatePasswordActivitySubcomponentBuilder
      implements CreatePasswordActivitySubcomponent.Builder {
    @Override
    public CreatePasswordActivitySubcomponent create(CreatePasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreatePasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class CreatePasswordActivitySubcomponentImpl
      implements CreatePasswordActivitySubcomponent {
    private CreatePasswordActivitySubcomponentImpl(CreatePasswordActivity arg0) {}

    @Override
    public void inject(CreatePasswordActivity arg0) {
      injectCreatePasswordActivity(arg0);
    }

    private CreatePasswordActivity injectCreatePasswordActivity(CreatePasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class CreatePasswordFragmentSubcomponentBuilder
      implements CreatePasswordFragmentSubcomponent.Builder {
    @Override
    public CreatePasswordFragmentSubcomponent create(CreatePasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CreatePasswordFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Mixes both session singletons. Its SplashPresenter holds the SessionManager, while
   * CreatePasswordPresenter is built over SessionManager2.
   */
  private final class CreatePasswordFragmentSubcomponentImpl
      implements CreatePasswordFragmentSubcomponent {
    private CreatePasswordFragmentSubcomponentImpl(CreatePasswordFragment arg0) {}

    @Override
    public void inject(CreatePasswordFragment arg0) {
      injectCreatePasswordFragment(arg0);
    }

    private SplashPresenter providePasswordSessionPresenter() {
      return new SplashPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson(), sessionManagerProvider.get());
    }

    private CreatePasswordPresenter provideCreatePasswordPresenter() {
      return new CreatePasswordPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson(), sessionCleanerProvider.get());
    }

    /**
     * The Android injector goes in first, then the two presenters. Neither presenter depends on
     * the other, since each is made by its own provide method.
     */
    private CreatePasswordFragment injectCreatePasswordFragment(CreatePasswordFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      CreatePasswordFragmentInjector.injectPasswordSessionPresenter(instance, providePasswordSessionPresenter());
      CreatePasswordFragmentInjector.injectCreatePasswordPresenter(instance, provideCreatePasswordPresenter());
      return instance;
    }
  }

  private final class ActivationCodeActivitySubcomponentBuilder
      implements ActivationCodeActivitySubcomponent.Builder {
    @Override
    public ActivationCodeActivitySubcomponent create(ActivationCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ActivationCodeActivitySubcomponentImpl(activity);
    }
  }

  private final class ActivationCodeActivitySubcomponentImpl
      implements ActivationCodeActivitySubcomponent {
    private ActivationCodeActivitySubcomponentImpl(ActivationCodeActivity arg0) {}

    @Override
    public void inject(ActivationCodeActivity arg0) {
      injectActivationCodeActivity(arg0);
    }

    private ActivationCodeActivity injectActivationCodeActivity(ActivationCodeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class ActivationCodeFragmentSubcomponentBuilder
      implements ActivationCodeFragmentSubcomponent.Builder {
    @Override
    public ActivationCodeFragmentSubcomponent create(ActivationCodeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ActivationCodeFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Three new presenters, and the provide-method names do not match the setters. The activation
   * setter gets the ActivationPresenter from provideActivationForgotPasswordPresenter, and the
   * forgot-password setter gets a ResetPasswordPresenter from provideActivationEmailPresenter.
   */
  private final class ActivationCodeFragmentSubcomponentImpl
      implements ActivationCodeFragmentSubcomponent {
    private ActivationCodeFragmentSubcomponentImpl(ActivationCodeFragment arg0) {}

    @Override
    public void inject(ActivationCodeFragment arg0) {
      injectActivationCodeFragment(arg0);
    }

    private SignupPresenter provideActivationSignupPresenter() {
      return new SignupPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private ResetPasswordPresenter provideActivationEmailPresenter() {
      return new ResetPasswordPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private ActivationPresenter provideActivationForgotPasswordPresenter() {
      return new ActivationPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private ActivationCodeFragment injectActivationCodeFragment(ActivationCodeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      ActivationCodeFragmentInjector.injectActivationPresenter(instance, provideActivationForgotPasswordPresenter());
      ActivationCodeFragmentInjector.injectSignupPresenter(instance, provideActivationSignupPresenter());
      ActivationCodeFragmentInjector.injectForgotPasswordPresenter(instance, provideActivationEmailPresenter());
      return instance;
    }
  }

  private final class SplashActivitySubcomponentBuilder
      implements SplashActivitySubcomponent.Builder {
    @Override
    public SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Unlike the other activity subcomponents, this one sets no Android injector. Only the session,
   * a new SplashPresenter and the ApiCallAdapterFactory (as app config) are filled in.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity arg0) {}

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    private SplashPresenter provideSplashPresenter() {
      return new SplashPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson(), sessionManagerProvider.get());
    }

    /**
     * All three values are independent. The session and app config are memoized, so SplashActivity
     * sees the same objects that screens injected later will receive.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityInjector.injectSession(instance, sessionManagerProvider.get());
      SplashActivityInjector.injectPresenter(instance, provideSplashPresenter());
      SplashActivityInjector.injectAppConfig(instance, apiCallAdapterFactoryProvider.get());
      return instance;
    }
  }

  private final class NotificationFragmentSubcomponentBuilder
      implements NotificationFragmentSubcomponent.Builder {
    @Override
    public NotificationFragmentSubcomponent create(NotificationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NotificationFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Five fields: the session, new list and read presenters, the RxBus passed to setDataRepository,
   * and a NotificationPresenter passed to setPollPresenter. That NotificationPresenter is a
   * separate object from the one built for the dashboard.
   */
  private final class NotificationFragmentSubcomponentImpl
      implements NotificationFragmentSubcomponent {
    private NotificationFragmentSubcomponentImpl(NotificationFragment arg0) {}

    @Override
    public void inject(NotificationFragment arg0) {
      injectNotificationFragment(arg0);
    }

    private NotificationPresenter provideNotificationPresenter() {
      return new NotificationPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private NotificationListPresenter provideNotificationListPresenter() {
      return new NotificationListPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    /**
     * The read presenter is built like the other presenters, a new object over the shared ApiService2.
     */
    private NotificationReadPresenter provideNotificationTabListener() {
      return new NotificationReadPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      NotificationFragmentInjector.setSessionManager(instance, sessionManagerProvider.get());
      NotificationFragmentInjector.setListPresenter(instance, provideNotificationListPresenter());
      NotificationFragmentInjector.setReadPresenter(instance, provideNotificationTabListener());
      NotificationFragmentInjector.setDataRepository(instance, rxBusProvider.get());
      NotificationFragmentInjector.setPollPresenter(instance, provideNotificationPresenter());
      return instance;
    }
  }

  private final class PerformanceChamberFragmentSubcomponentBuilder
      implements PerformanceChamberFragmentSubcomponent.Builder {
    @Override
    public PerformanceChamberFragmentSubcomponent create(PerformanceChamberFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PerformanceChamberFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * injectRepository receives the SessionManager. The presenter is a new ColleaguesPresenter, a
   * different instance from the one ColleaguesDetailFragment gets.
   */
  private final class PerformanceChamberFragmentSubcomponentImpl
      implements PerformanceChamberFragmentSubcomponent {
    private PerformanceChamberFragmentSubcomponentImpl(PerformanceChamberFragment arg0) {}

    @Override
    public void inject(PerformanceChamberFragment arg0) {
      injectPerformanceChamberFragment(arg0);
    }

    private ColleaguesPresenter provideChamberColleaguesPresenter() {
      return new ColleaguesPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private PerformanceChamberFragment injectPerformanceChamberFragment(PerformanceChamberFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      PerformanceChamberFragmentInjector.injectRepository(instance, sessionManagerProvider.get());
      PerformanceChamberFragmentInjector.injectPresenter(instance, provideChamberColleaguesPresenter());
      return instance;
    }
  }

  private final class SettingsActivitySubcomponentBuilder
      implements SettingsActivitySubcomponent.Builder {
    @Override
    public SettingsActivitySubcomponent create(SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsActivitySubcomponentImpl
      implements SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity arg0) {}

    @Override
    public void inject(SettingsActivity arg0) {
      injectSettingsActivity(arg0);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class SettingsFragmentSubcomponentBuilder
      implements SettingsFragmentSubcomponent.Builder {
    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Settings builds its own LogoutPresenter, separate from the dashboard's, and receives the
   * shared SessionManager through injectUserAccount.
   */
  private final class SettingsFragmentSubcomponentImpl
      implements SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment arg0) {}

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }

    private LogoutPresenter provideSettingsPresenter() {
      return new LogoutPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      SettingsFragmentInjector.injectPresenter(instance, provideSettingsPresenter());
      SettingsFragmentInjector.injectUserAccount(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  private final class ChangePasswordActivitySubcomponentBuilder
      implements ChangePasswordActivitySubcomponent.Builder {
    @Override
    public ChangePasswordActivitySubcomponent create(ChangePasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChangePasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class ChangePasswordActivitySubcomponentImpl
      implements ChangePasswordActivitySubcomponent {
    private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivity arg0) {}

    @Override
    public void inject(ChangePasswordActivity arg0) {
      injectChangePasswordActivity(arg0);
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class ChangePasswordFragmentSubcomponentBuilder
      implements ChangePasswordFragmentSubcomponent.Builder {
    @Override
    public ChangePasswordFragmentSubcomponent create(ChangePasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChangePasswordFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ChangePasswordFragmentSubcomponentImpl
      implements ChangePasswordFragmentSubcomponent {
    private ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment arg0) {}

    @Override
    public void inject(ChangePasswordFragment arg0) {
      injectChangePasswordFragment(arg0);
    }

    /**
     * Takes SessionManager2 as its third argument, as CreatePasswordPresenter and
     * QualifiedPresenter do.
     */
    private ChangePasswordPresenter provideChangePasswordPresenter() {
      return new ChangePasswordPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson(), sessionCleanerProvider.get());
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      ChangePasswordInjector.injectPresenter(instance, provideChangePasswordPresenter());
      return instance;
    }
  }

  private final class ColleaguesDetailActivitySubcomponentBuilder
      implements ColleaguesDetailActivitySubcomponent.Builder {
    @Override
    public ColleaguesDetailActivitySubcomponent create(ColleaguesDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ColleaguesDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class ColleaguesDetailActivitySubcomponentImpl
      implements ColleaguesDetailActivitySubcomponent {
    private ColleaguesDetailActivitySubcomponentImpl(ColleaguesDetailActivity arg0) {}

    @Override
    public void inject(ColleaguesDetailActivity arg0) {
      injectColleaguesDetailActivity(arg0);
    }

    private ColleaguesDetailActivity injectColleaguesDetailActivity(ColleaguesDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class ColleaguesDetailFragmentSubcomponentBuilder
      implements ColleaguesDetailFragmentSubcomponent.Builder {
    @Override
    public ColleaguesDetailFragmentSubcomponent create(
        ColleaguesDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ColleaguesDetailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Receives one new ColleaguesPresenter through ColleaguesDetailFieldSetter.setPresenter, and
   * nothing else beyond the Android injector.
   */
  private final class ColleaguesDetailFragmentSubcomponentImpl
      implements ColleaguesDetailFragmentSubcomponent {
    private ColleaguesDetailFragmentSubcomponentImpl(ColleaguesDetailFragment arg0) {}

    @Override
    public void inject(ColleaguesDetailFragment arg0) {
      injectColleaguesDetailFragment(arg0);
    }

    private ColleaguesPresenter provideColleaguesPresenter() {
      return new ColleaguesPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private ColleaguesDetailFragment injectColleaguesDetailFragment(ColleaguesDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      ColleaguesDetailFieldSetter.setPresenter(instance, provideColleaguesPresenter());
      return instance;
    }
  }

  private final class NotificationDetailActivitySubcomponentBuilder
      implements NotificationDetailActivitySubcomponent.Builder {
    @Override
    public NotificationDetailActivitySubcomponent create(NotificationDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class NotificationDetailActivitySubcomponentImpl
      implements NotificationDetailActivitySubcomponent {
    private NotificationDetailActivitySubcomponentImpl(NotificationDetailActivity arg0) {}

    @Override
    public void inject(NotificationDetailActivity arg0) {
      injectNotificationDetailActivity(arg0);
    }

    private NotificationDetailActivity injectNotificationDetailActivity(NotificationDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class NotificationDetailFragmentSubcomponentBuilder
      implements NotificationDetailFragmentSubcomponent.Builder {
    @Override
    public NotificationDetailFragmentSubcomponent create(
        NotificationDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NotificationDetailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Receives one new NotificationDetailPresenter. The activity subcomponent above only installs
   * the Android injector.
   */
  private final class NotificationDetailFragmentSubcomponentImpl
      implements NotificationDetailFragmentSubcomponent {
    private NotificationDetailFragmentSubcomponentImpl(NotificationDetailFragment arg0) {}

    @Override
    public void inject(NotificationDetailFragment arg0) {
      injectNotificationDetailFragment(arg0);
    }

    private NotificationDetailPresenter provideNotificationDetailPresenter() {
      return new NotificationDetailPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private NotificationDetailFragment injectNotificationDetailFragment(NotificationDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      NotificationDetailFragmentInjector.injectPresenter(instance, provideNotificationDetailPresenter());
      return instance;
    }
  }

  private final class ChartsFragmentSubcomponentBuilder
      implements ChartsFragmentSubcomponent.Builder {
    @Override
    public ChartsFragmentSubcomponent create(ChartsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChartsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Charts gets three new presenters and the session, and the types cross the setter names.
   * injectEmployeePresenter receives a CompetencyPresenter, and injectCompetencyPresenter receives
   * a ChartCompetencyPresenter.
   */
  private final class ChartsFragmentSubcomponentImpl
      implements ChartsFragmentSubcomponent {
    private ChartsFragmentSubcomponentImpl(ChartsFragment arg0) {}

    @Override
    public void inject(ChartsFragment arg0) {
      injectChartsFragment(arg0);
    }

    private CompetencyPresenter provideChartsCompetencyPresenter() {
      return new CompetencyPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private KpiPresenter provideChartsKpiPresenter() {
      return new KpiPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private ChartCompetencyPresenter provideChartsCompetencyChartPresenter() {
      return new ChartCompetencyPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private ChartsFragment injectChartsFragment(ChartsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      ChartsFragmentInjector.injectKpiPresenter(instance, provideChartsKpiPresenter());
      ChartsFragmentInjector.injectEmployeePresenter(instance, provideChartsCompetencyPresenter());
      ChartsFragmentInjector.injectCompetencyPresenter(instance, provideChartsCompetencyChartPresenter());
      ChartsFragmentInjector.injectSession(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  private final class BadgesFragmentSubcomponentBuilder
      implements BadgesFragmentSubcomponent.Builder {
    @Override
    public BadgesFragmentSubcomponent create(BadgesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BadgesFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The first presenter is a BadgesPresenter and the second a SummaryPresenter. Both are created
   * new on each injection.
   */
  private final class BadgesFragmentSubcomponentImpl
      implements BadgesFragmentSubcomponent {
    private BadgesFragmentSubcomponentImpl(BadgesFragment arg0) {}

    @Override
    public void inject(BadgesFragment arg0) {
      injectBadgesFragment(arg0);
    }

    private BadgesPresenter provideBadgesFirstPresenter() {
      return new BadgesPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private SummaryPresenter provideBadgesSecondPresenter() {
      return new SummaryPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private BadgesFragment injectBadgesFragment(BadgesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      BadgesFragmentInjector.injectFirstPresenter(instance, provideBadgesFirstPresenter());
      BadgesFragmentInjector.injectSecondPresenter(instance, provideBadgesSecondPresenter());
      return instance;
    }
  }

  private final class PerformanceCompetencyDetailActivitySubcomponentBuilder
      implements PerformanceCompetencyDetailActivitySubcomponent.Builder {
    @Override
    public PerformanceCompetencyDetailActivitySubcomponent create(
        PerformanceCompetencyDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PerformanceCompetencyDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class PerformanceCompetencyDetailActivitySubcomponentImpl
      implements PerformanceCompetencyDetailActivitySubcomponent {
    private PerformanceCompetencyDetailActivitySubcomponentImpl(
        PerformanceCompetencyDetailActivity arg0) {}

    @Override
    public void inject(PerformanceCompetencyDetailActivity arg0) {
      injectPerformanceCompetencyDetailActivity(arg0);
    }

    private PerformanceCompetencyDetailActivity injectPerformanceCompetencyDetailActivity(PerformanceCompetencyDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class PerformanceCompetencyDetailFragmentSubcomponentBuilder
      implements PerformanceCompetencyDetailFragmentSubcomponent.Builder {
    @Override
    public PerformanceCompetencyDetailFragmentSubcomponent create(
        PerformanceCompetencyDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PerformanceCompetencyDetailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The like presenter is a CompetencySubmitter, the pass presenter is an EmployeeSubmitter, and
   * the shared SessionManager goes to setSession.
   */
  private final class PerformanceCompetencyDetailFragmentSubcomponentImpl
      implements PerformanceCompetencyDetailFragmentSubcomponent {
    private PerformanceCompetencyDetailFragmentSubcomponentImpl(PerformanceCompetencyDetailFragment arg0) {}

    @Override
    public void inject(PerformanceCompetencyDetailFragment arg0) {
      injectPerformanceCompetencyDetailFragment(arg0);
    }

    private CompetencySubmitter provideCompetencySubmitter() {
      return new CompetencySubmitter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private EmployeeSubmitter provideEmployeeSubmitter() {
      return new EmployeeSubmitter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private PerformanceCompetencyDetailFragment injectPerformanceCompetencyDetailFragment(PerformanceCompetencyDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      PerformanceCompetencyDetailFieldSetter.setLikePresenter(instance, provideCompetencySubmitter());
      PerformanceCompetencyDetailFieldSetter.setPassPresenter(instance, provideEmployeeSubmitter());
      PerformanceCompetencyDetailFieldSetter.setSession(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  private final class GiveFeedbackWithoutRequestActivitySubcomponentBuilder
      implements GiveFeedbackWithoutRequestActivitySubcomponent.Builder {
    @Override
    public GiveFeedbackWithoutRequestActivitySubcomponent create(
        GiveFeedbackWithoutRequestActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GiveFeedbackWithoutRequestActivitySubcomponentImpl(activity);
    }
  }

  private final class GiveFeedbackWithoutRequestActivitySubcomponentImpl
      implements GiveFeedbackWithoutRequestActivitySubcomponent {
    private GiveFeedbackWithoutRequestActivitySubcomponentImpl(
        GiveFeedbackWithoutRequestActivity arg0) {}

    @Override
    public void inject(GiveFeedbackWithoutRequestActivity arg0) {
      injectGiveFeedbackWithoutRequestActivity(arg0);
    }

    private GiveFeedbackWithoutRequestActivity injectGiveFeedbackWithoutRequestActivity(GiveFeedbackWithoutRequestActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class GiveFeedbackWithoutRequestFragmentSubcomponentBuilder
      implements GiveFeedbackWithoutRequestFragmentSubcomponent.Builder {
    @Override
    public GiveFeedbackWithoutRequestFragmentSubcomponent create(
        GiveFeedbackWithoutRequestFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GiveFeedbackWithoutRequestFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Defines its own provideCompetencySubmitter and provideEmployeeSubmitter. As separate inner
   * classes, they do not clash with the same-named methods above, and each call still yields a new
   * object.
   */
  private final class GiveFeedbackWithoutRequestFragmentSubcomponentImpl
      implements GiveFeedbackWithoutRequestFragmentSubcomponent {
    private GiveFeedbackWithoutRequestFragmentSubcomponentImpl(
        GiveFeedbackWithoutRequestFragment arg0) {}

    @Override
    public void inject(GiveFeedbackWithoutRequestFragment arg0) {
      injectGiveFeedbackWithoutRequestFragment(arg0);
    }

    private EmployeeLoadPresenter provideGiveFeedbackWithoutRequestEmployeeSearch() {
      return new EmployeeLoadPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private CompetencyPresenter provideGiveFeedbackWithoutRequestCompetencyPresenter() {
      return new CompetencyPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private CompetencySubmitter provideCompetencySubmitter() {
      return new CompetencySubmitter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private EmployeeSubmitter provideEmployeeSubmitter() {
      return new EmployeeSubmitter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    /**
     * Sets the session first, then four new objects: an employee search (EmployeeLoadPresenter), a
     * CompetencyPresenter and the two submitters.
     */
    private GiveFeedbackWithoutRequestFragment injectGiveFeedbackWithoutRequestFragment(GiveFeedbackWithoutRequestFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      FragmentPresenterBinder.injectSessionManager(instance, sessionManagerProvider.get());
      FragmentPresenterBinder.injectEmployeeSearch(instance, provideGiveFeedbackWithoutRequestEmployeeSearch());
      FragmentPresenterBinder.injectCompetencyPresenter(instance, provideGiveFeedbackWithoutRequestCompetencyPresenter());
      FragmentPresenterBinder.injectCompetencySubmitter(instance, provideCompetencySubmitter());
      FragmentPresenterBinder.injectEmployeeSubmitter(instance, provideEmployeeSubmitter());
      return instance;
    }
  }

  /**
   * Registered under OtpFragment. create takes an OtpFragment, null-checks it and returns a
   * CustomInjectableSubcomponent.
   */
  private final class QualifiedActivitySubcomponentBuilder
      implements CustomInjectableSubcomponent.Builder {
    @Override
    public CustomInjectableSubcomponent create(OtpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new QualifiedActivitySubcomponentImpl(fragment);
    }
  }

  /**
   * The OTP fragment gets a SplashPresenter as its interactor, built over SessionManager. It also
   * gets a QualifiedPresenter built over SessionManager2, so both session singletons reach this
   * screen.
   */
  private final class QualifiedActivitySubcomponentImpl
      implements CustomInjectableSubcomponent {
    private QualifiedActivitySubcomponentImpl(OtpFragment arg0) {}

    @Override
    public void inject(OtpFragment arg0) {
      injectQualifiedActivity(arg0);
    }

    private SplashPresenter provideQualifiedInteractor() {
      return new SplashPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson(), sessionManagerProvider.get());
    }

    private QualifiedPresenter provideQualifiedPresenter() {
      return new QualifiedPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson(), sessionCleanerProvider.get());
    }

    private OtpFragment injectQualifiedActivity(OtpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      QualifiedActivityInjector.injectInteractor(instance, provideQualifiedInteractor());
      QualifiedActivityInjector.injectPresenter(instance, provideQualifiedPresenter());
      return instance;
    }
  }

  private final class OtpActivitySubcomponentBuilder
      implements OtpActivitySubcomponent.Builder {
    @Override
    public OtpActivitySubcomponent create(OtpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OtpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * A plain activity subcomponent. OtpFragment is injected separately, through its own map entry.
   */
  private final class OtpActivitySubcomponentImpl
      implements OtpActivitySubcomponent {
    private OtpActivitySubcomponentImpl(OtpActivity arg0) {}

    @Override
    public void inject(OtpActivity arg0) {
      injectOtpActivity(arg0);
    }

    private OtpActivity injectOtpActivity(OtpActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class CompetenciesActivitySubcomponentBuilder
      implements CompetenciesActivitySubcomponent.Builder {
    @Override
    public CompetenciesActivitySubcomponent create(CompetenciesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CompetenciesActivitySubcomponentImpl(activity);
    }
  }

  private final class CompetenciesActivitySubcomponentImpl
      implements CompetenciesActivitySubcomponent {
    private CompetenciesActivitySubcomponentImpl(CompetenciesActivity arg0) {}

    @Override
    public void inject(CompetenciesActivity arg0) {
      injectCompetenciesActivity(arg0);
    }

    private CompetenciesActivity injectCompetenciesActivity(CompetenciesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class PollFragmentSubcomponentBuilder
      implements PollFragmentSubcomponent.Builder {
    @Override
    public PollFragmentSubcomponent create(PollFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PollFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The poll fragment receives the session, the RxBus as its router and a new PollPresenter.
   */
  private final class PollFragmentSubcomponentImpl
      implements PollFragmentSubcomponent {
    private PollFragmentSubcomponentImpl(PollFragment arg0) {}

    @Override
    public void inject(PollFragment arg0) {
      injectPollFragment(arg0);
    }

    private PollPresenter providePollPresenter() {
      return new PollPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private PollFragment injectPollFragment(PollFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      PollFragmentInjector.injectSession(instance, sessionManagerProvider.get());
      PollFragmentInjector.injectRouter(instance, rxBusProvider.get());
      PollFragmentInjector.injectPresenter(instance, providePollPresenter());
      return instance;
    }
  }

  /**
   * Implements the nested builder type from ActivityBuilder_BindSettingsCreateSurvey and is
   * registered under CreatePollActivity.class.
   */
  private final class CreatePollActivitySubcomponentBuilder
      implements ActivityBuilder_BindSettingsCreateSurvey.CreatePollActivitySubcomponent.Builder {
    @Override
    public ActivityBuilder_BindSettingsCreateSurvey.CreatePollActivitySubcomponent create(CreatePollActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreatePollActivitySubcomponentImpl(activity);
    }
  }

  private final class CreatePollActivitySubcomponentImpl
      implements ActivityBuilder_BindSettingsCreateSurvey.CreatePollActivitySubcomponent {
    private CreatePollActivitySubcomponentImpl(CreatePollActivity arg0) {}

    @Override
    public void inject(CreatePollActivity arg0) {
      injectCreatePollActivity(arg0);
    }

    private CreatePollActivity injectCreatePollActivity(CreatePollActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class CreatePollFragmentSubcomponentBuilder
      implements CreatePollFragmentSubcomponent.Builder {
    @Override
    public CreatePollFragmentSubcomponent create(CreatePollFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CreatePollFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The fragment receives one new CreatePollPresenter through CreatePollFragmentInjector.
   */
  private final class CreatePollFragmentSubcomponentImpl
      implements CreatePollFragmentSubcomponent {
    private CreatePollFragmentSubcomponentImpl(CreatePollFragment arg0) {}

    @Override
    public void inject(CreatePollFragment arg0) {
      injectCreatePollFragment(arg0);
    }

    private CreatePollPresenter provideCreatePollPresenter() {
      return new CreatePollPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private CreatePollFragment injectCreatePollFragment(CreatePollFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      CreatePollFragmentInjector.injectPresenter(instance, provideCreatePollPresenter());
      return instance;
    }
  }

  private final class SelectPollTemplateActivitySubcomponentBuilder
      implements SelectPollTemplateActivitySubcomponent.Builder {
    @Override
    public SelectPollTemplateActivitySubcomponent create(SelectPollTemplateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectPollTemplateActivitySubcomponentImpl(activity);
    }
  }

  private final class SelectPollTemplateActivitySubcomponentImpl
      implements SelectPollTemplateActivitySubcomponent {
    private SelectPollTemplateActivitySubcomponentImpl(SelectPollTemplateActivity arg0) {}

    @Override
    public void inject(SelectPollTemplateActivity arg0) {
      injectSelectPollTemplateActivity(arg0);
    }

    private SelectPollTemplateActivity injectSelectPollTemplateActivity(SelectPollTemplateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class SelectPollTemplateFragmentSubcomponentBuilder
      implements SelectPollTemplateFragmentSubcomponent.Builder {
    @Override
    public SelectPollTemplateFragmentSubcomponent create(
        SelectPollTemplateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectPollTemplateFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * setPresenter receives the SessionManager, setEventBus the RxBus, and setPollPresenter a new
   * PollPresenter. That PollPresenter is separate from the one PollFragment holds.
   */
  private final class SelectPollTemplateFragmentSubcomponentImpl
      implements SelectPollTemplateFragmentSubcomponent {
    private SelectPollTemplateFragmentSubcomponentImpl(SelectPollTemplateFragment arg0) {}

    @Override
    public void inject(SelectPollTemplateFragment arg0) {
      injectSelectPollTemplateFragment(arg0);
    }

    private PollPresenter provideSelectPollTemplatePresenter() {
      return new PollPresenter(apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private SelectPollTemplateFragment injectSelectPollTemplateFragment(SelectPollTemplateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      SelectPollTemplateFragmentInjector.setPresenter(instance, sessionManagerProvider.get());
      SelectPollTemplateFragmentInjector.setEventBus(instance, rxBusProvider.get());
      SelectPollTemplateFragmentInjector.setPollPresenter(instance, provideSelectPollTemplatePresenter());
      return instance;
    }
  }

  private final class SelectEmployeeActivitySubcomponentBuilder
      implements SelectEmployeeActivitySubcomponent.Builder {
    @Override
    public SelectEmployeeActivitySubcomponent create(SelectEmployeeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectEmployeeActivitySubcomponentImpl(activity);
    }
  }

  private final class SelectEmployeeActivitySubcomponentImpl
      implements SelectEmployeeActivitySubcomponent {
    private SelectEmployeeActivitySubcomponentImpl(SelectEmployeeActivity arg0) {}

    @Override
    public void inject(SelectEmployeeActivity arg0) {
      injectSelectEmployeeActivity(arg0);
    }

    private SelectEmployeeActivity injectSelectEmployeeActivity(SelectEmployeeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class SelectEmployeeFragmentSubcomponentBuilder
      implements SelectEmployeeFragmentSubcomponent.Builder {
    @Override
    public SelectEmployeeFragmentSubcomponent create(SelectEmployeeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectEmployeeFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Built the same way as FeedbackFragment's presenters, but as new objects.
   * injectFeedbackPresenter receives a CompetencyPresenter, and injectEmployeeRepository receives
   * the SessionManager.
   */
  private final class SelectEmployeeFragmentSubcomponentImpl
      implements SelectEmployeeFragmentSubcomponent {
    private SelectEmployeeFragmentSubcomponentImpl(SelectEmployeeFragment arg0) {}

    @Override
    public void inject(SelectEmployeeFragment arg0) {
      injectSelectEmployeeFragment(arg0);
    }

    private EmployeeLoadPresenter provideSelectEmployeeInteractor() {
      return new EmployeeLoadPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private CompetencyPresenter provideSelectEmployeePresenter() {
      return new CompetencyPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private ResultPresenter provideSelectEmployeeRepository() {
      return new ResultPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private SelectEmployeeFragment injectSelectEmployeeFragment(SelectEmployeeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      SelectEmployeeFragmentInjector.injectEmployeePresenter(instance, provideSelectEmployeeInteractor());
      SelectEmployeeFragmentInjector.injectFeedbackPresenter(instance, provideSelectEmployeePresenter());
      SelectEmployeeFragmentInjector.injectResultPresenter(instance, provideSelectEmployeeRepository());
      SelectEmployeeFragmentInjector.injectEmployeeRepository(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Implements the nested builder type from ActivityBuilder_BindSettingsModifySurvey and is
   * registered under ModifyPollActivity.class.
   */
  private final class ModifyPollActivitySubcomponentBuilder
      implements ActivityBuilder_BindSettingsModifySurvey.ModifyPollActivitySubcomponent.Builder {
    @Override
    public ActivityBuilder_BindSettingsModifySurvey.ModifyPollActivitySubcomponent create(ModifyPollActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ModifyPollActivitySubcomponentImpl(activity);
    }
  }

  private final class ModifyPollActivitySubcomponentImpl
      implements ActivityBuilder_BindSettingsModifySurvey.ModifyPollActivitySubcomponent {
    private ModifyPollActivitySubcomponentImpl(ModifyPollActivity arg0) {}

    @Override
    public void inject(ModifyPollActivity arg0) {
      injectModifyPollActivity(arg0);
    }

    private ModifyPollActivity injectModifyPollActivity(ModifyPollActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class ModifyPollFragmentSubcomponentBuilder
      implements ModifyPollFragmentSubcomponent.Builder {
    @Override
    public ModifyPollFragmentSubcomponent create(ModifyPollFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ModifyPollFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Receives a single new ModifyPollPresenter through ModifyPollFragmentInjector.
   */
  private final class ModifyPollFragmentSubcomponentImpl
      implements ModifyPollFragmentSubcomponent {
    private ModifyPollFragmentSubcomponentImpl(ModifyPollFragment arg0) {}

    @Override
    public void inject(ModifyPollFragment arg0) {
      injectModifyPollFragment(arg0);
    }

    private ModifyPollPresenter provideModifyPollPresenter() {
      return new ModifyPollPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private ModifyPollFragment injectModifyPollFragment(ModifyPollFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      ModifyPollFragmentInjector.injectPresenter(instance, provideModifyPollPresenter());
      return instance;
    }
  }

  private final class AnswerPollActivitySubcomponentBuilder
      implements AnswerPollActivitySubcomponent.Builder {
    @Override
    public AnswerPollActivitySubcomponent create(AnswerPollActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AnswerPollActivitySubcomponentImpl(activity);
    }
  }

  private final class AnswerPollActivitySubcomponentImpl
      implements AnswerPollActivitySubcomponent {
    private AnswerPollActivitySubcomponentImpl(AnswerPollActivity arg0) {}

    @Override
    public void inject(AnswerPollActivity arg0) {
      injectAnswerPollActivity(arg0);
    }

    private AnswerPollActivity injectAnswerPollActivity(AnswerPollActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector());
      return instance;
    }
  }

  private final class AnswerPollFragmentSubcomponentBuilder
      implements AnswerPollFragmentSubcomponent.Builder {
    @Override
    public AnswerPollFragmentSubcomponent create(AnswerPollFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AnswerPollFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Gets a PollDetailPresenter and a PollDetailInteractor. The presenter is separate from
   * QuestionAndAnswersActivity's, even though both come from identical constructor calls.
   */
  private final class AnswerPollFragmentSubcomponentImpl
      implements AnswerPollFragmentSubcomponent {
    private AnswerPollFragmentSubcomponentImpl(AnswerPollFragment arg0) {}

    @Override
    public void inject(AnswerPollFragment arg0) {
      injectAnswerPollFragment(arg0);
    }

    private PollDetailPresenter providePollDetailPresenter() {
      return new PollDetailPresenter(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private PollDetailInteractor provideAnswerPollInteractor() {
      return new PollDetailInteractor(
          apiService2Provider.get(), ProvideGsonFactory.provideGson());
    }

    private AnswerPollFragment injectAnswerPollFragment(AnswerPollFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, injector());
      AnswerPollFragmentInjector.setPresenter(instance, providePollDetailPresenter());
      AnswerPollFragmentInjector.setInteractor(instance, provideAnswerPollInteractor());
      return instance;
    }
  }

  /**
   * Registered under MessagingService.class. create null-checks the service and returns a
   * subcomponent that keeps no reference to it.
   */
  private final class MessagingServiceSubcomponentBuilder
      implements MessagingServiceSubcomponent.Builder {
    @Override
    public MessagingServiceSubcomponent create(MessagingService messagingService) {
      Preconditions.checkNotNull(messagingService);
      return new MessagingServiceSubcomponentImpl(messagingService);
    }
  }

  private final class MessagingServiceSubcomponentImpl
      implements MessagingServiceSubcomponent {
    private MessagingServiceSubcomponentImpl(MessagingService arg0) {}

    @Override
    public void inject(MessagingService arg0) {
      injectMessagingService(arg0);
    }

    /**
     * Only the interceptor is set: no Android injector and no session. If no screen has been
     * injected yet, this get() is what first creates SharedPreferences and the interceptor.
     */
    private MessagingService injectMessagingService(MessagingService instance) {
      MessagingServiceInjector.inject(instance, apiInterceptorProvider.get());
      return instance;
    }
  }
}
