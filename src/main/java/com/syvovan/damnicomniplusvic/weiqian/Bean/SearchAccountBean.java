package com.syvovan.damnicomniplusvic.weiqian.Bean;

/**
 * One user found by a search; Gson fills the fields from the JSON keys of the same names.
 */
public class SearchAccountBean {
    /**
     * Gson matches fields to JSON keys by name, so screen_name must keep its underscore.
     */
    private long uid;
    private String screen_name;

    public long getUid() {
        return uid;
    }

    public String getScreen_name() {
        return screen_name;
    }
}
