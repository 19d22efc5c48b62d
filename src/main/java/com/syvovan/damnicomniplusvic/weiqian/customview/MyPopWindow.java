/*
 * Shows a centered popup that offers two ways to get a picture: opening AlbumActivity or starting
 * the camera for a result. showPopupWindow toggles the popup and dims the host activity's window
 * to half opacity, and the dismiss listener restores full opacity, so closing by the back image,
 * the back key or a choice all undim the screen. The two option rows receive both touch and click
 * events. onTouch only recolors the pressed row and returns false, so the same touch still reaches
 * onClick, which launches the choice and dismisses.
 */
package com.syvovan.damnicomniplusvic.weiqian.customview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvovan.damnicomniplusvic.weiqian.R;
import com.syvovan.damnicomniplusvic.weiqian.activity.AlbumActivity;

public class MyPopWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener, View.OnTouchListener {
    private View contentView;
    private TextView tv_photo;
    private TextView tv_camer;
    private Intent intent;
    private Activity activity;
    private Uri imageUri;

    /**
     * Request code for the camera capture, delivered with the result to the host activity's
     * onActivityResult.
     */
    private static final int TAKE_PICTURE = 1;

    public MyPopWindow(Activity context) {
        activity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popuwindow, null);
        // The popup is 100 pixels narrower than the display: a 1080-pixel-wide screen gives a
        // 980-pixel popup.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置SelectPicPopupWindow的View
        this.setContentView(contentView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(w -100);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        // 刷新状态
        this.update();
        contentView.findViewById(R.id.image_pop_back).setOnClickListener(this);
        tv_photo = contentView.findViewById(R.id.btn_pop_photo);
        tv_photo.setOnClickListener(this);
        tv_photo.setOnTouchListener(this);
        tv_camer = contentView.findViewById(R.id.tv_pop_camar);
        tv_camer.setOnClickListener(this);
        tv_camer.setOnTouchListener(this);
        // Registering itself as dismiss listener is what restores the window alpha whenever the
        // popup closes.
        this.setOnDismissListener(this);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // The back key closes the popup from inside its focused content view; returning false
        // leaves the key event unconsumed.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    dismiss();
                    return false;
                }
                return false;
            }
        });

    }
    public void showPopupWindow(View parent) {

        // A second call while the popup is showing closes it instead of opening another.
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.5f);

        } else {
            this.dismiss();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_pop_back:
                this.dismiss();
                break;
            case R.id.btn_pop_photo:  //选择本地相片
                Intent intent = new Intent(activity, AlbumActivity.class);
                activity.startActivity(intent);
                this.dismiss();

                break;
            case R.id.tv_pop_camar://拍照
                photo();
                this.dismiss();
                break;
            default:
                break;
        }
    }
    public void photo(){
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        // This applies to the whole activity window, so 0.5 makes it half transparent and
        // onDismiss puts 1 back.
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }


    protected void doPickPhotoFromGallery() {
        try {
            // Launch picker to choose a photo
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
            intent.setType("image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 150);
            intent.putExtra("outputY", 150);
            intent.putExtra("return-data", true);
            /// 使用startActivityForResult这种方式启动时才有返回值。
            activity.startActivityForResult(intent, 111);

        } catch (final ActivityNotFoundException e) {
        }
    }

    /**
     * A touch counts as having left the row when its coordinates, relative to the view, fall
     * outside 0 to width or 0 to height: on a 300-pixel-wide row, x = -5 or x = 310 is out.
     */
    private boolean moveOut(View v, MotionEvent event){
        float x=event.getX();
        float y=event.getY();
        int w=v.getWidth();
        int h=v.getHeight();
        if(x<0||x>w||y<0||y>h)
            return true;
        return false;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
     // Once the finger leaves the row, both option rows go back to white, whatever the action.
     if(moveOut(v, event)){
         tv_photo.setBackgroundResource(R.color.white);
         tv_camer.setBackgroundResource(R.color.white);
     }else{
         switch (event.getAction()){
             // Pressing down highlights only the touched row with the change color.
             case MotionEvent.ACTION_DOWN:
                 switch (v.getId()){
                    case R.id.btn_pop_photo:  //选择本地相片
                        tv_photo.setBackgroundResource(R.color.change);
                        break;
                    case R.id.tv_pop_camar:
                        tv_camer.setBackgroundResource(R.color.change);
                        break;
                     default:
                         break;
                 }
             break;
         // On release inside the row the color changes; onClick then starts the chosen option
         // and closes the popup, which must stay open until then for the click to arrive.
         case MotionEvent.ACTION_UP:
             switch (v.getId()){
                 case R.id.image_pop_back:
                     this.dismiss();
                     break;
                 case R.id.btn_pop_photo:  //选择本地相片
                     tv_photo.setBackgroundResource(R.color.grennwtihblue);
                     intent = new Intent(activity, AlbumActivity.class);
                     break;
                 case R.id.tv_pop_camar://拍照
                     tv_camer.setBackgroundResource(R.color.grennwtihblue);
                     break;
                 default:
                     break;
             }
         break;
           case MotionEvent.ACTION_CANCEL:
               intent = new Intent(activity, AlbumActivity.class);
               break;
         default:
               break;
         }

     }
        // Returning false leaves the event to the view's default handling, so releasing inside the
        // row still fires onClick.
        return false;
    }
}
