/*
 * Maps the two removal reasons to the byte ids 0 and 1 for serialization.
 */
package app.monitoring;

import app.errors.InvalidValueException;

public enum RemovalReason {
	REASON_FULL_STORAGE((byte) 0),
	REASON_RETENTION_TIME((byte) 1);
	
	
	
	
	
	private final byte serializedId;
	private RemovalReason(byte serializedId) {
		this.serializedId = serializedId;
	}
	
	
	
	
	/**
	 * Reverses getSerializedId: 1 gives REASON_RETENTION_TIME, and any byte other than 0 or 1,
	 * such as 2, throws InvalidValueException.
	 */
	public static RemovalReason getTag(byte byteReason) throws InvalidValueException {
		if (byteReason == 0) return REASON_FULL_STORAGE;
		if (byteReason == 1) return REASON_RETENTION_TIME;
		throw new InvalidValueException("Invalid tag exception, you should use 0 for Reason full storage and 1 for Reason retention time. Current " + byteReason);
	}


	
	
	
	
	public byte getSerializedId() {
		return serializedId;
	}



}
