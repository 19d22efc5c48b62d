/*
 * Compose screen for a private message: the user types text, can open a popup from the add-image
 * button, and presses send. submit reads the current account from shared preferences, loads its
 * stored access token and, when the network is available, sends the text through
 * UsersAPI.sendMessage. PriMessRequestListener receives the outcome. Results reach the user only
 * as toasts and log lines.
 */
package com.syvovan.damnicomniplusvic.weiqian.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvovan.damnicomniplusvic.weiqian.R;
import com.syvovan.damnicomniplusvic.weiqian.customview.MyPopWindow;
import com.syvovan.damnicomniplusvic.weiqian.utils.NetWork;
import com.syvovan.damnicomniplusvic.weiqian.utils.Utils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.utils.LogUtil;

/**
 * A simple {@link Fragment} subclass.
 */
public class PriMessFragment extends Fragment {

    private String TAG = "PriMessFragment";

    @Bind(R.id.primess_addimg)
    Button addimg;

    @Bind(R.id.primess_group_type)
    Spinner group_type;

    @Bind(R.id.primess_image)
    ImageView image;

    @Bind(R.id.primess_info_type)
    Spinner info_type;

    @Bind(R.id.primess_send)
    Button send;

    @Bind(R.id.primess_text)
    EditText mText;

    /**
     * Reloaded on each send from the current account, so it follows account switches made on the
     * account screen.
     */
    private Oauth2AccessToken mAccessToken;


    public PriMessFragment() {
        // Required empty public constructor
    }

    public static PriMessFragment newInstance(String param1, String param2) {
        return new PriMessFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pri_mess, container, false);
        // bind has to come first, because addimg is null until it fills it.
        ButterKnife.bind(this, view);
        addimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click creates a new popup anchored to the pressed button.
                new MyPopWindow(getActivity()).showPopupWindow(v);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so they do not outlive the view.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.primess_send)
    void submit(View v) {
        // The current account's screen name as AccountFragment saved it; its token is stored under
        // that name.
        String current = Utils.ReadDataFromSharePreferences(getContext(), "CURACCESSTOKEN");
        mAccessToken = Utils.ReadAccessToken(getContext(), current);
        switch (v.getId()) {
            case R.id.primess_send:
                // Without a network nothing is sent and no feedback is shown.
                if (NetWork.isNetworkAvailable(getActivity())) {
                    UsersAPI usersAPI = new UsersAPI(getContext(), "YOUR_APP_KEY", mAccessToken);
                    // The first argument is fixed; the message text is read from mText when the
                    // button is clicked and sent as it stands, even when empty.
                    usersAPI.sendMessage("1000000001", mText.getText().toString(), new PriMessRequestListener());
                }
                break;
        }
    }


    /**
     * Shows the raw response on success; an empty response, or one that arrives after the fragment
     * has left its activity, produces no feedback.
     */
    class PriMessRequestListener implements RequestListener {
        @Override
        public void onComplete(String response) {
            Log.i(TAG, "onComplete: " + response);
            if (!TextUtils.isEmpty(response) && getContext() != null) {
                Toast.makeText(getContext(), response, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // The raw message is logged, then parsed as an error body; the toast appears only
            // while the fragment is attached to an activity.
            LogUtil.e(TAG, e.getMessage());
            ErrorInfo info = ErrorInfo.parse(e.getMessage());
            Log.i(TAG, "onWeiboException: " + info.toString());
            if (getActivity() != null) {
                Toast.makeText(getActivity(), info.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
