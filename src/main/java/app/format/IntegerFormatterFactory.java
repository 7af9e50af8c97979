/*
 * Dagger factory that holds no state, so the single INSTANCE is shared. Each get returns a new
 * IntegerFormatter.
 */
package app.format;

import dagger.internal.Factory;

public final class IntegerFormatterFactory implements Factory<IntegerFormatter> {

    public static final IntegerFormatterFactory INSTANCE = new IntegerFormatterFactory();

    @Override public IntegerFormatter get() {
        return new IntegerFormatter();
    }

}
