// Stands in for the Yahoo Search SDK class com.yahoo.mobile.client.share.search.data.PhotoData (not served): one image result.
package com.yahoo.mobile.client.share.search.data;

import java.io.Serializable;

public class PhotoData implements Serializable {
}
