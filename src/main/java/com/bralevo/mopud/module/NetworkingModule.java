/*
 * Declares how the app's HTTP stack is built and shared through Dagger. One OkHttpClient is
 * wrapped into a Retrofit RestAdapter, and that adapter then produces the ServerAPI implementation
 * that the listed activities, fragments and jobs receive by injection. All three providers are
 * marked @Singleton, so each graph creates each object once and shares it. A request for ServerAPI
 * builds the adapter, which in turn builds the client.
 */
package com.bralevo.mopud.module;

import android.content.Context;

import com.bralevo.mopud.AboutUsFragment;
import com.bralevo.mopud.BaseFragment;
import com.bralevo.mopud.ChangeDeviceFragment;
import com.bralevo.mopud.ChangeLanguageFragment;
import com.bralevo.mopud.ContactUsFragment;
import com.bralevo.mopud.ForgetPasswordFragment;
import com.bralevo.mopud.GenerateDeviceCodeFragment;
import com.bralevo.mopud.HelpFragment;
import com.bralevo.mopud.IndexActivity;
import com.bralevo.mopud.LoginFragment;
import com.bralevo.mopud.MainActivity;
import com.bralevo.mopud.MainFragmentActivity;
import com.bralevo.mopud.MembershipBenefitsFragment;
import com.bralevo.mopud.MembershipCardListFragment;
import com.bralevo.mopud.MembershipDetailJoinedFragment;
import com.bralevo.mopud.MembershipDetailNonJoinFragment;
import com.bralevo.mopud.MembershipFromFragment;
import com.bralevo.mopud.MembershipPrePurchaseFragment;
import com.bralevo.mopud.MembershipPurchaseFragment;
import com.bralevo.mopud.MembershipRedeemFragment;
import com.bralevo.mopud.MembershipStatusFragment;
import com.bralevo.mopud.MembershipTransferFragment;
import com.bralevo.mopud.MessageDetailFragment;
import com.bralevo.mopud.MessageFragment;
import com.bralevo.mopud.NewsDetailCoreFragment;
import com.bralevo.mopud.NewsDetailFragment;
import com.bralevo.mopud.NewsFragment;
import com.bralevo.mopud.ReceiveTransferMembershipFragment;
import com.bralevo.mopud.RedeemRewardFragment;
import com.bralevo.mopud.RedeemRewardListFragment;
import com.bralevo.mopud.RegisterFragment;
import com.bralevo.mopud.RegisterTncFragment;
import com.bralevo.mopud.ReservationDetailFragment;
import com.bralevo.mopud.ReservationFormFragment;
import com.bralevo.mopud.ReservationHistoryFormFragment;
import com.bralevo.mopud.ReservationHistoryListFragment;
import com.bralevo.mopud.ReservationListFragment;
import com.bralevo.mopud.ReservationPageFragment;
import com.bralevo.mopud.RetrievePasswordFragment;
import com.bralevo.mopud.RewardDetailFragment;
import com.bralevo.mopud.RewardHistoryFragment;
import com.bralevo.mopud.RewardListFragment;
import com.bralevo.mopud.SMSConfirmationFragment;
import com.bralevo.mopud.ScanQRCodeFragment;
import com.bralevo.mopud.SecurityFragment;
import com.bralevo.mopud.SettingsFragment;
import com.bralevo.mopud.ShopBillConfirmFragment;
import com.bralevo.mopud.ShopHistoryDetailFragment;
import com.bralevo.mopud.ShopHistoryListFragment;
import com.bralevo.mopud.ShopListFragment;
import com.bralevo.mopud.ShopMyCartFragment;
import com.bralevo.mopud.ShopMyCartFromFragment;
import com.bralevo.mopud.ShopProductDetailFragment;
import com.bralevo.mopud.TermsAndConditionFragment;
import com.bralevo.mopud.UpdatePasswordFragment;
import com.bralevo.mopud.UpdateProfileFragment;
import com.bralevo.mopud.VouchersDetailFragment;
import com.bralevo.mopud.VouchersFragment;
import com.bralevo.mopud.VouchersRedeemFragment;
import com.bralevo.mopud.VouchersRedeemListFragment;
import com.bralevo.mopud.VouchersTransferFragment;
import com.bralevo.mopud.infrastructure.job.BuyMembershipJob;
import com.bralevo.mopud.infrastructure.job.CancelReservationJob;
import com.bralevo.mopud.infrastructure.job.GenerateDeviceCodeJob;
import com.bralevo.mopud.infrastructure.job.GetInfoJob;
import com.bralevo.mopud.infrastructure.job.GetTransactionHistoryJob;
import com.bralevo.mopud.infrastructure.job.HandleTransferMembershipJob;
import com.bralevo.mopud.infrastructure.job.IndexJob;
import com.bralevo.mopud.infrastructure.job.LoginJob;
import com.bralevo.mopud.infrastructure.job.LogoutJob;
import com.bralevo.mopud.infrastructure.job.MakeReservationJob;
import com.bralevo.mopud.infrastructure.job.MembershipDetailJob;
import com.bralevo.mopud.infrastructure.job.MembershipJob;
import com.bralevo.mopud.infrastructure.job.MessageDetailJob;
import com.bralevo.mopud.infrastructure.job.MessageJob;
import com.bralevo.mopud.infrastructure.job.NewsDetailJob;
import com.bralevo.mopud.infrastructure.job.NewsListJob;
import com.bralevo.mopud.infrastructure.job.OutletListJob;
import com.bralevo.mopud.infrastructure.job.ProductSaleJob;
import com.bralevo.mopud.infrastructure.job.RecoverPasswordJob;
import com.bralevo.mopud.infrastructure.job.RedeemMembershipJob;
import com.bralevo.mopud.infrastructure.job.RedeemMultiVoucherJob;
import com.bralevo.mopud.infrastructure.job.RedeemVoucherJob;
import com.bralevo.mopud.infrastructure.job.RegisterJob;
import com.bralevo.mopud.infrastructure.job.RegisterTncJob;
import com.bralevo.mopud.infrastructure.job.ResendSMSJob;
import com.bralevo.mopud.infrastructure.job.ReservationHistoryListJob;
import com.bralevo.mopud.infrastructure.job.ReservationJob;
import com.bralevo.mopud.infrastructure.job.RewardHistoryJob;
import com.bralevo.mopud.infrastructure.job.RewardListJob;
import com.bralevo.mopud.infrastructure.job.RewardRedeemJob;
import com.bralevo.mopud.infrastructure.job.SMSConfirmJob;
import com.bralevo.mopud.infrastructure.job.ShopHistoryJob;
import com.bralevo.mopud.infrastructure.job.ShopJob;
import com.bralevo.mopud.infrastructure.job.SubmitDeviceCodeJob;
import com.bralevo.mopud.infrastructure.job.TransferMembershipJob;
import com.bralevo.mopud.infrastructure.job.TransferVoucherJob;
import com.bralevo.mopud.infrastructure.job.UpdateInfoJob;
import com.bralevo.mopud.infrastructure.job.UpdatePasswordJob;
import com.bralevo.mopud.infrastructure.job.VersionJob;
import com.bralevo.mopud.infrastructure.job.VoucherJob;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

