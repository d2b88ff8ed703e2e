package mobi.zennora.abc.map.offline.dao;

/**
 * One free Wi-Fi point of the offline map: its server id (wid), the geohash cell it lies in
 * (precision 4), SSID, position, and the import method of its data line (0 new, otherwise update).
 */
public class MapPointEntity {
    private String id;
    private String geohash;
    private String ssid;
    private Double latitude;
    private Double longitude;
    private Integer method;

    public MapPointEntity() {
    }

    public MapPointEntity(String id) {
        this.id = id;
    }

    public MapPointEntity(String id, String geohash, String ssid, Double latitude, Double longitude, Integer method) {
        this.id = id;
        this.geohash = geohash;
        this.ssid = ssid;
        this.latitude = latitude;
        this.longitude = longitude;
        this.method = method;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getMethod() {
        return method;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }
}
