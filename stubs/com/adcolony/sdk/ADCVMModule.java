// Stand-in for the AdColony SDK's JavaScript VM module (com.adcolony.sdk.ADCVMModule), which no registry
// serves. The ad code only names its virtual machine type.
package com.adcolony.sdk;

public class ADCVMModule {

    public static class ADCJSVirtualMachine {
    }
}
