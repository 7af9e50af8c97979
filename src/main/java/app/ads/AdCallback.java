/*
 * Receives the steps of showing a rewarded video: start and end of a load wait, the earned reward
 * and the close; the base class records a reward in rewarded.
 */
package app.ads;

// called on videos callback
public interface AdCallback {

    abstract class DefaultAdCallback implements AdCallback {

        public boolean rewarded;

        public void onNoVideoConfirmed() {

        }

        @Override
        public void onRewarded() {
            rewarded = true;
        }

        @Override
        public void onClosed() {

        }

    }

    void onWaitStarted();

    void onWaitFinished();

    void onRewarded();

    void onClosed();

}
