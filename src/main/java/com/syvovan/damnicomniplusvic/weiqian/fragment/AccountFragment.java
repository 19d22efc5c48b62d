/*
 * Account screen that lists logged-in users in a RecyclerView and shows one user's profile in the
 * header views. The list starts with a placeholder footer User, and new users are inserted before
 * it, which keeps it last. Adding opens LoginActivity, and a successful result inserts and
 * displays the returned User. Deleting a row clears that account's stored data; initdata then
 * shows the first remaining user and saves its screen name under CURACCESSTOKEN, or blanks the
 * header when only the footer is left. FFalFragment and PriMessFragment read that key to choose
 * their access token.
 */
package com.syvovan.damnicomniplusvic.weiqian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvovan.damnicomniplusvic.weiqian.R;
import com.syvovan.damnicomniplusvic.weiqian.activity.LoginActivity;
import com.syvovan.damnicomniplusvic.weiqian.adapter.AccountReAdapter;
import com.syvovan.damnicomniplusvic.weiqian.customview.RoundImageView;
import com.syvovan.damnicomniplusvic.weiqian.utils.DividerItemDecoration;
import com.syvovan.damnicomniplusvic.weiqian.utils.Utils;
import com.sina.weibo.sdk.openapi.LogoutAPI;
import com.sina.weibo.sdk.openapi.models.User;

import java.util.ArrayList;
import java.util.List;

public class AccountFragment extends Fragment {

    String TAG = "AccountFragment";

    /**
     * The generated binder fills these views in onCreateView and clears them in onDestroyView, so
     * they are null outside that window.
     */
    @Bind(R.id.account_headimage)
    RoundImageView headimage;

    @Bind(R.id.account_nickname)
    TextView nickname;

    @Bind(R.id.account_gender)
    TextView gender;

    @Bind(R.id.account_fans)
    TextView fans;

    @Bind(R.id.account_follow)
    TextView follow;

    @Bind(R.id.account_states)
    TextView states;

    @Bind(R.id.account_description)
    TextView description;

    @Bind(R.id.account_favourite)
    TextView favourite;

    @Bind(R.id.account_location)
    TextView location;

    @Bind(R.id.account_recycleview)
    RecyclerView mRecyclerView;

    /**
     * Both are created anew in onViewCreated. The adapter is given mBeanList itself, so add and
     * del change what it shows once notifyDataSetChanged is called.
     */
    private AccountReAdapter mReAdapter;

    private List<User> mBeanList;

    /**
     * Placeholder row whose screen name and avatar are empty strings; onActivityResult finds it
     * with indexOf to decide where a new user goes.
     */
    private User footer;

    public AccountFragment() {
        // Required empty public constructor
    }

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Binding has to happen here because onViewCreated uses mRecyclerView right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        footer = new User();
        footer.screen_name = "";
        footer.avatar_large = "";
        mBeanList = new ArrayList<>();
        // The footer starts as the only entry, so a fresh list has size 1, which initdata treats
        // as having no accounts.
        mBeanList.add(footer);
        mReAdapter = new AccountReAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        mRecyclerView.setAdapter(mReAdapter);
        // The adapter receives the same list object that the click callbacks later mutate.
        mReAdapter.setList(mBeanList);
        // Row callbacks from the adapter: add opens the login screen, and del receives the adapter
        // position of the row to remove.
        mReAdapter.setClickEvent(new AccountReAdapter.ClickEvent() {
            @Override
            public void add() {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                // The result comes back in onActivityResult, which matches request code 1524.
                startActivityForResult(intent, 1524);
                Log.i(TAG, "add: callback");
            }

            @Override
            public void del(int position) {
                // remove(int) returns the removed User, so its screen name is captured as the list
                // shifts; for example, del(0) on [A, B, footer] leaves [B, footer].
                String removed = mBeanList.remove(position).screen_name;
                mReAdapter.notifyDataSetChanged();
                // The token is read under the removed name before the data stored under that name
                // is deleted below.
                new LogoutAPI(getContext(), "YOUR_APP_KEY", Utils.ReadAccessToken(getContext(), removed));
                // The stored token is deleted under the removed row's screen name, the key it was
                // saved under.
                Utils.DeleteDataFromSharePreferences(getContext(), removed);
                // Resets the header and the current-account key from whatever row is now first.
                initdata();
            }
        });
    }

    /**
     * A size above 1 means at least one real account besides the footer. For example, [B, footer]
     * has size 2, so B is shown and saved as current, while [footer] alone saves an empty current
     * key and resets every header view.
     */
    private void initdata() {
        if (mBeanList.size() > 1) {
            User user = mBeanList.get(0);
            displayData(user);
            Utils.SaveData2SharePreferences(getContext(), "CURACCESSTOKEN", user.screen_name);
        } else {
            Utils.SaveData2SharePreferences(getContext(), "CURACCESSTOKEN", "");
            // Starting a new Glide load on headimage replaces any earlier request for that view.
            Glide.with(getContext()).load("").into(headimage);
            nickname.setText("");
            gender.setText("无");
            fans.setText("粉丝：");
            follow.setText("关注:");
            states.setText("微博：");
            description.setText("");
            favourite.setText("收藏：");
            location.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code RESULT_LOGIN with request 1524 counts as a login; data is dereferenced
        // without a null check, so that result must always carry extras.
        if (requestCode == 1524 && resultCode == LoginActivity.RESULT_LOGIN) {
            // The returned User is read as a Serializable under the key user.
            User user = (User) data.getExtras().getSerializable("user");
            if (user != null) {
                // indexOf(footer) gives the footer's current position, so the new user goes
                // directly before it; for example, [A, footer] becomes [A, new, footer].
                mBeanList.add(mBeanList.indexOf(footer), user);
                mReAdapter.notifyDataSetChanged();
                // Shows the new user but leaves the current-account key alone, since only initdata
                // writes it.
                displayData(user);
            }
        }
    }

    /**
     * Fills every header view from one User; the numeric counts are appended to fixed prefixes.
     */
    private void displayData(User user) {
        Glide.with(getContext()).load(user.avatar_large).into(headimage);
        nickname.setText(user.screen_name);
        // The codes f and m map to two fixed labels, and any other value maps to the third. gender
        // must be non-null, because a switch on a String dereferences it.
        switch (user.gender) {
            case "f":
                gender.setText("女");
                break;
            case "m":
                gender.setText("男");
                break;
            default:
                gender.setText("无");
        }
        fans.setText("粉丝：" + user.followers_count);
        follow.setText("关注：" + user.friends_count);
        states.setText("微博：" + user.statuses_count);
        description.setText(user.description);
        favourite.setText("收藏：" + user.favourites_count);
        location.setText(user.location);
    }

}
