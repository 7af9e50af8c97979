package app.format;

/**
 * Built and injected by the component and fetched by the tournament views' injectors, which keep
 * nothing of it. It holds no state.
 */
public final class AnalyticsTracker {
}
