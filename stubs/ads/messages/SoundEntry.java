// Stand-in for the AdColony SDK's sound entry, which no registry serves. Only its media source is read.
package ads.messages;

import ads.media.MediaSource;

public class SoundEntry {

    public MediaSource source;
}
