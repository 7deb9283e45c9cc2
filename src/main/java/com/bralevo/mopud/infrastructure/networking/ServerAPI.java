/*
 * Declares the Retrofit 1 interface for the app's single server script. Every method is a POST to
 * /app.php with a fixed request parameter that selects the operation, and further values are
 * appended to the URL as query parameters. Each method declares a return type rather than a
 * callback, so a call blocks the calling thread until the reply has been converted into the named
 * response class. Only the four @FormUrlEncoded methods put values in a form body: passwords
 * always go there, and so does sessionkey for the two update calls. Everything else travels in the
 * URL.
 */
package com.bralevo.mopud.infrastructure.networking;

import com.bralevo.mopud.infrastructure.response.BuyMembershipResponse;
import com.bralevo.mopud.infrastructure.response.CancelReservationResponse;
import com.bralevo.mopud.infrastructure.response.GenerateDeviceCodeResponse;
import com.bralevo.mopud.infrastructure.response.GetInfoResponse;
import com.bralevo.mopud.infrastructure.response.GetTransactionHistoryResponse;
import com.bralevo.mopud.infrastructure.response.IndexResponse;
import com.bralevo.mopud.infrastructure.response.LoginResponse;
import com.bralevo.mopud.infrastructure.response.LogoutResponse;
import com.bralevo.mopud.infrastructure.response.MakeReservationResponse;
import com.bralevo.mopud.infrastructure.response.MembershipDetailResponse;
import com.bralevo.mopud.infrastructure.response.MembershipResponse;
import com.bralevo.mopud.infrastructure.response.MessageDetailResponse;
import com.bralevo.mopud.infrastructure.response.MessageResponse;
import com.bralevo.mopud.infrastructure.response.NewsDetailResponse;
import com.bralevo.mopud.infrastructure.response.NewsListResponse;
import com.bralevo.mopud.infrastructure.response.OutletListResponse;
import com.bralevo.mopud.infrastructure.response.ProductSaleResponse;
import com.bralevo.mopud.infrastructure.response.ReceiveTransferMembershipResponse;
import com.bralevo.mopud.infrastructure.response.RecoverPasswordResponse;
import com.bralevo.mopud.infrastructure.response.RedeemMembershipResponse;
import com.bralevo.mopud.infrastructure.response.RedeemMultiVoucherResponse;
import com.bralevo.mopud.infrastructure.response.RedeemVoucherResponse;
import com.bralevo.mopud.infrastructure.response.RegisterResponse;
import com.bralevo.mopud.infrastructure.response.RegisterTncResponse;
import com.bralevo.mopud.infrastructure.response.ResendSMSResponse;
import com.bralevo.mopud.infrastructure.response.ReservationHistoryListResponse;
import com.bralevo.mopud.infrastructure.response.ReservationResponse;
import com.bralevo.mopud.infrastructure.response.RewardHistoryResponse;
import com.bralevo.mopud.infrastructure.response.RewardRedeemResponse;
import com.bralevo.mopud.infrastructure.response.RewardResponse;
import com.bralevo.mopud.infrastructure.response.SMSConfirmResponse;
import com.bralevo.mopud.infrastructure.response.ShopHistoryListResponse;
import com.bralevo.mopud.infrastructure.response.ShopResponse;
import com.bralevo.mopud.infrastructure.response.SubmitDeviceCodeResponse;
import com.bralevo.mopud.infrastructure.response.TransferMembershipResponse;
import com.bralevo.mopud.infrastructure.response.TransferVoucherResponse;
import com.bralevo.mopud.infrastructure.response.UpdateInfoResponse;
import com.bralevo.mopud.infrastructure.response.UpdatePasswordResponse;
import com.bralevo.mopud.infrastructure.response.VersionResponse;
import com.bralevo.mopud.infrastructure.response.VoucherResponse;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface ServerAPI {
    /**
     * Sends the purchaser's whole profile, the package choice, the payment method and ref as
     * eighteen string query parameters, with nothing in a body. The package key here is packageid,
     * while getMembershipDetail uses package_id.
     */
    @POST("/app.php?request=buymembership")
    BuyMembershipResponse buyMembership(
            @Query("lang") String lang,
            @Query("membershipid") String membershipid,
            @Query("packageid") String packageid,
            @Query("userid") String userid,
            @Query("title") String title,
            @Query("firstname") String firstname,
            @Query("lastname") String lastname,
            @Query("province") String province,
            @Query("country") String country,
            @Query("address") String address,
            @Query("postalcode") String postalcode,
            @Query("countrycode") String countrycode,
            @Query("mobiletel") String mobiletel,
            @Query("hometel") String hometel,
            @Query("birthday") String birthday,
            @Query("email") String email,
            @Query("paymentmethod") String paymentmethod,
            @Query("ref") String ref
    );

    /**
     * reservationCancel is the only request name with an upper-case letter, so changing its case
     * changes the string the server receives. The call sends userid and sessionkey together with
     * id.
     */
    @POST("/app.php?request=reservationCancel")
    CancelReservationResponse cancelReservation(
            @Query("lang") String lang,
            @Query("userid") String userid,
            @Query("sessionkey") String sessionkey,
            @Query("id") String id
    );

    /**
     * This call, getInfo, logout, resendsms and smsConfirm name the user with the key uid, while
     * most other calls use userid. The key is fixed per endpoint, so the two are not
     * interchangeable.
     */
    @POST("/app.php?request=devicecode")
    GenerateDeviceCodeResponse generateDeviceCode(
            @Query("uid") String uid,
            @Query("sessionkey") String sessionkey,
            @Query("deviceid") String deviceid
    );

    /**
     * Sends only uid and sessionkey, with no lang parameter.
     */
    @POST("/app.php?request=getinfo")
    GetInfoResponse getInfo(
            @Query("uid") String uid,
            @Query("sessionkey") String sessionkey
    );


    /**
     * Despite the Java name, the request is pointshistory. The reply is read as
     * GetTransactionHistoryResponse, whose entries carry pointstatus, points, outlet, time and
     * membershipno.
     */
    @POST("/app.php?request=pointshistory")
    GetTransactionHistoryResponse getMembercardTransactionHistory(
            @Query("lang") String lang,
            @Query("userid") String userid,
            @Query("sessionkey") String sessionkey,
            @Query("membershipno") String membershipno
    );

    /**
     * Sends userid and lang only, with no sessionkey.
     */
    @POST("/app.php?request=membership")
    MembershipResponse getMembership(
            @Query("userid") String userid,
            @Query("lang") String lang
    );

    /**
     * The Java parameter packageid goes out under the key package_id.
     */
    @POST("/app.php?request=membershipdetail")
    MembershipDetailResponse getMembershipDetail(
            @Query("membershipid") String membershipid,
            @Query("package_id") String packageid,
            @Query("lang") String lang
    );

    /**
     * The Java parameter uid is sent under the key userid, and property is passed through as
     * given, next to lang and sessionkey.
     */
    @POST("/app.php?request=message")
    MessageResponse getMessage(
            @Query("userid") String uid,
            @Query("property") String property,
            @Query("lang") String lang,
            @Query("sessionkey") String sessionkey
    );

    /**
     * Sends no sessionkey; id, userid and lang are the only values.
     */
    @POST("/app.php?request=messagedetail")
    MessageDetailResponse getMessageDetail(
            @Query("lang") String lang,
            @Query("id") String id,
            @Query("userid") String userid
    );

    /**
     * The request name is news, not newsdetail; newsid picks the item and lang comes with it.
     */
    @POST("/app.php?request=news")
    NewsDetailResponse getNewsDetail(
            @Query("newsid") String newsid,
            @Query("lang") String lang
    );

    @POST("/app.php?request=newslist")
    NewsListResponse getNewsList(
            @Query("lang") String lang
    );

    @POST("/app.php?request=outletlist")
    OutletListResponse getOutletList(
            @Query("lang") String lang
    );

    /**
     * Fetches the terms text with lang as the only parameter.
     */
    @POST("/app.php?request=tnc")
    RegisterTncResponse getRegisterTnc(
            @Query("lang") String lang

    );


    /**
     * Shares request=reservation with getReservationList. This variant sends only userid (from the
     * Java parameter uid) and parses the reply as ReservationResponse.
     */
    @POST("/app.php?request=reservation")
    ReservationResponse getReservation(
            @Query("userid") String uid
    );

    /**
     * Hits the same endpoint as getReservation, but adds lang and sessionkey and parses the reply
     * into ReservationHistoryListResponse.
     */
    @POST("/app.php?request=reservation")
    ReservationHistoryListResponse getReservationList(
            @Query("lang") String lang,
            @Query("userid") String userid,
            @Query("sessionkey") String sessionkey
    );

    /**
     * The Java parameter uid is sent as userid, and membershipId as membershipid.
     */
    @POST("/app.php?request=rewardhistory")
    RewardHistoryResponse getRewardHistory(
            @Query("userid") String uid,
            @Query("membershipid") String membershipId,
            @Query("lang") String lang
    );

    @POST("/app.php?request=reward")
    RewardResponse getRewardList(
            @Query("lang") String lang
    );

    @POST("/app.php?request=shop")
    ShopResponse getShop(
            @Query("lang") String lang
    );

    /**
     * The request name is purchasehistory; the reply is read as ShopHistoryListResponse.
     */
    @POST("/app.php?request=purchasehistory")
    ShopHistoryListResponse getShopHistory(
            @Query("lang") String lang,
            @Query("userid") String userid,
            @Query("sessionkey") String sessionkey
    );

    /**
     * The Java parameter uid is sent under the key userid.
     */
    @POST("/app.php?request=voucher")
    VoucherResponse getVoucher(
            @Query("userid") String uid,
            @Query("lang") String lang
    );

    /**
     * Sends the session key with the push token and device type but no user id. login sends the
     * same pushmsgtoken and devicetype keys.
     */
    @POST("/app.php?request=index")
    IndexResponse index(
            @Query("lang") String lang,
            @Query("sessionkey") String sessionKey,
            @Query("pushmsgtoken") String pushmsgtoken,
            @Query("devicetype") String devicetype
    );

    @FormUrlEncoded
    @POST("/app.php?request=login")
    LoginResponse login(
            @Query("countrycode") String countrycode,
            @Query("mobile") String mobile,
            @Field("password") String password,
            @Query("deviceid") String deviceid,
            @Query("lang") String lang,
            @Query("pushmsgtoken") String pushmsgtoken,
            @Query("devicetype") String devicetype
    );

    /**
     * Sends uid and sessionkey only.
     */
    @POST("/app.php?request=logout")
    LogoutResponse logout(
            @Query("uid") String uid,
            @Query("sessionkey") String sessionkey
    );

    /**
     * numofppl is an int written into the query as decimal text, so 4 becomes numofppl=4. time is
     * passed as a string already formatted by the caller.
     */
    @POST("/app.php?request=makereservation")
    MakeReservationResponse makeReservation(
            @Query("userid") String userid,
            @Query("outletid") String outletid,
            @Query("title") String title,
            @Query("firstname") String firstname,
            @Query("lastname") String lastname,
            @Query("countrycode") String countrycode,
            @Query("phone") String phone,
            @Query("email") String email,
            @Query("time") String time,
            @Query("numofppl") int numofppl,
            @Query("remarks") String remarks,
            @Query("lang") String lang
    );

    /**
     * Every parameter beyond request=productsale comes from the map, so the caller decides the
     * keys. Values are URL-encoded by default.
     */
    @POST("/app.php?request=productsale")
    ProductSaleResponse productSale(
            @QueryMap Map<String, String> options

    );

    /**
     * The request name is transfermembershipresponse. accept is an int sent as decimal text, and
     * the full profile travels alongside sessionkey and messageid.
     */
    @POST("/app.php?request=transfermembershipresponse")
    ReceiveTransferMembershipResponse receiveTransferMembership(
            @Query("lang") String lang,
            @Query("userid") String userid,
            @Query("title") String title,
            @Query("firstname") String firstname,
            @Query("lastname") String lastname,
            @Query("province") String province,
            @Query("country") String country,
            @Query("address") String address,
            @Query("postalcode") String postalcode,
            @Query("countrycode") String countrycode,
            @Query("mobiletel") String mobiletel,
            @Query("hometel") String hometel,
            @Query("birthday") String birthday,
            @Query("email") String email,
            @Query("sessionkey") String sessionkey,
            @Query("messageid") String messageid,
            @Query("accept") int accept
    );

    /**
     * Sends countrycode, mobile and email with lang; no password or session is involved.
     */
    @POST("/app.php?request=recoverpassword")
    RecoverPasswordResponse recoverPassword(
            @Query("lang") String lang,
            @Query("countrycode") String countrycode,
            @Query("mobile") String mobile,
            @Query("email") String email
    );

    /**
     * Identifies the caller by sessionkey alone, with no user id, next to membershipid and qrcode.
     */
    @POST("/app.php?request=redeemmembership")
    RedeemMembershipResponse redeemMembership(
            @Query("membershipid") String membershipid,
            @Query("qrcode") String qrcode,
            @Query("sessionkey") String sessionkey,
            @Query("lang") String lang
    );

    /**
     * encodeValues = false inserts map values into the URL without encoding, so the caller must
     * pass values that are already percent-encoded. A raw value containing & or a space would
     * otherwise split or break the query. It hits redeemvoucher2, not redeemvoucher.
     */
    @POST("/app.php?request=redeemvoucher2")
    RedeemMultiVoucherResponse redeemMultiVoucher(
            @QueryMap(encodeValues = false) Map<String, String> couponData
    );

    /**
     * Single-coupon form: one couponid and qrcode with sessionkey and lang, in contrast to the
     * map-based redeemMultiVoucher.
     */
    @POST("/app.php?request=redeemvoucher")
    RedeemVoucherResponse redeemVoucher(
            @Query("couponid") String couponid,
            @Query("qrcode") String qrcode,
            @Query("sessionkey") String sessionkey,
            @Query("lang") String lang
    );

    /**
     * password goes in the form body and everything else in the URL. isinfo is an int sent as
     * decimal text, while updateInfo sends isinfo as a String.
     */
    @FormUrlEncoded
    @POST("/app.php?request=register")
    RegisterResponse register(
            @Query("countrycode") String countrycode,
            @Query("mobile") String mobile,
            @Field("password") String password,
            @Query("email") String email,
            @Query("firstname") String firstname,
            @Query("lastname") String lastname,
            @Query("deviceid") String deviceid,
            @Query("promotion") String promotion,
            @Query("isinfo") int isinfo,
            @Query("lang") String lang
    );

    /**
     * Sends uid and lang only.
     */
    @POST("/app.php?request=resendsms")
    ResendSMSResponse resendsms(
            @Query("uid") String uid,
            @Query("lang") String lang
    );

    /**
     * Takes its parameters as a map like redeemMultiVoucher, but here the values are URL-encoded
     * by Retrofit, so the caller passes them raw.
     */
    @POST("/app.php?request=rewardredeem")
    RewardRedeemResponse rewardredeem(
            @QueryMap Map<String, String> couponData

    );

    /**
     * Sends uid, smscode and lang.
     */
    @POST("/app.php?request=smsconfirm")
    SMSConfirmResponse smsConfirm(
            @Query("uid") String uid,
            @Query("smscode") String smscode,
            @Query("lang") String lang
    );

    /**
     * The request name is changedevice. Only devicecode and lang are sent, with no user or
     * session.
     */
    @POST("/app.php?request=changedevice")
    SubmitDeviceCodeResponse submitDeviceCode(
            @Query("devicecode") String devicecode,
            @Query("lang") String lang
    );

    /**
     * fullset is a boolean and goes out as the text true or false. No sessionkey or user id is
     * sent.
     */
    @POST("/app.php?request=transfermembership")
    TransferMembershipResponse transferMembership(
            @Query("membershipid") String membershipid,
            @Query("countrycode") String countrycode,
            @Query("phone") String phone,
            @Query("fullset") boolean fullset
    );

    /**
     * Sends couponid, countrycode and phone only, with no sessionkey.
     */
    @POST("/app.php?request=transfervoucher")
    TransferVoucherResponse transferVoucher(
            @Query("couponid") String couponid,
            @Query("countrycode") String countrycode,
            @Query("phone") String phone
    );

    /**
     * Both sessionkey and password are form fields in the body; the rest stays in the URL. isinfo
     * is a String here, so the caller supplies its text form.
     */
    @FormUrlEncoded
    @POST("/app.php?request=updateinfo")
    UpdateInfoResponse updateInfo(
            @Field("sessionkey") String sessionkey,
            @Query("countrycode") String countrycode,
            @Query("mobile") String mobile,
            @Query("email") String email,
            @Query("address") String address,
            @Query("city") String city,
            @Query("country") String country,
            @Field("password") String password,
            @Query("firstname") String firstname,
            @Query("lastname") String lastname,
            @Query("isinfo") String isinfo,
            @Query("lang") String lang
    );

    /**
     * Three values go in the body: sessionkey, password and newpassword. countrycode, mobile and
     * lang stay in the URL.
     */
    @FormUrlEncoded
    @POST("/app.php?request=updatepassword")
    UpdatePasswordResponse updatePassword(
            @Field("sessionkey") String sessionkey,
            @Query("countrycode") String countrycode,
            @Query("mobile") String mobile,
            @Field("password") String password,
            @Field("newpassword") String newpassword,
            @Query("lang") String lang
    );

    /**
     * type and version are the only parameters; no session or language is sent.
     */
    @POST("/app.php?request=version")
    VersionResponse version(
            @Query("type") String type,
            @Query("version") String version
    );
}
