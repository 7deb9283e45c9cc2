package com.bralevo.mopud;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.ChangeLanguageResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

import java.util.Locale;

/**
 * Language choice: English ("en") or Simplified Chinese ("sc"). The choice is stored, applied to
 * the resources, announced with ChangeLanguageResponse so the host relabels itself, and the screen
 * goes back to the page it was opened from.
 */
public class ChangeLanguageFragment extends BaseFragment {

    @InjectView(R.id.language_english_tick) ImageView englishTick;
    @InjectView(R.id.language_chinese_tick) ImageView chineseTick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_change_language, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        boolean isChinese = "sc".equals(DataSingleton.getInstance().getCurrentLanguage(sharedPreferences));
        englishTick.setImageResource(isChinese ? R.mipmap.checkbox : R.mipmap.checkbox_with_tick);
        chineseTick.setImageResource(isChinese ? R.mipmap.checkbox_with_tick : R.mipmap.checkbox);
        return v;
    }

    @OnClick(R.id.language_english) public void onEnglishClick() {
        changeLanguage(false);
    }

    @OnClick(R.id.language_chinese) public void onChineseClick() {
        changeLanguage(true);
    }

    private void changeLanguage(boolean isChinese) {
        DataSingleton.getInstance().setCurrentLanguage(sharedPreferences, isChinese);
        applyLanguage(getActivity(), isChinese ? "sc" : "en");
        eventBus.post(new ChangeLanguageResponse());
        // The page below is rebuilt when popped, so it comes back in the new language.
        MainFragmentActivity.fm.popBackStack();
    }

    /**
     * Switches the resources of the given context and of its application to "sc" (Simplified
     * Chinese) or, for any other value, English.
     */
    public static void applyLanguage(Context context, String lang) {
        Locale locale = "sc".equals(lang) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext.getResources() != context.getResources())
            updateResources(appContext.getResources(), locale);
    }

    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= 17)
            config.setLocale(locale);
        else
            config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
