/*
 * Wires MainFragmentActivity's layout into its fields and click handlers. inject looks up each
 * view by id through the finder, stores the views the activity keeps as fields and attaches
 * listeners that forward taps to the activity's handler methods. reset nulls the same fields
 * afterwards.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainFragmentActivity$$ViewInjector {

	/**
	 * The lookups are the "required" kind, so a layout that lacks any of these ids stops
	 * injection; the quoted text names the field or method for the error. The source is the object
	 * the finder searches, normally the activity itself.
	 */
	public static void inject(ButterKnife.Finder finder, final MainFragmentActivity target, Object source) {
		View view;
		// The view is cast to the field's declared type, so a layout element of another widget
		// type fails here with a ClassCastException.
		view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
		target.rightMenu = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.bottomMenu, "field 'bottomMenu'");
		target.bottomMenu = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.headerMenu, "field 'headerMenu'");
		target.headerMenu = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.menu_btn_down, "field 'menuArrowImageView'");
		target.menuArrowImageView = (ImageView) view;

		// These five word labels under the bottom-bar icons are only stored; the taps are handled
		// on the matching image views further down.
		view = finder.findRequiredView(source, R.id.icon_home_word, "field 'iconHomeWord'");
		target.iconHomeWord = (TextView) view;
		view = finder.findRequiredView(source, R.id.icon_membership_word, "field 'iconMembershipWord'");
		target.iconMembershipWord = (TextView) view;
		view = finder.findRequiredView(source, R.id.icon_vouchers_word, "field 'iconVouchersWord'");
		target.iconVouchersWord = (TextView) view;
		view = finder.findRequiredView(source, R.id.icon_reservation_word, "field 'iconReservationWord'");
		target.iconReservationWord = (TextView) view;
		view = finder.findRequiredView(source, R.id.icon_shop_word, "field 'iconShopWord'");
		target.iconShopWord = (TextView) view;

		// The left-menu word labels are stored so the activity can relabel them, for example with
		// an unread count or after a language change; the clickable rows are separate ids bound
		// below.
		view = finder.findRequiredView(source, R.id.left_menu_about_prestige_club_word, "field 'leftMenuAboutPrestigeClubWord'");
		target.leftMenuAboutPrestigeClubWord = (TextView) view;
		view = finder.findRequiredView(source, R.id.left_menu_message_word, "field 'leftMenuMessageWord'");
		target.leftMenuMessageWord = (TextView) view;
		view = finder.findRequiredView(source, R.id.left_menu_contact_us_word, "field 'leftMenuContactUsWord'");
		target.leftMenuContactUsWord = (TextView) view;
		view = finder.findRequiredView(source, R.id.left_menu_terms_conditions_word, "field 'leftMenuTermsConditions'");
		target.leftMenuTermsConditions = (TextView) view;
		view = finder.findRequiredView(source, R.id.left_menu_setting_word, "field 'leftMenuSettingWord'");
		target.leftMenuSettingWord = (TextView) view;
		view = finder.findRequiredView(source, R.id.left_menu_change_language_word, "field 'leftMenuChangeLanguageWord'");
		target.leftMenuChangeLanguageWord = (TextView) view;
		view = finder.findRequiredView(source, R.id.left_menu_logout_word, "field 'leftMenuLogoutWord'");
		target.leftMenuLogoutWord = (TextView) view;
		view = finder.findRequiredView(source, R.id.left_menu_help_word, "field 'leftMenuHelpWord'");
		target.leftMenuHelpWord = (TextView) view;

		// This view is both stored as a field and given a listener, because the activity changes
		// its text and also reacts to its taps.
		view = finder.findRequiredView(source, R.id.menu, "field 'menuWord' and method 'onMenuBarClicked'");
		target.menuWord = (TextView) view;
		// Each listener captures the final target and calls the handler with no arguments, so the
		// handlers never see which view was tapped.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onMenuBarClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.menu_mailer, "field 'mailer' and method 'onMailer'");
		target.mailer = (ImageView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onMailer();
			}
		});
		// The badge is only displayed, so it gets a field and no listener; the cast is applied
		// directly to the lookup result.
		target.redDot = (TextView) finder.findRequiredView(source, R.id.mailer_red_dot, "field 'redDot'");
		view = finder.findRequiredView(source, R.id.homeLogo, "field 'homeLogo' and method 'onHomeLogo'");
		target.homeLogo = (ImageView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onHomeLogo();
			}
		});
		// For rows like this one only a listener is attached and no field is kept, so the activity
		// cannot reach these views later except through findViewById.
		view = finder.findRequiredView(source, R.id.left_menu_about_prestige_club, "method 'onAboutUs'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onAboutUs();
			}
		});
		view = finder.findRequiredView(source, R.id.left_menu_message, "method 'onMessage'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onMessage();
			}
		});
		view = finder.findRequiredView(source, R.id.left_menu_contact_us, "method 'onContactUs'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onContactUs();
			}
		});
		view = finder.findRequiredView(source, R.id.left_menu_help, "method 'onHelp'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onHelp();
			}
		});
		view = finder.findRequiredView(source, R.id.left_menu_terms_conditions, "method 'onTnc'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onTnc();
			}
		});
		view = finder.findRequiredView(source, R.id.left_menu_setting, "method 'onSettings'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onSettings();
			}
		});
		view = finder.findRequiredView(source, R.id.left_menu_change_language, "method 'onChangeLanguage'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onChangeLanguage();
			}
		});
		view = finder.findRequiredView(source, R.id.left_menu_logout, "method 'onLogout'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onLogout();
			}
		});

		// The bottom-bar images take the taps while their word labels above stay plain text
		// fields.
		view = finder.findRequiredView(source, R.id.icon_home_img, "method 'onHomeClicked'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onHomeClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.icon_membership_img, "method 'onMembershipClicked'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onMembershipClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.icon_vouchers_img, "method 'onVoucherClicked'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onVoucherClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.icon_reservation_img, "method 'onReservationClicked'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onReservationClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.icon_shop_img, "method 'onShopClicked'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onShopClicked();
			}
		});
		// The settings icon in the header opens or closes the right menu through
		// onConfigIconClicked.
		view = finder.findRequiredView(source, R.id.icon_config, "method 'onConfigIconClicked'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onConfigIconClicked();
			}
		});
	}

	/**
	 * Only the stored fields are cleared; the listeners attached in inject stay on their views and
	 * still hold the target.
	 */
	public static void reset(MainFragmentActivity target) {
		target.rightMenu = null;
		target.bottomMenu = null;
		target.headerMenu = null;
		target.menuArrowImageView = null;

		target.iconHomeWord = null;
		target.iconMembershipWord = null;
		target.iconVouchersWord = null;
		target.iconReservationWord = null;
		target.iconShopWord = null;

		target.leftMenuAboutPrestigeClubWord = null;
		target.leftMenuMessageWord = null;
		target.leftMenuContactUsWord = null;
		target.leftMenuTermsConditions = null;
		target.leftMenuSettingWord = null;
		target.leftMenuChangeLanguageWord = null;
		target.leftMenuLogoutWord = null;
		target.leftMenuHelpWord = null;

		target.menuWord = null;
		target.mailer = null;
		target.redDot = null;
		target.homeLogo = null;
	}
}
