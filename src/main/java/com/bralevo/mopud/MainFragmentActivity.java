/*
 * Hosts the app's single fragment container with a header, a sliding bottom bar and a right-side
 * menu, and routes menu taps to fragments. onCreate builds the views, injects services, picks the
 * first fragment from login and SMS state, and then closes both menus through resetMenu. All
 * fragment changes go through the static changeFragment, which uses the static fm of the most
 * recently created instance, so they do nothing before onCreate has run. Taps that need a
 * confirmed phone pass through checkIsConfirmedSMS first. EventBus events, received only between
 * onResume and onPause, can show or hide the bars, reset the menus or relabel the menus after a
 * language change.
 */
package com.bralevo.mopud;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.eventBusAction.BottomBarAnimatedAction;
import com.bralevo.mopud.infrastructure.response.ChangeLanguageResponse;
import com.bralevo.mopud.infrastructure.response.ResetResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.path.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class MainFragmentActivity extends FragmentActivity {
	/**
	 * Static so the static navigation helpers can reach it; it holds the manager of the last
	 * instance whose onCreate ran.
	 */
	public static FragmentManager fm;
	@InjectView(R.id.right_menu) RelativeLayout rightMenu;
	@InjectView(R.id.bottomMenu) RelativeLayout bottomMenu;
	@InjectView(R.id.headerMenu) RelativeLayout headerMenu;
	@InjectView(R.id.menu_btn_down) ImageView menuArrowImageView;

	//bottom menu
	@InjectView(R.id.icon_home_word) TextView iconHomeWord;
	@InjectView(R.id.icon_membership_word) TextView iconMembershipWord;
	@InjectView(R.id.icon_vouchers_word) TextView iconVouchersWord;
	@InjectView(R.id.icon_reservation_word) TextView iconReservationWord;
	@InjectView(R.id.icon_shop_word) TextView iconShopWord;

	//setting left menu
	@InjectView(R.id.left_menu_about_prestige_club_word) TextView leftMenuAboutPrestigeClubWord;
	@InjectView(R.id.left_menu_message_word) TextView leftMenuMessageWord;
	@InjectView(R.id.left_menu_contact_us_word) TextView leftMenuContactUsWord;
	@InjectView(R.id.left_menu_terms_conditions_word) TextView leftMenuTermsConditions;
	@InjectView(R.id.left_menu_setting_word) TextView leftMenuSettingWord;
	@InjectView(R.id.left_menu_change_language_word) TextView leftMenuChangeLanguageWord;
	@InjectView(R.id.left_menu_logout_word) TextView leftMenuLogoutWord;
	@InjectView(R.id.left_menu_help_word) TextView leftMenuHelpWord;

	//header menu
	@InjectView(R.id.menu) TextView menuWord;
	@InjectView(R.id.menu_mailer) ImageView mailer;
	@InjectView(R.id.mailer_red_dot) TextView redDot;
	@InjectView(R.id.homeLogo) ImageView homeLogo;

	/**
	 * True while the right menu is open; onConfigIconClicked flips it after each slide.
	 */
	boolean isShowingMoreAction = false;
	/**
	 * True while the bottom bar is shown; showMenuBar and hideMenuBar set it.
	 */
	boolean isShowingBottomBar = true;
	/**
	 * Static because startMainFragment is static; it is set from the launching intent's "message"
	 * extra and decides whether a logged-in, confirmed user starts on messages.
	 */
	static boolean pushMessage = false;

	@Inject JobManager jobManager;
	@Inject EventBus eventBus;
	@Inject public SharedPreferences sharedPreferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before ButterKnife.inject, which looks the views up by id.
		setContentView(R.layout.activity_header_footer);

		// Dagger injection comes before resetMenu, because hideMenuBar posts on eventBus.
		AndroidInjection.inject(this);
		ButterKnife.inject(this);

		// density and screenWidth must be set before resetMenu, which slides the menus by these
		// amounts.
		density = getResources().getDisplayMetrics().density;
		Display display = getWindowManager().getDefaultDisplay();
		Point screenSize = new Point();
		display.getSize(screenSize);
		screenWidth = screenSize.x;

		// With an unread count of 3, the badge shows "3" and the left-menu message label gets
		// "(3)" appended.
		if (DataSingleton.getInstance().unreadMessageCount > 0){
			redDot.setVisibility(View.VISIBLE);
			redDot.setText("" + DataSingleton.getInstance().unreadMessageCount);
			leftMenuMessageWord.setText(getResources().getString(R.string.MenuBarView_Message) + "(" + DataSingleton.getInstance().unreadMessageCount + ")");
			mailer.setVisibility(View.VISIBLE);
		} else {
			redDot.setVisibility(View.INVISIBLE);
			mailer.setVisibility(View.INVISIBLE);
		}
		rightMenu.setVisibility(View.INVISIBLE);

		// fm must be assigned before startMainFragment, because changeFragment silently does
		// nothing while fm is null.
		fm = getSupportFragmentManager();
		Intent intent = getIntent();

		pushMessage = intent.getBooleanExtra("message", false);
		Log.i("message3 ",String.valueOf(pushMessage));
		// Opening from a message push hides the badge and drops the count from the label, since
		// the message list is about to be shown.
		if(pushMessage){
			redDot.setVisibility(View.INVISIBLE);
			mailer.setVisibility(View.INVISIBLE);
			leftMenuMessageWord.setText(R.string.MenuBarView_Message);

		}
		// The mail icon's word shows and hides with the icon.
		findViewById(R.id.menu_mailer_word).setVisibility(mailer.getVisibility());

		PushTestReceiver.maincontext = this;
		startMainFragment();
		// resetMenu runs last so both menus start closed once the views are measured from the
		// width taken above.
		resetMenu();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Events reach the onEventMainThread handlers only while the activity is registered, so
		// updates posted while paused are not delivered here.
		eventBus.register(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		eventBus.unregister(this);
	}
	/**
	 * The context must be an Activity showing this layout, since the views are looked up on it and
	 * cast; the badge shows PushTestReceiver.badgeCount with no check on its value.
	 */
	public static void updateWidget(Context context){
		ImageView img = (ImageView) ((Activity) context).findViewById(R.id.menu_mailer);
		final TextView txtView = (TextView) ((Activity) context).findViewById(R.id.mailer_red_dot);
		txtView.setVisibility(View.VISIBLE);
		txtView.setText(String.valueOf(PushTestReceiver.badgeCount));
		img.setVisibility(View.VISIBLE);
		((Activity) context).findViewById(R.id.menu_mailer_word).setVisibility(View.VISIBLE);

	}
	/**
	 * The badge is first set from PushTestReceiver.badgeCount, then overridden by the stored
	 * unread count when that is above zero, or the icon and badge are hidden when it is not.
	 */
	public static void updateMessage(Context context) {
		ImageView img = (ImageView) ((Activity) context).findViewById(R.id.menu_mailer);
		final TextView txtView = (TextView) ((Activity) context).findViewById(R.id.mailer_red_dot);
		txtView.setVisibility(View.VISIBLE);
		txtView.setText(String.valueOf(PushTestReceiver.badgeCount));
		img.setVisibility(View.VISIBLE);
		if (DataSingleton.getInstance().unreadMessageCount > 0) {
			txtView.setVisibility(View.VISIBLE);
			txtView.setText("" + DataSingleton.getInstance().unreadMessageCount);
			img.setVisibility(View.VISIBLE);
		} else {
			img.setVisibility(View.INVISIBLE);
			txtView.setVisibility(View.INVISIBLE);

		}
		((Activity) context).findViewById(R.id.menu_mailer_word).setVisibility(img.getVisibility());
	}
	/**
	 * Users with stored info count as logged in if their last login is within 7 × 24 × 60 × 60 ×
	 * 1000 = 604,800,000 ms (seven days) of now or auto-login is on. Among them, unconfirmed SMS
	 * goes first, then the push-message case, then news; everyone else gets the login fragment.
	 * Each choice goes through initFragment, so it becomes the only entry on the back stack.
	 */
	public static void startMainFragment(){
		Log.i("message4 ",String.valueOf(pushMessage));
		Long lastLogin = DataSingleton.getInstance().getLastLogin();
		if (DataSingleton.getInstance().getUserInfo() != null && (lastLogin + 7 * 24 * 60 * 60 * 1000 >= System.currentTimeMillis() || DataSingleton.getInstance().isAutoLogin())){
			if (!DataSingleton.getInstance().getSMSConfirmed()){
				initFragment(new SMSConfirmationFragment());
			} else if(pushMessage){
				initFragment(new MessageFragment());

			} else if(DataSingleton.getInstance().getUserInfo() != null){
				initFragment(new NewsFragment());
			}
		} else {
			initFragment(new LoginFragment());
		}
	}
	public static void changeFragment(Fragment f){
		changeFragment(f, false);
	}
	public static void initFragment(Fragment f){
		changeFragment(f, true);
	}
	/**
	 * With init true, the whole back stack is popped and the new fragment is not added, so Back
	 * cannot return to earlier screens; with init false, the replacement is added to the back
	 * stack.
	 */
	private static void changeFragment(Fragment f, boolean init){
		if (fm != null){
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.replace_layout, f);
			if (!init){
				ft.addToBackStack(null);
			} else {
				fm.popBackStack (null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
			ft.commit();
		}
	}
	/**
	 * Returns at once: false after showing a one-button notice when SMS is not confirmed, true
	 * otherwise. Callers navigate only on true, and the dialog's button just dismisses it.
	 */
	private boolean checkIsConfirmedSMS(){
		if (!DataSingleton.getInstance().getSMSConfirmed()){
			final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.activity_dialog);
			final TextView singleConfirm = (TextView) dialog.findViewById(R.id.button_single_confirm);
			LinearLayout selection = (LinearLayout) dialog.findViewById(R.id.selection);
			WebView webViewContent = (WebView) dialog.findViewById(R.id.webview_content);
			TextView textViewcontent = (TextView) dialog.findViewById(R.id.dialog_content);
			TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);

			selection.setVisibility(View.INVISIBLE);
			singleConfirm.setVisibility(View.VISIBLE);
			textViewcontent.setVisibility(View.VISIBLE);
			webViewContent.setVisibility(View.INVISIBLE);

			textViewcontent.setText(getString(R.string.CommonSMSNotConfirm));
			titleView.setText("Please Confirm with SMS");

			dialog.show();

			singleConfirm.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {

					dialog.dismiss();
				}
			});

			return false;
		} else {
			return true;
		}
	}

	@OnClick(R.id.menu_mailer)
	public void onMailer(){
		Log.w("jdoe", "success to click message");
		// Tapping the mail icon resets the left-menu label to plain text, dropping any unread
		// count shown in brackets.
		leftMenuMessageWord.setText(R.string.MenuBarView_Message);
		if (checkIsConfirmedSMS()){
			changeFragment(new MessageFragment());
		}
	}

	@OnClick(R.id.homeLogo)
	public void onHomeLogo(){
		// Asks before going home; "no" only dismisses, and "yes" still requires SMS confirmation
		// before making news the root screen.
		new AlertDialog.Builder(this)
				.setTitle(R.string.app_name)
				.setMessage(R.string.CommonHome)
				.setNegativeButton(android.R.string.no, null)
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {
						if (checkIsConfirmedSMS()){
							initFragment(new NewsFragment());
						}
					}
				}).create().show();
	}

	@OnClick(R.id.left_menu_about_prestige_club)
	public void onAboutUs(){
		Log.w("jdoe", "success to click about us");
		changeFragment(new AboutUsFragment());
	}

	@OnClick(R.id.left_menu_message)
	public void onMessage(){
		Log.w("jdoe", "success to click message");
		if (checkIsConfirmedSMS()){
			changeFragment(new MessageFragment());
		}
	}

	@OnClick(R.id.left_menu_contact_us)
	public void onContactUs(){
		Log.w("jdoe", "success to click contact us");
		changeFragment(new ContactUsFragment());
	}

	@OnClick(R.id.left_menu_help)
	public void onHelp(){
		Log.w("jdoe", "success to click help");
		changeFragment(new HelpFragment());
	}

	@OnClick(R.id.left_menu_terms_conditions)
	public void onTnc(){
		Log.w("jdoe", "success to click terms and condition");
		changeFragment(new TermsAndConditionFragment());
	}

	@OnClick(R.id.left_menu_setting)
	public void onSettings(){
		Log.w("jdoe", "success to click settings");
		if (checkIsConfirmedSMS()){
			changeFragment(new SettingsFragment());
		}
	}

	@OnClick(R.id.left_menu_change_language)
	public void onChangeLanguage(){
		Log.w("jdoe", "success to click change language");
		changeFragment(new ChangeLanguageFragment());
	}

	@OnClick(R.id.left_menu_logout)
	public void onLogout(){
		Log.w("jdoe", "success to click logout");

		final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
		dialog.setContentView(R.layout.activity_dialog);
		final TextView singleConfirm = (TextView) dialog.findViewById(R.id.button_single_confirm);
		TextView selectCancel = (TextView) dialog.findViewById(R.id.button_cancel);
		TextView selectConfirm = (TextView) dialog.findViewById(R.id.button_confirm);
		selectConfirm.setText(R.string.CommonOK);

		LinearLayout selection = (LinearLayout) dialog.findViewById(R.id.selection);
		WebView webViewContent = (WebView) dialog.findViewById(R.id.webview_content);
		TextView textViewcontent = (TextView) dialog.findViewById(R.id.dialog_content);
		TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);

		// The same dialog layout as checkIsConfirmedSMS is reused, but with the two-button
		// selection row shown instead of the single button.
		selection.setVisibility(View.VISIBLE);
		singleConfirm.setVisibility(View.INVISIBLE);
		textViewcontent.setVisibility(View.VISIBLE);
		webViewContent.setVisibility(View.INVISIBLE);

		textViewcontent.setText(getString(R.string.CommonLogout));
		titleView.setText(getString(R.string.MenuBarView_Logout));

		dialog.show();

		selectCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				dialog.dismiss();
			}
		});
		selectConfirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Stored user info is cleared first, so startMainFragment then re-runs its login
				// check against the cleared state and resetMenu closes both menus afterwards.
				DataSingleton.getInstance().clearUserInfo(sharedPreferences);
				startMainFragment();
				dialog.dismiss();
				resetMenu();
			}
		});

	}

	@OnClick(R.id.icon_home_img)
	public void onHomeClicked(){
		// Bottom-bar targets use initFragment, so each becomes a new root with no back stack,
		// unlike the left-menu items.
		if (checkIsConfirmedSMS()){
			initFragment(new NewsFragment());
		}
	}

	@OnClick(R.id.icon_membership_img)
	public void onMembershipClicked(){
		if (checkIsConfirmedSMS()){
			initFragment(new MembershipCardListFragment());
		}
	}

	@OnClick(R.id.icon_vouchers_img)
	public void onVoucherClicked(){
		if (checkIsConfirmedSMS()){
			initFragment(new VouchersFragment());
		}
	}

	@OnClick(R.id.icon_reservation_img)
	public void onReservationClicked(){
		if (checkIsConfirmedSMS()){
			initFragment(new ReservationPageFragment());
		}
	}

	@OnClick(R.id.icon_shop_img)
	public void onShopClicked(){
		if (checkIsConfirmedSMS()){
			initFragment(new ShopListFragment());
		}
	}

	/**
	 * Setting the flag to true first makes onConfigIconClicked take its closing branch, so this
	 * closes the menu whatever its state and leaves the flag false.
	 */
	void hideRightMenu(){
		isShowingMoreAction = true;
		onConfigIconClicked();
	}

	/**
	 * Forces the hide branch of onMenuBarClicked in the same way, so the bar ends hidden and the
	 * flag false.
	 */
	void hideBottomBar(){
		isShowingBottomBar = true;
		onMenuBarClicked();
	}

	void resetMenu(){
		Log.d("MainActivity","resetMenu");
		hideRightMenu();
		hideBottomBar();
	}

	@OnClick(R.id.icon_config)
	public void onConfigIconClicked(){
		long time = 300;
		// Opening places the menu just off the right edge at screenWidth and slides it to 0 over
		// 300 ms; closing slides it back out without hiding the view.
		if (!isShowingMoreAction){
			rightMenu.setVisibility(View.VISIBLE);
			rightMenu.setTranslationX(screenWidth);
			rightMenu.animate().translationX(0).setDuration(time);
		}
		else {
			rightMenu.animate().translationX(screenWidth).setDuration(time);
		}
		isShowingMoreAction = !isShowingMoreAction;
	}

	@OnClick(R.id.menu)
	public void onMenuBarClicked(){

		if (!isShowingBottomBar){
			showMenuBar();
		}else{
			hideMenuBar();
		}
	}

	public void showMenuBar(){
		long time = 300;
		bottomMenu.animate().translationY(0).setDuration(time);
		menuArrowImageView.setImageResource(R.mipmap.menu_btn_down);
		eventBus.post(new BottomBarAnimatedAction(0, time));
		isShowingBottomBar = true;
	}

	public void hideMenuBar(){
		long time = 300;
		menuArrowImageView.setImageResource(R.mipmap.menu_btn_up);
		// 75 is converted with the display density, so at density 2.0 the bar drops 150 px.
		// Subscribers get the same offset and duration to move in step.
		bottomMenu.animate().translationY(density * 75).setDuration(time);
		eventBus.post(new BottomBarAnimatedAction(density * 75, time));
		isShowingBottomBar = false;
	}

	/**
	 * Hiding also slides the right menu out and clears its flag, so the next settings tap opens
	 * it; the bottom-bar flag is left as it was.
	 */
	public void onEventMainThread(ShowMenuResponse showMenuResponse) {
		showMenuBar(showMenuResponse.isShowMenu());
	}

	public void onEventMainThread(ResetResponse showResetMenuResponse) {
		resetMenu();
	}

	public void onEventMainThread(ChangeLanguageResponse changeLanguageResponse) {
		updateText();
	}

	public void showMenuBar(boolean showMenu){
		if(showMenu){
			headerMenu.setVisibility(View.VISIBLE);
			bottomMenu.setVisibility(View.VISIBLE);
		}else{
			rightMenu.animate().translationX(screenWidth).setDuration(300);
			isShowingMoreAction = false;
			headerMenu.setVisibility(View.INVISIBLE);
			bottomMenu.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Reapplies every menu label from string resources after a language change; the message label
	 * loses any unread count suffix set in onCreate.
	 */
	public void updateText(){
		//header
		menuWord.setText(R.string.MenuBarView_MenuLabel);
		((TextView) findViewById(R.id.icon_config_word)).setText(R.string.MenuBarView_Settings);
		((TextView) findViewById(R.id.menu_mailer_word)).setText(R.string.MenuBarView_Message);
		//bottom menu
		iconHomeWord.setText(R.string.MenuBarView_Home);
		iconMembershipWord.setText(R.string.MenuBarView_Membership);
		iconVouchersWord.setText(R.string.MenuBarView_Vouchers);
		iconReservationWord.setText(R.string.MenuBarView_Reservation);
		iconShopWord.setText(R.string.MenuBarView_Shop);
		//left menu
		leftMenuAboutPrestigeClubWord.setText(R.string.AboutUsViewController_AboutTitle);
		leftMenuMessageWord.setText(R.string.MenuBarView_Message);
		leftMenuContactUsWord.setText(R.string.MenuBarView_ContactUs);
		leftMenuTermsConditions.setText(R.string.MenuBarView_TermsAndCondition);
		leftMenuSettingWord.setText(R.string.MenuBarView_Settings);
		leftMenuLogoutWord.setText(R.string.MenuBarView_Logout);
		leftMenuChangeLanguageWord.setText(R.string.MenuBarView_ChangeLanguage);
		leftMenuHelpWord.setText(R.string.MenuBarView_Help);
	}
	/**
	 * Holds the default of 1.0 and screenWidth holds 0 until onCreate sets both from the display.
	 */
	private float density = 1.0F;
	private int screenWidth = 0;
}
