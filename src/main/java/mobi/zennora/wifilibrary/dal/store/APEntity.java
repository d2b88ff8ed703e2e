/*
 * Holds one access point record as a mutable bean with no validation or locking. AccessPointDao
 * builds instances through the 31-argument constructor when it reads a row, and reads them back
 * through the getters when it binds a row, so each field corresponds to one table column. Every
 * field has a getter, and every field except bssid and enabled also has a setter, so those two are
 * fixed once a constructor assigns them.
 */
package mobi.zennora.wifilibrary.dal.store;

public class APEntity {
    /**
     * AccessPointDao binds this at index 1 with bindString, which rejects null, so an entity must
     * have a non-null value before it is stored.
     */
    private String bssid;

    private String ssid;
    private int level;
    private int frequency;
    private int channel;
    /**
     * capabilities and security are the only strings that AccessPointDao passes through
     * DeviceKeyHelper on the way into and out of the table; the other strings are stored as they
     * are.
     */
    private String capabilities;

    private String security;
    /**
     * Starts at -1 for the no-argument and id-only constructors; the full constructor replaces it
     * with whatever it is given, including 0.
     */
    private int networkId = -1;
    private int priority;
    private int flags;
    private boolean hidden;
    private int count;
    private boolean connected;
    /**
     * There is no setEnabled, so this stays false unless the full constructor sets it, and
     * changing it means building a new instance.
     */
    private boolean enabled;
    private int score;

    /**
     * Both coordinates default to 0.0, which the class does not tell apart from a real position at
     * 0,0.
     */
    private double latitude;
    private double longitude;
    private String label;
    private String city;
    private String region;
    private String country;
    private String address;
    private int uid;
    private boolean trusted;

    /**
     * Timestamps are longs, bound with bindLong and read with getLong, so their units pass through
     * unchanged.
     */
    private long createdTime;

    private boolean active; //boolean value
    private long firstSeen;
    private long lastSeen;

    private int speed;
    private boolean secure;
    private int version;

    /**
     * Leaves every field at its Java default except networkId, which keeps its -1 initializer.
     */
    public APEntity() {
    }

    /**
     * Sets only the bssid; every other field keeps the same defaults as in the no-argument
     * constructor.
     */
    public APEntity(String id) {
        this.bssid = id;
    }

    /**
     * Parameter order matches the column order in AccessPointDao.readEntity, offsets 0 to 30, so
     * adding or moving a parameter must be mirrored there and in bindValues.
     */
    public APEntity(String bssid, String ssid, int level, int frequency, int channel, String capabilities, String security, int networkId, int priority, int flags, boolean hidden, int count, boolean connected, boolean enabled, int score, double latitude, double longitude, String label, String city, String region, String country, String address, int uid, boolean trusted, long createdTime, boolean active, long firstSeen, long lastSeen, int speed, boolean secure, int version) {
        this.bssid = bssid;
        this.ssid = ssid;
        this.level = level;
        this.frequency = frequency;
        this.channel = channel;
        this.capabilities = capabilities;
        this.security = security;
        this.networkId = networkId;
        this.priority = priority;
        this.flags = flags;
        this.hidden = hidden;
        this.count = count;
        this.connected = connected;
        this.enabled = enabled;
        this.score = score;
        this.latitude = latitude;
        this.longitude = longitude;
        this.label = label;
        this.city = city;
        this.region = region;
        this.country = country;
        this.address = address;
        this.uid = uid;
        this.trusted = trusted;
        this.createdTime = createdTime;
        this.active = active;
        this.firstSeen = firstSeen;
        this.lastSeen = lastSeen;
        this.speed = speed;
        this.secure = secure;
        this.version = version;
    }

    /**
     * No setter matches this getter, so the identifier cannot change after construction.
     */
    public String getBssid() {
        return this.bssid;
    }

    public String getSsid() {
        return this.ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getChannel() {
        return this.channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getCapabilities() {
        return this.capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public String getSecurity() {
        return this.security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public int getNetworkId() {
        return this.networkId;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getFlags() {
        return this.flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUid() {
        return this.uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isTrusted() {
        return this.trusted;
    }

    public void setTrusted(boolean trusted) {
        this.trusted = trusted;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getFirstSeen() {
        return this.firstSeen;
    }

    public void setFirstSeen(long firstSeen) {
        this.firstSeen = firstSeen;
    }

    public long getLastSeen() {
        return this.lastSeen;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public int getSpeed() {
        return this.speed;
    }

    public void setSpeed(int power) {
        this.speed = power;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
