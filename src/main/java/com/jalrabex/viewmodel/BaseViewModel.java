package com.jalrabex.viewmodel;

import android.arch.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base for the view models. Subscriptions are collected in disposables and cleared when the view
 * model is cleared, so no request reports back to a finished screen.
 */
public abstract class BaseViewModel extends ViewModel {

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
