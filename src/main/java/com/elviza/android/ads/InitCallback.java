package com.elviza.android.ads;

/**
 * The result of ElviZaAds.init: onSuccess once the init config is parsed and the partners are set
 * up, onError when the config could not be had.
 */
public interface InitCallback {

    void onSuccess();

    void onError(String message);
}
