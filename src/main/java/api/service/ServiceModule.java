/*
 * Names service modules as plain enum constants with no fields or behaviour; the constant
 * spellings, including lower-case ones, are the names.
 */
package api.service;

/**
 * An enumeration containing service modules
 */
public enum ServiceModule {

    Login,
    AccountSummary,
    Transfer,
    BillPay,
    Mcd,
    Logout,
    SearchTransaction,
    Alerts,
    Bcc,
    Bsa,
    Campaign,
    Location,
    MobileEnrollment,
    P2P,
    SSO,
    ContextualHelp,
    Common,
    RSA,
    MX,
    featureFlag,
    OTP,
    LPEA,
    creditCardRewards,
    CardSelfService,
}
