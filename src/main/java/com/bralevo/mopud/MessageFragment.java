/*
 * Lists the user's messages and sends clicks to the detail screen or to related screens.
 * onActivityCreated clears the badge count and push flags, opens a progress dialog and, when a
 * user is stored, queues a MessageJob. The MessageResponse handler builds the adapter, attaches an
 * item click listener and cancels the dialog. A MessageClickedResponse arriving on the bus picks a
 * screen by its type string.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bralevo.mopud.infrastructure.job.MessageJob;
import com.bralevo.mopud.infrastructure.response.MessageClickedResponse;
import com.bralevo.mopud.infrastructure.response.MessageResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MessageFragment extends BaseFragment{

    @InjectView(R.id.message_listview)
    ListView messageListView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_message, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);


        // Runs on each view creation, before the list request is made in onActivityCreated.
        MainFragmentActivity.updateMessage(getContext());

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opening the list zeroes the static badge counter and the launcher icon badge, and clears
        // the push flags in both activities.
        PushTestReceiver.badgeCount = 0;
        ShortcutBadger.applyCount(getContext(), 0);
        MainFragmentActivity.pushMessage = false;
        IndexActivity.pushMessage = false;
        progressDialog = DataSingleton.getInstance().showDialog(getActivity());

        // The job runs only with a stored user; its id and the fixed argument "1" are passed to
        // MessageJob.
        if(DataSingleton.getInstance().getUserInfo()!=null) {
            String userid = DataSingleton.getInstance().getUserInfo().getId();
            jobManager.addJobInBackground(new MessageJob(userid, "1"));
            if (!isNetworkAvailable()) {
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onEventMainThread(MessageResponse messageResponse) {
        if (messageResponse.getResponsestatus() == 1) {
            List<MessageResponse.Message> listArray = new ArrayList<>();
            // Copies the response's messages into a new list, which is passed to the adapter
            // together with the event bus.
            for (MessageResponse.Message message : messageResponse.getData().getMessage().getMessage()) {
                listArray.add(message);
            }
            MessageAdapter messageAdapter = new MessageAdapter(getActivity(), listArray, eventBus);
            messageListView.setAdapter(messageAdapter);

            // A new listener is attached for every successful response, replacing the previous
            // one.
            messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked message is read back from the adapter by its position.
                    MessageResponse.Message message = (MessageResponse.Message) parent.getAdapter().getItem(position);
                    // The unread count drops only for a message not yet marked read; this code
                    // does not change the message's own read flag.
                    if(!message.isRead()){
                        DataSingleton.getInstance().unreadMessageCount--;
                    }
                    MessageDetailFragment messageDetailFragment = new MessageDetailFragment();
                    Bundle bundle = new Bundle();
                    // Read back by MessageDetailFragment with getString under the same "messageid"
                    // key.
                    bundle.putSerializable("messageid", message.getId());
                    messageDetailFragment.setArguments(bundle);
                    MainFragmentActivity.changeFragment(messageDetailFragment);
                }
            });
        } else if(messageResponse.getResponsestatus()==98){
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), messageResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(getActivity(), messageResponse.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Cancels the dialog opened in onActivityCreated for every status.
        progressDialog.cancel();
    }

    public void onEventMainThread(MessageClickedResponse messageClickedResponse) {
        String id = messageClickedResponse.getId();
        String type = messageClickedResponse.getType();
        Object data = messageClickedResponse.getData();
        // type must be non-null, because a switch on a null String throws NullPointerException.
        switch (type) {
            case "news":
                // The news screen is opened without arguments.
                MainFragmentActivity.changeFragment(new NewsDetailFragment());
                break;
            case "transfer":

                // data must be an ArrayList whose first element is a Map, or the casts throw; when
                // data is null, nothing happens.
                if(data != null) {
                    ArrayList<Object> dataList = (ArrayList<Object>) data;
                    Map<String, Object> dataMap = (Map<String, Object>) dataList.get(0);
                    ReceiveTransferMembershipFragment receiveTransferMembershipFragment = new ReceiveTransferMembershipFragment();
                    Bundle bundle = new Bundle();
                    // The event's id is passed under "messageId", the key MessageDetailFragment
                    // also uses for this screen.
                    bundle.putString("messageId", id);
                    receiveTransferMembershipFragment.setArguments(bundle);
                    MainFragmentActivity.changeFragment(receiveTransferMembershipFragment);
                }
                break;
            case "reservation":
                MainFragmentActivity.changeFragment(new ReservationListFragment());
                break;
            case "renew":
                showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), getString(R.string.MembershipViewController_Buy_Msg), true).show();
                break;
            default:

        }

    }
}
