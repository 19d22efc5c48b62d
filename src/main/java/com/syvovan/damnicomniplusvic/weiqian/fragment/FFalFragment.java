/*
 * Screen with two buttons that load either the users the current account follows or its followers,
 * shown with the same adapter as the account screen. loaddata reads the current screen name from
 * shared preferences and loads the access token stored under it. When a token exists and the
 * network is up, it starts a FriendshipsAPI request. FFalRequestListener parses the users array
 * into User objects, replaces the list contents, refreshes the adapter and toasts the raw
 * response; errors are parsed into ErrorInfo, then logged and toasted. mList and mReAdapter are
 * created in onViewCreated, before any request can start.
 */
package com.syvovan.damnicomniplusvic.weiqian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvovan.damnicomniplusvic.weiqian.R;
import com.syvovan.damnicomniplusvic.weiqian.adapter.AccountReAdapter;
import com.syvovan.damnicomniplusvic.weiqian.utils.DividerItemDecoration;
import com.syvovan.damnicomniplusvic.weiqian.utils.NetWork;
import com.syvovan.damnicomniplusvic.weiqian.utils.Utils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.legacy.FriendshipsAPI;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;
import com.sina.weibo.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class FFalFragment extends Fragment {
    private String TAG = "FFalFragment";

    /**
     * The generated binder sets these between onCreateView and onDestroyView.
     */
    @Bind(R.id.ffal_loadfollow)
    Button loadfollow;

    @Bind(R.id.ffal_loadfans)
    Button loadfans;

    @Bind(R.id.ffal_follow)
    Button follow;

    @Bind(R.id.ffal_fans)
    Button fans;

    @Bind(R.id.ffal_recyclerview)
    RecyclerView mRecyclerView;

    private AccountReAdapter mReAdapter;

    /**
     * The same list object is handed to the adapter; the listener refills it in place so the
     * adapter sees the change.
     */
    private List<User> mList;

    /**
     * Reloaded on every click, so a change of current account on the account screen takes effect
     * on the next load.
     */
    private Oauth2AccessToken mAccessToken;


    public static FFalFragment newInstance(String param1, String param2) {
        return new FFalFragment();
    }

    public FFalFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ffal, container, false);
        // Binding has to come before onViewCreated, which uses mRecyclerView.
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
        mList = new ArrayList<>();
        mReAdapter = new AccountReAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        mRecyclerView.setAdapter(mReAdapter);
        // The adapter keeps this list, which the listener later clears and refills.
        mReAdapter.setList(mList);
    }

    @OnClick({R.id.ffal_loadfollow, R.id.ffal_loadfans})
    void loaddata(View v) {
        // The current account is the screen name AccountFragment saved under CURACCESSTOKEN, and
        // its token is looked up under that name.
        String current = Utils.ReadDataFromSharePreferences(getContext(), "CURACCESSTOKEN");
        mAccessToken = Utils.ReadAccessToken(getContext(), current);
        // The clicked view's id picks which list is requested; both cases share the same
        // null-token and network guards.
        switch (v.getId()){
            case R.id.ffal_loadfollow:
                if (mAccessToken != null && NetWork.isNetworkAvailable(getActivity())) {
                    FriendshipsAPI friendshipsAPI = new FriendshipsAPI(getContext(), "YOUR_APP_KEY", mAccessToken);
                    // Friends and followers are both requested from cursor 0, each asking for a
                    // count of 200.
                    friendshipsAPI.friends(current, 200, 0, true, new FFalRequestListener());
                }
                break;
            case R.id.ffal_loadfans:
                if (mAccessToken != null && NetWork.isNetworkAvailable(getActivity())) {
                    FriendshipsAPI friendshipsAPI = new FriendshipsAPI(getContext(), "YOUR_APP_KEY", mAccessToken);
                    // Uses the same count, cursor and boolean as the friends call.
                    friendshipsAPI.followers(current, 200, 0, true, new FFalRequestListener());
                }
                break;
        }

    }

    /**
     * An inner class, so it works on the enclosing fragment's mList, mReAdapter and TAG. It checks
     * the context before toasting because the fragment can detach while a request is running.
     */
    class FFalRequestListener implements RequestListener {
        @Override
        public void onComplete(String response) {
            Log.i(TAG, "onComplete: " + response);
            // An empty or null response skips both the parsing and the toast.
            if ( !TextUtils.isEmpty(response)) {
                try {
                    // Parsed into its own list first, so a response without a "users" array leaves
                    // the shown list as it was.
                    List<User> users = new ArrayList<>();
                    JSONObject object = new JSONObject(response);
                    JSONArray jna = object.getJSONArray("users");
                    for (int i = 0; i < jna.length(); i++) {
                        // Each array element goes through User.parse; a response with three
                        // entries gives three rows.
                        User user = User.parse(jna.getJSONObject(i));
                        users.add(user);
                    }
                    // clear and addAll keep the instance the adapter holds instead of assigning a
                    // new list.
                    mList.clear();
                    mList.addAll(users);
                    mReAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A parse failure is only printed; the toast below still shows the raw
                    // response.
                    e.printStackTrace();
                }
                if (getContext() != null) {
                    Toast.makeText(getContext(), response, Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * The exception message is parsed as an error body and toasted through getActivity, unless
         * the fragment has detached and it is null.
         */
        @Override
        public void onWeiboException(WeiboException e) {
            LogUtil.e(TAG, e.getMessage());
            ErrorInfo info = ErrorInfo.parse(e.getMessage());
            Log.i(TAG, "onWeiboException: " + info.toString());
            if (getActivity() != null) {
                Toast.makeText(getActivity(), info.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