@Module(library=true,
        includes=ApplicationModule.class,
        injects={
                MainActivity.class,
                IndexActivity.class,
                BaseFragment.class,
                MainFragmentActivity.class,
                NewsFragment.class,
                NewsDetailFragment.class,
                AboutUsFragment.class,
                ChangeDeviceFragment.class,
                ChangeLanguageFragment.class,
                ContactUsFragment.class,
                ForgetPasswordFragment.class,
                GenerateDeviceCodeFragment.class,
                LoginFragment.class,
                MembershipCardListFragment.class,
                MembershipBenefitsFragment.class,
                MembershipDetailJoinedFragment.class,
                MembershipDetailNonJoinFragment.class,
                MembershipFromFragment.class,
                MembershipPrePurchaseFragment.class,
                MembershipPurchaseFragment.class,
                MembershipStatusFragment.class,
                MembershipRedeemFragment.class,
                MembershipTransferFragment.class,
                MessageFragment.class,
                MessageDetailFragment.class,
                NewsDetailCoreFragment.class,
                ReceiveTransferMembershipFragment.class,
                RegisterFragment.class,
                RegisterTncFragment.class,
                ReservationFormFragment.class,
                ReservationListFragment.class,
                ReservationPageFragment.class,
                ReservationDetailFragment.class,
                ReservationHistoryListFragment.class,
                ReservationHistoryFormFragment.class,
                RewardListFragment.class,
                RewardHistoryFragment.class,
                RewardDetailFragment.class,
                RedeemRewardListFragment.class,
                RedeemRewardFragment.class,
                RetrievePasswordFragment.class,
                SettingsFragment.class,
                SecurityFragment.class,
                ShopListFragment.class,
                ShopMyCartFragment.class,
                ShopMyCartFromFragment.class,
                ShopProductDetailFragment.class,
                ShopBillConfirmFragment.class,
                ShopHistoryListFragment.class,
                ShopHistoryDetailFragment.class,
                ScanQRCodeFragment.class,
                SMSConfirmationFragment.class,
                TermsAndConditionFragment.class,
                UpdatePasswordFragment.class,
                UpdateProfileFragment.class,
                VouchersFragment.class,
                VouchersDetailFragment.class,
                VouchersTransferFragment.class,
                VouchersRedeemListFragment.class,
                VouchersRedeemFragment.class,

                IndexJob.class,
                BuyMembershipJob.class,
                CancelReservationJob.class,
                GenerateDeviceCodeJob.class,
                GetInfoJob.class,
                GetTransactionHistoryJob.class,
                HandleTransferMembershipJob.class,
                LogoutJob.class,
                MakeReservationJob.class,
                MembershipDetailJob.class,
                MembershipJob.class,
                MessageJob.class,
                MessageDetailJob.class,
                NewsDetailJob.class,
                NewsListJob.class,
                OutletListJob.class,
                ReservationHistoryListJob.class,
                RecoverPasswordJob.class,
                RedeemMembershipJob.class,
                RedeemMultiVoucherJob.class,
                RedeemVoucherJob.class,
                ReservationJob.class,
                RewardListJob.class,
                RewardRedeemJob.class,
                RewardHistoryJob.class,
                SMSConfirmJob.class,
                ResendSMSJob.class,
                ShopJob.class,
                ShopHistoryJob.class,
                SubmitDeviceCodeJob.class,
                TransferMembershipJob.class,
                TransferVoucherJob.class,
                UpdateInfoJob.class,
                VoucherJob.class,
                RegisterJob.class,
                RegisterTncJob.class,
                LoginJob.class,
                UpdatePasswordJob.class,
                ProductSaleJob.class,
                HelpFragment.class,
                VersionJob.class
        })
