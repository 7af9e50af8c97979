// Stand-in for the AdColony SDK's report channel, which no registry serves: a name, version and environment.
package ads.messages;

public class ReportChannel {

    public final String name;
    public final String version;
    public final String environment;

    public ReportChannel(String name, String version, String environment) {
        this.name = name;
        this.version = version;
        this.environment = environment;
    }
}
