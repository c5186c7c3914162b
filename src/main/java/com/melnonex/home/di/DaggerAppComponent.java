/*
 * Wires the app's object graph with Dagger. A root component holds providers for networking,
 * storage, executors and repositories, and hands out one subcomponent per injected activity to
 * fill that activity's fields. Callers start at builder(), seed it with the App, then call
 * build(), which constructs the component and runs initialize() to link every provider.
 * inject(App) gives the App a dispatching injector keyed by activity class; when an activity is
 * injected through it, the matching builder provider yields a fresh subcomponent. Subcomponents
 * are inner classes that read the root's provider fields directly, and MainActivity's subcomponent
 * nests a second level for its two fragments.
 */
package com.melnonex.home.di;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.support.v4.app.Fragment;

import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.App;
import com.melnonex.home.AppExecutors;
import com.melnonex.home.AppExecutors_Factory;
import com.melnonex.home.App_MembersInjector;
import com.melnonex.home.MainActivity;
import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.data.http.HostSelectionInterceptor;
import com.melnonex.home.data.http.HttpInterceptor_Factory;
import com.melnonex.home.data.http.api.XJApis;
import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.data.prefs.SharedPreferenceStorage_Factory;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeAfterSaleActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeAfterSaleServiceActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeCommunityServiceActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeCommunityTypeActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeDeviceControlActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeDeviceManageActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeExtendedWarrantyCardActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeFamilyManageActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeFilterSettingOptionActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeLoginActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeMainActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeRegistrationEnrollmentRecordActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeServiceProgressActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeSplashActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeUserInfoActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeVoiceServicePasswordActivity;
import com.melnonex.home.di.module.ActivityBindingModule_ContributeWxLoginActivity;
import com.melnonex.home.di.module.AppModule;
import com.melnonex.home.di.module.AppModule_ProvideContextFactory;
import com.melnonex.home.di.module.AppModule_ProvideIotManagerFactory;
import com.melnonex.home.di.module.AppModule_ProvidePreferencesStorageFactory;
import com.melnonex.home.di.module.HttpModule;
import com.melnonex.home.di.module.HttpModule_ProvideHostUrlFactory;
import com.melnonex.home.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.melnonex.home.di.module.HttpModule_ProvideRetrofitFactory;
import com.melnonex.home.di.module.HttpModule_ProvideXjApiServiceFactory;
import com.melnonex.home.di.module.HttpModule_ProviderHostSelectionInterceptorFactory;
import com.melnonex.home.repository.AfterSaleRepository_Factory;
import com.melnonex.home.repository.CityAreaRepository;
import com.melnonex.home.repository.CityAreaRepository_Factory;
import com.melnonex.home.repository.CommunityRepository_Factory;
import com.melnonex.home.repository.DeviceRepository;
import com.melnonex.home.repository.DeviceRepository_Factory;
import com.melnonex.home.repository.LoginRepository_Factory;
import com.melnonex.home.repository.QiNiuRepository_Factory;
import com.melnonex.home.repository.UserRepository;
import com.melnonex.home.repository.UserRepository_Factory;
import com.melnonex.home.ui.BaseLoginActivity_MembersInjector;
import com.melnonex.home.ui.LoginActivity;
import com.melnonex.home.ui.LoginActivity_MembersInjector;
import com.melnonex.home.ui.LoginViewModel;
import com.melnonex.home.ui.LoginViewModel_Factory;
import com.melnonex.home.ui.MainModule_ContributeHomeFragment;
import com.melnonex.home.ui.MainModule_ContributeMineFragment;
import com.melnonex.home.ui.SplashActivity;
import com.melnonex.home.ui.SplashActivity_MembersInjector;
import com.melnonex.home.ui.WxLoginActivity;
import com.melnonex.home.ui.home.FamilyManageActivity;
import com.melnonex.home.ui.home.FamilyManageViewModel;
import com.melnonex.home.ui.home.FamilyManageViewModel_Factory;
import com.melnonex.home.ui.home.FamilyRepository;
import com.melnonex.home.ui.home.FamilyRepository_Factory;
import com.melnonex.home.ui.home.HomeFragment;
import com.melnonex.home.ui.home.HomeFragment_MembersInjector;
import com.melnonex.home.ui.home.HomeViewModel;
import com.melnonex.home.ui.home.HomeViewModel_Factory;
import com.melnonex.home.ui.home.control.DeviceControlActivity;
import com.melnonex.home.ui.home.control.DeviceControlViewModel;
import com.melnonex.home.ui.home.control.DeviceControlViewModel_Factory;
import com.melnonex.home.ui.home.control.FilterSettingOptionActivity;
import com.melnonex.home.ui.mine.CommunityServiceActivity;
import com.melnonex.home.ui.mine.CommunityTypeActivity;
import com.melnonex.home.ui.mine.CommunityViewModel;
import com.melnonex.home.ui.mine.CommunityViewModel_Factory;
import com.melnonex.home.ui.mine.DeviceManageActivity;
import com.melnonex.home.ui.mine.DeviceManageViewModel;
import com.melnonex.home.ui.mine.DeviceManageViewModel_Factory;
import com.melnonex.home.ui.mine.MineFragment;
import com.melnonex.home.ui.mine.MineFragment_MembersInjector;
import com.melnonex.home.ui.mine.MineViewModel;
import com.melnonex.home.ui.mine.MineViewModel_Factory;
import com.melnonex.home.ui.mine.UserInfoActivity;
import com.melnonex.home.ui.mine.UserInfoActivity_MembersInjector;
import com.melnonex.home.ui.mine.UserInfoViewModel;
import com.melnonex.home.ui.mine.UserInfoViewModel_Factory;
import com.melnonex.home.ui.mine.VoiceServicePasswordActivity;
import com.melnonex.home.ui.mine.VoiceServicePasswordActivity_MembersInjector;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleActivity;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleActivity_MembersInjector;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleServiceActivity;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleServiceActivity_MembersInjector;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleViewModel;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleViewModel_Factory;
import com.melnonex.home.ui.mine.serviceplatform.ExtendedWarrantyCardActivity;
import com.melnonex.home.ui.mine.serviceplatform.RegistrationEnrollmentRecordActivity;
import com.melnonex.home.ui.mine.serviceplatform.ServiceProgressActivity;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. All of its state is provider fields, each assigned once by initialize() from the
 * constructor. Objects behind the providers are created lazily on the first get(). Those wrapped
 * in DoubleCheck are then reused for the component's lifetime, so one component means one XJApis,
 * one OkHttpClient, one PreferenceStorage and one of each cached repository. Building a second
 * component through a second Builder would create a second, separate set of all these shared
 * objects.
 */
