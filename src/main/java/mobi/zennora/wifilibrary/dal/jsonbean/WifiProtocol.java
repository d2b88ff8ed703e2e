/*
 * Defines the Gson-mapped beans for wifi access point data and server configuration, with
 * @SerializedName tying each annotated field to its JSON key. AccessPointId is the shared base: it
 * keeps the SSID as hex text and its accessors convert on every read and write, so its subclasses
 * for full records, map points and connection counts all carry hex SSIDs. Two constructors fill
 * records from local store entities. The list wrappers, the response and query beans and the three
 * config beans are plain holders.
 */
package mobi.zennora.wifilibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mobi.zennora.wifilibrary.dal.store.APEntity;
import mobi.zennora.wifilibrary.dal.store.ConnectCount;
import mobi.zennora.wifilibrary.util.HexUtils;

public class WifiProtocol {
  /**
   * SSID is private, so other code reaches it only through the two converting accessors, while
   * Gson reads and writes the hex text under the ssid key unchanged.
   */
  public static class AccessPointId {
    @SerializedName("bssid")
    public String BSSID;

    // ssid 以十六进制形式存储
    @SerializedName("ssid")
    private String SSID;

    /**
     * Decodes the stored hex SSID back to readable text through HexUtils.
     */
    public String getHexToStrSSID() {
      return HexUtils.hexToString(SSID);
    }

    /**
     * Stores the name hex-encoded under the UTF-8 charset, the form the ssid key carries.
     */
    public void setStrToHexSSID(String ssid) {
      this.SSID = HexUtils.stringToHexWithCharset(ssid, "UTF-8");
    }
  }

  //wifi点数据：ssid、bssid、密码、安全级别等
  public static class AccessPointBean extends AccessPointId {
    //密码
    @SerializedName("pwd")
    public String password;
    /**
     * Boxed Integer, Long and Double fields stay null when a key is absent from parsed JSON, so
     * readers must check them before unboxing.
     */
    @SerializedName("rssi")
    public Integer rssi;
    @SerializedName("category")
    public Integer category;
    /**
     * Gson builds this bean through the no-arg constructor, so country stays empty rather than
     * null when the JSON omits it.
     */
    @SerializedName("country")
    public String country = "";
    @SerializedName("bhid")
    public String bhid;
    @SerializedName("hid")
    public String hid;
    @SerializedName("wid")
    public String wid;
    // ip
    @SerializedName("ip")
    public Integer ipAddress;
    @SerializedName("is_valid")
    public Integer isValid;
    //Mac地址
    @SerializedName("mac_address")
    public String macAddress;
    @SerializedName("link_speed")
    public Integer linkSpeed;
    @SerializedName("network_id")
    public Integer networkId;
    @SerializedName("hidden")
    public Integer hidden;
    @SerializedName("up_type")
    public Integer upType;
    @SerializedName("conn_type")
    public Integer connType;
    //是否分享
    @SerializedName("is_share")
    public Integer apTag;
    @SerializedName("security_level")
    public Integer security;
    @SerializedName("action_time")
    public Long actionTime;
    @SerializedName("share_flag")
    public Integer share_flag;
    @SerializedName("location_type")
    public Integer locationType;
    @SerializedName("location")
    public String location;
    @SerializedName("state")
    public String state;
    @SerializedName("city")
    public String city;
    @SerializedName("lang")
    public String lang;
    //纬度和经度
    @SerializedName("lati")
    public Double latitude;
    @SerializedName("longt")
    public Double longitude;

    public AccessPointBean() {
    }

    /**
     * Copies an APEntity field by field in the pairs written below, and hex-encodes the SSID.
     * Booleans become 1 or 0: for example, isHidden() true gives hidden 1. A null entity leaves
     * every field null except country, which keeps its empty default.
     */
    public AccessPointBean(APEntity ap) {
      if (null != ap) {
        rssi = ap.getLevel();
        password = ap.getCapabilities();
        ipAddress = ap.getPriority();
        macAddress = ap.getSecurity();
        linkSpeed = ap.getFlags();
        networkId = ap.getNetworkId();
        hidden = ap.isHidden() ? 1 : 0;
        connType = ap.getCount();
        security = ap.getFrequency();
        isValid = ap.isConnected() ? 1 : 0;
        upType = ap.isEnabled() ? 1 : 0;
        locationType = ap.getScore();
        location = ap.getCountry();
        country = ap.getLabel();
        state = ap.getCity();
        city = ap.getRegion();
        lang = ap.getAddress();
        latitude = ap.getLatitude();
        longitude = ap.getLongitude();

        setStrToHexSSID(ap.getSsid());
        BSSID = ap.getBssid();
        actionTime = ap.getFirstSeen();
        apTag = ap.getSpeed();
      }
    }

