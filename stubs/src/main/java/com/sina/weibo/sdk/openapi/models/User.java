/*
 * Stand-in for the Weibo SDK's User model (no registry serves the SDK): the fields this app reads.
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Fills a user from profile JSON; any absent key becomes an empty string or zero, as optString and
 * optInt give.
 */
public class User implements Serializable {
    public String screen_name;
    public String gender;
    public String location;
    public String description;
    public String avatar_large;
    public int followers_count;
    public int friends_count;
    public int bi_followers_count;
    public int statuses_count;
    public int favourites_count;

    public static User parse(JSONObject json) {
        User user = new User();
        user.screen_name = json.optString("screen_name");
        user.gender = json.optString("gender");
        user.location = json.optString("location");
        user.description = json.optString("description");
        user.avatar_large = json.optString("avatar_large");
        user.followers_count = json.optInt("followers_count");
        user.friends_count = json.optInt("friends_count");
        user.bi_followers_count = json.optInt("bi_followers_count");
        user.statuses_count = json.optInt("statuses_count");
        user.favourites_count = json.optInt("favourites_count");
        return user;
    }
}
