/*
 * Plain data holder for a stored record that pairs a network's ssid, bssid and password with
 * location text, timestamps, score, level and rank, two flags, and free-form tag, label and note.
 * There is no logic: values go in through the full constructor or setters and come out unchanged
 * through getters.
 */
package mobi.zennora.toolboxlibrary.dal.store;

public class UserInfoEntity {
    /**
     * The id is a boxed Long, unlike MessageEntity's primitive id, so a new entity has a null id
     * rather than 0.
     */
    private Long id;
    /**
     * The timestamp is a primitive long stored exactly as given; nothing here checks its unit or
     * range.
     */
    private long timestamp;
    private String ssid;
    private String bssid;
    private String password;             // 密码

    private String region;               // 地区
    private String city;                 // 城市
    private String country;              // 国家
    private String address;

    /**
     * Score, level and rank are Integer wrappers in which null means no value. Unboxing a null
     * into an int throws NullPointerException, so callers must check before doing arithmetic.
     */
    private Integer score;               // 评分
    private Integer level;               // 等级
    /**
     * lastUsed and firstSeen are primitive longs, so an entity built with the empty constructor
     * reports 0 for both until they are set.
     */
    private long lastUsed;
    private long firstSeen;

    /**
     * enabled and verified are false on an entity built with the empty constructor.
     */
    private boolean enabled;             // 是否启用

    private boolean verified;            // 是否验证
    private Integer rank;                // 排名
    private String tag;
    private String label;                // 标签
    private String note;

    /**
     * Leaves every field at its Java default: null for id, the strings and the Integer fields, 0
     * for the long fields, and false for the flags.
     */
    public UserInfoEntity() {
    }

    /**
     * Takes all nineteen fields in declaration order. Several neighbouring parameters share a
     * type, such as lastUsed and firstSeen, or tag, label and note, so a swapped pair compiles
     * without error.
     */
    public UserInfoEntity(Long id, long timestamp, String ssid, String bssid,
                          String password, String region, String city, String country,
                          String address, Integer score, Integer level, long lastUsed,
                          long firstSeen, boolean enabled, boolean verified, Integer rank,
                          String tag, String label, String note) {
        this.id = id;
        this.timestamp = timestamp;
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
        this.region = region;
        this.city = city;
        this.country = country;
        this.address = address;
        this.score = score;
        this.level = level;
        this.lastUsed = lastUsed;
        this.firstSeen = firstSeen;
        this.enabled = enabled;
        this.verified = verified;
        this.rank = rank;
        this.tag = tag;
        this.label = label;
        this.note = note;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getPassword() {
        return password;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getLevel() {
        return level;
    }

    public long getLastUsed() {
        return lastUsed;
    }

    public void setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    public long getFirstSeen() {
        return firstSeen;
    }

    public void setFirstSeen(long firstSeen) {
        this.firstSeen = firstSeen;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
