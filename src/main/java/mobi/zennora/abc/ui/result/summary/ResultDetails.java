/*
 * Holds a result's title, summary and detail text together with its score, signal boost and range,
 * set and read through plain accessors.
 */
package mobi.zennora.abc.ui.result.summary;

/**
 * Result details holder
 * 
 */
public class ResultDetails {

    /**
     * range and score have setters only; nothing in this class reads them back.
     */
    private int range;
    private String title;
    private String summary;
    private String detail;
    private int score;
    private int signalBoost;

    public void setScore(int score) {
        this.score = score;
    }

    public int getSignalBoost() {
        return signalBoost;
    }

    public void setSignalBoost(int signalBoost) {
        this.signalBoost = signalBoost;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
