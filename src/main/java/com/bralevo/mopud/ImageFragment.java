package com.bralevo.mopud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralevo.mopud.infrastructure.response.IndexResponse;
import com.squareup.picasso.Picasso;

public class ImageFragment extends Fragment {
    ImageView imageView;
    public IndexResponse.NewsSlide slide;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_news_image, container, false);
        imageView = (ImageView) v.findViewById(R.id.news_image);
        slide = (IndexResponse.NewsSlide) getArguments().getSerializable("slide");
        if (slide.getSlideImage() != null) {
            Picasso.with(getActivity())
                    .load(slide.getSlideImage())
                    .config(Bitmap.Config.RGB_565)
                    .noFade()
                    .skipMemoryCache()
                    .fit()
                    .into(imageView);
        }
        return v;
    }
}
