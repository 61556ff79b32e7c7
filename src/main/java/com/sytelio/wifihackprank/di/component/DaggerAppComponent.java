/*
 * Builds the app's object graph. The Builder collects a required AppModule and an optional
 * NetworkModule, and the root component wraps their OkHttpClient and Context providers in
 * DoubleCheck so each object is created once. plus(ActivityModule) then creates a per-activity
 * subcomponent whose providers and member injectors are chained together. Injecting a
 * SplashActivity or HackingActivity gives it a presenter whose NetworkModel holds the shared
 * client and context. A WifiNWActivity instead receives a NetworkPresenter and a WifiAdapter.
 * build() must succeed before plus() can be called.
 */
package com.sytelio.wifihackprank.di.component;

import android.content.Context;

import com.sytelio.wifihackprank.di.module.ActivityModule;
import com.sytelio.wifihackprank.di.module.AppModule;
import com.sytelio.wifihackprank.di.module.AppModule_ProvideContextFactory;
import com.sytelio.wifihackprank.di.module.NetworkModule;
import com.sytelio.wifihackprank.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.sytelio.wifihackprank.model.NetworkModel;
import com.sytelio.wifihackprank.model.NetworkModel_Factory;
import com.sytelio.wifihackprank.model.NetworkModel_MembersInjector;
import com.sytelio.wifihackprank.presenter.HackingPresenter;
import com.sytelio.wifihackprank.presenter.HackingPresenter_Factory;
import com.sytelio.wifihackprank.presenter.HackingPresenter_MembersInjector;
import com.sytelio.wifihackprank.presenter.NetworkPresenter_Factory;
import com.sytelio.wifihackprank.presenter.SplashPresenter;
import com.sytelio.wifihackprank.presenter.SplashPresenter_Factory;
import com.sytelio.wifihackprank.presenter.SplashPresenter_MembersInjector;
import com.sytelio.wifihackprank.view.WifiAdapter;
import com.sytelio.wifihackprank.view.WifiAdapter_Factory;
import com.sytelio.wifihackprank.view.activity.HackingActivity;
import com.sytelio.wifihackprank.view.activity.HackingActivity_MembersInjector;
import com.sytelio.wifihackprank.view.activity.SplashActivity;
import com.sytelio.wifihackprank.view.activity.SplashActivity_MembersInjector;
import com.sytelio.wifihackprank.view.activity.WifiNWActivity;
import com.sytelio.wifihackprank.view.activity.WifiNWActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Created lazily at most once per component through DoubleCheck, so every NetworkModel built
   * from this component receives the same OkHttpClient.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * A single Context per component, shared by every NetworkModel and WifiAdapter this component
   * creates.
   */
  private Provider<Context> provideContextProvider;

  private DaggerAppComponent(Builder builder) {
    // The assert only runs when assertions are enabled; otherwise a null builder fails in
    // initialize with a NullPointerException on the first field access.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck caches the first value from each module factory, so later get() calls return it;
   * without the wrapper, every injection would build a new OkHttpClient.
   */
  private void initialize(final Builder builder) {

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
  }

  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // NetworkModule can be built with no arguments, so one is created when none was supplied;
      // AppModule has no such default, so it must be set.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull instead of letting build() report the module as
     * unset.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
    
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
  
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    /**
     * Unscoped, so each get() builds a new NetworkModel, and the splash and hacking presenters
     * each get a separate instance.
     */
    private Provider<NetworkModel> networkModelProvider;

    private MembersInjector<NetworkModel> networkModelMembersInjector;

    private Provider<SplashPresenter> splashPresenterProvider;

    private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private Provider<WifiAdapter> wifiAdapterProvider;

    private MembersInjector<WifiNWActivity> wifiNWActivityMembersInjector;

    private Provider<HackingPresenter> hackingPresenterProvider;

    private MembersInjector<HackingPresenter> hackingPresenterMembersInjector;

    private MembersInjector<HackingActivity> hackingActivityMembersInjector;

    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      initialize();
    }

    /**
     * Order matters: each field is built from fields assigned above it, for example
     * networkModelProvider needs networkModelMembersInjector. Swapping steps would pass null into
     * a factory.
     */
    private void initialize() {

      this.networkModelMembersInjector =
          NetworkModel_MembersInjector.create(
              DaggerAppComponent.this.provideOkHttpClientProvider,
              DaggerAppComponent.this.provideContextProvider);
  
      this.networkModelProvider = NetworkModel_Factory.create(networkModelMembersInjector);

      this.splashPresenterMembersInjector =
          SplashPresenter_MembersInjector.create(networkModelProvider);
  
      this.splashPresenterProvider =
          SplashPresenter_Factory.create(splashPresenterMembersInjector);

      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(splashPresenterProvider);
  
      // WifiAdapter has no injected fields, so a no-op members injector is passed and only the
      // shared Context reaches its factory.
      this.wifiAdapterProvider =
          WifiAdapter_Factory.create(
              MembersInjectors.<WifiAdapter>noOp(),
              DaggerAppComponent.this.provideContextProvider);
  
      this.wifiNWActivityMembersInjector =
          WifiNWActivity_MembersInjector.create(
              NetworkPresenter_Factory.create(), wifiAdapterProvider);
  
      this.hackingPresenterMembersInjector =
          HackingPresenter_MembersInjector.create(networkModelProvider);
  
      this.hackingPresenterProvider =
          HackingPresenter_Factory.create(hackingPresenterMembersInjector);
  
      this.hackingActivityMembersInjector =
          HackingActivity_MembersInjector.create(hackingPresenterProvider);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      // Each call builds a new SplashPresenter, and with it a new NetworkModel, before assigning
      // it into the activity.
      splashActivityMembersInjector.injectMembers(splashActivity);
    }

    @Override
    public void inject(WifiNWActivity wifiNwActivity) {
      wifiNWActivityMembersInjector.injectMembers(wifiNwActivity);
    }

    @Override
    public void inject(HackingActivity hackingActivity) {
      hackingActivityMembersInjector.injectMembers(hackingActivity);
    }

  }
}
