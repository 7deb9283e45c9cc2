/*
 * Shows terms and conditions as HTML in a WebView, fetched by a background job. onActivityCreated
 * queues a RegisterTncJob unless isSkipInit is set. The job's RegisterTncResponse arrives in
 * onEventMainThread. On success it loads the HTML; on status 98 it clears the stored user info and
 * returns to the main fragment; on any other status it shows the server message.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bralevo.mopud.infrastructure.job.RegisterTncJob;
import com.bralevo.mopud.infrastructure.response.RegisterTncResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class TermsAndConditionFragment extends BaseFragment {

    @InjectView(R.id.tnc_content)
    WebView tncContent;
    String tc;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_terms, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        tncContent.getSettings().setJavaScriptEnabled(true);
        tncContent.getSettings().setDefaultTextEncodingName("utf-8");
        // tc holds the last HTML this instance received; before any response it has not been set,
        // so the real content comes from the response handler.
        tncContent.loadData(tc, "text/html; charset=utf-8", "utf-8");

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isSkipInit) {
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            jobManager.addJobInBackground(new RegisterTncJob());
            // The job is queued whether or not the network is up; this check only adds a warning
            // toast.
            if (!isNetworkAvailable())
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
        }
    }

    public void onEventMainThread(RegisterTncResponse response) {
        if (response.getResponsestatus() == 1) {
            final RegisterTncResponse.RegisterTncHolder holder = response.getData();
            holder.getTnclist();
            tc = holder.getTnclist().getTc();
            tncContent.loadData(tc, "text/html; charset=utf-8", "utf-8");

        } else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Runs after each of the three branches, so the progress dialog is closed whatever the
        // status.
        progressDialog.cancel();
    }


    @Override
    public void onResume(){
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
