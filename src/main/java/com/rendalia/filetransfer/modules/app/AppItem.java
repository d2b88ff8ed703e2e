/*
 * Represents an app package as a transferable item identified by its package path. The name is
 * "app" until setCustomName is called. The thumbnail URL is built once and cached. The size is the
 * length of the file at the path. Equality accepts another AppItem with the same path and icon
 * resource, or a String equal to the path.
 */
package com.rendalia.filetransfer.modules.app;

import com.rendalia.filetransfer.model.TransferItem;

import java.io.File;

public class AppItem extends TransferItem implements Comparable {
    private String customName = null;
    private String packagePath = null;


    private String apkUrl = null;

    @Override
    public int compareTo(Object app) {
        // Casts without checking, so comparing with a non-AppItem throws ClassCastException. Order
        // is by name, ignoring case.
        return compareName((AppItem)app);
    }



    public AppItem(String packagePath) {
        this.packagePath = packagePath;
    }


    public void setCustomName(String customName)  {
        this.customName = customName;
    }


    public String getName() {
        return customName == null ? "app" : customName;
    }
    

    public String getPackagePath() {
        return this.packagePath;
    }
    

    public String getUrl() {
        if(this.apkUrl == null)
            apkUrl = "apk://app" + getPackagePath();
        return this.apkUrl;
    }



    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public String getThumbnailUrl() {
        return getUrl();
    }

    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public boolean isFolder() {
        return false;
    }

    @Override
    public File getFile() {
        return new File(getPackagePath());
    }


    @Override
    public int getIconRes() {
        return 1;
    }


    @Override
    protected long computeSize() {
        return getFile().length();
    }


    @Override
    public boolean equals(Object o) {
        if(o == null)
            return false;
        if(o instanceof AppItem) {
            AppItem app = (AppItem)o;
            // getIconRes is always 1 here, so two AppItems match whenever their paths match.
            if(getPackagePath().equals(app.getPackagePath()) && getIconRes() == app.getIconRes())
                return true;
        }
        if(o instanceof String) {
            String packagePath = (String)o;
            if(getPackagePath().equals(packagePath))
                return true;
        }
        return false;
    }

    public int compareName(AppItem app) {
        // Both names are lowercased, so "Maps" and "maps" compare as 0.
        return this.getName().toLowerCase().compareTo(app.getName().toLowerCase());
    }


}
