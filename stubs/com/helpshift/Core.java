// Stand-in for the customer-support SDK's entry class (com.helpshift.Core), which no registry serves.
package com.helpshift;

/**
 * Stand-in for the customer-support SDK's entry class (com.helpshift.Core). Only the provider
 * type that the app hands to it remains; the app installs the support part itself.
 */
public final class Core {

    /**
     * What the app registers with the support SDK before installing it.
     */
    public interface ApiProvider {
    }
}
