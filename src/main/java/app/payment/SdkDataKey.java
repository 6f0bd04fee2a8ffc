/*
 * Keys naming kinds of SDK data: session id, card list, BNPL plan, merchant data and broader
 * groupings.
 */
package app.payment;

public enum SdkDataKey {
    SESSION_ID,
    LIST_OF_CARDS,
    BNPL_PLAN,
    ALL_RESPONSES,
    ALL,
    MERCHANT_DATA;
}
