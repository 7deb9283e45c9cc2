/*
 * Shows one message fetched by id and turns the message's type into an action for its button.
 * onCreateView queues a MessageDetailJob for the "messageid" argument and opens a progress dialog.
 * The MessageDetailResponse handler fills the views and stores type, messageId and url. tvButton
 * later reads these to choose a screen, a link or a phone call. backArrow returns to the message
 * list.
 */
package com.bralevo.mopud;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.MessageDetailJob;
import com.bralevo.mopud.infrastructure.response.MessageDetailResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.squareup.picasso.Picasso;

public class MessageDetailFragment extends BaseFragment{
    @InjectView(R.id.message_detail_content_img)
    ImageView contentImage;

    @InjectView(R.id.message_detail_content_header)
    TextView contentHeader;

    @InjectView(R.id.message_detail_content)
    TextView contentText;

    @InjectView(R.id.tvButton)
    TextView buttonText;

    @InjectView(R.id.tvDatetime)
    TextView dateTime;

    /**
     * Holds the server's type, rewritten to "call" or "url" for Custom messages; stays null until
     * a status 1 response arrives.
     */
    String type;
    String messageId;
    /**
     * For the "url" action this is opened as a link; for "call" it is used as a phone number.
     */
    String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_message_detail, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        // A job is queued only when arguments exist, but the progress dialog below opens in both
        // cases.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // MessageFragment stores this id with putSerializable; since the value is a String,
            // getString reads it back.
            String messageid = bundle.getString("messageid");
            jobManager.addJobInBackground(new MessageDetailJob(messageid));
            if (!isNetworkAvailable()) {
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            }
        }
        MainFragmentActivity.updateMessage(getContext());
        progressDialog = DataSingleton.getInstance().showDialog(getActivity());
        return v;
    }


    public void onEventMainThread(MessageDetailResponse messageDetailResponse) {
        if (messageDetailResponse.getResponsestatus() == 1) {
            // getImage must be non-null for equals; an empty string hides the image view with
            // GONE, so it takes no layout space.
            if(!messageDetailResponse.getData().getMessageDetail().getImage().equals("")) {
                Picasso.with(getActivity()).load(messageDetailResponse.getData().getMessageDetail().getImage()).config(Bitmap.Config.RGB_565).noFade().into(contentImage);
            }
            else{
                contentImage.setVisibility(View.GONE);
            }
            contentHeader.setText(messageDetailResponse.getData().getMessageDetail().getTitle());
            contentText.setText(messageDetailResponse.getData().getMessageDetail().getText());
            dateTime.setText(messageDetailResponse.getData().getMessageDetail().getPushdate());
            type = messageDetailResponse.getData().getMessageDetail().getType();
            messageId = messageDetailResponse.getData().getMessageDetail().getId();
            url = messageDetailResponse.getData().getMessageDetail().getUrl();

            // An empty button label removes the button with GONE; any other text becomes its
            // label.
            if(!messageDetailResponse.getData().getMessageDetail().getButton().equals("")){
                buttonText.setText(messageDetailResponse.getData().getMessageDetail().getButton());
            }else{
                buttonText.setVisibility(View.GONE);
            }



            // Cases in order: Custom with applink "2" becomes "call", Custom with "1" becomes
            // "url". Because && binds tighter than ||, the third test hides the button for any
            // type outside the four listed, or for Custom with applink "0". Example: type "News"
            // hides the button, while type "Custom" with applink "3" matches nothing. Its button
            // stays visible, and tvButton's "Custom" case does nothing.
            if (messageDetailResponse.getData().getMessageDetail().getApplink().equals("2") && messageDetailResponse.getData().getMessageDetail().getType().equals("Custom")) {
                 type="call";
            }
            else if(messageDetailResponse.getData().getMessageDetail().getApplink().equals("1") && messageDetailResponse.getData().getMessageDetail().getType().equals("Custom")){
                type="url";
            }
            else if (!messageDetailResponse.getData().getMessageDetail().getType().equals("Reservation") &&
                    !messageDetailResponse.getData().getMessageDetail().getType().equals("Transfer Membership") &&
                    !messageDetailResponse.getData().getMessageDetail().getType().equals("Auto Renew Membership") &&
                    !messageDetailResponse.getData().getMessageDetail().getType().equals("Custom") ||
                    (messageDetailResponse.getData().getMessageDetail().getApplink().equals("0") && messageDetailResponse.getData().getMessageDetail().getType().equals("Custom"))) {
                // INVISIBLE keeps the button's space in the layout, unlike the GONE used above.
                buttonText.setVisibility(View.INVISIBLE);
            }
        } else if(messageDetailResponse.getResponsestatus()==98){
            // Status 98 clears the stored user info and returns to the main fragment before
            // showing the server message.
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), messageDetailResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(getActivity(), messageDetailResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Cancels the dialog opened in onCreateView, whatever the status.
        progressDialog.cancel();
    }

    @OnClick(R.id.back_arrow)
    public void backArrow(){
        // A fresh MessageFragment is created, so the list is requested again in its
        // onActivityCreated.
        MessageFragment messageFragment = new MessageFragment();
        MainFragmentActivity.changeFragment(messageFragment);
        super.onPause();

    }

    @OnClick(R.id.tvButton)
    public void tvButton(){
        // type is set only by a successful response; until then the button does nothing.
        if (type == null)
            return;
        // Log.d would throw on a null message, which the check above prevents.
        Log.d("Type", type);
        switch (type){
            case "Reservation":
                ReservationListFragment reservationListFragment = new ReservationListFragment();
                MainFragmentActivity.changeFragment(reservationListFragment);
                break;
            case "Transfer Membership":
                // The message id goes under "messageId", the same key MessageFragment uses for
                // this screen.
                ReceiveTransferMembershipFragment receiveTransferMembershipFragment = new ReceiveTransferMembershipFragment();
                Bundle bundle = new Bundle();
                bundle.putString("messageId", messageId);
                receiveTransferMembershipFragment.setArguments(bundle);
                MainFragmentActivity.changeFragment(receiveTransferMembershipFragment);
                break;
            case "Auto Renew Membership":
                showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), getString(R.string.MembershipViewController_Buy_Msg), false).show();
                break;
            case "url":

                // url comes from the response and may be null; in that case the click does
                // nothing.
                if(url !=null){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            break;
            case "call":
                if(url !=null){
                    Intent intentcall = new Intent(Intent.ACTION_VIEW);
                    // A tel: URI with ACTION_VIEW opens the phone app with the number filled in,
                    // e.g. "tel:5550100".
                    intentcall.setData(Uri.parse("tel:"+url));
                    startActivity(intentcall);
                }
                break;
            // Custom messages with an applink other than "1" or "2", and any unknown type, do
            // nothing.
            case "Custom":
                break;
            default:
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
