package mobi.zennora.adlibrary;

/*
 * Encapsulates the interface for an ad slot.
 */
public interface AdSlot {
	/**
	 * getKey is what AdManager looks up in the config map.
	 */
	String getSource();
	
	String getKey();
}