    @Override
    public String toString() {
      // Gives a brace-wrapped, comma-separated summary of decoded SSID, BSSID, security, password,
      // isValid and actionTime, with null fields printed as null.
      return "{" +
          getHexToStrSSID() + "," +
          BSSID + "," +
          security + "," +
          password + "," +
          isValid + "," +
          actionTime +
          "}";
    }
  }

  /**
   * Wraps the extra-data list found under the data key.
   */
  public static class AccessPointExtraData {
    @SerializedName("data")
    public List<AccessPointExtraBean> apelist;
  }

  public static class AccessPointExtraBean {
    @SerializedName("wid")
    public String wid;
    @SerializedName("addr")
    public String address;
    /**
     * category is a primitive int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("category")
    public int category;
    @SerializedName("name")
    public String name;
  }

  public static class AccessPointWid {
    @SerializedName("wid")
    public String wid;
  }

  //地图wifi点：ssid、bssid、经纬度
  public static class AccessPointMapBean extends AccessPointId {
    /**
     * The coordinates are private primitives with getters only, so callers can read but not set
     * them, and an absent key reads as 0.0.
     */
    @SerializedName("wid")
    public String wid;
    @SerializedName("lati")
    private double latitude;
    @SerializedName("longt")
    private double longitude;

    public double getLatitude() {
      return latitude;
    }

    public double getLongitude() {
      return longitude;
    }
  }

  //数据模型bean
  public static class BssidApProtoData {
    /**
     * Pairs the apSn string with a list of full access point records under the aps key.
     */
    @SerializedName("apSn")
    public String apSn;
    @SerializedName("aps")
    public List<AccessPointBean> apList;
  }

  //数据模型bean
  public static class LocationApProtoData {
    /**
     * Same shape as the bssid wrapper, but the string travels under locSn.
     */
    @SerializedName("locSn")
    public String locSn;
    @SerializedName("aps")
    public List<AccessPointBean> apList;
  }

  //数据模型bean
  public static class WidApProtoData {
    /**
     * Same shape again, with the string under retSn.
     */
    @SerializedName("retSn")
    public String retSn;
    @SerializedName("aps")
    public List<AccessPointBean> apList;
  }

  //返回服务器的时间
  public static class ServerTimeResp {
    /**
     * time is a boxed Long, so it is null when the reply lacks the key.
     */
    @SerializedName("time")
    public Long time;
  }

  //数据模型bean
  public static class LocationMapProtoData {
    /**
     * Unlike the three wrappers above, its list comes under the data key, not aps.
     */
    @SerializedName("locSn")
    public String locSn;
    @SerializedName("data")
    public List<AccessPointBean> apList;
  }

  /**
   * Holds a location query: a count cap and a radius, both nullable, and a point whose primitive
   * coordinates stay 0.0 when unset.
   */
  public static class LocationBean {
    /**
     * 最多wifi点数量
     **/
    @SerializedName("max_count")
    public Integer count;
    //最大距离
    @SerializedName("max_distance")
    public Integer radius;

    //纬度和经度
    @SerializedName("lati")
    public double latitude;
    @SerializedName("longt")
    public double longitude;
  }

  //记录wifi成功、失败

  public static class AccessPointConnectCount extends AccessPointId {
    /**
     * Every counter is a primitive int, so an absent key reads as 0.
     */
    @SerializedName("security")
    public int security;
    @SerializedName("connect")
    public int connect;
    @SerializedName("connectTimeout")
    public int connectTimeout;
    @SerializedName("connectPwdErr")
    public int connectPwdErr;
    @SerializedName("connectSuccess")
    public int connectSuccess;
    @SerializedName("networkCheck")
    public int networkCheck;
    @SerializedName("networkAble")
    public int networkAble;
    @SerializedName("networkOauth")
    public int networkOauth;
    @SerializedName("networkDisable")
    public int networkDisable;
    @SerializedName("networkTimeout")
    public int networkTimeout;

    public AccessPointConnectCount() {
    }

