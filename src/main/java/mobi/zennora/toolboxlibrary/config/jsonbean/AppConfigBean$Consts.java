package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean$Consts {
    @SerializedName("testSpeedThreadNumber")
    public int testSpeedThreadNumber;

    @SerializedName("samplingRate")
    public int samplingRate;

    final AppConfigBean appConfig;
    public AppConfigBean$Consts(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public int getTestSpeedThreadNumber() {
        if (testSpeedThreadNumber < 3 || testSpeedThreadNumber > 15) {
            testSpeedThreadNumber = 10;
        }
        return testSpeedThreadNumber;
    }

    public int getSamplingRate() {
        if (samplingRate <= 0 || samplingRate > 100) {
            samplingRate = 10;
        }
        return samplingRate;
    }
}
