package mobi.zennora.adlibrary.config.GsonModel;

/**
 * 键盘皮肤水泡广告配置
 */
public class SkinWaterBubbleConfigModel extends BaseConfigModel {
    private SkinWaterBubbleConfigModel$AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

}
