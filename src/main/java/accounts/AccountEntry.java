package accounts;

/** An account the welcome widget lists for an end point: its account number. */
public final class AccountEntry {
    public final String accountNumber;

    public AccountEntry(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
