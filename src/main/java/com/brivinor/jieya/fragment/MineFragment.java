/*
 * Builds the account page: it shows the signed-in user name and level, and it shows the VIP
 * purchase row only when payment applies and the ZIP feature is locked. Each row tap is routed to
 * another screen or dialog. refreshUI redraws the page on resume, when the fragment is unhidden,
 * and when EventBus delivers a successful auto-login or register/login event. Signing out happens
 * locally through CacheUtils.exitLogin. Account deletion asks for the password, confirms, shows a
 * non-cancelable spinner and waits for a DeleteUserEvent to close it and report the result.
 */
package com.brivinor.jieya.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivinor.jieya.R;
import com.brivinor.jieya.base.BaseFragment;
import com.brivinor.jieya.event.AutoLoginEvent;
import com.brivinor.jieya.event.DeleteUserEvent;
import com.brivinor.jieya.event.RegisterLoginEvent;
import com.brivinor.jieya.net.net.CacheUtils;
import com.brivinor.jieya.net.net.constants.FeatureEnum;
import com.brivinor.jieya.pay.WelecomeInterface;
import com.brivinor.jieya.ui.AboutMeActivity;
import com.brivinor.jieya.ui.HelpActivity;
import com.brivinor.jieya.ui.LoginActivity;
import com.brivinor.jieya.ui.MoreActivity;
import com.brivinor.jieya.ui.PayVipActivity;
import com.brivinor.jieya.ui.ShareAppActivity;
import com.brivinor.jieya.ui.SuggestActivity;
import com.brivinor.jieya.ui.UserAgreementActivity;
import com.brivinor.jieya.weight.CommonTipDialog2;
import com.brivinor.jieya.weight.LogoutDialog;

