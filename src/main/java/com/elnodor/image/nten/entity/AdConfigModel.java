package com.elnodor.image.nten.entity;

import java.util.Map;

/**
 * Answer of api/queryConfigByKey: code 200 on success, obj holds the named settings (code ids, adMode, adDelay, ...),
 * closeAd 1 turns ads off and vacation is the default ad mode.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }
}
