/*
 * Stand-in for the Weibo server, which can't be reached here. It lives in this process and keeps,
 * in memory for the life of the process: accounts (uid counting up from 1000000001 in order of
 * first sign-in, a screen name, an access token), whom each account follows, and the direct
 * messages sent. Every request checks its access token. Answers are JSON text; a refusal is a
 * WeiboException whose message is an error JSON with "error", "error_code" and "request".
 */
package com.sina.weibo.sdk.net;

import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class WeiboServer {
    /** How long a token lasts, in seconds, as the sign-in bundle's "expires_in" says. */
    private static final long TOKEN_LIFETIME = 30L * 24 * 3600;

    private static final Map<Long, Account> ACCOUNTS = new LinkedHashMap<>();
    private static final List<JSONObject> MESSAGES = new ArrayList<>();
    private static long sNextUid = 1000000001L;

    private static final class Account {
        final long uid;
        final String screenName;
        final String token = UUID.randomUUID().toString();
        /** Uids this account follows, in the order it followed them. */
        final Set<Long> friends = new LinkedHashSet<>();

        Account(long uid, String screenName) {
            this.uid = uid;
            this.screenName = screenName;
        }
    }

    private WeiboServer() {
    }

    /** Signs the named account in, creating it on its first sign-in; gives the token bundle. */
    public static synchronized Bundle signIn(String screenName) {
        if (TextUtils.isEmpty(screenName)) {
            throw error(10016, "miss required parameter (screen_name)", "/oauth2/authorize");
        }
        Account account = byName(screenName);
        if (account == null) {
            account = new Account(sNextUid++, screenName);
            ACCOUNTS.put(account.uid, account);
        }
        Bundle values = new Bundle();
        values.putString("uid", String.valueOf(account.uid));
        values.putString("access_token", account.token);
        values.putString("expires_in", String.valueOf(TOKEN_LIFETIME));
        return values;
    }

    /** users/show: the profile of a uid. */
    public static synchronized String show(String token, long uid) {
        String request = "/2/users/show.json";
        authorize(token, request);
        return user(byUid(uid, request)).toString();
    }

    /** search/suggestions/users: at most count users whose screen name contains q. */
    public static synchronized String searchUsers(String token, String q, int count) {
        String request = "/2/search/suggestions/users.json";
        authorize(token, request);
        if (TextUtils.isEmpty(q)) {
            throw error(10008, "param error, q is empty", request);
        }
        JSONArray found = new JSONArray();
        for (Account account : ACCOUNTS.values()) {
            if (found.length() < count && account.screenName.contains(q)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", account.uid);
                row.put("screen_name", account.screenName);
                found.put(new JSONObject(row));
            }
        }
        return found.toString();
    }

    /** friendships/friends: whom the named account follows, from offset cursor. */
    public static synchronized String friends(String token, String screenName, int count, int cursor) {
        String request = "/2/friendships/friends.json";
        authorize(token, request);
        List<Account> users = new ArrayList<>();
        for (long uid : byName(screenName, request).friends) {
            users.add(ACCOUNTS.get(uid));
        }
        return page(users, count, cursor);
    }

    /** friendships/followers: who follows the named account, from offset cursor. */
    public static synchronized String followers(String token, String screenName, int count, int cursor) {
        String request = "/2/friendships/followers.json";
        authorize(token, request);
        long uid = byName(screenName, request).uid;
        List<Account> users = new ArrayList<>();
        for (Account account : ACCOUNTS.values()) {
            if (account.friends.contains(uid)) {
                users.add(account);
            }
        }
        return page(users, count, cursor);
    }

    /** friendships/create: the token's account follows uid; answers that user. */
    public static synchronized String follow(String token, long uid) {
        String request = "/2/friendships/create.json";
        Account me = authorize(token, request);
        Account target = byUid(uid, request);
        if (target == me) {
            throw error(20504, "can not follow yourself", request);
        }
        if (!me.friends.add(uid)) {
            throw error(20506, "already followed", request);
        }
        return user(target).toString();
    }

    /** direct_messages/new: a message from the token's account to uid; answers the message. */
    public static synchronized String sendMessage(String token, String uid, String text) {
        String request = "/2/direct_messages/new.json";
        Account me = authorize(token, request);
        if (TextUtils.isEmpty(text)) {
            throw error(10008, "param error, text is empty", request);
        }
        Account recipient = null;
        for (Account account : ACCOUNTS.values()) {
            if (String.valueOf(account.uid).equals(uid)) {
                recipient = account;
            }
        }
        if (recipient == null) {
            throw error(20003, "user does not exists", request);
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", MESSAGES.size() + 1);
        message.put("text", text);
        message.put("sender_id", me.uid);
        message.put("sender_screen_name", me.screenName);
        message.put("recipient_id", recipient.uid);
        message.put("recipient_screen_name", recipient.screenName);
        JSONObject json = new JSONObject(message);
        MESSAGES.add(json);
        return json.toString();
    }

    private static Account authorize(String token, String request) {
        for (Account account : ACCOUNTS.values()) {
            if (account.token.equals(token)) {
                return account;
            }
        }
        throw error(21332, "invalid_access_token", request);
    }

    private static Account byName(String screenName) {
        for (Account account : ACCOUNTS.values()) {
            if (account.screenName.equals(screenName)) {
                return account;
            }
        }
        return null;
    }

    private static Account byName(String screenName, String request) {
        Account account = byName(screenName);
        if (account == null) {
            throw error(20003, "user does not exists", request);
        }
        return account;
    }

    private static Account byUid(long uid, String request) {
        Account account = ACCOUNTS.get(uid);
        if (account == null) {
            throw error(20003, "user does not exists", request);
        }
        return account;
    }

    /** A user's JSON; the counts are worked out from the stored follows. */
    private static JSONObject user(Account account) {
        int followers = 0;
        int mutual = 0;
        for (Account other : ACCOUNTS.values()) {
            if (other.friends.contains(account.uid)) {
                followers++;
                if (account.friends.contains(other.uid)) {
                    mutual++;
                }
            }
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.uid);
        user.put("idstr", String.valueOf(account.uid));
        user.put("screen_name", account.screenName);
        // These are always empty or zero here, for every account. The real service fills them from
        // the account.
        user.put("gender", "");
        user.put("location", "");
        user.put("description", "");
        user.put("avatar_large", "");
        user.put("followers_count", followers);
        user.put("friends_count", account.friends.size());
        user.put("bi_followers_count", mutual);
        user.put("statuses_count", 0);
        user.put("favourites_count", 0);
        return new JSONObject(user);
    }

    private static String page(List<Account> users, int count, int cursor) {
        int end = Math.min(users.size(), cursor + count);
        JSONArray page = new JSONArray();
        for (int i = cursor; i < end; i++) {
            page.put(user(users.get(i)));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("users", page);
        answer.put("next_cursor", end < users.size() ? end : 0);
        answer.put("previous_cursor", cursor);
        answer.put("total_number", users.size());
        return new JSONObject(answer).toString();
    }

    private static WeiboException error(int code, String error, String request) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("error_code", code);
        body.put("request", request);
        return new WeiboException(new JSONObject(body).toString());
    }
}
