/*
 * Shows one news item fetched by the "newsId" argument. onCreateView opens a progress dialog and
 * queues a NewsDetailJob, but only when arguments exist. The NewsDetailResponse handler loads the
 * image, sets the title and the HTML body, and cancels the dialog.
 */
package com.bralevo.mopud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bralevo.mopud.infrastructure.job.NewsDetailJob;
import com.bralevo.mopud.infrastructure.response.NewsDetailResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.squareup.picasso.Picasso;

public class NewsDetailCoreFragment extends BaseFragment{

    @InjectView(R.id.news_detail_content_img)
    ImageView contentImage;

    @InjectView(R.id.news_detail_content_header)
    TextView contentHeader;

    @InjectView(R.id.news_detail_content)
    TextView dateTextView;

    @InjectView(R.id.news_detail_content_2)
    TextView contentTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_news_detail_core, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String newsid = bundle.getString("newsId");
            // The dialog and the job exist only when arguments were given.
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            jobManager.addJobInBackground(new NewsDetailJob(newsid));
            if (!isNetworkAvailable()) {
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            }
        }
        return v;
    }

    public void onEventMainThread(NewsDetailResponse newsDetailResponse) {
        if (newsDetailResponse.getResponsestatus() == 1) {

            try{
                // resize uses the image view's current size. If the view has not been measured,
                // both sizes are 0 and Picasso throws; the catch then sets the title and body.
                Picasso.with(getActivity()).load(newsDetailResponse.getData().getNews().getImage()).config(Bitmap.Config.RGB_565).noFade().resize(contentImage.getWidth(), contentImage.getHeight()).into(contentImage);
            }catch (Exception e){
                contentHeader.setText(newsDetailResponse.getData().getNews().getTitle());
                contentTextView.setText(Html.fromHtml(newsDetailResponse.getData().getNews().getDetails()));
            }

            // These run in every success case, so the title and body are set even when the image
            // load succeeded or threw.
            contentHeader.setText(newsDetailResponse.getData().getNews().getTitle());
            // Html.fromHtml turns the body's HTML markup into styled text.
            contentTextView.setText(Html.fromHtml(newsDetailResponse.getData().getNews().getDetails()));


        } else if(newsDetailResponse.getResponsestatus()==98){
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), newsDetailResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(getActivity(), newsDetailResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Closes the dialog opened in onCreateView, whatever the status.
        progressDialog.cancel();
    }
}
