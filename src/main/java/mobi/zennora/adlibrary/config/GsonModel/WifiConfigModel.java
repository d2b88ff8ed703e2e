package mobi.zennora.adlibrary.config.GsonModel;

public class WifiConfigModel extends BaseConfigModel {
    /**
     * No SerializedName here, so Gson reads this from the JSON key "adconfig".
     */
    private WifiConfigModel$AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }
}
