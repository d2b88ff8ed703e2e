package mobi.zennora.adlibrary.config.GsonModel;

/**
 * 键盘广告配置
 */
public class KeyboardConfigModel extends BaseConfigModel {
    private KeyboardConfigModel$AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

}
