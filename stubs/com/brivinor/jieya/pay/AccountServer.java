package com.brivinor.jieya.pay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the account and billing service: unpaid unless a test sets answerPaid. */
public class AccountServer {
    public static boolean answerPaid;
    public static final List<String> suggests = new ArrayList<>();
    private static final Map<String, String> accounts = new HashMap<>();

    public static String login(String name, String password) {
        if (!accounts.containsKey(name)) {
            accounts.put(name, password);
        }
        return password.equals(accounts.get(name)) ? null : "密码错误";
    }

    public static String deleteAccount(String name, String password) {
        if (!password.equals(accounts.get(name))) {
            return "密码错误";
        }
        accounts.remove(name);
        return null;
    }

    public static boolean pay() {
        return answerPaid;
    }

    public static void suggest(String text) {
        suggests.add(text);
    }
}
