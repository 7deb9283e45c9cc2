/*
 * Presents the settings menu, and each row replaces the current screen through
 * MainFragmentActivity.changeFragment with a new fragment instance for profile editing, device
 * code generation, password change or security. The reset row has an empty handler. Views are
 * bound right after inflation so the click handlers are attached before the view is returned.
 * Every resume posts ShowMenuResponse(true) on the event bus.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class SettingsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_setting, container, false);
        // Injection runs before ButterKnife so inherited fields are ready before any handler can
        // fire.
        AndroidInjection.inject(this);
        ButterKnife.inject(this, view);
        return view;
    }

    @OnClick(R.id.left_menu_my_profile)
    public void onClickMyProfile()
    {
        // A fresh fragment is created on each click, so no state carries over between visits to
        // the profile screen.
        UpdateProfileFragment fragment = new UpdateProfileFragment();
        MainFragmentActivity.changeFragment(fragment);
    }

    @OnClick(R.id.left_menu_generate)
    public void onClickGenerate()
    {
        GenerateDeviceCodeFragment fragment = new GenerateDeviceCodeFragment();
        MainFragmentActivity.changeFragment(fragment);
    }

    @OnClick(R.id.left_menu_change_password)
    public void onClickChangePassword()
    {
        UpdatePasswordFragment fragment = new UpdatePasswordFragment ();
        MainFragmentActivity.changeFragment(fragment);
    }

    @OnClick(R.id.left_menu_security)
    public void onClickSecurity()
    {
        SecurityFragment fragment = new SecurityFragment();
        MainFragmentActivity.changeFragment(fragment);
    }

    @OnClick(R.id.left_menu_reset_conditions)
    public void onClickReset()
    {
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }

}
