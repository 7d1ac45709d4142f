/*
 * Links account server calls to local storage and the event bus. A successful login saves the
 * account, a successful deletion clears it and a successful payment unlocks ZIP. Each login or
 * deletion result is posted as an event for screens to react to.
 */
package com.brivinor.jieya.pay;

import com.brivinor.jieya.event.AutoLoginEvent;
import com.brivinor.jieya.event.DeleteUserEvent;
import com.brivinor.jieya.event.RegisterLoginEvent;
import com.brivinor.jieya.net.net.CacheUtils;
import com.brivinor.jieya.net.net.constants.FeatureEnum;

import org.greenrobot.eventbus.EventBus;

public class WelecomeInterface {

    /** Returns null on success, else the failure message. */
    public static String login(String name, String password) {
        String msg = AccountServer.login(name, password);
        if (msg == null) {
            CacheUtils.saveUser(name, password);
        }
        // The event is posted on failure too, so listeners must check its flag.
        EventBus.getDefault().post(new RegisterLoginEvent(msg == null));
        return msg;
    }

    public static void autoLogin() {
        CacheUtils.UserPassword user = CacheUtils.getUserPassword();
        // With no stored account nothing is sent or posted; otherwise the saved name and password
        // are sent again.
        if (user != null) {
            EventBus.getDefault().post(new AutoLoginEvent(AccountServer.login(user.getUserName(), user.getPassword()) == null));
        }
    }

    public static void logoutAccount(String password) {
        String msg = AccountServer.deleteAccount(CacheUtils.getUserPassword().getUserName(), password);
        if (msg == null) {
            CacheUtils.exitLogin();
        }
        EventBus.getDefault().post(new DeleteUserEvent(msg == null, msg));
    }

    public static boolean buyVip() {
        boolean paid = AccountServer.pay();
        if (paid) {
            CacheUtils.setCanUse(FeatureEnum.ZIP);
        }
        return paid;
    }

    public static void sendSuggest(String text) {
        AccountServer.suggest(text);
    }
}
