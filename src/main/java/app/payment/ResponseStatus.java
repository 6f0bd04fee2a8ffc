package app.payment;

/**
 * Statuses reported with analytics events.
 *
 * @property code value sent with the event
 */
public enum ResponseStatus {
    NONE("None"),
    TOUCH("Touch"),
    RQ("RQ"),
    RQ_GOOD("RQGood"),
    RQ_FAIL("RQFail"),
    RS_GOOD("RSGood"),
    RS_FAIL("RSFail"),
    ST_GET_GOOD("STGetGood"),
    ST_GET_FAIL("STGetFail"),
    ST_SAVE("STSave"),
    ST_REMOVE("STRemove"),
    LC("LC"),
    LCStart("LCStart"),
    LCEnd("LCEnd"),
    MA("MA"),
    MAC("MAC"),
    SC("SC"),
    EX("EX");

    /**
     * Events carry this string, not the constant name; for example, RS_GOOD sends "RSGood".
     * Renaming a constant leaves the sent value unchanged.
     */
    public final String code;

    ResponseStatus(String code) {
        this.code = code;
    }
}
