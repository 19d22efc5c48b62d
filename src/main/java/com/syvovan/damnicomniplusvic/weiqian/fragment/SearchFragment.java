/*
 * Lets the user search accounts by nickname and follow one from the results. onCreateView binds
 * the views and onDestroyView unbinds them. In between, onViewCreated sets up the results list,
 * its adapter and the follow handler around one shared list. Pressing confirm loads the current
 * account's token from preferences and, if the network is up, asks the search API for up to 50
 * users; SearchRequestListener writes the parsed users into the shared list. Tapping add on a row
 * asks the friendships API to follow that user, and each listener shows a toast when the request
 * reports an error.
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
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvovan.damnicomniplusvic.weiqian.Bean.SearchAccountBean;
import com.syvovan.damnicomniplusvic.weiqian.R;
import com.syvovan.damnicomniplusvic.weiqian.adapter.SearchReAdapter;
import com.syvovan.damnicomniplusvic.weiqian.utils.DividerItemDecoration;
import com.syvovan.damnicomniplusvic.weiqian.utils.NetWork;
import com.syvovan.damnicomniplusvic.weiqian.utils.Utils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.legacy.FriendshipsAPI;
import com.sina.weibo.sdk.openapi.legacy.SearchAPI;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends Fragment {

	@Bind(R.id.search_nickname)
    EditText nickname;
    @Bind(R.id.search_confirm)
    Button confirm;
    @Bind(R.id.search_recycleview)
    RecyclerView mRecyclerView;

    /**
     * Read again from preferences before every search and follow, so a change of the current
     * account applies to the next request.
     */
    private Oauth2AccessToken mAccessToken;
    private SearchReAdapter mReAdapter;
    /**
     * Passed to the adapter once with setList; search results are written into this same object
     * and never replace it.
     */
    private List<SearchAccountBean> list;
    private final static String TAG = "SearchFragment";

    public static SearchFragment newInstance()
    {
        return new SearchFragment();
    }

    public SearchFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view =  inflater.inflate(R.layout.fragment_search, container, false);
        // Until this runs, nickname, confirm and mRecyclerView are null, and confirm clicks are
        // not routed to submit.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created per view, so a recreated view starts with an empty result list.
        list = new ArrayList<>();
        mReAdapter = new SearchReAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        mRecyclerView.setAdapter(mReAdapter);
        mReAdapter.setList(list);
        mReAdapter.setAddClickListener(new SearchReAdapter.AddClickListener() {
            @Override
            public void add(int pos) {
              // pos is used directly as an index into list, so adapter positions must follow list
              // order.
              SearchAccountBean bean =  list.get(pos);
                //add focus user
                String current = Utils.ReadDataFromSharePreferences(getContext(), "CURACCESSTOKEN");
                mAccessToken = Utils.ReadAccessToken(getContext(),current);
                // ReadAccessToken returns null only for a null context, so this test fails only
                // when the fragment has no context.
                if( mAccessToken != null && list != null) {
                    // Without a network the tap does nothing and shows no message.
                    if(NetWork.isNetworkAvailable(getActivity())) {
                        FriendshipsAPI friendshipsAPI = new FriendshipsAPI(getActivity(), "YOUR_APP_KEY", mAccessToken);
                        // The outcome is delivered to AddRequestListener.
                        friendshipsAPI.create(bean.getUid(), bean.getScreen_name(), new AddRequestListener());
                    }
                }
            }
        });
    }

    @OnClick(R.id.search_confirm)
    void submit()
    {
        String current = Utils.ReadDataFromSharePreferences(getContext(), "CURACCESSTOKEN");
        // The value stored under CURACCESSTOKEN is used as the name of the preferences file that
        // holds the token.
        mAccessToken = Utils.ReadAccessToken(getContext(),current);
        if( mAccessToken != null)
        {
            if(NetWork.isNetworkAvailable(getActivity())) {
                SearchAPI searchAPI = new SearchAPI(getActivity(), "YOUR_APP_KEY", mAccessToken);
                // The nickname text is sent as typed, even when empty, and 50 is passed as the
                // result count.
                searchAPI.users(nickname.getText().toString(), 50, new SearchRequestListener());
                Log.i(TAG, "submit: "+searchAPI+getActivity()+getContext());
            }
        }
    }

    /**
     * A successful follow is only logged; the list and the screen stay as they are.
     */
    class AddRequestListener implements RequestListener {

        @Override
        public void onComplete(final String s) {
            Log.i(TAG, "onComplete: "+s);
        }

        @Override
        public void onWeiboException(WeiboException e) {
            LogUtil.e(TAG, e.getMessage());
            // The exception message is parsed into ErrorInfo, and its text is what the toast
            // shows.
            ErrorInfo info = ErrorInfo.parse(e.getMessage());
            Log.i(TAG, "onWeiboException: " + info.toString());
            // getActivity() is null once the fragment is detached; a late callback shows nothing.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), info.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }


    class SearchRequestListener implements RequestListener {
        @Override
        public void onComplete(String s) {
            Log.i(TAG, "onComplete: "+s);
            // TextUtils.isEmpty also covers null, so an empty reply leaves the current results on
            // screen.
            if (!TextUtils.isEmpty(s)) {
                try {
                    // Parsed into its own list first, so a JSONException partway through leaves the
                    // shown results as they were.
                    List<SearchAccountBean> found = new ArrayList<>();
                    Gson gson = new Gson();
                    // A reply that is not an array throws JSONException here, before any change to
                    // list.
                    JSONArray jsonusers = new JSONArray(s);
                    for (int i = 0; i < jsonusers.length(); i++) {
                        JSONObject obj = jsonusers.getJSONObject(i);
                        // Each element is turned back into a string so Gson can map its fields
                        // onto SearchAccountBean.
                        SearchAccountBean account = gson.fromJson(obj.toString(), SearchAccountBean.class);
                        found.add(account);
                    }
                    list.clear();
                    list.addAll(found);
                    // The whole list is redrawn, because the clear and refill can change every
                    // row.
                    mReAdapter.notifyDataSetChanged();
                }catch(JSONException e){
                    // A parse error is only printed; the user sees no message.
                    e.printStackTrace();
                }
            }
        }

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
