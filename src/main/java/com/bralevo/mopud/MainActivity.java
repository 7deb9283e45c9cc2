/*
 * Shows a screen of buttons, each of which sends one request to the backend and displays the reply
 * in a matching text view. A click handler builds a parameter object or passes fixed strings,
 * wraps it in a job, and queues it on the JobManager without waiting for it. Response objects that
 * arrive on the EventBus are routed by their type to onEventMainThread overloads, which copy the
 * response message into a TextView. onCreate must inject the manager, the bus and the views before
 * any click, and responses reach the activity only between onResume and onPause.
 */
package com.bralevo.mopud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.BuyMembershipJob;
import com.bralevo.mopud.infrastructure.job.GenerateDeviceCodeJob;
import com.bralevo.mopud.infrastructure.job.GetInfoJob;
import com.bralevo.mopud.infrastructure.job.IndexJob;
import com.bralevo.mopud.infrastructure.job.LoginJob;
import com.bralevo.mopud.infrastructure.job.LogoutJob;
import com.bralevo.mopud.infrastructure.job.MakeReservationJob;
import com.bralevo.mopud.infrastructure.job.MembershipDetailJob;
import com.bralevo.mopud.infrastructure.job.MembershipJob;
import com.bralevo.mopud.infrastructure.job.MessageJob;
import com.bralevo.mopud.infrastructure.job.NewsDetailJob;
import com.bralevo.mopud.infrastructure.job.NewsListJob;
import com.bralevo.mopud.infrastructure.job.OutletListJob;
import com.bralevo.mopud.infrastructure.job.RecoverPasswordJob;
import com.bralevo.mopud.infrastructure.job.RedeemMembershipJob;
import com.bralevo.mopud.infrastructure.job.RedeemVoucherJob;
import com.bralevo.mopud.infrastructure.job.RegisterJob;
import com.bralevo.mopud.infrastructure.job.RegisterTncJob;
import com.bralevo.mopud.infrastructure.job.ReservationJob;
import com.bralevo.mopud.infrastructure.job.RewardListJob;
import com.bralevo.mopud.infrastructure.job.SMSConfirmJob;
import com.bralevo.mopud.infrastructure.job.ShopJob;
import com.bralevo.mopud.infrastructure.job.SubmitDeviceCodeJob;
import com.bralevo.mopud.infrastructure.job.TransferMembershipJob;
import com.bralevo.mopud.infrastructure.job.TransferVoucherJob;
import com.bralevo.mopud.infrastructure.job.UpdateInfoJob;
import com.bralevo.mopud.infrastructure.job.UpdatePasswordJob;
import com.bralevo.mopud.infrastructure.job.VoucherJob;
import com.bralevo.mopud.infrastructure.param.BuyMembershipParam;
import com.bralevo.mopud.infrastructure.param.GenerateDeviceCodeParam;
import com.bralevo.mopud.infrastructure.param.LoginParam;
import com.bralevo.mopud.infrastructure.param.MakeReservationParam;
import com.bralevo.mopud.infrastructure.param.RecoverPasswordParam;
import com.bralevo.mopud.infrastructure.param.RegisterParam;
import com.bralevo.mopud.infrastructure.param.SessionParam;
import com.bralevo.mopud.infrastructure.param.TransferMembershipParam;
import com.bralevo.mopud.infrastructure.param.TransferVoucherParam;
import com.bralevo.mopud.infrastructure.param.UpdateInfoParam;
import com.bralevo.mopud.infrastructure.param.UpdatePasswordParam;
import com.bralevo.mopud.infrastructure.response.BuyMembershipResponse;
import com.bralevo.mopud.infrastructure.response.GenerateDeviceCodeResponse;
import com.bralevo.mopud.infrastructure.response.GetInfoResponse;
import com.bralevo.mopud.infrastructure.response.IndexResponse;
import com.bralevo.mopud.infrastructure.response.LoginResponse;
import com.bralevo.mopud.infrastructure.response.LogoutResponse;
import com.bralevo.mopud.infrastructure.response.MakeReservationResponse;
import com.bralevo.mopud.infrastructure.response.MembershipDetailResponse;
import com.bralevo.mopud.infrastructure.response.MembershipResponse;
import com.bralevo.mopud.infrastructure.response.MessageResponse;
import com.bralevo.mopud.infrastructure.response.NewsDetailResponse;
import com.bralevo.mopud.infrastructure.response.NewsListResponse;
import com.bralevo.mopud.infrastructure.response.OutletListResponse;
import com.bralevo.mopud.infrastructure.response.RecoverPasswordResponse;
import com.bralevo.mopud.infrastructure.response.RedeemMembershipResponse;
import com.bralevo.mopud.infrastructure.response.RedeemVoucherResponse;
import com.bralevo.mopud.infrastructure.response.RegisterResponse;
import com.bralevo.mopud.infrastructure.response.RegisterTncResponse;
import com.bralevo.mopud.infrastructure.response.ReservationResponse;
import com.bralevo.mopud.infrastructure.response.RewardResponse;
import com.bralevo.mopud.infrastructure.response.SMSConfirmResponse;
import com.bralevo.mopud.infrastructure.response.ShopResponse;
import com.bralevo.mopud.infrastructure.response.SubmitDeviceCodeResponse;
import com.bralevo.mopud.infrastructure.response.TransferMembershipResponse;
import com.bralevo.mopud.infrastructure.response.TransferVoucherResponse;
import com.bralevo.mopud.infrastructure.response.UpdateInfoResponse;
import com.bralevo.mopud.infrastructure.response.UpdatePasswordResponse;
import com.bralevo.mopud.infrastructure.response.VoucherResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.payment.SamplePaymentActivity;
import com.path.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class MainActivity extends Activity {

    /**
     * Filled by AndroidInjection.inject in onCreate through the members injector. Both fields are
     * null until then, so any code that uses them has to run after onCreate.
     */
    @Inject JobManager jobManager;
    @Inject EventBus eventBus;

    /**
     * Bound by ButterKnife.inject to views in activity_main. Each field receives the message of
     * one response type.
     */
    @InjectView(R.id.index_txt) TextView indexTxt;
    @InjectView(R.id.buy_member_txt) TextView buyMemberTxt;
    @InjectView(R.id.reward_txt) TextView rewardTxt;
    @InjectView(R.id.gen_device_code_txt) TextView genDeviceCodeTxt;
    @InjectView(R.id.get_info_txt) TextView getInfoTxt;
    @InjectView(R.id.logout_txt) TextView logoutTxt;
    @InjectView(R.id.make_reservation_txt) TextView makeReservationTxt;
    @InjectView(R.id.membership_detail_txt) TextView membershipDetailTxt;
    @InjectView(R.id.membership_txt) TextView membershipTxt;
    @InjectView(R.id.message_txt) TextView messageTxt;
    @InjectView(R.id.news_detail_txt) TextView newsDetailTxt;
    @InjectView(R.id.news_txt) TextView newsTxt;
    @InjectView(R.id.outlet_txt) TextView outletTxt;
    @InjectView(R.id.recover_pwd_txt) TextView recoverPwdTxt;
    @InjectView(R.id.redeem_member_txt) TextView redeemMemberTxt;
    @InjectView(R.id.redeem_voucher_txt) TextView redeemVoucherTxt;
    @InjectView(R.id.reservation_txt) TextView reservationTxt;
    @InjectView(R.id.sms_confirm_txt) TextView smsConfirmTxt;
    @InjectView(R.id.shop_txt) TextView shopTxt;
    @InjectView(R.id.submit_device_txt) TextView submitDeviceTxt;
    @InjectView(R.id.transfer_member_txt) TextView transferMemberTxt;
    @InjectView(R.id.transfer_voucher_txt) TextView transferVoucherTxt;
    @InjectView(R.id.update_info_txt) TextView updateInfoTxt;
    @InjectView(R.id.voucher_txt) TextView voucherTxt;
    @InjectView(R.id.register_txt) TextView registerTxt;
    @InjectView(R.id.register_tnc_txt) TextView registerTncTxt;
    @InjectView(R.id.login_txt) TextView loginTxt;
    @InjectView(R.id.update_pwd_txt) TextView updatePwdTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up these ids in the
        // activity's current content view. If inject ran earlier, the first required lookup would
        // fail.
        setContentView(R.layout.activity_main);

        // Dependencies are injected here and not through a constructor because Android constructs
        // the activity itself. This must come before onResume, which uses eventBus.
        AndroidInjection.inject(this);
        ButterKnife.inject(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Registering in onResume and unregistering in onPause limits delivery to the time the
        // activity is in the foreground. Responses posted while it is paused are not delivered
        // here. EventBus throws if the same object registers twice without unregistering in
        // between, so these two calls must stay paired.
        eventBus.register(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        eventBus.unregister(this);
    }

    /**
     * addJobInBackground queues the job and returns without blocking the UI thread. The screen
     * changes only when an IndexResponse later reaches the handler below.
     */
    @OnClick(R.id.index_btn)
    public void loadIndex(){
        jobManager.addJobInBackground(new IndexJob());
    }

    /**
     * EventBus chooses a handler by its parameter type, and the MainThread suffix makes it run the
     * handler on the UI thread, where TextView.setText has to run. Each response type here has
     * exactly one handler.
     */
    public void onEventMainThread(IndexResponse response){
        indexTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.buy_member_btn)
    public void buyMembership(){
        // Ids are passed as strings. The pair "2" and "9" matches the arguments that
        // membershipDetail gives to MembershipDetailJob.
        BuyMembershipParam param = new BuyMembershipParam();
        param.setMembershipId("2");
        param.setPackageId("9");
        jobManager.addJobInBackground(new BuyMembershipJob(param));
    }

    public void onEventMainThread(BuyMembershipResponse response){
        buyMemberTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.gen_device_code_btn)
    public void genDeviceCode(){
        GenerateDeviceCodeParam param = new GenerateDeviceCodeParam();
        param.setUid("12");
        // The uid and session key set here are the same values getInfo puts in its SessionParam.
        param.setSessionKey("testing1234");
        param.setDeviceId("123");
        jobManager.addJobInBackground(new GenerateDeviceCodeJob(param));
    }

    public void onEventMainThread(GenerateDeviceCodeResponse response){
        genDeviceCodeTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.get_info_btn)
    public void getInfo(){
        SessionParam param = new SessionParam();
        param.setUid("12");
        param.setSessionKey("testing1234");
        jobManager.addJobInBackground(new GetInfoJob(param));
    }

    public void onEventMainThread(GetInfoResponse response){
        getInfoTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.logout_btn)
    public void logout(){
        // Unlike in getInfo, no setter is called on this SessionParam before it is queued.
        SessionParam param = new SessionParam();
        jobManager.addJobInBackground(new LogoutJob(param));
    }

    public void onEventMainThread(LogoutResponse response){
        logoutTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.make_reservation_btn)
    public void makeReservation(){
        // The same applies to recoverPassword, transferMember, transferVoucher, updateInfo,
        // register, login and updatePassword: the parameter object is queued right after it is
        // built, with no setter called.
        MakeReservationParam param = new MakeReservationParam();
        jobManager.addJobInBackground(new MakeReservationJob(param));
    }

    public void onEventMainThread(MakeReservationResponse response){
        makeReservationTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.membership_detail_btn)
    public void membershipDetail(){
        // This job takes its two ids as constructor arguments instead of a parameter object.
        jobManager.addJobInBackground(new MembershipDetailJob("2","9"));
    }

    public void onEventMainThread(MembershipDetailResponse response){
        membershipDetailTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.membership_btn)
    public void membership(){
        // MembershipJob, MessageJob, ReservationJob and VoucherJob each take a single id string,
        // "1" in every case, while newsDetail passes "99".
        jobManager.addJobInBackground(new MembershipJob("1"));
    }

    public void onEventMainThread(MembershipResponse response){
        membershipTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.message_btn)
    public void message(){
        jobManager.addJobInBackground(new MessageJob("1"));
    }

    public void onEventMainThread(MessageResponse response){
        messageTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.news_detail_btn)
    public void newsDetail(){
        jobManager.addJobInBackground(new NewsDetailJob("99"));
    }

    public void onEventMainThread(NewsDetailResponse response){
        newsDetailTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.news_btn)
    public void news(){
        // Like index, outlet, shop, reward and registerTnc, this request takes no arguments at
        // all.
        jobManager.addJobInBackground(new NewsListJob());
    }

    public void onEventMainThread(NewsListResponse response){
        newsTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.outlet_btn)
    public void outlet(){
        jobManager.addJobInBackground(new OutletListJob());
    }

    public void onEventMainThread(OutletListResponse response){
        outletTxt.setText(response.getResponsemsg());
    }

    /**
     * reward and rewardHistory both queue a RewardListJob. The single RewardResponse handler below
     * writes into rewardTxt for either button, so the reply that arrives later overwrites the
     * earlier one.
     */
    @OnClick(R.id.reward_btn)
    public void reward(){
        jobManager.addJobInBackground(new RewardListJob());
    }

    @OnClick(R.id.rewardhistory_btn)
    public void rewardHistory(){
        jobManager.addJobInBackground(new RewardListJob());
    }

    public void onEventMainThread(RewardResponse response){
        rewardTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.recover_pwd_btn)
    public void recoverPassword(){
        RecoverPasswordParam param = new RecoverPasswordParam();
        jobManager.addJobInBackground(new RecoverPasswordJob(param));
    }

    public void onEventMainThread(RecoverPasswordResponse response){
        recoverPwdTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.redeem_member_btn)
    public void redeemMember(){
        // redeemMember and redeemVoucher pass the same three strings, in the same order, to their
        // job constructors.
        jobManager.addJobInBackground(new RedeemMembershipJob("12", "1234", "asdf1234"));
    }

    public void onEventMainThread(RedeemMembershipResponse response){
        redeemMemberTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.redeem_voucher_btn)
    public void redeemVoucher(){
        jobManager.addJobInBackground(new RedeemVoucherJob("12", "1234", "asdf1234"));
    }

    public void onEventMainThread(RedeemVoucherResponse response){
        redeemVoucherTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.reservation_btn)
    public void reservation(){
        jobManager.addJobInBackground(new ReservationJob("1"));
    }

    public void onEventMainThread(ReservationResponse response){
        reservationTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.sms_confirm_btn)
    public void smsConfirm(){
        jobManager.addJobInBackground(new SMSConfirmJob("2", "asdf"));
    }

    public void onEventMainThread(SMSConfirmResponse response){
        smsConfirmTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.shop_btn)
    public void shop(){
        jobManager.addJobInBackground(new ShopJob());
    }

    public void onEventMainThread(ShopResponse response){
        shopTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.submit_device_btn)
    public void submitDevice(){
        // This job gets a single string and none of the uid or session values that genDeviceCode
        // sets.
        jobManager.addJobInBackground(new SubmitDeviceCodeJob("asdf1234"));
    }

    public void onEventMainThread(SubmitDeviceCodeResponse response){
        submitDeviceTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.transfer_member_btn)
    public void transferMember(){
        TransferMembershipParam param = new TransferMembershipParam();
        jobManager.addJobInBackground(new TransferMembershipJob(param));
    }

    public void onEventMainThread(TransferMembershipResponse response){
        transferMemberTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.transfer_voucher_btn)
    public void transferVoucher(){
        TransferVoucherParam param = new TransferVoucherParam();
        jobManager.addJobInBackground(new TransferVoucherJob(param));
    }

    public void onEventMainThread(TransferVoucherResponse response){
        transferVoucherTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.update_info_btn)
    public void updateInfo(){
        UpdateInfoParam param = new UpdateInfoParam();
        jobManager.addJobInBackground(new UpdateInfoJob(param));
    }

    public void onEventMainThread(UpdateInfoResponse response){
        updateInfoTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.voucher_btn)
    public void voucher(){
        jobManager.addJobInBackground(new VoucherJob("1"));
    }

    public void onEventMainThread(VoucherResponse response){
        voucherTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.register_btn)
    public void register(){
        RegisterParam param = new RegisterParam();
        jobManager.addJobInBackground(new RegisterJob(param));
    }

    public void onEventMainThread(RegisterResponse response){
        registerTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.register_tnc_btn)
    public void registerTnc(){
        new RegisterParam();
        jobManager.addJobInBackground(new RegisterTncJob());
    }

    public void onEventMainThread(RegisterTncResponse response){
        registerTncTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.login_btn)
    public void login(){
        LoginParam param = new LoginParam();
        jobManager.addJobInBackground(new LoginJob(param));
    }

    public void onEventMainThread(LoginResponse response){
        loginTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.update_pwd_btn)
    public void updatePassword(){
        UpdatePasswordParam param = new UpdatePasswordParam();
        jobManager.addJobInBackground(new UpdatePasswordJob(param));
    }

    public void onEventMainThread(UpdatePasswordResponse response){
        updatePwdTxt.setText(response.getResponsemsg());
    }

    @OnClick(R.id.paypal)
    public void paypal(){
        // Opens SamplePaymentActivity on top of this one. This activity then goes through onPause
        // and leaves the bus, so responses posted before the user returns are not shown here.
        Intent intent = new Intent(this, SamplePaymentActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.paypal2)
    public void paypal2(){
        // Replaces this activity's layout in place without starting another activity. The view
        // fields and click listeners set up in onCreate belong to activity_main and are not bound
        // again here.
        setContentView(R.layout.activity_membership_form);
    }
}
