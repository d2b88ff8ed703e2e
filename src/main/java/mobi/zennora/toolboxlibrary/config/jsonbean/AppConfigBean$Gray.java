package mobi.zennora.toolboxlibrary.config.jsonbean;

public class AppConfigBean$Gray {
    final AppConfigBean appConfig;
    public AppConfigBean$Gray(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }
}