    /**
     * Fills the hex SSID and each counter from a ConnectCount in the pairs written below. A null
     * source leaves SSID and BSSID null and all counters at 0.
     */
    public AccessPointConnectCount(ConnectCount cc) {
      if (null != cc) {
        setStrToHexSSID(cc.getSsid());
        BSSID = cc.getPassword();
        security = cc.getConnectCount();
        connect = cc.getFailCount();
        connectTimeout = cc.getSuccessCount();
        connectPwdErr = cc.getLastResult();
        connectSuccess = cc.getDuration();
        networkCheck = cc.getAttempts();
        networkAble = cc.getRetries();
        networkOauth = cc.getPriorityLevel();
        networkDisable = cc.getTimeoutMs();
        networkTimeout = cc.getMaxRetries();
      }
    }

  }

  //Finder 热点数据
  public static class FinderAP {
    /**
     * Each field binds to the short JSON key it names. Only lat and lng are primitive, reading 0.0
     * when absent.
     */
    @SerializedName("ssid")
    public String ssid;
    @SerializedName("pro")
    public String pro;
    @SerializedName("na")
    public String na;
    @SerializedName("LoId")
    public String LoId;
    @SerializedName("te")
    public String te;
    @SerializedName("ty")
    public String ty;
    @SerializedName("re")
    public String re;
    @SerializedName("Dest")
    public String Dest;
    @SerializedName("pay")
    public String pay;
    @SerializedName("po")
    public String po;
    @SerializedName("ci")
    public String ci;
    @SerializedName("ad")
    public String ad;
    @SerializedName("cn")
    public String cn;
    //纬度
    @SerializedName("lat")
    public double lat;
    //经度
    @SerializedName("lng")
    public double lng;

  }

  public static class FinderAPListResp {
    /**
     * Wraps the hotspot list under the hotspots key. It is null if the key is missing.
     */
    @SerializedName("hotspots")
    public List<FinderAP> hotspots;
  }

  public static class DomainConfig {
    public String app_getwificonfig = "";
    //获取wifi接口
    public String ap_getAp;
    //按位置获取wifi接口
    public String ap_getApByLocation;
    //分享接口
    public String ap_shareAp;
    //地图获取wifi接口
    public String ap_getMapAp;
    public String ap_map;
    public String ap_time;
    //反馈接口
    public String feedback_report;
    //启动页图片接口
    public String info_getSplashImage;
    //统计wifi连接状态
    public String report_connect;
    //取消分享
    public String version_stopshare;
    public String version_about;
    public String version_agreement;
    //在线升级
    public String version_update;
    public String users_init;
    public String users_config;
    public String wifiRoot_upload;
    public String report_warning;
  }

  public static class InterfaceConfig {
    /**
     * Same keys as DomainConfig plus app_getad. Those two start empty and the other fields start
     * null.
     */
    public String app_getwificonfig = "";
    public String app_getad = "";
    //获取wifi接口
    public String ap_getAp;
    //按位置获取wifi接口
    public String ap_getApByLocation;
    //分享接口
    public String ap_shareAp;
    //地图获取wifi接口
    public String ap_getMapAp;
    public String ap_map;
    public String ap_time;
    //反馈接口
    public String feedback_report;
    //启动页图片接口
    public String info_getSplashImage;
    //统计wifi连接状态
    public String report_connect;
    //取消分享
    public String version_stopshare;
    public String version_about;
    public String version_agreement;
    //在线升级
    public String version_update;
    public String users_init;
    public String users_config;
    public String wifiRoot_upload;
    public String report_warning;
  }

  //查询间隔配置
  public static class IntervalConfig {
    /**
     * Every entry is a nullable Integer keyed by its field name, and all but
     * upgrade_notify_interval share a name with a DomainConfig endpoint. A missing key gives null,
     * which must be checked before unboxing.
     */
    public Integer ap_time;
    public Integer ap_getAp;
    public Integer users_init;
    public Integer ap_getMapAp;
    public Integer ap_getApByLocation;
    public Integer feedback_report;
    public Integer report_connect;
    public Integer ap_map;
    public Integer upgrade_notify_interval;
    public Integer info_getSplashImage;
    public Integer version_stopshare;
    public Integer version_about;
    public Integer version_agreement;
    public Integer version_update;
    public Integer users_config;
    public Integer wifiRoot_upload;
    public Integer ap_shareAp;
    public Integer report_warning;
  }


}
