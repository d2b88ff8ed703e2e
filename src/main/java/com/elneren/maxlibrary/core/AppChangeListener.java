package com.elneren.maxlibrary.core;

/**
 * Told by AppStartService when another monitored app comes to the foreground.
 */
public interface AppChangeListener {
    void onAppChanged(String lastPackage, String newPackage);
}
