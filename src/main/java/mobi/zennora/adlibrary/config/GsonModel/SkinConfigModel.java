package mobi.zennora.adlibrary.config.GsonModel;

/**
 * 键盘皮肤雨滴广告配置
 */
public class SkinConfigModel extends BaseConfigModel {
    private SkinConfigModel$AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

}
