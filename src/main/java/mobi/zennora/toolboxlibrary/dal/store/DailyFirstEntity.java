/*
 * Plain data holder for one DAILY_FIRST_ENTITY row: a day value that the DAO uses as the row key,
 * a uid, and an upload flag, filled through either constructor or the setters.
 */
package mobi.zennora.toolboxlibrary.dal.store;

public class DailyFirstEntity {
	private long day;
	private long uid;
	private boolean isUpload;
	
	
	public DailyFirstEntity() {
		super();
	}


	public DailyFirstEntity(long day, long uid, boolean isUpload) {
		super();
		this.day = day;
		this.uid = uid;
		this.isUpload = isUpload;
	}


	public long getDay() {
		return day;
	}


	public void setDay(long day) {
		this.day = day;
	}


	public long getUid() {
		return uid;
	}


	public void setUid(long uid) {
		this.uid = uid;
	}


	public boolean isUpload() {
		return isUpload;
	}


	public void setUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}

}
