/*
 * Supplies DeviceControlViewModel instances for injection. The single shared factory from create()
 * builds a fresh ViewModel on every get() call, and each one registers itself as a device listener
 * in its constructor.
 */
package com.melnonex.home.ui.home.control;

import dagger.internal.Factory;

public final class DeviceControlViewModel_Factory implements Factory<DeviceControlViewModel> {
  private static final DeviceControlViewModel_Factory INSTANCE = new DeviceControlViewModel_Factory();

  @Override
  public DeviceControlViewModel get() {
    return provideInstance();
  }

  public static DeviceControlViewModel provideInstance() {
    return new DeviceControlViewModel();
  }

  public static DeviceControlViewModel_Factory create() {
    return INSTANCE;
  }

  public static DeviceControlViewModel newDeviceControlViewModel() {
    return new DeviceControlViewModel();
  }
}
