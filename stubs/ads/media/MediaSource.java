// Stand-in for the AdColony SDK's media source of a sound entry, which no registry serves. The ad code only
// reads it from a SoundEntry; it has no members.
package ads.media;

public class MediaSource {
}
