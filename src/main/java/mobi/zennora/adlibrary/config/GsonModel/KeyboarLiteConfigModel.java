package mobi.zennora.adlibrary.config.GsonModel;

public class KeyboarLiteConfigModel extends BaseConfigModel {
    private KeyboarLiteConfigModel$AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

}