public class NetworkingModule
{
	// Public, static and not final, and it is read only when restAdapter runs. Reassigning it
	// before the first ServerAPI or RestAdapter is requested changes the endpoint. After that the
	// singleton adapter keeps the old value.
	public static String SERVER_URL = "https://dev.service.example/app";

	@Provides
	@Singleton
	public OkHttpClient okHttpClient()
	{
		// Uses OkHttp's default settings. Because the binding is @Singleton, this one client and
		// its connection pool serve every request made through the adapter.
		OkHttpClient okHttpClient = new OkHttpClient();
		return okHttpClient;
	}

	@Provides
	@Singleton
	public RestAdapter restAdapter(OkHttpClient okHttpClient, Context context)
	{
		String url = SERVER_URL;
		// OkClient adapts the OkHttp client to Retrofit's client interface, and setEndpoint gives
		// the base URL that every ServerAPI path is resolved against. The adapter sends log output
		// to APILogger, but how much it writes depends on getLogLevel.
		return new RestAdapter.Builder().setClient(new OkClient(okHttpClient)).setEndpoint(url).setLog(new APILogger()).setLogLevel(getLogLevel()).build();
	}

	// Sets how much request and response detail Retrofit passes to the logger.
	private RestAdapter.LogLevel getLogLevel()
	{
		// With NONE, Retrofit writes nothing to APILogger. Returning a level such as FULL here is
		// what turns request and response logging on.
		return RestAdapter.LogLevel.NONE;
	}

	@Provides
	@Singleton
	public ServerAPI serverAPI(RestAdapter restAdapter)
	{
		// Retrofit builds a dynamic proxy that implements the ServerAPI interface and turns each
		// method call into an HTTP request against the endpoint. ServerAPI must therefore be an
		// interface.
		return restAdapter.create(ServerAPI.class);
	}
}
