/*
 * Shows three image buttons, and each tap either swaps the main fragment or leaves the app. Room
 * opens a ContactUsFragment for members and otherwise fires a view intent for a URL string
 * resource. Dining opens a fresh ReservationListFragment. Spa always opens a ContactUsFragment
 * with its own title, HTML and image. On resume the fragment posts a request to show the menu.
 */
package com.bralevo.mopud;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class ReservationPageFragment extends BaseFragment {

    @InjectView(R.id.reservations_room_img)
    ImageView roomImg;
    @InjectView(R.id.reservations_dining_img)
    ImageView diningImg;
    @InjectView(R.id.reservations_spa_img)
    ImageView spaImg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_reservations, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        return v;
    }


    @OnClick(R.id.reservations_room_img)
    public void onRoomButtonClick() {
        // The stored user info is dereferenced, so it must be set before this tap. Its member flag
        // alone picks the in-app or external path.
        if (DataSingleton.getInstance().getUserInfo().isIsmember()) {
            ContactUsFragment contactUsFragment = new ContactUsFragment();
            // Title, HTML and image are set on the new fragment before it is handed to
            // changeFragment.
            contactUsFragment.updateContent(getString(R.string.CouponViewController_Room)
                    , getString(R.string.CommonStaticHTML_RM)
                    , R.mipmap.reservation_room);
            MainFragmentActivity.changeFragment(contactUsFragment);
        } else {
            // ACTION_VIEW with a URI lets the system choose an app for the link. If no app can
            // handle it, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.NewsListingViewController_Room_Url)));
            startActivity(intent);
        }
    }


    @OnClick(R.id.reservations_dining_img)
    public void onDiningButtonClick() {
        // A new instance each time, so its outlet list is fetched again when its onActivityCreated
        // runs.
        MainFragmentActivity.changeFragment(new ReservationListFragment());
    }


    @OnClick(R.id.reservations_spa_img)
    public void onSpaButtonClick() {
        ContactUsFragment contactUsFragment = new ContactUsFragment();
        contactUsFragment.updateContent(getString(R.string.ReservationPage_Spa)
                , getString(R.string.CommonStaticHTML_SPA)
                , R.mipmap.reservation_spa);
        MainFragmentActivity.changeFragment(contactUsFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
