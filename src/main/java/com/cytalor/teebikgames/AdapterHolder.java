/*
 * Holds only a reference to its adapter; it has no other state.
 */
package com.cytalor.teebikgames;

class AdapterHolder {
    final AdGameListAdapter adapter;
    AdapterHolder(AdGameListAdapter adapter){
        this.adapter = adapter;
    }
}
