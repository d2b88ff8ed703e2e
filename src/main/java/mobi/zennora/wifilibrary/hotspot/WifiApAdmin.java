/*
 * Controls the device's Wi-Fi hotspot through hidden WifiManager methods reached by reflection,
 * and reads the kernel ARP table to list neighbouring hosts. One shared instance holds the
 * WifiManager. startAp turns station Wi-Fi off, builds a config with HotConfigFactory, enables the
 * hotspot and then saves that config. Most reflective calls turn any exception into false, null or
 * FAILED rather than throwing.
 */
package mobi.zennora.wifilibrary.hotspot;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;

import mobi.zennora.wifilibrary.WifiSwitchState;

import org.dragonboy.alog.ALog;

public class WifiApAdmin {
	private WifiManager wifiManager = null;
	private Context context = null;
	private static WifiApAdmin instance;

	private WifiApAdmin(Context context) {
		this.context = context;
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * The instance is created lazily from the application context on the first call; later calls
	 * return it and ignore their argument.
	 */
	public static WifiApAdmin getInstance(Context context) {
		if (instance == null) {
			instance = new WifiApAdmin(context.getApplicationContext());
		}
		return instance;
	}

	public boolean startAp(int security, String ssid, String password) {
		if (wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(false);
		}
		boolean start = false;
		ALog.d(WIFI_AP_ADMIN_TAG, 2, "stratWifiAp security:" + security
				+ ",SSID: " + ssid);
		WifiConfiguration hotConfig = HotConfigFactory.createConfig(security, ssid, password);
		if (hotConfig == null) {
			ALog.w(WIFI_AP_ADMIN_TAG, 2, "stratWifiAp error:security = " + security);
			return false;
		} else {
			start = setApEnabled(hotConfig, true);
			// The config is saved only after enabling succeeds, and the save result is ignored, so
			// start reflects only the enable call.
			if (start) {
			    // save the opened hotspot config
			    setApConfiguration(hotConfig);
			}
		}
		return start;
	}

	public boolean setApEnabled(WifiConfiguration config, boolean enable) {
        boolean result = false;
		try {
			Method wifiApEnabledMethod = wifiManager.getClass()
					.getMethod("setWifiApEnabled", WifiConfiguration.class,
							boolean.class);
			// Any exception, whether the method is missing, the call throws, or it returns null
			// that fails to unbox, is caught and yields false.
			result = (Boolean) wifiApEnabledMethod
					.invoke(wifiManager, config, enable);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean isWifiApEnabled() {
		try {
			Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
			method.setAccessible(true);
			return (Boolean) method.invoke(wifiManager);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// AP states of 10 and above are shifted down to the range of the enum
	public WifiSwitchState getApState() {
        WifiSwitchState state;
		try {
			Method method = wifiManager.getClass().getMethod("getWifiApState");
			// A raw state of 13 becomes 3, and 3 stays 3; the value then indexes
			// WifiSwitchState.values(), and an index outside the enum throws and is caught as
			// FAILED.
			int tmp = (Integer) method.invoke(wifiManager);
            if (tmp >= 10) {
                tmp = tmp - 10;
            }
            state = WifiSwitchState.values()[tmp];
		} catch (Exception e) {
			state = WifiSwitchState.FAILED;
		}
		return state;
	}

	public WifiConfiguration getApConfiguration() {
        WifiConfiguration config = null;
		try {
			// getDeclaredMethod only finds methods declared on the runtime class itself; any
			// failure is printed and leaves null as the result.
			Method method = wifiManager.getClass().getDeclaredMethod(
					"getWifiApConfiguration");
            if (method != null) {
                Object configObject = method.invoke(wifiManager);
                if (configObject != null) {
                    config = (WifiConfiguration) configObject;
                }
            }
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return config;
	}

	public boolean setApConfiguration(WifiConfiguration wcg) {
        boolean result = false;
		try {
			Method method = wifiManager.getClass().getDeclaredMethod(
					"setWifiApConfiguration", WifiConfiguration.class);
            if (method != null) {
                Object configObject = method.invoke(wifiManager, wcg);
                result = (Boolean) configObject;
            }
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean stopAp() {
		boolean ret = false;
		// Returns false without acting when the hotspot is off; otherwise it disables the hotspot
		// using its current configuration. Only the four listed reflection exceptions are caught,
		// so others, such as a ClassCastException, propagate.
		if (isWifiApEnabled()) {
			try {
				Method method2 = wifiManager.getClass().getMethod(
						"getWifiApConfiguration");
				method2.setAccessible(true);
				WifiConfiguration config = (WifiConfiguration) method2
						.invoke(wifiManager);
				Method method = wifiManager.getClass().getMethod(
						"setWifiApEnabled", WifiConfiguration.class,
						boolean.class);
				ret = (Boolean) method.invoke(wifiManager, config, false);
				return ret;
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

    // The default arp scan timeout
    private static final int DEFAULT_ARPSCAN_TIMEOUT = 300;

	/**
	 * Reads the file named by system property arp.table, defaulting to /proc/net/arp, and passes
	 * fields 0, 3 and 5 of each kept row to WifiCheckResult. Each MAC-shaped row is probed with
	 * isReachable, which blocks up to timeout ms, so 10 silent hosts at 300 ms take about 3 s. Any
	 * exception stops reading and returns the rows collected so far.
	 */
	public ArrayList<WifiCheckResult> scanArpTable(boolean onlyReachables,
			int timeout) {
        ArrayList<WifiCheckResult> results = null;
		String line;
		String[] splitted;
		BufferedReader br = null;
		try {
            results = new ArrayList<WifiCheckResult>();
			br = new BufferedReader(new FileReader(System.getProperty("arp.table", "/proc/net/arp")));
            while ((line = br.readLine()) != null) {
                // Splitting on runs of spaces turns the aligned columns into fields; rows whose
                // fourth field is not six colon-joined pairs, such as a header, are skipped.
                splitted = line.split(" +");
				if (splitted != null && splitted.length >= 4) {
					String mac = splitted[3];
					if (mac.matches("..:..:..:..:..:..")) {
						boolean isReachable = InetAddress.getByName(splitted[0])
								.isReachable(timeout);
						// With onlyReachables false, every MAC-shaped row is kept and the flag
						// only records reachability.
						if (!onlyReachables || isReachable) {
							results.add(new WifiCheckResult(splitted[0], mac,
									splitted[5], isReachable));
						}
					}
				}
			}
		} catch (Exception e) {
			ALog.d(WIFI_AP_ADMIN_TAG, 2, e.getMessage());
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				ALog.d(WIFI_AP_ADMIN_TAG, 2, e.getMessage());
			}
		}

		return results;
	}

    /**
     * Each call starts a new thread, so the callback runs off the caller's thread.
     */
    private void startArpScan(boolean onlyReachables, final int timeout, final WifiResultsCallback callback) {
        Runnable arpScanTask = new ArpScanTask(this, onlyReachables, timeout, callback);
        new Thread(arpScanTask).start();
    }

    /**
     * Includes unreachable hosts and waits up to 300 ms per host.
     */
    public void scanArp(WifiResultsCallback callback) {
        startArpScan(false, DEFAULT_ARPSCAN_TIMEOUT, callback);
    }

	private static final String WIFI_AP_ADMIN_TAG = "WifiApAdmin";
}
