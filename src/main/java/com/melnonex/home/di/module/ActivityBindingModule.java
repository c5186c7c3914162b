/*
 * Registers a Dagger-Android injector for each activity returned by its abstract methods, so each
 * of those activities can receive its dependencies. For each method marked
 * @ContributesAndroidInjector, Dagger builds an activity-scoped subcomponent. That subcomponent
 * holds the listed modules plus the bindings of whatever component includes this module. Dagger
 * stores the subcomponent's factory in a map keyed by the activity class. When an activity asks to
 * be injected, that map is looked up by the activity's class, a fresh subcomponent is built with
 * the activity instance seeded in, and the activity's fields are filled. The methods are never
 * called; only their return types and annotations matter.
 */
package com.melnonex.home.di.module;

import com.melnonex.home.MainActivity;
import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.LoginActivity;
import com.melnonex.home.ui.LoginModule;
import com.melnonex.home.ui.MainModule;
import com.melnonex.home.ui.SplashActivity;
import com.melnonex.home.ui.WxLoginActivity;
import com.melnonex.home.ui.home.FamilyManageActivity;
import com.melnonex.home.ui.home.FamilyManageModule;
import com.melnonex.home.ui.home.HomeModule;
import com.melnonex.home.ui.home.control.DeviceControlActivity;
import com.melnonex.home.ui.home.control.DeviceControlModule;
import com.melnonex.home.ui.home.control.FilterSettingOptionActivity;
import com.melnonex.home.ui.mine.CommunityModule;
import com.melnonex.home.ui.mine.CommunityServiceActivity;
import com.melnonex.home.ui.mine.CommunityTypeActivity;
import com.melnonex.home.ui.mine.DeviceManageActivity;
import com.melnonex.home.ui.mine.DeviceManageModule;
import com.melnonex.home.ui.mine.MineModule;
import com.melnonex.home.ui.mine.UserInfoActivity;
import com.melnonex.home.ui.mine.UserInfoModule;
import com.melnonex.home.ui.mine.VoiceServicePasswordActivity;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleActivity;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleModule;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleServiceActivity;
import com.melnonex.home.ui.mine.serviceplatform.ExtendedWarrantyCardActivity;
import com.melnonex.home.ui.mine.serviceplatform.RegistrationEnrollmentRecordActivity;
import com.melnonex.home.ui.mine.serviceplatform.ServiceProgressActivity;

import dagger.android.ContributesAndroidInjector;

/**
 * 声明不同的ActivityModule，为各个 Activity 创建子注入器
 */
@dagger.Module
public abstract class ActivityBindingModule {

    //有注解@ContributesAndroidInjector，dagger会通过注解生成子注入器
    //LoginActivitySubcomponent
    @ActivityScope
    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract LoginActivity contributeLoginActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract WxLoginActivity contributeWxLoginActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract VoiceServicePasswordActivity contributeVoiceServicePasswordActivity();


    /**
     * MainActivity's graph merges three modules. A type bound in more than one of them is a
     * duplicate binding and fails the Dagger build, so each type must come from only one module.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = {MainModule.class, HomeModule.class, MineModule.class})
    abstract MainActivity contributeMainActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = {DeviceControlModule.class})
    abstract DeviceControlActivity contributeDeviceControlActivity();

    /**
     * With no modules listed, SplashActivity can be injected only with the activity itself and
     * with bindings from the enclosing component.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract SplashActivity contributeSplashActivity();


    @ActivityScope
    @ContributesAndroidInjector(modules = FamilyManageModule.class)
    abstract FamilyManageActivity contributeFamilyManageActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = UserInfoModule.class)
    abstract UserInfoActivity contributeUserInfoActivity();


    @ActivityScope
    @ContributesAndroidInjector(modules = DeviceManageModule.class)
    abstract DeviceManageActivity contributeDeviceManageActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommunityModule.class)
    abstract CommunityTypeActivity contributeCommunityTypeActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommunityModule.class)
    abstract CommunityServiceActivity contributeCommunityServiceActivity();

    /**
     * The after-sale screens from here on all use AfterSaleModule; each still builds its own
     * scoped instances.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = AfterSaleModule.class)
    abstract AfterSaleActivity contributeAfterSaleActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = AfterSaleModule.class)
    abstract AfterSaleServiceActivity contributeAfterSaleServiceActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = AfterSaleModule.class)
    abstract ServiceProgressActivity contributeServiceProgressActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = AfterSaleModule.class)
    abstract RegistrationEnrollmentRecordActivity contributeRegistrationEnrollmentRecordActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = AfterSaleModule.class)
    abstract ExtendedWarrantyCardActivity contributeExtendedWarrantyCardActivity();

    /**
     * FilterSettingOptionActivity shares DeviceControlModule with DeviceControlActivity, so
     * editing that module changes what both screens receive.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = DeviceControlModule.class)
    abstract FilterSettingOptionActivity contributeFilterSettingOptionActivity();
}
