// Stand-in for the AdColony SDK's zone callback, which no registry serves. Its value is the zone id.
package ads.messages;

public abstract class ZoneItem extends TextHolder {

    public abstract void onZone(ZoneInfo info);
}
