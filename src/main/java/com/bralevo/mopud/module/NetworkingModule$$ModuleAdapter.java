/*
 * Wires NetworkingModule into a Dagger object graph. The constructor declares which types the
 * module may inject, and getBindings registers three providers keyed by type name. Those providers
 * form a chain: the ServerAPI binding needs the RestAdapter binding, which needs the OkHttpClient
 * binding and a Context from the graph. The linker first calls attach on each provider so it can
 * look up the bindings it needs, and checks them through getDependencies. Only then does get run,
 * calling the matching NetworkingModule method with the values it resolved.
 */
package com.bralevo.mopud.module;

import android.content.Context;

import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class NetworkingModule$$ModuleAdapter extends ModuleAdapter<NetworkingModule> {
  /**
   * Each "members/" key names a type whose injectable members this graph may fill in. The list
   * mirrors the injects array on NetworkingModule, so both must be changed together when a type is
   * added or removed.
   */
  private static final String[] INJECTS = { "members/com.bralevo.mopud.MainActivity", "members/com.bralevo.mopud.IndexActivity", "members/com.bralevo.mopud.BaseFragment", "members/com.bralevo.mopud.MainFragmentActivity", "members/com.bralevo.mopud.NewsFragment", "members/com.bralevo.mopud.NewsDetailFragment", "members/com.bralevo.mopud.AboutUsFragment", "members/com.bralevo.mopud.ChangeDeviceFragment", "members/com.bralevo.mopud.ChangeLanguageFragment", "members/com.bralevo.mopud.ContactUsFragment", "members/com.bralevo.mopud.ForgetPasswordFragment", "members/com.bralevo.mopud.GenerateDeviceCodeFragment", "members/com.bralevo.mopud.LoginFragment", "members/com.bralevo.mopud.MembershipCardListFragment", "members/com.bralevo.mopud.MembershipBenefitsFragment", "members/com.bralevo.mopud.MembershipDetailJoinedFragment", "members/com.bralevo.mopud.MembershipDetailNonJoinFragment", "members/com.bralevo.mopud.MembershipFromFragment", "members/com.bralevo.mopud.MembershipPrePurchaseFragment", "members/com.bralevo.mopud.MembershipPurchaseFragment", "members/com.bralevo.mopud.MembershipStatusFragment", "members/com.bralevo.mopud.MembershipRedeemFragment", "members/com.bralevo.mopud.MembershipTransferFragment", "members/com.bralevo.mopud.MessageFragment", "members/com.bralevo.mopud.MessageDetailFragment", "members/com.bralevo.mopud.NewsDetailCoreFragment", "members/com.bralevo.mopud.ReceiveTransferMembershipFragment", "members/com.bralevo.mopud.RegisterFragment", "members/com.bralevo.mopud.RegisterTncFragment", "members/com.bralevo.mopud.ReservationFormFragment", "members/com.bralevo.mopud.ReservationListFragment", "members/com.bralevo.mopud.ReservationPageFragment", "members/com.bralevo.mopud.ReservationDetailFragment", "members/com.bralevo.mopud.ReservationHistoryListFragment", "members/com.bralevo.mopud.ReservationHistoryFormFragment", "members/com.bralevo.mopud.RewardListFragment", "members/com.bralevo.mopud.RewardHistoryFragment", "members/com.bralevo.mopud.RewardDetailFragment", "members/com.bralevo.mopud.RedeemRewardListFragment", "members/com.bralevo.mopud.RedeemRewardFragment", "members/com.bralevo.mopud.RetrievePasswordFragment", "members/com.bralevo.mopud.SettingsFragment", "members/com.bralevo.mopud.SecurityFragment", "members/com.bralevo.mopud.ShopListFragment", "members/com.bralevo.mopud.ShopMyCartFragment", "members/com.bralevo.mopud.ShopMyCartFromFragment", "members/com.bralevo.mopud.ShopProductDetailFragment", "members/com.bralevo.mopud.ShopBillConfirmFragment", "members/com.bralevo.mopud.ShopHistoryListFragment", "members/com.bralevo.mopud.ShopHistoryDetailFragment", "members/com.bralevo.mopud.ScanQRCodeFragment", "members/com.bralevo.mopud.SMSConfirmationFragment", "members/com.bralevo.mopud.TermsAndConditionFragment", "members/com.bralevo.mopud.UpdatePasswordFragment", "members/com.bralevo.mopud.UpdateProfileFragment", "members/com.bralevo.mopud.VouchersFragment", "members/com.bralevo.mopud.VouchersDetailFragment", "members/com.bralevo.mopud.VouchersTransferFragment", "members/com.bralevo.mopud.VouchersRedeemListFragment", "members/com.bralevo.mopud.VouchersRedeemFragment", "members/com.bralevo.mopud.infrastructure.job.IndexJob", "members/com.bralevo.mopud.infrastructure.job.BuyMembershipJob", "members/com.bralevo.mopud.infrastructure.job.CancelReservationJob", "members/com.bralevo.mopud.infrastructure.job.GenerateDeviceCodeJob", "members/com.bralevo.mopud.infrastructure.job.GetInfoJob", "members/com.bralevo.mopud.infrastructure.job.GetTransactionHistoryJob", "members/com.bralevo.mopud.infrastructure.job.HandleTransferMembershipJob", "members/com.bralevo.mopud.infrastructure.job.LogoutJob", "members/com.bralevo.mopud.infrastructure.job.MakeReservationJob", "members/com.bralevo.mopud.infrastructure.job.MembershipDetailJob", "members/com.bralevo.mopud.infrastructure.job.MembershipJob", "members/com.bralevo.mopud.infrastructure.job.MessageJob", "members/com.bralevo.mopud.infrastructure.job.MessageDetailJob", "members/com.bralevo.mopud.infrastructure.job.NewsDetailJob", "members/com.bralevo.mopud.infrastructure.job.NewsListJob", "members/com.bralevo.mopud.infrastructure.job.OutletListJob", "members/com.bralevo.mopud.infrastructure.job.ReservationHistoryListJob", "members/com.bralevo.mopud.infrastructure.job.RecoverPasswordJob", "members/com.bralevo.mopud.infrastructure.job.RedeemMembershipJob", "members/com.bralevo.mopud.infrastructure.job.RedeemMultiVoucherJob", "members/com.bralevo.mopud.infrastructure.job.RedeemVoucherJob", "members/com.bralevo.mopud.infrastructure.job.ReservationJob", "members/com.bralevo.mopud.infrastructure.job.RewardListJob", "members/com.bralevo.mopud.infrastructure.job.RewardRedeemJob", "members/com.bralevo.mopud.infrastructure.job.RewardHistoryJob", "members/com.bralevo.mopud.infrastructure.job.SMSConfirmJob", "members/com.bralevo.mopud.infrastructure.job.ResendSMSJob", "members/com.bralevo.mopud.infrastructure.job.ShopJob", "members/com.bralevo.mopud.infrastructure.job.ShopHistoryJob", "members/com.bralevo.mopud.infrastructure.job.SubmitDeviceCodeJob", "members/com.bralevo.mopud.infrastructure.job.TransferMembershipJob", "members/com.bralevo.mopud.infrastructure.job.TransferVoucherJob", "members/com.bralevo.mopud.infrastructure.job.UpdateInfoJob", "members/com.bralevo.mopud.infrastructure.job.VoucherJob", "members/com.bralevo.mopud.infrastructure.job.RegisterJob", "members/com.bralevo.mopud.infrastructure.job.RegisterTncJob", "members/com.bralevo.mopud.infrastructure.job.LoginJob", "members/com.bralevo.mopud.infrastructure.job.UpdatePasswordJob", "members/com.bralevo.mopud.infrastructure.job.ProductSaleJob", "members/com.bralevo.mopud.HelpFragment", "members/com.bralevo.mopud.infrastructure.job.VersionJob" };
  /**
   * Empty, so no static fields are injected by this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  /**
   * ApplicationModule's bindings join the same graph, next to the three provided here.
   */
  private static final Class<?>[] INCLUDES = { ApplicationModule.class };

  public NetworkingModule$$ModuleAdapter() {
    // The flags say these bindings may not replace others with the same key, that every dependency
    // must resolve within this module and its includes, and that bindings nobody uses are not
    // reported as errors.
    super(NetworkingModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, true /*library*/);
  }

  /**
   * Used when the graph is built without a module instance, so the module needs a no-argument
   * constructor.
   */
  @Override public NetworkingModule newModule() {
    return new NetworkingModule();
  }

  /**
   * Keys are fully qualified type names, and they must match the strings the adapters pass to
   * requestBinding. For example, RestAdapterProvidesAdapter asks for
   * "com.squareup.okhttp.OkHttpClient", and that resolves to the first binding registered here.
   */
  @Override public void getBindings(BindingsGroup map, NetworkingModule module) {
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new OkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.RestAdapter", new RestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("com.bralevo.mopud.infrastructure.networking.ServerAPI", new ServerAPIProvidesAdapter(module));
  }

  /**
   * Needs no other bindings, so it overrides neither attach nor getDependencies.
   */
  public static final class OkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    private final NetworkingModule module;

    public OkHttpClientProvidesAdapter(NetworkingModule module) {
      // The arguments are the binding key, a singleton flag that mirrors @Singleton on the
      // provider method, and the module class and method name used in graph error messages.
      super("com.squareup.okhttp.OkHttpClient", true, "com.bralevo.mopud.module.NetworkingModule", "okHttpClient");
      this.module = module;
      // Marks the binding as library so the graph does not flag it when no injected type uses it.
      setLibrary(true);
    }

    @Override public OkHttpClient get() {
      return module.okHttpClient();
    }
  }

  public static final class RestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    private final NetworkingModule module;
    /**
     * Both fields are null until attach runs, so get must not be called before linking.
     */
    private Binding<OkHttpClient> okHttpClient;
    private Binding<Context> context;

    public RestAdapterProvidesAdapter(NetworkingModule module) {
      super("retrofit.RestAdapter", true, "com.bralevo.mopud.module.NetworkingModule", "restAdapter");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // The class loader passed here is the one Dagger uses to locate the binding for each key.
      okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", NetworkingModule.class, getClass().getClassLoader());
      context = (Binding<Context>) linker.requestBinding("android.content.Context", NetworkingModule.class, getClass().getClassLoader());
    }

    /**
     * Reports both bindings as dependencies, so graph validation can see that a RestAdapter needs
     * an OkHttpClient and a Context.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(okHttpClient);
      getBindings.add(context);
    }

    @Override public RestAdapter get() {
      // Resolves both dependencies first and then passes them to the module method. Because the
      // binding was created as a singleton, the graph keeps the first result instead of building a
      // new adapter on each request.
      return module.restAdapter(okHttpClient.get(), context.get());
    }
  }

  public static final class ServerAPIProvidesAdapter extends ProvidesBinding<ServerAPI> implements Provider<ServerAPI> {
    private final NetworkingModule module;
    private Binding<RestAdapter> restAdapter;

    public ServerAPIProvidesAdapter(NetworkingModule module) {
      super("com.bralevo.mopud.infrastructure.networking.ServerAPI", true, "com.bralevo.mopud.module.NetworkingModule", "serverAPI");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Links to the RestAdapter binding, which in turn links to the OkHttpClient and Context
      // bindings, so asking for ServerAPI pulls in the whole chain.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", NetworkingModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public ServerAPI get() {
      // Only valid after attach has filled restAdapter.
      return module.serverAPI(restAdapter.get());
    }
  }
}