import dmax.dialog.SpotsDialog;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout ll_buy_vip;
    private LinearLayout ll_about_us;
    private LinearLayout ll_suggest;
    private LinearLayout ll_help;
    private LinearLayout ll_share_app;
    private TextView tv_user_id;
    private LinearLayout ll_yonghuxieyi;
    private LinearLayout ll_mianzhe, ll_exit;
    private LinearLayout mLogoutLayout;
    private TextView tv_user_level;
    private TextView tvLogout;
    /**
     * Created on first use and reused; it is shown while an account deletion request is pending.
     */
    private AlertDialog mLoadingDialog;
    /**
     * Both dialogs are built once on first use, and later opens reuse the same instance together
     * with its listeners.
     */
    private LogoutDialog mLogoutDialog;
    private CommonTipDialog2 mExitTipDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    public void startDo() {
        // This registration is paired with the unregister in onDestroyView. The handlers below run
        // on the main thread, so they can update views directly.
        EventBus.getDefault().register(this);
        ll_buy_vip = rootView.findViewById(R.id.ll_buy_vip);
        ll_about_us = rootView.findViewById(R.id.ll_about_us);
        ll_suggest = rootView.findViewById(R.id.ll_suggest);
        ll_help = rootView.findViewById(R.id.ll_help);
        ll_share_app = rootView.findViewById(R.id.ll_share_app);
        tv_user_id = rootView.findViewById(R.id.tv_user_id);
        tv_user_level = rootView.findViewById(R.id.tv_user_level);
        ll_yonghuxieyi = rootView.findViewById(R.id.ll_yonghuxieyi);
        ll_mianzhe = rootView.findViewById(R.id.ll_mianzhe);
        mLogoutLayout = rootView.findViewById(R.id.ll_logout);
        tvLogout = rootView.findViewById(R.id.tv_logout);
        ll_exit = rootView.findViewById(R.id.ll_exit);
        rootView.findViewById(R.id.ll_more).setOnClickListener(this);
        ll_buy_vip.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_suggest.setOnClickListener(this);
        ll_help.setOnClickListener(this);
        ll_share_app.setOnClickListener(this);
        ll_yonghuxieyi.setOnClickListener(this);
        ll_mianzhe.setOnClickListener(this);
        tv_user_id.setOnClickListener(this);
        mLogoutLayout.setOnClickListener(this);
        ll_exit.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login and VIP state are read from CacheUtils, so every return to this page rereads them.
        refreshUI();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming shown triggers a redraw; hiding needs no update.
        if (!hidden) {
            refreshUI();
        }
    }

    /**
     * The logged-out branch clears the level, hides the account deletion row and turns the logout
     * text into a login prompt. setLoginViewData reverses each of these, so a change to one branch
     * should be mirrored in the other.
     */
    private void refreshUI() {
        if (CacheUtils.isLogin()) {
            setLoginViewData();
        } else {
            tv_user_id.setText("账号：未登录");
            tv_user_level.setText("");
            mLogoutLayout.setVisibility(View.GONE);
            tvLogout.setText("去登录");
        }
        // Example: isNeedPay true with ZIP not usable gives VISIBLE. isNeedPay false hides the row
        // whatever canUse returns, and so does a usable ZIP feature.
        ll_buy_vip.setVisibility((CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.ZIP)) ? View.VISIBLE : View.GONE);
    }

    private void setLoginViewData() {
        tv_user_id.setText("帐号:" + CacheUtils.getUserPassword().getUserName());
        // The same condition picks both the label and its colour, orange for VIP and grey
        // otherwise. When payment is not needed, every user shows as a normal user.
        tv_user_level.setText(CacheUtils.isNeedPay() && CacheUtils.canUse(FeatureEnum.ZIP) ? "VIP用户" : "普通用户");
        tv_user_level.setTextColor(Color.parseColor(CacheUtils.isNeedPay() && CacheUtils.canUse(FeatureEnum.ZIP) ? "#FF6600" : "#666666"));
        mLogoutLayout.setVisibility(View.VISIBLE);
        tvLogout.setText("退出登录");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processAutoLoginEvent(AutoLoginEvent event) {
        // Only a successful event refreshes the page; a failed auto-login leaves it as it is.
        if (event == null) {
            return;
        }

        if (event.isSuccess()) {
            refreshUI();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processRegisterAndLoginEvent(RegisterLoginEvent event) {
        if (event == null) {
            return;
        }

        if (event.success) {
            refreshUI();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processDeleteUserEvent(DeleteUserEvent event) {
        // Dismissed before the null check, so the spinner started in showLoadingDialog is closed
        // even when no event data arrives.
        dismissLoadingDialog();

        if (event == null) {
            return;
        }

        // On success the password dialog is closed and the page redrawn. On failure that dialog
        // stays open for another try, and the toast shows the event's message when it has one,
        // otherwise a fixed fallback text.
        if (event.isSuccess()) {
            Toast.makeText(getContext(), "注销成功", Toast.LENGTH_SHORT).show();
            mLogoutDialog.dismiss();
            refreshUI();
        } else {
            Toast.makeText(getContext(), TextUtils.isEmpty(event.getMsg()) ? "注销失败" : event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Buying VIP requires a login first, so a tap while logged out goes to LoginActivity. The
        // two agreement rows pass the string codes "2" and "3" to UserAgreementActivity.
        switch (view.getId()) {
            case R.id.ll_buy_vip:
                if(CacheUtils.isLogin()){
                    startActivity(new Intent(getActivity(), PayVipActivity.class));
                }else{
                    LoginActivity.startMe(getActivity());
                }
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(getActivity(), AboutMeActivity.class));
                break;
            case R.id.ll_suggest:
                startActivity(new Intent(getActivity(), SuggestActivity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.ll_share_app:
                startActivity(new Intent(getActivity(), ShareAppActivity.class));
                break;
            case R.id.ll_yonghuxieyi:
                UserAgreementActivity.gotoAgressmentByType("2", getActivity());
                break;
            case R.id.ll_mianzhe:
                UserAgreementActivity.gotoAgressmentByType("3", getActivity());
                break;
            case R.id.ll_more:
                MoreActivity.startMe(getActivity());
                break;
            case R.id.ll_logout:
                showLogoutDialog();
                break;
            // tv_logout doubles as a login button. Without a login it opens LoginActivity;
            // otherwise it asks to sign out, just as ll_exit does.
            case R.id.tv_logout:
                if (CacheUtils.isLogin()) {
                    showExitTipDialog();
                } else {
                    LoginActivity.startMe(getActivity());
                }
                break;
            case R.id.ll_exit:
                showExitTipDialog();
                break;
            default:
                break;
        }
    }

    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new SpotsDialog.Builder()
                    .setContext(getContext())
                    .setMessage("请求数据中...")
                    .setCancelable(false)
                    .build();
        }
        // Showing is skipped when the activity is gone or finishing, so no window is added to a
        // closing activity. It is also skipped when the dialog is already up, so repeated calls do
        // not stack.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    private void dismissLoadingDialog() {
        // Uses the same activity guard as showing; if no dialog has been created yet, this does
        // nothing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    private void showExitTipDialog() {
        if (mExitTipDialog == null) {
            mExitTipDialog = new CommonTipDialog2(Objects.requireNonNull(getActivity()));
            mExitTipDialog.setTip("是否退出当前登录？");
            mExitTipDialog.setOnCancelButtonClickListener("否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mExitTipDialog.dismiss();
                }
            });
            // Confirming clears the cached login and redraws at once. Unlike account deletion, no
            // request or event is involved.
            mExitTipDialog.setOnOkButtonClickListener("是", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mExitTipDialog.dismiss();
                    CacheUtils.exitLogin();
                    refreshUI();
                    Toast.makeText(requireActivity(), "已退出登录", Toast.LENGTH_SHORT).show();
                }
            });
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!mExitTipDialog.isShowing()){
                mExitTipDialog.show();
            }
        }
    }

    /**
     * Account deletion. An empty password is rejected locally, and a second confirmation is asked
     * before the request. The result comes back as a DeleteUserEvent handled in
     * processDeleteUserEvent.
     */
    private void showLogoutDialog() {
        if (mLogoutDialog == null) {
            mLogoutDialog = new LogoutDialog(getActivity());
            mLogoutDialog.setOnLogoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String password = mLogoutDialog.getInputText();
                    if (TextUtils.isEmpty(password)) {
                        Toast.makeText(getContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A fresh confirmation AlertDialog is built on every tap. Its cancel button
                    // has no listener, so it only closes this dialog and leaves the password
                    // dialog open.
                    new AlertDialog.Builder(getContext())
                            .setMessage("确定注销该帐号吗？\n注销后将会清空该帐号所有数据")
                            .setTitle("提示")
                            .setPositiveButton("注销", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The spinner goes up before the request. Because the user
                                    // cannot cancel it, only processDeleteUserEvent takes it down.
                                    showLoadingDialog();
                                    WelecomeInterface.logoutAccount(password);
                                }
                            }).setNegativeButton("取消", null).show();
                }
            });
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!mLogoutDialog.isShowing()){
                mLogoutDialog.show();
            }
        }
    }
}
