/*
 * Holds one place result, read by MarkerItem.copyFrom and delivered in lists through
 * PlacesCallback. Like MarkerItem, it uses a synchronized pool of up to 100 through obtain and
 * recycle, and recycled instances keep their old values until they are overwritten.
 */
package mobi.zennora.abc.map.model;

import android.support.v4.util.Pools;

import com.google.android.gms.maps.model.LatLng;

public class PlaceInfo {

	public LatLng location;
	public String name;

	private String address;
	private String phone;
	private int rank;
	public String vicinity;


	public static PlaceInfo obtain() {
		PlaceInfo item = pool.acquire();
		if (item == null) {
			item = new PlaceInfo();
		}
		return item;
	}

	public void recycle() {
		try {
			pool.release(this);
		} catch (Exception e) {
		}
	}

	private static final Pools.SynchronizedPool<PlaceInfo> pool = new Pools.SynchronizedPool<>(
			100);


	/**
	 * Fills location, name (from the first argument) and vicinity only; address, phone and rank
	 * keep any values left over from pooled reuse unless their setters are called.
	 */
	public void set(String address,String vicinity,LatLng latLng){
		this.location=latLng;
		this.name=address;
		this.vicinity=vicinity;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public int getRank() {
		return rank;
	}

	public String getVicinity() {
		return vicinity;
	}

	public String getName(){
		return name;
	}

	public void setAddress(String address) {
		this.address=address;
	}

	public void setPhone(String phone) {
		this.phone=phone;
	}

	public void setRank(int rank) {
		this.rank=rank;
	}


	public LatLng getLocation(){
		return location;
	}
}