@SuppressWarnings("unused")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Providers of activity subcomponent builders, one per activity class in the dispatch map.
     * Each get() returns a new builder, so every activity instance that is injected gets its own
     * subcomponent rather than sharing one. The builder type of each field must match the activity
     * class it is keyed under in getMapOfClassOfAndProviderOfFactoryOf: the raw cast there hides a
     * mismatch, which would only surface as a ClassCastException when that activity is injected.
     */
    private Provider<ActivityBindingModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder>
            splashActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder>
            loginActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeWxLoginActivity.WxLoginActivitySubcomponent.Builder>
            wxLoginActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeVoiceServicePasswordActivity
            .VoiceServicePasswordActivitySubcomponent.Builder>
            voiceServicePasswordActivitySubcomponentBuilderProvider;

    /**
     * The subcomponent this builder produces is the only activity-level one shown that registers
     * fragment subcomponents of its own (HomeFragment and MineFragment). Every other activity gets
     * an empty fragment map.
     */
    private Provider<ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Builder>
            mainActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeUserInfoActivity.UserInfoActivitySubcomponent.Builder>
            userInfoActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeDeviceControlActivity
            .DeviceControlActivitySubcomponent.Builder>
            deviceControlActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeFilterSettingOptionActivity
            .FilterSettingOptionActivitySubcomponent.Builder>
            filterSettingOptionActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeDeviceManageActivity
            .DeviceManageActivitySubcomponent.Builder>
            deviceManageActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeFamilyManageActivity
            .FamilyManageActivitySubcomponent.Builder>
            familyManageActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeAfterSaleActivity.AfterSaleActivitySubcomponent.Builder>
            afterSaleActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeAfterSaleServiceActivity
            .AfterSaleServiceActivitySubcomponent.Builder>
            afterSaleServiceActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeServiceProgressActivity
            .ServiceProgressActivitySubcomponent.Builder>
            serviceProgressActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeExtendedWarrantyCardActivity
            .ExtendedWarrantyCardActivitySubcomponent.Builder>
            extendedWarrantyCardActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeRegistrationEnrollmentRecordActivity
            .RegistrationEnrollmentRecordActivitySubcomponent.Builder>
            registrationEnrollmentRecordActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeCommunityServiceActivity
            .CommunityServiceActivitySubcomponent.Builder>
            communityServiceActivitySubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_ContributeCommunityTypeActivity
            .CommunityTypeActivitySubcomponent.Builder>
            communityTypeActivitySubcomponentBuilderProvider;

    /**
     * Wraps the App given to Builder.seedInstance. It is the only external input to the graph
     * besides the two modules, and the context binding below is derived from it. Builder.build
     * refuses to construct the component while this value is still null.
     */
    private Provider<App> seedInstanceProvider;

    /**
     * Unscoped, so each get() asks AppModule for the Context again, computed from the seeded App.
     * The field has the concrete factory type rather than Provider because it is never wrapped in
     * DoubleCheck.
     */
    private AppModule_ProvideContextFactory provideContextProvider;

    /**
     * Unscoped storage read only by httpInterceptorProvider. It is a different object from the
     * cached PreferenceStorage in providePreferencesStorageProvider, and a new one is made each
     * time an HttpInterceptor is made.
     */
    private SharedPreferenceStorage_Factory sharedPreferenceStorageProvider;

    /**
     * Unscoped, but read only by provideOkHttpClientProvider. Because that client is cached,
     * exactly one interceptor is built in practice, at the moment the client is first requested.
     */
    private HttpInterceptor_Factory httpInterceptorProvider;

    /**
     * Cached host-selection interceptor. The same instance goes into the OkHttpClient and into
     * every community repository, so anything a repository does to it is seen by the client.
     */
    private Provider<HostSelectionInterceptor> providerHostSelectionInterceptorProvider;

    /**
     * Cached HTTP client combining the header interceptor and the host-selection interceptor.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Unscoped host URL. It is read only when the cached Retrofit is first built, so it is
     * evaluated once per component.
     */
    private HttpModule_ProvideHostUrlFactory provideHostUrlProvider;

    /**
     * Cached Retrofit built from the cached client and the host URL.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Cached XJApis service created from the Retrofit. It is injected into the App and handed to
     * the login, QiNiu, user and community repositories, so all of them share one service and one
     * HTTP stack.
     */
    private Provider<XJApis> provideXjApiServiceProvider;

    /**
     * Cached PreferenceStorage from AppModule. The splash, login and wx-login injections, the
     * family repository, the login view models, the user-info view model and the community
     * repositories all receive this same instance.
     */
    private Provider<PreferenceStorage> providePreferencesStorageProvider;

    /**
     * Cached executors, created with no module input. They are used by the city-area repository
     * and by the login view-model wiring.
     */
    private Provider<AppExecutors> appExecutorsProvider;

    /**
     * Cached XJApiManager from AppModule. It backs the device, family and after-sale repositories.
     */
    private Provider<XJApiManager> provideIotManagerProvider;

    /**
     * This repository and the three below are the only repositories cached at the root, and every
     * subcomponent reuses them. The login, QiNiu, after-sale and community repositories come from
     * unscoped factories inside subcomponents, so those are made afresh on each get().
     */
    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<FamilyRepository> familyRepositoryProvider;

    private Provider<CityAreaRepository> cityAreaRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Private, so construction always goes through Builder.build and its seed check. initialize
     * must finish before any inject call, because every injection path reads the provider fields
     * it assigns.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new, empty builder on each call. The caller must call seedInstance with a non-null
     * App before build(), or build() throws.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds the activity-class-to-builder-provider map that the dispatching injector looks up.
     * The size hint 17 matches the 17 put calls. Adding an activity takes a new field, a new
     * assignment in initialize, a new put here and an updated hint. The raw Provider casts are
     * needed because each field is typed to one activity's subcomponent Builder, while the map's
     * value type is a wildcard injector factory.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
        return MapBuilder
                .<Class<? extends Activity>,
                        Provider<AndroidInjector.Factory<? extends Activity>>>
                        newMapBuilder(17)
                .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
                .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
                .put(WxLoginActivity.class, (Provider) wxLoginActivitySubcomponentBuilderProvider)
                .put(
                        VoiceServicePasswordActivity.class,
                        (Provider) voiceServicePasswordActivitySubcomponentBuilderProvider)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
                .put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilderProvider)
                .put(
                        DeviceControlActivity.class,
                        (Provider) deviceControlActivitySubcomponentBuilderProvider)
                .put(
                        FilterSettingOptionActivity.class,
                        (Provider) filterSettingOptionActivitySubcomponentBuilderProvider)
                .put(
                        DeviceManageActivity.class,
                        (Provider) deviceManageActivitySubcomponentBuilderProvider)
                .put(
                        FamilyManageActivity.class,
                        (Provider) familyManageActivitySubcomponentBuilderProvider)
                .put(
                        AfterSaleActivity.class,
                        (Provider) afterSaleActivitySubcomponentBuilderProvider)
                .put(
                        AfterSaleServiceActivity.class,
                        (Provider) afterSaleServiceActivitySubcomponentBuilderProvider)
                .put(
                        ServiceProgressActivity.class,
                        (Provider) serviceProgressActivitySubcomponentBuilderProvider)
                .put(
                        ExtendedWarrantyCardActivity.class,
                        (Provider) extendedWarrantyCardActivitySubcomponentBuilderProvider)
                .put(
                        RegistrationEnrollmentRecordActivity.class,
                        (Provider) registrationEnrollmentRecordActivitySubcomponentBuilderProvider)
                .put(
                        CommunityServiceActivity.class,
                        (Provider) communityServiceActivitySubcomponentBuilderProvider)
                .put(
                        CommunityTypeActivity.class,
                        (Provider) communityTypeActivitySubcomponentBuilderProvider)
                .build();
    }

    /**
     * Builds a new DispatchingAndroidInjector around a newly built map on every call. When asked
     * to inject an activity, the injector looks up the activity's class and takes a fresh
     * subcomponent builder from that entry's provider. Through AndroidInjector.Builder.create, it
     * seeds and builds that builder, then calls inject on the subcomponent. An activity class with
     * no entry has no factory, and dispatch fails for it.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Assignment order matters. Each create call is handed the current value of the fields it
     * depends on, so a dependency must be assigned before anything that uses it. For example,
     * provideContextProvider is set before sharedPreferenceStorageProvider; swapping the two would
     * pass null into the storage factory, and the failure would only appear when something first
     * asked for storage. The anonymous builder providers at the top depend on none of the later
     * fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // An anonymous provider rather than a factory class. Each get() constructs a new inner
        // builder, which can reach this component's fields because it is a non-static inner class.
        this.splashActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder get() {
                        return new SplashActivitySubcomponentBuilder();
                    }
                };
        this.loginActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder get() {
                        return new LoginActivitySubcomponentBuilder();
                    }
                };
        this.wxLoginActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeWxLoginActivity.WxLoginActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeWxLoginActivity.WxLoginActivitySubcomponent.Builder get() {
                        return new WxLoginActivitySubcomponentBuilder();
                    }
                };
        this.voiceServicePasswordActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeVoiceServicePasswordActivity
                        .VoiceServicePasswordActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeVoiceServicePasswordActivity
                            .VoiceServicePasswordActivitySubcomponent.Builder get() {
                        return new VoiceServicePasswordActivitySubcomponentBuilder();
                    }
                };
        // Returns a MainActivity builder whose subcomponent sets up its own fragment builder
        // providers when constructed, so each MainActivity instance gets separate HomeFragment and
        // MineFragment dispatch state.
        this.mainActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
                        return new MainActivitySubcomponentBuilder();
                    }
                };
        this.userInfoActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeUserInfoActivity.UserInfoActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeUserInfoActivity.UserInfoActivitySubcomponent.Builder get() {
                        return new UserInfoActivitySubcomponentBuilder();
                    }
                };
        this.deviceControlActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeDeviceControlActivity
                        .DeviceControlActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeDeviceControlActivity
                            .DeviceControlActivitySubcomponent.Builder get() {
                        return new DeviceControlActivitySubcomponentBuilder();
                    }
                };
        this.filterSettingOptionActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeFilterSettingOptionActivity
                        .FilterSettingOptionActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeFilterSettingOptionActivity
                            .FilterSettingOptionActivitySubcomponent.Builder get() {
                        return new FilterSettingOptionActivitySubcomponentBuilder();
                    }
                };
        this.deviceManageActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeDeviceManageActivity
                        .DeviceManageActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeDeviceManageActivity
                            .DeviceManageActivitySubcomponent.Builder get() {
                        return new DeviceManageActivitySubcomponentBuilder();
                    }
                };
        this.familyManageActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeFamilyManageActivity
                        .FamilyManageActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeFamilyManageActivity
                            .FamilyManageActivitySubcomponent.Builder get() {
                        return new FamilyManageActivitySubcomponentBuilder();
                    }
                };
        this.afterSaleActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeAfterSaleActivity.AfterSaleActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeAfterSaleActivity.AfterSaleActivitySubcomponent.Builder get() {
                        return new AfterSaleActivitySubcomponentBuilder();
                    }
                };
        this.afterSaleServiceActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeAfterSaleServiceActivity
                        .AfterSaleServiceActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeAfterSaleServiceActivity
                            .AfterSaleServiceActivitySubcomponent.Builder get() {
                        return new AfterSaleServiceActivitySubcomponentBuilder();
                    }
                };
        this.serviceProgressActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeServiceProgressActivity
                        .ServiceProgressActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeServiceProgressActivity
                            .ServiceProgressActivitySubcomponent.Builder get() {
                        return new ServiceProgressActivitySubcomponentBuilder();
                    }
                };
        this.extendedWarrantyCardActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeExtendedWarrantyCardActivity
                        .ExtendedWarrantyCardActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeExtendedWarrantyCardActivity
                            .ExtendedWarrantyCardActivitySubcomponent.Builder get() {
                        return new ExtendedWarrantyCardActivitySubcomponentBuilder();
                    }
                };
        this.registrationEnrollmentRecordActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeRegistrationEnrollmentRecordActivity
                        .RegistrationEnrollmentRecordActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeRegistrationEnrollmentRecordActivity
                            .RegistrationEnrollmentRecordActivitySubcomponent.Builder get() {
                        return new RegistrationEnrollmentRecordActivitySubcomponentBuilder();
                    }
                };
        this.communityServiceActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeCommunityServiceActivity
                        .CommunityServiceActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeCommunityServiceActivity
                            .CommunityServiceActivitySubcomponent.Builder get() {
                        return new CommunityServiceActivitySubcomponentBuilder();
                    }
                };
        // Last of the 17 builder providers. Every provider above returns a new builder per get()
        // and captures no state other than the enclosing component.
        this.communityTypeActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContributeCommunityTypeActivity
                        .CommunityTypeActivitySubcomponent.Builder>() {
                    @Override
                    @SuppressWarnings("unused")
                    public ActivityBindingModule_ContributeCommunityTypeActivity
                            .CommunityTypeActivitySubcomponent.Builder get() {
                        return new CommunityTypeActivitySubcomponentBuilder();
                    }
                };
        // InstanceFactory wraps the App that has already been set. No lazy creation happens here:
        // every get() returns that same App object.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // The Context comes from AppModule and is computed from the App provider; nothing caches
        // it, so each consumer's get() computes it again.
        this.provideContextProvider =
                AppModule_ProvideContextFactory.create(builder.appModule, seedInstanceProvider);
        // Depends on the context provider assigned just above. Used only to feed the header
        // interceptor below.
        this.sharedPreferenceStorageProvider =
                SharedPreferenceStorage_Factory.create(provideContextProvider);
        // Unscoped interceptor built from a fresh SharedPreferenceStorage on each get(); its only
        // consumer is the cached OkHttpClient.
        this.httpInterceptorProvider = HttpInterceptor_Factory.create(sharedPreferenceStorageProvider);
        // DoubleCheck stores the value from the first get() and returns it afterwards, using
        // locking so that concurrent first calls still yield a single interceptor. It takes only
        // HttpModule as input.
        this.providerHostSelectionInterceptorProvider =
                DoubleCheck.provider(HttpModule_ProviderHostSelectionInterceptorFactory.create(
                        builder.httpModule));
        // The client is assembled from both interceptor providers, which must already be assigned
        // at this point. On the first request the chain runs from OkHttpClient to HttpInterceptor
        // to SharedPreferenceStorage to Context to the seeded App, plus the cached host-selection
        // interceptor; later requests reuse the stored client.
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule,
                        httpInterceptorProvider,
                        providerHostSelectionInterceptorProvider));
        // The host URL comes from HttpModule alone. The provider is left unscoped because its only
        // reader is the cached Retrofit below.
        this.provideHostUrlProvider = HttpModule_ProvideHostUrlFactory.create(builder.httpModule);
        // Retrofit needs the client and host URL providers assigned above. It is cached, so those
        // two are read only once.
        this.provideRetrofitProvider =
                DoubleCheck.provider(HttpModule_ProvideRetrofitFactory.create(builder.httpModule,
                        provideOkHttpClientProvider, provideHostUrlProvider));
        // The API service is created from the cached Retrofit and cached in turn. Its first get()
        // is what triggers creation of the whole networking chain.
        this.provideXjApiServiceProvider =
                DoubleCheck.provider(HttpModule_ProvideXjApiServiceFactory.create(builder.httpModule,
                        provideRetrofitProvider));
        // A separate cached PreferenceStorage built from the same context provider as the unscoped
        // storage above; the two are distinct objects.
        this.providePreferencesStorageProvider =
                DoubleCheck.provider(AppModule_ProvidePreferencesStorageFactory.create(builder.appModule,
                        provideContextProvider));
        // Executors with no inputs, cached for the whole component.
        this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
        // The IoT manager depends only on AppModule as wired here, not on the App or the Context.
        this.provideIotManagerProvider =
                DoubleCheck.provider(AppModule_ProvideIotManagerFactory.create(builder.appModule));
        // The device repository is cached and shared by the fragment, user-info and device-manage
        // view models.
        this.deviceRepositoryProvider =
                DoubleCheck.provider(DeviceRepository_Factory.create(provideIotManagerProvider));
        // Needs both the IoT manager and the cached preferences, so both fields must be assigned
        // before this line.
        this.familyRepositoryProvider =
                DoubleCheck.provider(
                        FamilyRepository_Factory.create(
                                provideIotManagerProvider, providePreferencesStorageProvider));
        // The city-area repository depends only on the cached executors.
        this.cityAreaRepositoryProvider =
                DoubleCheck.provider(CityAreaRepository_Factory.create(appExecutorsProvider));
        // The user repository's first get() also triggers the first creation of XJApis and the
        // networking chain, if inject(App) has not already done so.
        this.userRepositoryProvider =
                DoubleCheck.provider(UserRepository_Factory.create(provideXjApiServiceProvider));
    }

    /**
     * Fills the App's injector field and its XJApis field. Each call rebuilds the dispatching
     * injector and its map, but the XJApis it supplies stays the same cached instance.
     */
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    /**
     * Sets the activity injector first, then the API service. Worked trace for the first call:
     * provideXjApiServiceProvider.get() builds Retrofit, which builds OkHttpClient (with one
     * HttpInterceptor and one HostSelectionInterceptor) and reads the host URL once; a second call
     * to inject(App) reuses all of these.
     */
    private App injectApp(App instance) {
        App_MembersInjector.injectDispatchingAndroidInjector(
                instance, getDispatchingAndroidInjectorOfActivity());
        App_MembersInjector.injectMXJApis(instance, provideXjApiServiceProvider.get());
        return instance;
    }

    /**
     * Collects the modules and the App, then constructs the component. Each build() call creates a
     * new component with its own cached objects, because the DoubleCheck caches live in component
     * fields.
     */
    private static final class Builder extends AppComponent.Builder {
        /**
         * Within this class the module fields are only assigned in build(), which fills them with
         * default-constructed modules when they are still null.
         */
        private AppModule appModule;

        private HttpModule httpModule;

        private App seedInstance;

        /**
         * Missing modules are created with their no-argument constructors. A missing App is an
         * error instead, reported as an IllegalStateException naming App's canonical class name.
         */
        @Override
        public AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (httpModule == null) {
                this.httpModule = new HttpModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null at once through Preconditions.checkNotNull, so the null check in build()
         * only catches the case where seedInstance was never called.
         */
        @Override
        public void seedInstance(App instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Per-activity builder reached through dispatch. AndroidInjector.Builder.create calls
     * seedInstance and then build, so the seed is always present on that path. The seed is checked
     * but not passed on: SplashActivitySubcomponentImpl's constructor ignores the builder.
     */
    private final class SplashActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder {
        private SplashActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeSplashActivity.SplashActivitySubcomponent build() {
            // Guards direct calls to build() that skipped seedInstance.
            if (seedInstance == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SplashActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Leads to LoginActivitySubcomponentImpl. That subcomponent creates its own unscoped login
     * repository and view-model providers, so each login activity has separate provider objects
     * over the shared root services.
     */
    private final class LoginActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder {
        private LoginActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
            }
            return new LoginActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoginActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Leads to a subcomponent with the same login view-model wiring as LoginActivity's, but a
     * different set of injected fields.
     */
    private final class WxLoginActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeWxLoginActivity.WxLoginActivitySubcomponent.Builder {
        private WxLoginActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeWxLoginActivity.WxLoginActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WxLoginActivity.class.getCanonicalName() + " must be set");
            }
            return new WxLoginActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WxLoginActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Leads to a subcomponent that reuses LoginViewModel wiring for the voice-service password
     * activity.
     */
    private final class VoiceServicePasswordActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeVoiceServicePasswordActivity
            .VoiceServicePasswordActivitySubcomponent.Builder {
        private VoiceServicePasswordActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeVoiceServicePasswordActivity
        .VoiceServicePasswordActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        VoiceServicePasswordActivity.class.getCanonicalName() + " must be set");
            }
            return new VoiceServicePasswordActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VoiceServicePasswordActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Leads to MainActivitySubcomponentImpl, whose constructor creates the HomeFragment and
     * MineFragment builder providers for that one activity.
     */
    private final class MainActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
        private MainActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Leads to the user-info subcomponent, which adds a local QiNiu repository to five root-cached
     * dependencies.
     */
    private final class UserInfoActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeUserInfoActivity.UserInfoActivitySubcomponent
            .Builder {
        private UserInfoActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeUserInfoActivity.UserInfoActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        UserInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new UserInfoActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserInfoActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Leads to a subcomponent with no fields; its only view model takes no constructor
     * dependencies.
     */
    private final class DeviceControlActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeDeviceControlActivity
            .DeviceControlActivitySubcomponent.Builder {
        private DeviceControlActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeDeviceControlActivity.DeviceControlActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        DeviceControlActivity.class.getCanonicalName() + " must be set");
            }
            return new DeviceControlActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DeviceControlActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Leads to a subcomponent whose view-model map is keyed by DeviceControlViewModel, exactly as
     * the device-control subcomponent's map is.
     */
    private final class FilterSettingOptionActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeFilterSettingOptionActivity
            .FilterSettingOptionActivitySubcomponent.Builder {
        private FilterSettingOptionActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeFilterSettingOptionActivity
        .FilterSettingOptionActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        FilterSettingOptionActivity.class.getCanonicalName() + " must be set");
            }
            return new FilterSettingOptionActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FilterSettingOptionActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Leads to a subcomponent whose only local provider wraps the root-cached device repository.
     */
    private final class DeviceManageActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeDeviceManageActivity.DeviceManageActivitySubcomponent
            .Builder {
        private DeviceManageActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeDeviceManageActivity
        .DeviceManageActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        DeviceManageActivity.class.getCanonicalName() + " must be set");
            }
            return new DeviceManageActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DeviceManageActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Leads to a subcomponent whose view model uses the cached city-area and family repositories.
     */
    private final class FamilyManageActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeFamilyManageActivity.FamilyManageActivitySubcomponent
            .Builder {
        private FamilyManageActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeFamilyManageActivity
        .FamilyManageActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        FamilyManageActivity.class.getCanonicalName() + " must be set");
            }
            return new FamilyManageActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FamilyManageActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * First of five builders leading to subcomponents that share the same after-sale wiring: an
     * unscoped after-sale repository, an unscoped QiNiu repository and AfterSaleViewModel.
     */
    private final class AfterSaleActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeAfterSaleActivity.AfterSaleActivitySubcomponent
            .Builder {
        private AfterSaleActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeAfterSaleActivity.AfterSaleActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        AfterSaleActivity.class.getCanonicalName() + " must be set");
            }
            return new AfterSaleActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AfterSaleActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Same after-sale view-model wiring; the subcomponent injects through
     * AfterSaleServiceActivity's own members injector.
     */
    private final class AfterSaleServiceActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeAfterSaleServiceActivity
            .AfterSaleServiceActivitySubcomponent.Builder {
        private AfterSaleServiceActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeAfterSaleServiceActivity
        .AfterSaleServiceActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        AfterSaleServiceActivity.class.getCanonicalName() + " must be set");
            }
            return new AfterSaleServiceActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AfterSaleServiceActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Same after-sale wiring; the subcomponent injects through the MyDaggerActivity injector only.
     */
    private final class ServiceProgressActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeServiceProgressActivity
            .ServiceProgressActivitySubcomponent.Builder {
        private ServiceProgressActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeServiceProgressActivity
        .ServiceProgressActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        ServiceProgressActivity.class.getCanonicalName() + " must be set");
            }
            return new ServiceProgressActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ServiceProgressActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Same after-sale wiring, reached for the extended-warranty-card activity.
     */
    private final class ExtendedWarrantyCardActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeExtendedWarrantyCardActivity
            .ExtendedWarrantyCardActivitySubcomponent.Builder {
        private ExtendedWarrantyCardActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeExtendedWarrantyCardActivity
        .ExtendedWarrantyCardActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        ExtendedWarrantyCardActivity.class.getCanonicalName() + " must be set");
            }
            return new ExtendedWarrantyCardActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ExtendedWarrantyCardActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Same after-sale wiring, reached for the registration-enrollment-record activity; the
     * canonical class name in the error message is split only for line length.
     */
    private final class RegistrationEnrollmentRecordActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeRegistrationEnrollmentRecordActivity
            .RegistrationEnrollmentRecordActivitySubcomponent.Builder {
        private RegistrationEnrollmentRecordActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeRegistrationEnrollmentRecordActivity
        .RegistrationEnrollmentRecordActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        RegistrationEnrollmentRecordActivity.class.getCanonicalName()
                                + " must be set");
            }
            return new RegistrationEnrollmentRecordActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RegistrationEnrollmentRecordActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Leads to a community subcomponent whose repository shares the cached host-selection
     * interceptor with the HTTP client.
     */
    private final class CommunityServiceActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeCommunityServiceActivity
            .CommunityServiceActivitySubcomponent.Builder {
        private CommunityServiceActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeCommunityServiceActivity
        .CommunityServiceActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        CommunityServiceActivity.class.getCanonicalName() + " must be set");
            }
            return new CommunityServiceActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CommunityServiceActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Leads to a community subcomponent wired the same way as CommunityServiceActivity's.
     */
    private final class CommunityTypeActivitySubcomponentBuilder
            extends ActivityBindingModule_ContributeCommunityTypeActivity
            .CommunityTypeActivitySubcomponent.Builder {
        private CommunityTypeActivity seedInstance;

        @Override
        public ActivityBindingModule_ContributeCommunityTypeActivity
        .CommunityTypeActivitySubcomponent
        build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        CommunityTypeActivity.class.getCanonicalName() + " must be set");
            }
            return new CommunityTypeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CommunityTypeActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Splash subcomponent with no state of its own. Every injection reads root providers directly.
     */
    private final class SplashActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeSplashActivity.SplashActivitySubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
        }

        /**
         * Typed to framework android.app.Fragment because splash injection goes through
         * DaggerActivity's fragment injector. The map is empty, so no framework fragment can be
         * injected through it. The raw Map cast bridges the wildcard generic types.
         */
        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends android.app.Fragment>,
                                    Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @Override
        public void inject(SplashActivity arg0) {
            injectSplashActivity(arg0);
        }

        /**
         * Fills the base-class fragment injector and then the splash's own field, following
         * Dagger's supertype-first member order. The PreferenceStorage injected here is the same
         * cached instance that other screens receive.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            DaggerActivity_MembersInjector.injectFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            SplashActivity_MembersInjector.injectPreferenceStorage(
                    instance, providePreferencesStorageProvider.get());
            return instance;
        }
    }

    /**
     * Login subcomponent. Its providers live in per-instance fields, set by initialize when the
     * activity's subcomponent is constructed.
     */
    private final class LoginActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent {
        /**
         * Unscoped: each LoginViewModel the factory creates is given a new LoginRepository over
         * the shared XJApis.
         */
        private LoginRepository_Factory loginRepositoryProvider;

        private LoginViewModel_Factory loginViewModelProvider;

        private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The view-model factory combines the local login repository with the root-cached
         * preferences and executors, so the local provider must be assigned first.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final LoginActivitySubcomponentBuilder builder) {
            this.loginRepositoryProvider =
                    LoginRepository_Factory.create(provideXjApiServiceProvider);
            this.loginViewModelProvider =
                    LoginViewModel_Factory.create(
                            loginRepositoryProvider,
                            providePreferencesStorageProvider,
                            appExecutorsProvider);
        }

        /**
         * Single-entry map, so the ViewModelFactory built from it is supplied only with a provider
         * for LoginViewModel.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    LoginViewModel.class, (Provider) loginViewModelProvider);
        }

        /**
         * Creates a new ViewModelFactory on each call; the providers inside it are the
         * subcomponent's fields, so every factory produced here shares them.
         */
        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Empty support-fragment map: no support fragment hosted by this activity can be injected
         * through it.
         */
        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @Override
        public void inject(LoginActivity arg0) {
            injectLoginActivity(arg0);
        }

        /**
         * Sets base-class fields first, then LoginActivity's own. The base factory and
         * mModelFactory receive two separate ViewModelFactory objects, both backed by the same
         * loginViewModelProvider, so either can create a LoginViewModel. Storage is the cached
         * PreferenceStorage.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MyDaggerActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            LoginActivity_MembersInjector.injectStorage(
                    instance, providePreferencesStorageProvider.get());
            LoginActivity_MembersInjector.injectMModelFactory(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * Same providers and maps as the login subcomponent, built separately for each wx-login
     * activity.
     */
    private final class WxLoginActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeWxLoginActivity.WxLoginActivitySubcomponent {
        private LoginRepository_Factory loginRepositoryProvider;

        private LoginViewModel_Factory loginViewModelProvider;

        private WxLoginActivitySubcomponentImpl(WxLoginActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Wires the login repository to the cached XJApis, then the view model to that repository
         * plus the cached preferences and executors.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final WxLoginActivitySubcomponentBuilder builder) {
            this.loginRepositoryProvider =
                    LoginRepository_Factory.create(provideXjApiServiceProvider);
            this.loginViewModelProvider =
                    LoginViewModel_Factory.create(
                            loginRepositoryProvider,
                            providePreferencesStorageProvider,
                            appExecutorsProvider);
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    LoginViewModel.class, (Provider) loginViewModelProvider);
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @Override
        public void inject(WxLoginActivity arg0) {
            injectWxLoginActivity(arg0);
        }

        /**
         * Fills MyDaggerActivity's injector and factory, then the storage field through the
         * base-login injector. No LoginActivity-specific field is set, so only the base factory is
         * available to the activity.
         */
        private WxLoginActivity injectWxLoginActivity(WxLoginActivity instance) {
            MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MyDaggerActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            BaseLoginActivity_MembersInjector.injectMStorage(
                    instance, providePreferencesStorageProvider.get());
            return instance;
        }
    }

    /**
     * Voice-service password subcomponent; it offers LoginViewModel as its only view model.
     */
    private final class VoiceServicePasswordActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeVoiceServicePasswordActivity
            .VoiceServicePasswordActivitySubcomponent {
        private LoginRepository_Factory loginRepositoryProvider;

        private LoginViewModel_Factory loginViewModelProvider;

        private VoiceServicePasswordActivitySubcomponentImpl(
                VoiceServicePasswordActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Identical to the login wiring. The repository is created before the view-model factory
         * that consumes it.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final VoiceServicePasswordActivitySubcomponentBuilder builder) {
            this.loginRepositoryProvider =
                    LoginRepository_Factory.create(provideXjApiServiceProvider);
            this.loginViewModelProvider =
                    LoginViewModel_Factory.create(
                            loginRepositoryProvider,
                            providePreferencesStorageProvider,
                            appExecutorsProvider);
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    LoginViewModel.class, (Provider) loginViewModelProvider);
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @Override
        public void inject(VoiceServicePasswordActivity arg0) {
            injectVoiceServicePasswordActivity(arg0);
        }

        /**
         * Like the login injection, this sets two separate ViewModelFactory instances, one on the
         * base class and one on the activity, both over the same provider.
         */
        private VoiceServicePasswordActivity injectVoiceServicePasswordActivity(
                VoiceServicePasswordActivity instance) {
            MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MyDaggerActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            VoiceServicePasswordActivity_MembersInjector.injectMModelFactory(
                    instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * MainActivity subcomponent. It carries no view models of its own, only fragment builder
     * providers, so fragments rather than the activity obtain view-model factories.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent {
        private Provider<MainModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder>
                homeFragmentSubcomponentBuilderProvider;

        private Provider<MainModule_ContributeMineFragment.MineFragmentSubcomponent.Builder>
                mineFragmentSubcomponentBuilderProvider;

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Each anonymous provider returns a new fragment builder per get(), so every HomeFragment
         * or MineFragment instance injected gets its own fragment subcomponent.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MainActivitySubcomponentBuilder builder) {
            this.homeFragmentSubcomponentBuilderProvider =
                    new Provider<MainModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder>() {
                        @Override
                        @SuppressWarnings("unused")
                        public MainModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder get() {
                            return new HomeFragmentSubcomponentBuilder();
                        }
                    };
            this.mineFragmentSubcomponentBuilderProvider =
                    new Provider<MainModule_ContributeMineFragment.MineFragmentSubcomponent.Builder>() {
                        @Override
                        @SuppressWarnings("unused")
                        public MainModule_ContributeMineFragment.MineFragmentSubcomponent.Builder get() {
                            return new MineFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * Two-entry map with size hint 2. Support fragments of any other class hosted by
         * MainActivity have no factory here.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            newMapBuilder(2)
                    .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
                    .put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Rebuilt on each call, and called once per MainActivity injection.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Framework-fragment injector required by DaggerAppCompatActivity. Its map is empty, so
         * framework fragments under MainActivity cannot be injected.
         */
        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends android.app.Fragment>,
                                    Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @Override
        public void inject(MainActivity arg0) {
            injectMainActivity(arg0);
        }

        /**
         * Gives DaggerAppCompatActivity both injectors: a populated one for support fragments and
         * an empty one for framework fragments. A HomeFragment injected through the first resolves
         * to homeFragmentSubcomponentBuilderProvider.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            return instance;
        }

        /**
         * Nested inside the MainActivity subcomponent, so the fragment subcomponent it builds can
         * reach fields both of the activity subcomponent and of the root.
         */
        private final class HomeFragmentSubcomponentBuilder
                extends MainModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder {
            private HomeFragment seedInstance;

            @Override
            public MainModule_ContributeHomeFragment.HomeFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
                }
                return new HomeFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(HomeFragment seedInstance) {
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        /**
         * HomeFragment subcomponent. It registers both HomeViewModel and MineViewModel, so the
         * fragment's factory can supply either.
         */
        private final class HomeFragmentSubcomponentImpl
                implements MainModule_ContributeHomeFragment.HomeFragmentSubcomponent {
            private HomeViewModel_Factory homeViewModelProvider;

            private MineViewModel_Factory mineViewModelProvider;

            private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Both view-model factories take only root-cached repositories. The HomeViewModel and
             * the MineViewModel therefore share the same DeviceRepository instance.
             */
            @SuppressWarnings({"unchecked", "rawtypes"})
            private void initialize(final HomeFragmentSubcomponentBuilder builder) {
                this.homeViewModelProvider =
                        HomeViewModel_Factory.create(
                                deviceRepositoryProvider,
                                familyRepositoryProvider,
                                cityAreaRepositoryProvider);
                this.mineViewModelProvider =
                        MineViewModel_Factory.create(userRepositoryProvider, deviceRepositoryProvider);
            }

            /**
             * Two-entry map with size hint 2 that backs this fragment's ViewModelFactory.
             */
            @SuppressWarnings("unchecked")
            private Map<Class<? extends ViewModel>, Provider<ViewModel>>
            getMapOfClassOfAndProviderOfViewModel() {
                return MapBuilder
                        .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
                        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
                        .put(MineViewModel.class, (Provider) mineViewModelProvider)
                        .build();
            }

            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }

            @Override
            public void inject(HomeFragment arg0) {
                injectHomeFragment(arg0);
            }

            /**
             * Sets only the factory field. No fragment-level injector is provided, so this
             * fragment's children have no injector from here.
             */
            private HomeFragment injectHomeFragment(HomeFragment instance) {
                HomeFragment_MembersInjector.injectFactory(instance, getViewModelFactory());
                return instance;
            }
        }

        /**
         * Mirrors the HomeFragment builder for MineFragment and leads to
         * MineFragmentSubcomponentImpl.
         */
        private final class MineFragmentSubcomponentBuilder
                extends MainModule_ContributeMineFragment.MineFragmentSubcomponent.Builder {
            private MineFragment seedInstance;

            @Override
            public MainModule_ContributeMineFragment.MineFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
                }
                return new MineFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MineFragment seedInstance) {
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        /**
         * Wired exactly like the HomeFragment subcomponent. Each fragment instance builds its own
         * provider objects, but all of them resolve to the same cached root repositories.
         */
        private final class MineFragmentSubcomponentImpl
                implements MainModule_ContributeMineFragment.MineFragmentSubcomponent {
            private HomeViewModel_Factory homeViewModelProvider;

            private MineViewModel_Factory mineViewModelProvider;

            private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Same dependencies as the home fragment's initialize: device, family and city-area
             * repositories for HomeViewModel; user and device repositories for MineViewModel.
             */
            @SuppressWarnings({"unchecked", "rawtypes"})
            private void initialize(final MineFragmentSubcomponentBuilder builder) {
                this.homeViewModelProvider =
                        HomeViewModel_Factory.create(
                                deviceRepositoryProvider,
                                familyRepositoryProvider,
                                cityAreaRepositoryProvider);
                this.mineViewModelProvider =
                        MineViewModel_Factory.create(userRepositoryProvider, deviceRepositoryProvider);
            }

            /**
             * Same two entries as the home fragment's map, so both fragments can create both view
             * models.
             */
            @SuppressWarnings("unchecked")
            private Map<Class<? extends ViewModel>, Provider<ViewModel>>
            getMapOfClassOfAndProviderOfViewModel() {
                return MapBuilder
                        .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
                        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
                        .put(MineViewModel.class, (Provider) mineViewModelProvider)
                        .build();
            }

            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }

            @Override
            public void inject(MineFragment arg0) {
                injectMineFragment(arg0);
            }

            /**
             * Sets only the factory field, exactly as the home fragment injection does.
             */
            private MineFragment injectMineFragment(MineFragment instance) {
                MineFragment_MembersInjector.injectFactory(instance, getViewModelFactory());
                return instance;
            }
        }
    }

    /**
     * User-info subcomponent. It holds the only per-subcomponent QiNiu provider that feeds a view
     * model with more than two dependencies.
     */
    private final class UserInfoActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeUserInfoActivity.UserInfoActivitySubcomponent {
        private QiNiuRepository_Factory qiNiuRepositoryProvider;

        private UserInfoViewModel_Factory userInfoViewModelProvider;

        private UserInfoActivitySubcomponentImpl(UserInfoActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final UserInfoActivitySubcomponentBuilder builder) {
            // Unscoped: each UserInfoViewModel the factory creates gets a new QiNiuRepository over
            // the cached XJApis.
            this.qiNiuRepositoryProvider =
                    QiNiuRepository_Factory.create(provideXjApiServiceProvider);
            // Six dependencies. Only qiNiuRepositoryProvider is local to this subcomponent; the
            // rest are app-wide and cached.
            this.userInfoViewModelProvider =
                    UserInfoViewModel_Factory.create(
                            userRepositoryProvider,
                            qiNiuRepositoryProvider,
                            deviceRepositoryProvider,
                            cityAreaRepositoryProvider,
                            providePreferencesStorageProvider,
                            familyRepositoryProvider);
        }

        /**
         * Single entry, so this activity's factory is supplied only with the user-info view model
         * provider.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    UserInfoViewModel.class, (Provider) userInfoViewModelProvider);
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @Override
        public void inject(UserInfoActivity arg0) {
            injectUserInfoActivity(arg0);
        }

        /**
         * Both fields are set through UserInfoActivity's own members injector rather than
         * MyDaggerActivity's; the fragment map is empty.
         */
        private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
            UserInfoActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            UserInfoActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * Device-control subcomponent with no fields. Its constructor ignores the builder, and every
     * map is built on demand.
     */
    private final class DeviceControlActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeDeviceControlActivity
            .DeviceControlActivitySubcomponent {
        private DeviceControlActivitySubcomponentImpl(
                DeviceControlActivitySubcomponentBuilder builder) {
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        /**
         * DeviceControlViewModel_Factory.create() takes no providers, so the view model has no
         * injected dependencies. A new factory object is created each time this map is built.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    DeviceControlViewModel.class, (Provider) DeviceControlViewModel_Factory.create());
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(DeviceControlActivity arg0) {
            injectDeviceControlActivity(arg0);
        }

        /**
         * Base-class injector and factory only; the activity receives no fields of its own from
         * this subcomponent.
         */
        private DeviceControlActivity injectDeviceControlActivity(DeviceControlActivity instance) {
            MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MyDaggerActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * Filter-setting subcomponent. It reuses DeviceControlViewModel as its only view-model key, so
     * its factory produces that model.
     */
    private final class FilterSettingOptionActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeFilterSettingOptionActivity
            .FilterSettingOptionActivitySubcomponent {
        private FilterSettingOptionActivitySubcomponentImpl(
                FilterSettingOptionActivitySubcomponentBuilder builder) {
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        /**
         * Same mapping as the device-control subcomponent, with a new argument-less factory object
         * on every build of this map.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    DeviceControlViewModel.class, (Provider) DeviceControlViewModel_Factory.create());
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(FilterSettingOptionActivity arg0) {
            injectFilterSettingOptionActivity(arg0);
        }

        /**
         * Injects just the two MyDaggerActivity fields.
         */
        private FilterSettingOptionActivity injectFilterSettingOptionActivity(
                FilterSettingOptionActivity instance) {
            MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MyDaggerActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * Device-manage subcomponent with one local view-model provider.
     */
    private final class DeviceManageActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeDeviceManageActivity
            .DeviceManageActivitySubcomponent {
        private DeviceManageViewModel_Factory deviceManageViewModelProvider;

        private DeviceManageActivitySubcomponentImpl(
                DeviceManageActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The view model depends only on the cached device repository, so every
         * DeviceManageViewModel works on the same repository as the home and user-info models.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final DeviceManageActivitySubcomponentBuilder builder) {
            this.deviceManageViewModelProvider =
                    DeviceManageViewModel_Factory.create(deviceRepositoryProvider);
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    DeviceManageViewModel.class, (Provider) deviceManageViewModelProvider);
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(DeviceManageActivity arg0) {
            injectDeviceManageActivity(arg0);
        }

        /**
         * Base-class injector and factory only; the factory supplies DeviceManageViewModel.
         */
        private DeviceManageActivity injectDeviceManageActivity(DeviceManageActivity instance) {
            MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MyDaggerActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * Family-manage subcomponent with one local view-model provider over two cached repositories.
     */
    private final class FamilyManageActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeFamilyManageActivity
            .FamilyManageActivitySubcomponent {
        private FamilyManageViewModel_Factory familyManageViewModelProvider;

        private FamilyManageActivitySubcomponentImpl(
                FamilyManageActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * City-area and family repositories are both root-cached, so the family list seen here
         * comes from the same repository object the home view model uses.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final FamilyManageActivitySubcomponentBuilder builder) {
            this.familyManageViewModelProvider =
                    FamilyManageViewModel_Factory.create(
                            cityAreaRepositoryProvider, familyRepositoryProvider);
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    FamilyManageViewModel.class, (Provider) familyManageViewModelProvider);
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(FamilyManageActivity arg0) {
            injectFamilyManageActivity(arg0);
        }

        /**
         * Base-class injector and factory only.
         */
        private FamilyManageActivity injectFamilyManageActivity(FamilyManageActivity instance) {
            MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MyDaggerActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * After-sale subcomponent. Its three providers form a small local graph feeding one view
     * model.
     */
    private final class AfterSaleActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeAfterSaleActivity.AfterSaleActivitySubcomponent {
        private AfterSaleRepository_Factory afterSaleRepositoryProvider;

        private QiNiuRepository_Factory qiNiuRepositoryProvider;

        private AfterSaleViewModel_Factory afterSaleViewModelProvider;

        private AfterSaleActivitySubcomponentImpl(AfterSaleActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The after-sale repository is built from the cached IoT manager and the QiNiu repository
         * from the cached XJApis; both are unscoped, so each new view model gets new repositories.
         * They must be assigned before the view-model factory that reads them.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final AfterSaleActivitySubcomponentBuilder builder) {
            this.afterSaleRepositoryProvider =
                    AfterSaleRepository_Factory.create(provideIotManagerProvider);
            this.qiNiuRepositoryProvider =
                    QiNiuRepository_Factory.create(provideXjApiServiceProvider);
            this.afterSaleViewModelProvider =
                    AfterSaleViewModel_Factory.create(
                            afterSaleRepositoryProvider, qiNiuRepositoryProvider);
        }

        /**
         * Single AfterSaleViewModel entry; the other four after-sale screens use the same key.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    AfterSaleViewModel.class, (Provider) afterSaleViewModelProvider);
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @Override
        public void inject(AfterSaleActivity arg0) {
            injectAfterSaleActivity(arg0);
        }

        /**
         * Sets both fields through AfterSaleActivity's own members injector.
         */
        private AfterSaleActivity injectAfterSaleActivity(AfterSaleActivity instance) {
            AfterSaleActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            AfterSaleActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * Same local graph as the after-sale subcomponent, built separately for each
     * after-sale-service activity.
     */
    private final class AfterSaleServiceActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeAfterSaleServiceActivity
            .AfterSaleServiceActivitySubcomponent {
        private AfterSaleRepository_Factory afterSaleRepositoryProvider;

        private QiNiuRepository_Factory qiNiuRepositoryProvider;

        private AfterSaleViewModel_Factory afterSaleViewModelProvider;

        private AfterSaleServiceActivitySubcomponentImpl(
                AfterSaleServiceActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The repositories come first, then the view-model factory that consumes them, as in the
         * other after-sale subcomponents.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final AfterSaleServiceActivitySubcomponentBuilder builder) {
            this.afterSaleRepositoryProvider =
                    AfterSaleRepository_Factory.create(provideIotManagerProvider);
            this.qiNiuRepositoryProvider =
                    QiNiuRepository_Factory.create(provideXjApiServiceProvider);
            this.afterSaleViewModelProvider =
                    AfterSaleViewModel_Factory.create(
                            afterSaleRepositoryProvider, qiNiuRepositoryProvider);
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    AfterSaleViewModel.class, (Provider) afterSaleViewModelProvider);
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @Override
        public void inject(AfterSaleServiceActivity arg0) {
            injectAfterSaleServiceActivity(arg0);
        }

        /**
         * Uses AfterSaleServiceActivity's own members injector for both fields.
         */
        private AfterSaleServiceActivity injectAfterSaleServiceActivity(
                AfterSaleServiceActivity instance) {
            AfterSaleServiceActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            AfterSaleServiceActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * Same after-sale graph, for the service-progress activity.
     */
    private final class ServiceProgressActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeServiceProgressActivity
            .ServiceProgressActivitySubcomponent {
        private AfterSaleRepository_Factory afterSaleRepositoryProvider;

        private QiNiuRepository_Factory qiNiuRepositoryProvider;

        private AfterSaleViewModel_Factory afterSaleViewModelProvider;

        private ServiceProgressActivitySubcomponentImpl(
                ServiceProgressActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Wiring identical to the other after-sale subcomponents: IoT manager into the after-sale
         * repository, XJApis into QiNiu, both into the view model.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final ServiceProgressActivitySubcomponentBuilder builder) {
            this.afterSaleRepositoryProvider =
                    AfterSaleRepository_Factory.create(provideIotManagerProvider);
            this.qiNiuRepositoryProvider =
                    QiNiuRepository_Factory.create(provideXjApiServiceProvider);
            this.afterSaleViewModelProvider =
                    AfterSaleViewModel_Factory.create(
                            afterSaleRepositoryProvider, qiNiuRepositoryProvider);
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    AfterSaleViewModel.class, (Provider) afterSaleViewModelProvider);
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @Override
        public void inject(ServiceProgressActivity arg0) {
            injectServiceProgressActivity(arg0);
        }

        /**
         * Injects through the MyDaggerActivity injector only, so the activity receives the base
         * injector and the AfterSaleViewModel factory.
         */
        private ServiceProgressActivity injectServiceProgressActivity(
                ServiceProgressActivity instance) {
            MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MyDaggerActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * Same after-sale graph, for the extended-warranty-card activity.
     */
    private final class ExtendedWarrantyCardActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeExtendedWarrantyCardActivity
            .ExtendedWarrantyCardActivitySubcomponent {
        private AfterSaleRepository_Factory afterSaleRepositoryProvider;

        private QiNiuRepository_Factory qiNiuRepositoryProvider;

        private AfterSaleViewModel_Factory afterSaleViewModelProvider;

        private ExtendedWarrantyCardActivitySubcomponentImpl(
                ExtendedWarrantyCardActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Order and inputs match the other after-sale subcomponents.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final ExtendedWarrantyCardActivitySubcomponentBuilder builder) {
            this.afterSaleRepositoryProvider =
                    AfterSaleRepository_Factory.create(provideIotManagerProvider);
            this.qiNiuRepositoryProvider =
                    QiNiuRepository_Factory.create(provideXjApiServiceProvider);
            this.afterSaleViewModelProvider =
                    AfterSaleViewModel_Factory.create(
                            afterSaleRepositoryProvider, qiNiuRepositoryProvider);
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    AfterSaleViewModel.class, (Provider) afterSaleViewModelProvider);
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @Override
        public void inject(ExtendedWarrantyCardActivity arg0) {
            injectExtendedWarrantyCardActivity(arg0);
        }

        /**
         * Base-class injector and factory only; the factory supplies AfterSaleViewModel.
         */
        private ExtendedWarrantyCardActivity injectExtendedWarrantyCardActivity(
                ExtendedWarrantyCardActivity instance) {
            MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MyDaggerActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * Same after-sale graph, for the registration-enrollment-record activity.
     */
    private final class RegistrationEnrollmentRecordActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeRegistrationEnrollmentRecordActivity
            .RegistrationEnrollmentRecordActivitySubcomponent {
        private AfterSaleRepository_Factory afterSaleRepositoryProvider;

        private QiNiuRepository_Factory qiNiuRepositoryProvider;

        private AfterSaleViewModel_Factory afterSaleViewModelProvider;

        private RegistrationEnrollmentRecordActivitySubcomponentImpl(
                RegistrationEnrollmentRecordActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Same wiring again; no value from the builder is read.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(
                final RegistrationEnrollmentRecordActivitySubcomponentBuilder builder) {
            this.afterSaleRepositoryProvider =
                    AfterSaleRepository_Factory.create(provideIotManagerProvider);
            this.qiNiuRepositoryProvider =
                    QiNiuRepository_Factory.create(provideXjApiServiceProvider);
            this.afterSaleViewModelProvider =
                    AfterSaleViewModel_Factory.create(
                            afterSaleRepositoryProvider, qiNiuRepositoryProvider);
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    AfterSaleViewModel.class, (Provider) afterSaleViewModelProvider);
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @Override
        public void inject(RegistrationEnrollmentRecordActivity arg0) {
            injectRegistrationEnrollmentRecordActivity(arg0);
        }

        /**
         * Base-class injector and factory only, as with the service-progress and warranty-card
         * activities.
         */
        private RegistrationEnrollmentRecordActivity injectRegistrationEnrollmentRecordActivity(
                RegistrationEnrollmentRecordActivity instance) {
            MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MyDaggerActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * Community-service subcomponent. Its repository is the only consumer outside the HTTP stack
     * of the cached host-selection interceptor.
     */
    private final class CommunityServiceActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeCommunityServiceActivity
            .CommunityServiceActivitySubcomponent {
        private CommunityRepository_Factory communityRepositoryProvider;

        private CommunityViewModel_Factory communityViewModelProvider;

        private CommunityServiceActivitySubcomponentImpl(
                CommunityServiceActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The repository takes the cached XJApis, the cached preferences and the same
         * HostSelectionInterceptor instance held by the OkHttpClient. It is unscoped, so each
         * CommunityViewModel gets a new repository over those shared objects.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final CommunityServiceActivitySubcomponentBuilder builder) {
            this.communityRepositoryProvider =
                    CommunityRepository_Factory.create(
                            provideXjApiServiceProvider,
                            providePreferencesStorageProvider,
                            providerHostSelectionInterceptorProvider);
            this.communityViewModelProvider =
                    CommunityViewModel_Factory.create(communityRepositoryProvider);
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        /**
         * Single CommunityViewModel entry, shared in shape with the community-type subcomponent.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    CommunityViewModel.class, (Provider) communityViewModelProvider);
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(CommunityServiceActivity arg0) {
            injectCommunityServiceActivity(arg0);
        }

        /**
         * Base-class injector and factory only.
         */
        private CommunityServiceActivity injectCommunityServiceActivity(
                CommunityServiceActivity instance) {
            MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MyDaggerActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * Community-type subcomponent, wired exactly like the community-service one but with separate
     * provider objects.
     */
    private final class CommunityTypeActivitySubcomponentImpl
            implements ActivityBindingModule_ContributeCommunityTypeActivity
            .CommunityTypeActivitySubcomponent {
        private CommunityRepository_Factory communityRepositoryProvider;

        private CommunityViewModel_Factory communityViewModelProvider;

        private CommunityTypeActivitySubcomponentImpl(CommunityTypeActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Same three root-cached inputs for the repository, then the view model over it; the
         * repository must be assigned first.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final CommunityTypeActivitySubcomponentBuilder builder) {
            this.communityRepositoryProvider =
                    CommunityRepository_Factory.create(
                            provideXjApiServiceProvider,
                            providePreferencesStorageProvider,
                            providerHostSelectionInterceptorProvider);
            this.communityViewModelProvider =
                    CommunityViewModel_Factory.create(communityRepositoryProvider);
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    (Map)
                            MapBuilder.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                                    0)
                                    .build());
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    CommunityViewModel.class, (Provider) communityViewModelProvider);
        }

        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(CommunityTypeActivity arg0) {
            injectCommunityTypeActivity(arg0);
        }

        /**
         * Base-class injector and factory only; the factory supplies CommunityViewModel for this
         * activity.
         */
        private CommunityTypeActivity injectCommunityTypeActivity(CommunityTypeActivity instance) {
            MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MyDaggerActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
            return instance;
        }
    }
}
