// Stand-in for the AdColony SDK's zone (AdColonyZone), which no registry serves: its id, state and status.
package ads.messages;

public class ZoneInfo {

    public final String zoneId;
    public int state;
    public int status;

    public ZoneInfo(String zoneId) {
        this.zoneId = zoneId;
    }
}
