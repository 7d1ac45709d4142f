/*
 * Keeps the logged-in account and per-account feature flags in one private preferences file named
 * "cache". context must be set, as App does at startup, before any call. Being logged in means
 * only that a name is stored.
 */
package com.brivinor.jieya.net.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivinor.jieya.net.net.constants.FeatureEnum;

public class CacheUtils {
    public static Context context;

    private static SharedPreferences sp() {
        return context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static void saveUser(String name, String password) {
        sp().edit().putString("name", name).putString("pw", password).apply();
    }

    public static UserPassword getUserPassword() {
        String name = sp().getString("name", null);
        return name == null ? null : new UserPassword(name, sp().getString("pw", null));
    }

    public static boolean isLogin() {
        return getUserPassword() != null;
    }

    public static void exitLogin() {
        sp().edit().remove("name").remove("pw").apply();
    }

    public static boolean isNeedPay() {
        // Returns true when the need_pay key was never written.
        return sp().getBoolean("need_pay", true);
    }

    public static boolean canUse(FeatureEnum feature) {
        // Flags are keyed by user name and feature, e.g. user amy and ZIP give "amy_ZIP". Each
        // account therefore keeps its own unlocks, and exitLogin, which removes only name and pw,
        // leaves them in place.
        return isLogin() && sp().getBoolean(getUserPassword().getUserName() + "_" + feature, false);
    }

    public static void setCanUse(FeatureEnum feature) {
        sp().edit().putBoolean(getUserPassword().getUserName() + "_" + feature, true).apply();
    }

    public static class UserPassword {
        private final String userName;
        private final String password;

        UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }
}
