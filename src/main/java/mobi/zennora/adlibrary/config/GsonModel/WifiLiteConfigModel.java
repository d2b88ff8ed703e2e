package mobi.zennora.adlibrary.config.GsonModel;

public class WifiLiteConfigModel extends BaseConfigModel {

    /**
     * No SerializedName here, so Gson reads this from the JSON key "adconfig".
     */
    private WifiLiteConfigModel$AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }
}
