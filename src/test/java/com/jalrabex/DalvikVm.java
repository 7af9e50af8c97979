package com.jalrabex;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Makes the JVM report what the VM reports on a device before Robolectric creates any test's Application, whatever
 * test runs first (Retrofit picks its platform once, when the first App builds it: as on a device, it then delivers
 * its callbacks on the main looper). Registered in META-INF/services.
 */
public class DalvikVm implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        System.setProperty("java.vm.name", "Dalvik");
    }
}
