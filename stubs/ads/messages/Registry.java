// Stand-in for the AdColony SDK's sound registry, which no registry serves. SoundEventTask reads the sound
// entries of its audio adapter.
package ads.messages;

public class Registry {

    public AudioAdapter controller;
}
