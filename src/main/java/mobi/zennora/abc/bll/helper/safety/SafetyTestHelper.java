/*
 * Holds the state the safety tests share: the context, the JSON test settings and an optional DAO
 * of scores per network. startTests runs the security, ARP and DNS stages in that order through
 * TimedTestListener on a new thread, and the ARP stage starts a scan thread of its own.
 * getTestResult and saveTestResult read and write one score per key, and do nothing when no
 * database session was available.
 */
package mobi.zennora.abc.bll.helper.safety;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;
import mobi.zennora.app.MyApp;
import mobi.zennora.abc.dal.DaoProxy;
import mobi.zennora.abc.dal.store.DaoSession;
import mobi.zennora.abc.dal.store.SafetyTestEntity;
import mobi.zennora.abc.dal.store.SafetyTestEntityDao;
import mobi.zennora.abc.ui.model.RatioHolder;
import mobi.zennora.wifilibrary.bean.AccessPoint;

import org.dragonboy.alog.ALog;

public class SafetyTestHelper{

	Context context;
	private SafetyTestEntityDao safetyTestDao = null;
	/**
	 * Null when the asset is missing or cannot be parsed.
	 */
	SafeConfig safeConfig;

	private Thread testThread = null;

	public SafetyTestHelper(Context ctx) {
		context = ctx;
		loadConfig();
	}

	private void loadConfig(){
		safeConfig = loadSafeConfig();
		DaoSession session = DaoProxy.getInstance(context).getSession();
		if(session!=null){
			safetyTestDao = session.getSafetyTestEntityDao();
		}		
	}

	public RatioHolder getTestResult(String ssid) {

		RatioHolder ratio = new RatioHolder();

		SafetyTestEntity entity = findEntityBySsid(ssid);
		if (entity != null) {
			ratio.setRatio(entity.getScore());
		}

		return ratio;
	}

	/**
	 * The argument is matched against the stored bssid property. limit(1) keeps the first match,
	 * and the method returns null when nothing matches or there is no DAO.
	 */
	private SafetyTestEntity findEntityBySsid(String bssid) {
		SafetyTestEntity entity = null;

		if (safetyTestDao != null) {
			QueryBuilder<SafetyTestEntity> query = safetyTestDao.queryBuilder();
			query.where(SafetyTestEntityDao.Properties.bssidProperty.eq(bssid),
					new WhereCondition[0]).limit(1);

			List<SafetyTestEntity> list = query
					.build().forCurrentThread().list();
			if (list != null && list.size() > 0) {
				entity = list.get(0);
			}
		}

		return entity;
	}

	public void saveTestResult(String ssid, RatioHolder ratio) {

		SafetyTestEntity entity = new SafetyTestEntity();
		entity.setBssid(ssid);
		entity.setScore(ratio.getRatio());

		insertEntity(entity);
	}

	private void insertEntity(SafetyTestEntity entity) {
		if (safetyTestDao != null) {
			// insertOrReplace overwrites an existing row with the same primary key instead of
			// failing.
			safetyTestDao.insertOrReplaceInTx(new SafetyTestEntity[]{entity});
		}
	}
	
	private SafeConfig loadSafeConfig()
	  {
	    AssetManager assetManager = context.getAssets();
	    InputStream inputStream = null;
	    InputStreamReader inputStreamReader = null;
	    try {
	      inputStream = assetManager.open("safeconfig.json");
	      inputStreamReader = new InputStreamReader(inputStream);
	      Gson gson = new Gson();
	      return gson.fromJson(inputStreamReader, SafeConfig.class);
	    } catch (Exception e) {
	      e.printStackTrace();
	      ALog.w("TB_TestSafetyHelper", 2, e.getMessage());
	    } finally {
	      // Closing the reader also closes the asset stream it wraps.
	      if (inputStreamReader != null)
	        try {
	          inputStreamReader.close();
	        } catch (IOException closeException) {
	          closeException.printStackTrace();
	        }
	    }
	    return null;
	  }
	
	

	/**
	 * Runs the security, ARP and DNS tests on a background thread.
	 * 
	 * @param listener
	 */
	public void startTests(SecurityTestListener listener) {
		// The wrapper chains the stages and pads each to a minimum duration before the caller's
		// listener hears about it.
		SecurityTestListener timeoutListener = new TimedTestListener(this, listener);

		// Each call starts a fresh thread and replaces the stored reference, so stopTests reaches
		// only the latest run.
		testThread = new Thread(
				new SecurityTestRunnable(this, timeoutListener));
		testThread.start();
	}

	public void stopTests() {
		if (testThread != null) {
			// The interrupt reaches only TimedTestListener's start checks and sleeps on this
			// thread. The DNS stage runs on the ARP scan thread and does not see it.
			testThread.interrupt();
		}
	}
	public int getCurrentSecurityType() {
		AccessPoint accessPoint = ((MyApp) context.getApplicationContext()).getWifiMonitor().getConnectedAccessPoint();

    	
		// Returns 0 when the connected access point has no identity; callers treat 0 as an
		// unsecured network.
		return accessPoint.hasIdentity() ? accessPoint.getSecurity() : 0;
	}
	
	//arp
	public void scanArp(boolean hasTimeout, ArpScanListener listener)
  {

    int timeoutMillis=3000;
		  scanArpWithTimeout(hasTimeout, timeoutMillis, listener);

  }
	private void scanArpWithTimeout(boolean hasTimeout, int timeoutMillis, ArpScanListener listener)
  {

		// The boolean becomes the task's reachableOnly flag, and 3000 ms becomes its per-host
		// probe timeout, so scanArp(false, ...) keeps unreachable rows too.
		ArpScanTask arpScanTask = new ArpScanTask(this,timeoutMillis,hasTimeout,listener);
		
		Thread scanThread = new Thread(arpScanTask);
		scanThread.start();
  }
}
