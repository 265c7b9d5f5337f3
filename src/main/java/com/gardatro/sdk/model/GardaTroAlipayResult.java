/*
 * parseResult reads two fields with valueOf and reports code 0 or -1, with memo as the message.
 */
package com.gardatro.sdk.model;

import com.gardatro.sdk.interfaces.IGardaTroCallBack;

/**
 * Alipay's result string, resultStatus={..};memo={..};result={..}. Status 9000 is paid.
 */
public class GardaTroAlipayResult {
    private final String raw;

    public GardaTroAlipayResult(String raw) {
        this.raw = raw;
    }

    public void parseResult(IGardaTroCallBack callBack) {
        String memo = valueOf("memo");
        callBack.callBack("9000".equals(valueOf("resultStatus")) ? 0 : -1, memo);
    }

    private String valueOf(String key) {
        String prefix = key + "={";
        int start = raw.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        // Ends at the next "};", or at the last "}" when the field comes last. So memo={}; gives
        // "", and result={a=1;b={2}} gives a=1;b={2}.
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        // A missing key, or an end before the start, gives "", so empty input reports -1 with an
        // empty message.
        return end < start ? "" : raw.substring(start, end);
    }
}
