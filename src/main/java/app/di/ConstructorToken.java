package app.di;

/**
 * Only ever passed as null to AppComponent and its Builder; it carries nothing.
 */
public final class ConstructorToken {
}
