package com.bralevo.mopud;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.GenerateDeviceCodeJob;
import com.bralevo.mopud.infrastructure.param.GenerateDeviceCodeParam;
import com.bralevo.mopud.infrastructure.response.GenerateDeviceCodeResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class GenerateDeviceCodeFragment extends BaseFragment {
    @InjectView(R.id.generate_data) TextView generateData;

    public GenerateDeviceCodeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_generate, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (!isSkipInit) {
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            GenerateDeviceCodeParam param = new GenerateDeviceCodeParam();
            param.setUid(DataSingleton.getInstance().getUserInfo().getId());
            param.setSessionKey(DataSingleton.getInstance().getSessionId(sharedPreferences));
            String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            param.setDeviceId(android_id);
            jobManager.addJobInBackground(new GenerateDeviceCodeJob(param));
            if (!isNetworkAvailable()) {
                Context context = getActivity();
                CharSequence text = this.getString(R.string.CommonConnectionFailText);
                int duration = Toast.LENGTH_LONG;
                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }
        }
    }

    //EventBus Receivers
    public void onEventMainThread(GenerateDeviceCodeResponse response) {
        if ( response.getResponsestatus() == 1 ) {
            generateData.setText(response.getData().getUser().getValue());
        }
        else if (response.getResponsestatus() == 98)
        {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Context context = getActivity();
            CharSequence text = response.getResponsemsg();
            int duration = Toast.LENGTH_LONG;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
        else
        {
            Context context = getActivity();
            CharSequence text = response.getResponsemsg();
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }

        progressDialog.cancel();
    }

    @Override
    protected void onInformationConfirmClicked() {
        super.onInformationConfirmClicked();
    }

    //OnClick
    @OnClick(R.id.dialog_ok)
    public void onButtonHelpClick() {
        showDialog(true, getString(R.string.ContactUsViewController_HotelTitle),
                getString(R.string.GenerateDeviceCodeViewController_HelpContent), false).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
