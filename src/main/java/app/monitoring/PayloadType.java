/*
 * Maps payload kinds to one-byte ids for serialization: getSerializedId gives a constant's byte,
 * and getType turns a byte back into its constant.
 */
package app.monitoring;

import app.errors.InvalidValueException;

public enum PayloadType {
	JSON((byte) 0x00),
	IMAGE((byte) 0x01),
	REASON((byte) 0x02),
	SELF_MONITORING((byte) -100);
	
	
	
	
	
	private final byte serializedId;
	private PayloadType(byte serializedId) {
		this.serializedId = serializedId;
	}
	
	
	
	/**
	 * Accepts only 0, 1, 2 and -100; any other byte, such as 3, throws InvalidValueException with
	 * that value in the message.
	 */
	public static PayloadType getType(byte b) throws InvalidValueException {
		if (b == 0x00) return JSON;
		if (b == 0x01) return IMAGE;
		if (b == (byte) 0x02) return REASON;
		if (b == (byte) -100) return SELF_MONITORING;
		throw new InvalidValueException("Invalid type exception, you should use 0 for data and 1 for image. Current " + b);
	}
	
	public byte getSerializedId() {
		return serializedId;
	}
	
	
	
	
	
}
