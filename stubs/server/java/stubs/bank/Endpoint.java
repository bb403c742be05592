/*
 * Stand-in for the bank's REST back end: one service endpoint. It reads the call and answers with the JSON the app
 * reads (any Gson-serialisable value), or throws BankError.
 */
package stubs.bank;

interface Endpoint {
    Object serve(Call call);
}
