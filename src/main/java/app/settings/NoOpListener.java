package app.settings;

import app.attachment.CacheInitializer;

import java.io.File;

/**
 * Empty CacheInitializer.Callback implementation, so subclasses override only the callbacks they
 * need.
 */
public class NoOpListener implements CacheInitializer.Callback {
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
}
