/*
 * Plain value holding one network's safety score keyed by its BSSID, which SafetyTestEntityDao
 * maps to a table row.
 */
package mobi.zennora.abc.dal.store;

/**
 * Entity mapped to table "SAFETY_TEST_ENTITY".
 */
public class SafetyTestEntity {

    private String bssid;
    private double score;

    public SafetyTestEntity() {
    }

    /**
     * Argument order matches the column order that readEntity reads from the cursor.
     */
    public SafetyTestEntity(String bssid, double score) {
        this.bssid = bssid;
        this.score = score;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

}
