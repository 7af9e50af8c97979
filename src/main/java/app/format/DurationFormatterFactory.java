/*
 * Dagger factory that creates a new DurationFormatter on each get and passes it through the
 * supplied members injector before returning it.
 */
package app.format;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DurationFormatterFactory implements Factory<DurationFormatter> {

	public final MembersInjector<DurationFormatter> membersInjector;

	public DurationFormatterFactory(MembersInjector<DurationFormatter> membersInjector) {
		this.membersInjector = membersInjector;
	}

	@Override
	public DurationFormatter get() {
		DurationFormatter instance = new DurationFormatter();
		membersInjector.injectMembers(instance);
		return instance;
	}
}
