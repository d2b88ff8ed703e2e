package mobi.zennora.adlibrary.config.GsonModel;

public class WifiCloneConfigModel extends BaseConfigModel  {
    private WifiCloneConfigModel$AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

}
