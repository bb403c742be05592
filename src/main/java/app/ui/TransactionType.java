/*
 * Four transaction kinds, each holding a fixed integer code from 0 to 3 that getValue returns.
 */
package app.ui;

public enum TransactionType
{
  receivedPayment(0),
  receivedRequest(1),
  sentPayment(2),
  sentRequest(3);
  
  private final int value;
  
  private TransactionType(int paramInt) {
    value = paramInt;
  }
  
  public int getValue() {
    return value;
  }
}
