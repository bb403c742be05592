/*
 * Holds a single visit store type whose id byte, 2, is read through getVisitStoreId.
 */
package app.monitoring;

public enum VisitStoreType {
	VISIT_STORE_TWO((byte) 2);
	
	
	
	
	
	private final byte visitStoreId;
	private VisitStoreType(byte visitStoreId) {
		this.visitStoreId = visitStoreId;
	}

	
	
	
	
	
	
	
	public byte getVisitStoreId() {
		return visitStoreId;
	}
	
	
	

}
