package app.settings;

import app.attachment.CacheInitializer;

import java.io.File;

/**
 * CacheInitializer.Callback whose callbacks do nothing, so subclasses override only the callbacks
 * they need. onComplete is left to the subclass.
 */
public abstract class NoOpListener implements CacheInitializer.Callback {
    @Override
    public void onProgress(int percent) {

    }

    @Override
    public void onErrorCode(int errorCode, String error) {

    }

    @Override
    public void onFile(File resultFile) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onComplete() {

    }
}
