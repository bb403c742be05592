/*
 * Transfer states with explicit integer codes. No state uses 8, so from settled onward getValue
 * differs from ordinal().
 */
package app.ui;

public enum TransferStatus
{
  completed(0),
  cancelled(1),
  declined(2),
  expired(3),
  failed(4),
  pending(5),
  active(6),
  denied(7),
  settled(9),
  acceptWIthPosting(10);
  
  private final int value;
  
  private TransferStatus(int paramInt) {
    value = paramInt;
  }
  
  public int getValue() {
    return value;
  }
}
