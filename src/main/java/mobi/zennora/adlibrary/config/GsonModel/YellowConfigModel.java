package mobi.zennora.adlibrary.config.GsonModel;

public class YellowConfigModel extends BaseConfigModel {
    /**
     * No SerializedName here, so Gson reads this from the JSON key "adconfig".
     */
    private YellowConfigModel$AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }
}
