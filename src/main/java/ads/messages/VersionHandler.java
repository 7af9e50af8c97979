/*
 * Stores the payload's version string in the owner's info, hands it to ServiceHolder.reporter if
 * one is set, then logs it prefixed with Controller version.
 */
package ads.messages;

import ads.core.ApiUtils;
import app.helpers.AppHelpers;

public class VersionHandler implements Command {

    public final LaunchService owner;

    public VersionHandler(LaunchService owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(AdMessage handle) {
        String version = ApiUtils.getString(handle.payload, "version");
        this.owner.info.version = version;
        final ExecutorHolder holder = ServiceHolder.reporter;
        // With no reporter the version is still stored and logged; only the setVersion call is
        // skipped.
        if (holder != null) {
            holder.setVersion(this.owner.info.version);
        }

        Logger2.instance.log(AppHelpers.newBuilder("Controller version: ").append(this.owner.info.version)
                .toString());
    }
}
